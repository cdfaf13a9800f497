/*
 * Hosts two tabs in a ViewPager, trade detail and restore. initView reads the arguments, builds
 * both child fragments with their own argument bundles, and sets up the tab strip. Child fragments
 * read the same keys that this fragment reads.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.FragmentTradedetailandrestoreBinding;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailAndRestoreFragment extends BaseLazyLoadFragment {

    /**
     * These four are static, so every instance shares them, and the most recent initData
     * overwrites them.
     */
    public static ItemBaseInfo baseInfo;// 数据
    public static String stockCode;// 股票代码
    public static float preClose;// 昨收
    /**
     * Read from the "grey" argument and forwarded to both children.
     */
    public static int greyFlag = 0;

    public List fragments = new ArrayList();
    public String[] tabTitles;
    public FragmentTradedetailandrestoreBinding binding;
    public View contentView;
    public int lot;//每手股数

    /**
     * Forwarded only to the detail tab.
     */
    public boolean showTeletext;

    @Override
    public void initView(Bundle savedInstanceState) {
        // All setup happens here. onFirstUserVisible does nothing.
        contentView = setContentView(R.layout.fragment_tradedetailandrestore);
        binding = DataBindingUtil.bind(contentView);
        // Titles match fragments by index: 0 is detail and 1 is restore.
        tabTitles = new String[2];
        tabTitles[0] = context.getString(R.string.trade_chengjiaomingxi);
        tabTitles[1] = context.getString(R.string.zhubihuanyuan);

        initData();
        createFragments();
        binding.viewPager.setAdapter(new SlidePageAdapter(getChildFragmentManager(), fragments));
        binding.tabLayout.setViewPager(binding.viewPager);
        // Tab 0 is selected before and after the skin colors and the current tab are set.
        binding.tabLayout.onPageSelected(0);
        changeSkin();
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.onPageSelected(0);
    }

    @Override
    public void onFirstUserVisible() {

    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        baseInfo = bundle.getParcelable("baseInfo");
        if (baseInfo != null)
            stockCode = baseInfo.m_itemcode;
        preClose = bundle.getFloat("preclose");
        greyFlag = bundle.getInt("grey");
        showTeletext = bundle.getBoolean("showteletext");
        lot = bundle.getInt("lot");
    }

    private void changeSkin() {
        // Day skin changes only the text colors. The background, underline and indicator keep
        // their defaults.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.tabLayout.setBackgroundColor(getResources().getColor(R.color.night_base_bg));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.color_CCCCCC));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_night_858B96));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            binding.tabLayout.setIndicatorColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }

    /**
     * getCount uses tabTitles.length, so the fragment list must hold at least as many entries as
     * there are titles, or getItem will fail. createFragments adds exactly two.
     */
    public class SlidePageAdapter extends FragmentPagerAdapter {

        public List fragments = new ArrayList();

        public SlidePageAdapter(FragmentManager fm, List fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 创建二级页面
     */
    private void createFragments() {
        // The detail tab gets all five arguments under the same keys this fragment read.
        Fragment fragment1 = new TradeDetailFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("baseInfo", baseInfo);
        bundle1.putFloat("preclose", preClose);
        bundle1.putInt("grey", greyFlag);
        bundle1.putBoolean("showteletext", showTeletext);
        bundle1.putInt("lot", lot);
        fragment1.setArguments(bundle1);

        // The restore tab gets the same bundle without "showteletext".
        Fragment fragment2 = new TradeDetailRestoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("baseInfo", baseInfo);
        bundle2.putFloat("preclose", preClose);
        bundle2.putInt("grey", greyFlag);
        bundle2.putInt("lot", lot);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);
    }
}
