/*
 * Keeps a grey 16 dp circle as the right-hand compound drawable while the field holds text, with a
 * text watcher keeping it in step. Lifting a finger over that mark empties the field.
 */
package com.evdevan.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with a clear mark at its end while it holds text; tapping the mark empties it.
 */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable clearMark;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 16 dp in pixels, e.g. 32 px at density 2. The bounds are set because
        // setCompoundDrawables draws a drawable at the bounds it already has.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(0xFF999999);
        mark.setBounds(0, 0, size, size);
        clearMark = mark;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearMark(s.length() > 0);
            }
        });
        // Sets the first state, which covers text already given through XML before the watcher was
        // added.
        showClearMark(length() > 0);
    }

    private void showClearMark(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearMark : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip the mark's width inside the right padding: width 300, padding 10
        // and mark 32 give x >= 258.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
