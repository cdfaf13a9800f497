package com.evdevan.comm.base;

/**
 * A lazily loaded page of a ViewPager (the move radar's lists, the stock page's sub-pages): the
 * lazy fragment the app already has (initView, then onFirstUserVisible / onUserVisible /
 * onUserInVisible as the page is shown and left), under the name these pages extend.
 */
public abstract class AndroidXLazyForViewPagerFragment extends BaseAndroidXLazyFragment {
}
