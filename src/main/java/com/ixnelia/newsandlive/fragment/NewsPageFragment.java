package com.ixnelia.newsandlive.fragment;

import com.evdevan.comm.base.BaseFragment;

/**
 * Base of a news list page (NewsListFragment, a channel's or tag's news as a pager page). No file
 * of the first commit holds it; its page uses only what {@link BaseFragment} gives (the attached
 * {@code context}) and the fragment's own life-cycle calls.
 */
public class NewsPageFragment extends BaseFragment {
}
