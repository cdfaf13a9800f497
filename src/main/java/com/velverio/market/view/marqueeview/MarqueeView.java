package com.velverio.market.view.marqueeview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through one-line items (e.g. index quotes), one at a time.
 */
public class MarqueeView extends ViewFlipper {

    private static final int DEFAULT_INTERVAL_MS = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL_MS);
    }

    /** Replaces the shown items and starts flipping when there is more than one. */
    public void setMarqueeItems(List<MarqueeItem> items) {
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (MarqueeItem item : items) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(item.toSpanned());
            bindClick(tv, getChildCount());
            addView(tv);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    /**
     * One line: text[0, nameEnd) in nameColor, then up to digitEnd (or the end) in changeColor.
     */
    /** Taps on an item: its position and its view. */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick((TextView) getChildAt(i), i);
        }
    }

    private void bindClick(TextView tv, int position) {
        tv.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(position, tv));
    }

    /** The position of the item shown now. */
    public int getPosition() {
        return getDisplayedChild();
    }

    /**
     * New texts for the items in place, the item shown and the flipping kept; a different number
     * of items sets them anew.
     */
    public void updateItems(List<MarqueeItem> items) {
        if (items == null || items.size() != getChildCount()) {
            setMarqueeItems(items);
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ((TextView) getChildAt(i)).setText(items.get(i).toSpanned());
        }
    }

    public static class MarqueeItem {
        public final String text;
        public final int changeColor;
        public final int nameColor;
        public final int nameEnd;
        public final int digitEnd;

        public MarqueeItem(String text, int changeColor, int nameColor, int nameEnd) {
            this(text, changeColor, nameColor, nameEnd, -1);
        }

        public MarqueeItem(String text, int changeColor, int nameColor, int nameEnd, int digitEnd) {
            this.text = text;
            this.changeColor = changeColor;
            this.nameColor = nameColor;
            this.nameEnd = nameEnd;
            this.digitEnd = digitEnd;
        }

        Spanned toSpanned() {
            SpannableString span = new SpannableString(text);
            int nameEndClamped = Math.max(0, Math.min(nameEnd, text.length()));
            int end = digitEnd >= 0 ? Math.min(digitEnd, text.length()) : text.length();
            span.setSpan(new ForegroundColorSpan(nameColor), 0, nameEndClamped, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end > nameEndClamped) {
                span.setSpan(new ForegroundColorSpan(changeColor), nameEndClamped, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
    }
}
