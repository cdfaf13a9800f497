package com.ixnelia.quotes.quotes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;

import java.util.List;

/** The broker position changes' tab pages: the app's fragment pager with titles, under this page's name. */
public class BrokerChangeVPFragmentAdapter extends AndroidXViewPagerFragmentAdapter {

    public BrokerChangeVPFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
