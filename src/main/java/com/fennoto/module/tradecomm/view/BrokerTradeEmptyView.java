package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state view over a trade list: while loading a spinner, with no rows a message, else the list
 * itself (the content view it is bound to).
 */
public class BrokerTradeEmptyView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;
    private View contentView;

    public BrokerTradeEmptyView(Context context) {
        this(context, null);
    }

    public BrokerTradeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        hideStatus();
    }

    /** The list whose place this view takes while loading or empty. */
    public void bindContentView(View contentView) {
        this.contentView = contentView;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
        setContentVisibility(GONE);
    }

    public void showEmpty(String message) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        setContentVisibility(GONE);
    }

    /** No rows: the "no data" text (the broker push-message list). */
    public void showEmpty() {
        showEmpty(getContext().getString(com.velverio.market.R.string.base_loading_empty_no_data));
    }

    /** An error in the list's place: shown as its message (the assets overview). */
    public void showError(String message) {
        showEmpty(message);
    }

    public void showContent() {
        hideStatus();
        setContentVisibility(VISIBLE);
    }

    public void hideStatus() {
        progressBar.setVisibility(GONE);
        messageView.setVisibility(GONE);
        setVisibility(GONE);
    }

    private void setContentVisibility(int visibility) {
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }
}
