package com.ixnelia.module_newstock.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter;

import java.util.List;

/** The sponsor search's pages (one per kind of party) with their tab titles. */
public class SearchSponsorFragmentAdapter extends AndroidXViewPagerFragmentAdapter {

    public SearchSponsorFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
