package com.evdevan.comm.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment of a pager or tab host whose host reports when the user sees it: onUserVisible and
 * onUserInVisible are called by the host (or by this fragment's own resume, pause and hide);
 * onFirstUserVisible comes instead of the first onUserVisible.
 */
public abstract class BaseAndroidXLazyFragment extends Fragment {

    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onUserInVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onUserInVisible();
        } else {
            dispatchUserVisible();
        }
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /** The first time the user sees the page. */
    public void onFirstUserVisible() {
    }

    /** The page is shown again. */
    public void onUserVisible() {
    }

    /** The page is no longer shown. */
    public void onUserInVisible() {
    }
}
