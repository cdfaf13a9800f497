package com.ixnelia.newsandlive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.module_newsandlive.databinding.NewsMainFragmentBinding;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.module.base.MarketActivityStartUtils;

/**
 * The news tab's main page that news_main_fragment binds: its title bar hands the taps on the news
 * centre (1), search (2) and head (3) buttons to onTabClick, and its titles show their pages in
 * ll_main: the news (NewsFragment), the depth (NewsDepthFragment) and the video page
 * (BaseRouteConfig.getNewsLiveFragment), the news first.
 */
public class NewsMainFragment extends Fragment {
    public NewsMainFragmentBinding binding;
    /** The titles in the order of their pages' indexes. */
    private TextView[] titles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_main_fragment, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        titles = new TextView[]{binding.tvNews, binding.tvShenduTitle, binding.tvVideo};
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            titles[i].setOnClickListener(v -> showPage(index));
        }
        JYB_User.getInstance(requireContext()).dealLeftNewUserLogo(binding.tvTitleLqlb);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    /** Shows the page of the title at index in ll_main (made on its first showing, hidden while another shows). */
    public void showPage(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            Fragment page = fm.findFragmentByTag("news_main_page_" + i);
            if (i == index && page == null) {
                page = i == 0 ? new NewsFragment() : i == 1 ? NewsDepthFragment.newInstance() : BaseRouteConfig.getNewsLiveFragment(false);
                transaction.add(R.id.ll_main, page, "news_main_page_" + i);
            } else if (page != null) {
                if (i == index) {
                    transaction.show(page);
                } else {
                    transaction.hide(page);
                }
            }
            if (i == index) {
                ChangeSkinUtils.setBase333(titles[i], BaseConfig.IS_NIGHT_SKIN);
            } else {
                ChangeSkinUtils.set999ToNightColorBA(titles[i], BaseConfig.IS_NIGHT_SKIN);
            }
        }
        transaction.commitAllowingStateLoss();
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
