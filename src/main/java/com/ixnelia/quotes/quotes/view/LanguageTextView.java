package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The name text of the warrant/CBBC/inline-warrant rows (their first-commit row bindings name this
 * type). Stands in no first-commit file: a plain text view showing the name as the server gives it
 * in the language the request asked for.
 */
public class LanguageTextView extends AppCompatTextView {
    public LanguageTextView(Context context) {
        super(context);
    }

    public LanguageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
