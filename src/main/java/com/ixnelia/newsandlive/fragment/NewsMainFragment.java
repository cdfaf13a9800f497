package com.ixnelia.newsandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsMainFragmentBinding;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.module.base.MarketActivityStartUtils;

/**
 * The news main page that news_main_fragment binds: its title bar hands the taps on the news
 * centre (1), search (2) and head (3) buttons to onTabClick.
 */
public class NewsMainFragment extends Fragment {
    public NewsMainFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_main_fragment, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void onTabClick(int index) {
        if (index == 1) {
            MarketActivityStartUtils.startMessageCenterActivity(requireContext());
        } else if (index == 2) {
            NewMainSearchActivity.Companion.intentMe(requireContext(), 1, 0);
        } else if (index == 3) {
            BaseRouteConfig.startPersonalActivity();
        }
    }
}
