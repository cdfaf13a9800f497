package com.evdevan.comm.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velverio.market.R;

/**
 * The loading / empty state over a page's content: showLoading shows a spinner, showEmpty a
 * "no data" text, showSuccess hides itself and shows the content view given to bindView.
 */
public class BaseLoadingEmptyView extends FrameLayout {

    private final ProgressBar loadingView;
    private final TextView emptyView;
    private View contentView;
    private android.graphics.drawable.Drawable emptyIcon;

    public BaseLoadingEmptyView(Context context) {
        this(context, null);
    }

    public BaseLoadingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = new TextView(context);
        emptyView.setText(R.string.base_loading_empty_no_data);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** The content this view stands in for while loading or empty. */
    public void bindView(View contentView) {
        this.contentView = contentView;
    }

    /** The text the empty state shows. */
    public TextView getTvEmpty() {
        return emptyView;
    }

    public void showLoading() {
        show(true);
    }

    /** The loading state with the "loading" text under the spinner. */
    public void showLoadingWithMessage() {
        emptyView.setText(R.string.base_loading_empty_loading);
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
    }

    public void showEmpty() {
        emptyView.setText(R.string.base_loading_empty_no_data);
        show(false);
    }

    /** The empty state as its "no data" text alone, without an icon. */
    public void showEmptyOnlyText() {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        showEmpty();
    }

    /** The empty state with the given text in place of "no data". */
    public void showEmpty(String text) {
        emptyView.setText(text);
        show(false);
    }

    /** The empty state as its "no data" text with the given text as a second line. */
    public void showEmptyTwoText(String text) {
        emptyView.setText(getContext().getString(R.string.base_loading_empty_no_data) + "\n" + text);
        show(false);
    }

    /** The empty state with the given text, the view made the given height (px). */
    public void showEmpty(String text, int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
        showEmpty(text);
    }

    /** The empty state with the given text over the skin's icon (night or day). */
    public void showEmptyAndTipIcon(String text, int nightIcon, int dayIcon) {
        emptyView.setText(text);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN ? nightIcon : dayIcon, 0, 0);
        show(false);
    }

    /** The icon that showEmpty2 shows over its text. */
    public void setEmptyView(android.graphics.drawable.Drawable icon) {
        emptyIcon = icon;
    }

    /** The empty state with the icon given to setEmptyView over the given text. */
    public void showEmpty2(String text) {
        emptyView.setText(text);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(null, emptyIcon, null, null);
        show(false);
    }

    /** A failed load: the network-error text. */
    public void showError() {
        emptyView.setText(R.string.base_net_work_error11);
        show(false);
    }

    public void showSuccess() {
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    private void show(boolean loading) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        emptyView.setVisibility(loading ? GONE : VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
    }
}
