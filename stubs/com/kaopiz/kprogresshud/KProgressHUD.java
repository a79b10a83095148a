// Stand-in for a progress HUD dialog.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Unlike the library, this HUD is itself a Dialog, and setLabel returns void.
 */
public class KProgressHUD extends Dialog {
    private final TextView label;

    public KProgressHUD(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        layout.addView(label);
        setContentView(layout);
    }

    public void setLabel(String text) {
        label.setText(text);
    }
}
