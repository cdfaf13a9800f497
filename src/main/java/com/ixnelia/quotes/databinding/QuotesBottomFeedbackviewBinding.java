/*
 * Declares the abstract binding for the feedback footer layout. It holds one view, the
 * LinearLayout llytFeedBackView, and offers static inflate and bind factories that go through
 * DataBindingUtil to the concrete subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/quotes_bottom_feedbackview: the quotes pages' feedback footer (a line of text
 * that a build's version settings show or hide).
 */
public abstract class QuotesBottomFeedbackviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llytFeedBackView;

    /**
     * localFieldCount comes from the subclass and goes to the parent unchanged, and the view is
     * stored as given.
     */
    protected QuotesBottomFeedbackviewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout llytFeedBackView) {
        super(bindingComponent, root, localFieldCount);
        this.llytFeedBackView = llytFeedBackView;
    }

    @NonNull
    public static QuotesBottomFeedbackviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.quotes_bottom_feedbackview, root, attachToRoot);
    }

    public static QuotesBottomFeedbackviewBinding bind(@NonNull View view) {
        // The cast assumes the view belongs to quotes_bottom_feedbackview.
        return (QuotesBottomFeedbackviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.quotes_bottom_feedbackview);
    }
}
