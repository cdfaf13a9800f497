package com.velverio.market.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown in a few lines that opens to its full length on a tap and closes on the next one;
 * the listener hears each change.
 */
public class ExpandableTextView extends TextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
        setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
            if (listener != null) {
                listener.onExpandStateChanged(this, expanded);
            }
        });
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the text collapsed, in the given colours (the row position and skin are not used here). */
    public void setContent(String text, int position, int bgColor, int textColor, boolean night) {
        expanded = false;
        setText(text);
        setBackgroundColor(bgColor);
        setTextColor(textColor);
        applyState();
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
