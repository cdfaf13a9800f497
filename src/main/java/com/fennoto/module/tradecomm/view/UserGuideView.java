/*
 * Builds the bubble once in the constructor: a padded text view sized to its own content. show
 * then places it under the anchor using the popup's drop-down placement, shifted by the offsets
 * and aligned by gravity. isShow only reports whether the popup is showing, so callers can check
 * it before showing it again.
 */
package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.module.tradeorder.R;

/**
 * A one-time hint bubble pointing at a view (the order list's quick price change); a tap closes
 * it.
 */
public class UserGuideView extends PopupWindow {

    public UserGuideView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText(R.string.tradeorder_quick_modify_guide);
        text.setBackgroundResource(R.drawable.tradeorder_guide_bg);
        // This is 8 dp in pixels, truncated; at density 2.0 it is 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public boolean isShow() {
        return isShowing();
    }

    public void show(View anchor, int xOffset, int yOffset, int gravity) {
        showAsDropDown(anchor, xOffset, yOffset, gravity);
    }
}
