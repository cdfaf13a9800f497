package com.evdevan.comm.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading / empty / error state over a list: showLoading shows a spinner, showEmpty and
 * showError the empty picture (setmEmptyView) with the given text, showSuccess hides itself and
 * shows the content view given to bindView.
 */
public class BaseEmptyFrameView extends FrameLayout {

    private final ProgressBar loadingView;
    private final LinearLayout emptyLayout;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private View contentView;

    public BaseEmptyFrameView(Context context) {
        this(context, null);
    }

    public BaseEmptyFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyImage = new ImageView(context);
        emptyLayout.addView(emptyImage);
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyLayout.addView(emptyText);
        addView(emptyLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** The content this view stands in for while loading, empty or failed. */
    public void bindView(View contentView) {
        this.contentView = contentView;
    }

    /** The picture shown with the empty and error texts. */
    public void setmEmptyView(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
    }

    public void showLoading() {
        show(true, null);
    }

    public void showEmpty(String text) {
        show(false, text);
    }

    public void showError(String text) {
        show(false, text);
    }

    public void showSuccess() {
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
    }

    private void show(boolean loading, String text) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        emptyLayout.setVisibility(loading ? GONE : VISIBLE);
        emptyText.setText(text);
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
    }
}
