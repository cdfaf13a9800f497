/*
 * Full-width PopupWindow that lists phone numbers as tappable rows above a cancel row and shows
 * them at the bottom of the screen. setItems stores the numbers as strings and setListener sets
 * the receiver. showAt rebuilds the rows from the current list each time before showing, so
 * setItems must come before showAt for the numbers to appear.
 */
package com.fennoto.loginmodule.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;

/**
 * Bottom pop-up listing the broker's service phone numbers, one row each, and a cancel row. A tap
 * on a row or on cancel goes to the listener.
 */
public class TradePhonePopwindow extends PopupWindow {

    public interface OnPhoneSelectListener {
        void onCancel(TradePhonePopwindow popwindow, View view);

        void onPhoneClick(TradePhonePopwindow popwindow, String phoneNum, View view, int index);
    }

    private final Activity activity;
    private final LinearLayout content;
    private List<String> items = new ArrayList<>();
    private OnPhoneSelectListener listener;

    public TradePhonePopwindow(Activity activity) {
        super(activity);
        this.activity = activity;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a tap outside, or the
        // back key, dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Copies into a new list through String.valueOf, so later changes to phoneList are not seen; a
     * null list throws NullPointerException.
     */
    public void setItems(List phoneList) {
        items = new ArrayList<>();
        for (Object o : phoneList) {
            items.add(String.valueOf(o));
        }
    }

    public void setListener(OnPhoneSelectListener listener) {
        this.listener = listener;
    }

    private TextView row(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 14 dp converted to pixels; at density 3.0 that is 42 px on each side.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        content.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void showAt(View anchor) {
        // Clears the rows of any earlier showing, so repeated calls do not stack duplicate rows.
        content.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            row(items.get(i)).setOnClickListener(v -> {
                if (listener != null) {
                    // The number is read from items at tap time, using the index captured for that
                    // row.
                    listener.onPhoneClick(this, items.get(index), v, index);
                }
            });
        }
        // Tapping a number row does not dismiss the window here, and the cancel row dismisses only
        // when no listener is set. A listener must therefore dismiss the window itself in both
        // callbacks.
        row(ResourceUtils.getString2(com.fennoto.loginmodule.R.string.cancel)).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this, v);
            } else {
                dismiss();
            }
        });
        // The anchor serves only to reach its window's root view; the popup sits at the bottom
        // edge with no offset.
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
