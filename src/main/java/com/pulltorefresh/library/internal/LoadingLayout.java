package com.pulltorefresh.library.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velverio.market.R;

/**
 * The header (or footer) shown while the list is pulled: a spinner and the state text, with the
 * last-updated label under it. The text shows only after setIsShowRefresh(true). Its height is
 * set by PullToRefreshBase as the pull goes on.
 */
public class LoadingLayout extends FrameLayout {

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView headerText;
    private final TextView subHeaderText;
    private final int contentSize;

    public LoadingLayout(Context context) {
        super(context);
        contentSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.INVISIBLE);
        content.addView(progressBar);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerText = new TextView(context);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subHeaderText = new TextView(context);
        subHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subHeaderText.setVisibility(View.GONE);
        texts.addView(headerText);
        texts.addView(subHeaderText);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.leftMargin = contentSize / 6;
        content.addView(texts, textLp);
        texts.setVisibility(View.GONE);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentSize, Gravity.BOTTOM);
        addView(content, lp);
        reset();
    }

    /** Height at which a release starts a refresh. */
    public int getContentSize() {
        return contentSize;
    }

    /** Shows or hides the state text and the last-updated label. */
    public void setIsShowRefresh(boolean isShowRefresh) {
        ((View) headerText.getParent()).setVisibility(isShowRefresh ? View.VISIBLE : View.GONE);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        subHeaderText.setText(label);
        subHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void pullToRefresh() {
        progressBar.setVisibility(View.INVISIBLE);
        headerText.setText(R.string.pull_to_refresh_pull_label);
    }

    public void releaseToRefresh() {
        headerText.setText(R.string.pull_to_refresh_release_label);
    }

    public void refreshing() {
        progressBar.setVisibility(View.VISIBLE);
        headerText.setText(R.string.pull_to_refresh_refreshing_label);
    }

    public void reset() {
        progressBar.setVisibility(View.INVISIBLE);
        headerText.setText(R.string.pull_to_refresh_pull_label);
    }

    /** Hides the spinner and texts (the layout keeps its place). */
    public void hideAllViews() {
        content.setVisibility(View.INVISIBLE);
    }

    /** Shows again what hideAllViews hid. */
    public void showInvisibleViews() {
        content.setVisibility(View.VISIBLE);
    }

    /** Shown height in pixels; 0 hides it. */
    public void setShownHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
