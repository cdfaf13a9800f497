/*
 * EditText for the verification code. It accepts number input only, can be capped to the code's
 * length, and can tint its cursor with a colour resource.
 */
package com.fennoto.loginmodule.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The verification code's input: digits only, as many as the code has (setContentNumber), with a
 * cursor in the skin's colour.
 */
public class CodeInputView extends AppCompatEditText {

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle keeps the usual EditText look for both constructors.
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setContentNumber(int count) {
        // Replaces any earlier filters; for example, count 6 stops typing or pasting beyond six
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setCursorColor(int colorRes) {
        // getTextCursorDrawable exists only from API 29, so on older devices the cursor keeps its
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = getTextCursorDrawable();
            if (cursor != null) {
                // mutate keeps the tint off any drawable state shared with other views.
                cursor.mutate().setTint(ContextCompat.getColor(getContext(), colorRes));
            }
        }
    }
}
