package com.evdevan.comm.base;

import android.os.Bundle;
import android.view.View;

/**
 * Lazy fragment for AndroidX pagers (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) and show/hide tabs:
 * the fragment counts as visible while it is resumed and not hidden (and, for old pagers, while
 * its user-visible hint is set). The first time it becomes visible {@link #onFirstUserVisible()}
 * runs, each later time {@link #onUserVisible(boolean)}; when it stops being visible
 * {@link #onUserInVisible()}. {@link #initView()} runs once the view is created.
 */
public abstract class BaseAndroidXLazyFragment extends BaseFragment {

    private boolean isFirstVisible = true;
    private boolean isVisibleToUser;

    public abstract void initView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchInvisible();
        } else if (isResumed() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!isResumed()) {
            return;
        }
        if (visible && !isHidden()) {
            dispatchVisible(false);
        } else if (!visible) {
            dispatchInvisible();
        }
    }

    private void dispatchVisible(boolean fromHidden) {
        if (isVisibleToUser) {
            return;
        }
        isVisibleToUser = true;
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible(fromHidden);
        }
    }

    private void dispatchInvisible() {
        if (!isVisibleToUser) {
            return;
        }
        isVisibleToUser = false;
        onUserInVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view (back from the back stack) loads its data again.
        isVisibleToUser = false;
        isFirstVisible = true;
    }

    /** Whether the fragment is shown to the user now. */
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    /** First time the fragment becomes visible: load its data here. */
    public void onFirstUserVisible() {
    }

    /** Visible again; fromHidden: it was shown after being hidden (show/hide tabs). */
    public void onUserVisible(boolean fromHidden) {
        onUserVisible();
    }

    /** Visible again after the first time. */
    public void onUserVisible() {
    }

    /** No longer visible. */
    public void onUserInVisible() {
    }
}
