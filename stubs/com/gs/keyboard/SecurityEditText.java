package com.gs.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the secure-keyboard library's password field (not served by any registry): a plain
 * EditText; the library's own in-app keyboard is not rebuilt.
 */
public class SecurityEditText extends AppCompatEditText {

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
