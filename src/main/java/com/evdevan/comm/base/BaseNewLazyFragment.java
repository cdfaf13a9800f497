package com.evdevan.comm.base;

import android.os.Bundle;
import android.view.View;

/**
 * Lazy fragment: {@link #onFirstUserVisible()} runs once, the first time the fragment is shown to
 * the user, {@link #onUserVisible()} each later time and {@link #onUserInvisible()} when it stops
 * being shown. Visibility follows the user-visible hint (old pagers) and show/hide; fragments
 * whose {@link #isNeedResumeJudgeLazy()} is true (AndroidX pagers that only resume the current
 * page) are visible only while resumed.
 */
public class BaseNewLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstVisible = true;
    protected boolean isVisibleToUser;

    /** True: judge visibility by onResume/onPause too, as with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. */
    public boolean isNeedResumeJudgeLazy() {
        return false;
    }

    /**
     * After the subclass's onViewCreated (which reads its arguments and sets up its views), so the
     * first load sees them.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        isPrepared = true;
        if (!isNeedResumeJudgeLazy() && canBeVisible()) {
            dispatchVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedResumeJudgeLazy() && canBeVisible()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNeedResumeJudgeLazy()) {
            dispatchInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (!isPrepared || (isNeedResumeJudgeLazy() && !isResumed())) {
            return;
        }
        if (canBeVisible()) {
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
        } else if (isPrepared && canBeVisible() && (!isNeedResumeJudgeLazy() || isResumed())) {
            dispatchVisible();
        }
    }

    private boolean canBeVisible() {
        return getUserVisibleHint() && !isHidden();
    }

    private void dispatchVisible() {
        if (isVisibleToUser) {
            return;
        }
        isVisibleToUser = true;
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    private void dispatchInvisible() {
        if (!isVisibleToUser) {
            return;
        }
        isVisibleToUser = false;
        onUserInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isVisibleToUser = false;
        isFirstVisible = true;
    }

    /** First time the fragment becomes visible: load its data here. */
    public void onFirstUserVisible() {
    }

    /** Visible again after the first time. */
    public void onUserVisible() {
    }

    /** No longer visible. */
    public void onUserInvisible() {
    }
}
