package com.evdevan.comm.base;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.utils.shareprefe.JYB_User;

/**
 * Fragment that tells its subclass when the user sees it: onFirstUserVisible the first time it is
 * resumed while shown, onUserVisible on later showings, onUserInvisible when it is paused or hidden.
 */
public abstract class BaseNewLazyFragment extends Fragment {

    protected JYB_User mUserContext = JYB_User.getInstance(BaseApplication.baseContext);

    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onUserInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onUserInvisible();
        } else {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /** The first time the user sees the page. */
    protected void onFirstUserVisible() {
    }

    /** The page is shown again. */
    protected void onUserVisible() {
    }

    /** The page is no longer shown. */
    protected void onUserInvisible() {
    }
}
