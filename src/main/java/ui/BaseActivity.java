package ui;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the splash, intro and login screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
