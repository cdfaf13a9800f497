/*
 * Catches the back key in onKeyPreIme, before the input method takes it, and reports it to an
 * optional listener. It then returns the superclass result, so the key still goes through its
 * usual handling.
 */
package com.evdevan.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box that tells its listener when the back key closes the keyboard.
 */
public class BackEditText extends AppCompatEditText {

    public interface BackListener {
        void back(TextView textView);
    }

    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release is reported, so one press gives one call rather than two. With no
        // listener set, nothing is reported.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
