/*
 * Applies a translucent black colour filter on touch down and removes it on up or cancel, leaving
 * click handling to the superclass.
 */
package com.evdevan.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that darkens while it is pressed, as feedback on icons that open something.
 */
public class MaskableImageView extends AppCompatImageView {

    public MaskableImageView(Context context) {
        super(context);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Alpha 60 of 255 darkens by about a quarter. SRC_ATOP tints only the image's
                // opaque pixels, so transparent parts stay clear.
                setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            default:
                break;
        }
        // The event always goes on to the superclass, so clicks still fire.
        return super.onTouchEvent(event);
    }
}
