package com.ixnelia.quotes.quotes.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;

import java.util.ArrayList;

/**
 * The market list pages' tab pager (Hong Kong, US, connect pages): their list fragments with the
 * tab titles, as AndroidXViewPagerFragmentAdapter pages them.
 */
public class MarketViewPagerBaseFragmentAdapter extends AndroidXViewPagerFragmentAdapter {

    public MarketViewPagerBaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
