package com.evdevan.comm.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.utils.language.LanguageTransferUtils;

/**
 * Lazy fragment for old pagers: {@link #initView(Bundle)} builds the view (through
 * {@link #setContentView(int)}) when the view is created; {@link #onFirstUserVisible()} runs once,
 * the first time the fragment is shown to the user (user-visible hint set and not hidden),
 * {@link #onUserVisible()} each later time and {@link #onUserInvisible()} when it is no longer shown.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /** The view made by setContentView. */
    public View mContentView;
    /** Whether the fragment is shown to the user now. */
    protected boolean isVisible;

    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private boolean isPrepared;
    private boolean isFirstVisible = true;

    public abstract void initView(Bundle savedInstanceState);

    /** Runs when the page is first shown; a page that loads on first sight overrides it. */
    public void onFirstUserVisible() {
    }

    /** Ends the page's loading state (the loading dialog); pages with a loading view of their own override it. */
    public void endLoading() {
        closeLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        initView(savedInstanceState);
        return mContentView;
    }

    public View setContentView(int layoutResId) {
        return setContentView(mInflater.inflate(layoutResId, mContainer, false));
    }

    public View setContentView(View view) {
        mContentView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!isPrepared) {
            return;
        }
        if (visible && !isHidden()) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchInvisible();
        } else if (isPrepared && getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (isVisible) {
            return;
        }
        isVisible = true;
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    private void dispatchInvisible() {
        if (!isVisible) {
            return;
        }
        isVisible = false;
        onUserInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isVisible = false;
        isFirstVisible = true;
    }

    /** Visible again after the first time. */
    public void onUserVisible() {
    }

    /** No longer visible. */
    public void onUserInvisible() {
    }

    /**
     * Hides contentView and shows emptyView (a layout with iv_blank, iv_fail and tv_content) for
     * NODATA or FAILURE, with reason as its text or, when empty, the default text of that kind.
     */
    public void showEmptyView(int errorCode, View contentView, String reason, View emptyView) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        ImageView iv_blank = (ImageView) emptyView.findViewById(R.id.iv_blank);
        ImageView iv_fail = (ImageView) emptyView.findViewById(R.id.iv_fail);
        TextView tv_content = (TextView) emptyView.findViewById(R.id.tv_content);
        if (errorCode == NODATA) {
            iv_blank.setVisibility(View.VISIBLE);
            iv_fail.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(TextUtils.isEmpty(reason) ? context.getString(R.string.base_load_data_no_data4) : reason);
        } else if (errorCode == FAILURE) {
            iv_blank.setVisibility(View.GONE);
            iv_fail.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(TextUtils.isEmpty(reason) ? LanguageTransferUtils.getInstance(context).BASE_NET_WORK_ERROR3 : reason);
        }
    }
}
