package com.ixnelia.quotes.quotes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;

import java.util.List;

/** The call-in/call-out page's tabs (currently effective, history, potential): the app's fragment pager with titles. */
public class MarketCallInCallOutFragmentAdapter extends AndroidXViewPagerFragmentAdapter {

    public MarketCallInCallOutFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
