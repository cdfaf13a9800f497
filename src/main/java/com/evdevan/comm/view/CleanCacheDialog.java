package com.evdevan.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's plain dialog around a given view, in the given theme.
 */
public class CleanCacheDialog extends Dialog {

    /** Height (dp) the three-argument form gives its window; 0 leaves the content's own height. */
    public static int default_height = 0;

    public CleanCacheDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
        if (default_height > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            setSize(WindowManager.LayoutParams.WRAP_CONTENT, (int) (default_height * density));
        }
    }

    /** Window of the given size in pixels. */
    public CleanCacheDialog(Context context, int width, int height, View view, int theme) {
        super(context, theme);
        setContentView(view);
        setSize(width, height);
    }

    private void setSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
