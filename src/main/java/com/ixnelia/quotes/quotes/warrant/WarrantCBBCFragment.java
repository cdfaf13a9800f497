/*
 * Builds a tabbed pager of market data pages for one code: warrant, CBBC, JieNeiZheng and HSCBBC,
 * plus a fifth space page when search is off. Setup waits until onFirstUserVisible, which the lazy
 * base class calls. It reads the arguments set by newInstance or newSearchInstance, creates the
 * page fragments, attaches the pager adapter and tab strip, and then inflates the skin view.
 * currentIndex follows the selected page, and updateDataCode uses it to push a new code only to
 * the page being shown.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantActivityCbbcLayoutBinding;
import com.ixnelia.quotes.quotes.fragment.HSCBBCDataBindingFragment;
import com.ixnelia.quotes.quotes.fragment.MarketFragment3;

import java.util.ArrayList;

import unnamed.AdBannerView;
import unnamed.AppConfig;

public class WarrantCBBCFragment extends AndroidXLazyForViewPagerFragment {
    public WarrantActivityCbbcLayoutBinding binding;

    public AdBannerView skinManager;

    /**
     * fragments and titles are parallel lists, where titles[i] labels page fragments[i]; the inner
     * adapter reads both through the static accessors.
     */
    public ArrayList fragments = new ArrayList();
    public ArrayList titles = new ArrayList();

    public WarrantDataBindingFragment warrantFragment;
    public CBBCDataBindingFragment cbbcFragment;
    public JieNeiZhengBindingFragment jieNeiZhengFragment;
    public WarrantSpaceBindingFragment spaceFragment;
    public HSCBBCDataBindingFragment hscbbcFragment;
    public String dataCode;
    /**
     * This "" default is replaced in onFirstUserVisible by Bundle.getString, which returns null
     * when the "type" key was never put, as happens with newInstance.
     */
    public String type = "";
    public int jumpIndex;
    public int currentIndex = 0;
    public boolean openSearch = true;
    public boolean isSingleStock = false;

    /**
     * Puts only the code and index, so onFirstUserVisible keeps its defaults: openSearch true
     * (four pages, no space tab), isSingleStock false, type null.
     */
    public static WarrantCBBCFragment newInstance(String niuxiongDataCode, int jumpIndex) {
        WarrantCBBCFragment fragment = new WarrantCBBCFragment();
        Bundle args = new Bundle();
        args.putString("niuxiongDataCode", niuxiongDataCode);
        args.putInt("jump_index", jumpIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key "is_sinle_stock" must match the read in onFirstUserVisible character for character,
     * or the flag silently falls back to false.
     */
    public static WarrantCBBCFragment newSearchInstance(String niuxiongDataCode, String type, int jumpIndex, boolean openSearchParam,boolean isSingleStockParam) {
        WarrantCBBCFragment fragment = new WarrantCBBCFragment();
        Bundle args = new Bundle();
        args.putString("niuxiongDataCode", niuxiongDataCode);
        args.putInt("jump_index", jumpIndex);
        args.putString("type", type);
        args.putBoolean("open_search", openSearchParam);
        args.putBoolean("is_sinle_stock", isSingleStockParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * skinManager stays null until initSkin inflates the stub, so this check keeps an earlier call
     * from doing anything.
     */
    private void changeSkin() {
        if (null != skinManager)
            skinManager.applySkin();
    }

    @Override
    public void initView() {
    }

    private void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.warrant_activity_cbbc_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        return binding.getRoot();
    }

    /**
     * Depends on dataCode, openSearch, isSingleStock and type already being read from the
     * arguments, so it runs only from onFirstUserVisible.
     */
    private void initTabs() {
        fragments = new ArrayList();
        warrantFragment = WarrantDataBindingFragment.newInstance(R.layout.warrant_data_binding_layout, R.id.w_hscrollview, dataCode, openSearch,isSingleStock);
        cbbcFragment = CBBCDataBindingFragment.newInstance(R.layout.cbbc_data_binding_layout, R.id.c_hscrollview, dataCode, openSearch);
        jieNeiZhengFragment = JieNeiZhengBindingFragment.newInstance(R.layout.warrant_jnz_data_binding_layout, R.id.w_hscrollview, dataCode, openSearch);
        spaceFragment = WarrantSpaceBindingFragment.newInstance(R.layout.warrant_space_data_binding_layout, dataCode);
        hscbbcFragment = HSCBBCDataBindingFragment.newInstance(dataCode, type, openSearch);
        titles.add(this.getString(R.string.stock_f10_wl));
        titles.add(this.getString(R.string.stock_f10_nx));
        titles.add(this.getString(R.string.stock_f10_jn));
        titles.add(this.getString(R.string.jiehuofenbu));

        // The add order fixes the page indices 0–3 that the switch in updateDataCode relies on.
        // Reordering these lines without changing those cases would load the wrong page.
        fragments.add(warrantFragment);
        fragments.add(cbbcFragment);
        fragments.add(jieNeiZhengFragment);
        fragments.add(hscbbcFragment);

        updateTabColors(0);

        // The space page is created above in every case but only becomes page 4 when search is
        // off. Otherwise the pager has four pages and case 4 in updateDataCode is never reached
        // through the listener.
        if (!openSearch) {
            titles.add(this.getString(R.string.haodanfengbu));
            fragments.add(spaceFragment);
        }
        binding.c.setAdapter(new WarrantCBBCViewpageAdapter(getChildFragmentManager()));

        // currentIndex is seeded by hand because the page listener is registered only after
        // setCurrentItem, so it is not notified of this initial selection.
        currentIndex = jumpIndex;
        // A limit of 5 covers every page, at most five, so FragmentStatePagerAdapter never
        // destroys and recreates page fragments while the user swipes.
        binding.c.setOffscreenPageLimit(5);
        binding.c.setCurrentItem(jumpIndex);

        binding.b.setViewPager(binding.c);
        binding.b.onPageSelected(jumpIndex);
        binding.b.setSnapOnTabClick(true);

        // 监控切换页面
        binding.c.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and the shared static counter in step with each page change,
                // whether by swipe or by tab click.
                currentIndex = position;
                MarketFragment3.userVisibleCount = position;
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only the visible page reloads; the other pages keep their old code until this is called
     * again while they are selected. For example, with currentIndex 2 only
     * jieNeiZhengFragment.setItemCodeAndLoad runs. Any index outside 0–4 does nothing. The page
     * fields are null until initTabs has run.
     */
    public void updateDataCode(String niuxiongDataCode) {
        dataCode = niuxiongDataCode;
        switch (currentIndex) {
            case 0:
                warrantFragment.loadWarrants(dataCode);
                break;
            case 1:
                cbbcFragment.loadItemData(dataCode);
                break;
            case 2:
                jieNeiZhengFragment.setItemCodeAndLoad(dataCode);
                break;
            case 3:
                hscbbcFragment.setCode(dataCode);
                break;
            case 4:
                spaceFragment.loadData(dataCode);
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the field that updateDataCode reads; the pager's shown page does not move.
     */
    public static void setCurrentIndex(WarrantCBBCFragment fragment, int index) {
        fragment.currentIndex = index;
    }

    @Override
    public void onFirstUserVisible() {
        // With no arguments, every field keeps its declared default.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            dataCode = bundle.getString("niuxiongDataCode");
            jumpIndex = bundle.getInt("jump_index", 0);
            type = bundle.getString("type");
            openSearch = bundle.getBoolean("open_search", true);
            isSingleStock = bundle.getBoolean("is_sinle_stock", false);
        }
        MarketFragment3.userVisibleCount = jumpIndex;
        initTabs();
        // initSkin must come before changeSkin because it creates skinManager; changeSkin does
        // nothing while skinManager is null.
        initSkin();
        changeSkin();
        initData();
    }

    public final void initSkin() {
        ViewStub viewStub = binding.d.getViewStub();
        // The stub is inflated only when it is still available, and skinManager is built from the
        // inflated view.
        if (null != viewStub) {
            View view = viewStub.inflate();
            skinManager = new AdBannerView(context, view);
        }
    }

    /**
     * Reads the outer fragment's lists on each call, so page count and titles reflect those lists
     * at the moment the pager asks.
     */
    public class WarrantCBBCViewpageAdapter extends FragmentStatePagerAdapter {

        public WarrantCBBCViewpageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) getTitles(WarrantCBBCFragment.this).get(position);
        }

        @Override
        public int getCount() {
            return getFragments(WarrantCBBCFragment.this).size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) getFragments(WarrantCBBCFragment.this).get(i);
        }
    }

    /**
     * Chooses the indicator colour and the selected and unselected text colours from
     * AppConfig.isNightSkin, with one set for the night skin and another for the day skin.
     */
    public final void updateTabColors(int postion) {
        int select_text_333 = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int select_text_CCC = ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA);
        int unselect_text_999 = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int unselect_text_666 = ContextCompat.getColor(context, R.color.jyb_base_color_666);

        if (AppConfig.isNightSkin) {
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.color_newstock_radio));
            binding.b.setTextSelectColor(select_text_CCC);
            binding.b.setTextUnselectColor(unselect_text_999);
        } else {
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.color_FFF7F8FAE));
            binding.b.setTextSelectColor(select_text_333);
            binding.b.setTextUnselectColor(unselect_text_666);
        }
    }


    /**
     * Returns the live list itself, so callers that change it change what the adapter reports.
     */
    public static ArrayList getFragments(WarrantCBBCFragment fragment) {
        return fragment.fragments;
    }

    public static ArrayList getTitles(WarrantCBBCFragment fragment) {
        return fragment.titles;
    }
}
