package com.velverio.market.module.baseadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A tabbed page's pager over its fragments and titles (the connect holdings page's positions), as
 * AndroidXViewPagerFragmentAdapter pages them.
 */
public class StockMainViewPagerFragmentAdapter extends AndroidXViewPagerFragmentAdapter {

    public StockMainViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
