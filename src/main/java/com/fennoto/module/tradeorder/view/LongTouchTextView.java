package com.fennoto.module.tradeorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Written (stood nowhere): the order page's price/quantity step button ("+0.01", "-100"). A tap
 * steps once; held down, it keeps stepping until released or until cancelLongTouch.
 */
public class LongTouchTextView extends AppCompatTextView {

    /** Called once per step with the button's text. */
    public interface TouchClickListener {
        void onTouchClick(String value);
    }

    /** Time between two steps while the button is held down. */
    private static final long REPEAT_MS = 100;

    private TouchClickListener listener;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            step();
            postDelayed(this, REPEAT_MS);
        }
    };

    public LongTouchTextView(Context context) {
        super(context);
    }

    public LongTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongTouchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(TouchClickListener listener) {
        this.listener = listener;
        setOnClickListener(v -> step());
        setOnLongClickListener(v -> {
            post(repeat);
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cancelLongTouch();
        }
        return super.onTouchEvent(event);
    }

    /** Stops a held button's stepping. */
    public void cancelLongTouch() {
        removeCallbacks(repeat);
    }

    private void step() {
        if (listener != null) {
            listener.onTouchClick(getText().toString());
        }
    }
}
