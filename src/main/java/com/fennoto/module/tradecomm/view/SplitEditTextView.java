package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The trade password's entry: a masked field of six digits in a bordered box; typing the sixth
 * digit hands the password to the input listener.
 */
public class SplitEditTextView extends AppCompatEditText {
    /** The number of digits a trade password has. */
    public static final int CONTENT_LENGTH = 6;

    public interface OnInputListener {
        void onInputFinished(String content);
    }

    private OnInputListener inputListener;
    private final GradientDrawable border = new GradientDrawable();

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_LENGTH)});
        setCursorVisible(false);
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), 0xFFCCCCCC);
        setBackground(border);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null && s.length() == CONTENT_LENGTH) {
                    inputListener.onInputFinished(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    /** The box's border colour (a colour resource). */
    public void setBorderColor(int colorRes) {
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), ContextCompat.getColor(getContext(), colorRes));
    }

    /** The masked digits' colour (a colour resource). */
    public void setPswModeColor(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
