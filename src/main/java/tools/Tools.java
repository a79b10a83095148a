package tools;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.rallevik.modernhousesmcpe.R;

public final class Tools {

    /** Gives the screen the black status bar that the other screens set. */
    public static void prepareActivity(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.black));
    }
}
