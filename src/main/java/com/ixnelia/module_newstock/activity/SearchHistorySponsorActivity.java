/*
 * Shows a search screen for sponsors or investors, split into tabs that each hold a
 * SearchPeopleFragment. onCreate binds the layout. initData then reads the sponsor type and market
 * number from the Intent, picks the starting tab and fills the parallel titles and fragments
 * lists. initView wires these lists into the ViewPager and the tab strip, and initListener sends
 * each edit of the search box to the current fragment. The text, page and tab listeners share
 * tabIndex, currentFragment and keyword, and every load they start asks for page 1.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.util.CommUtilsKtKt;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.SearchSponsorFragmentAdapter;
import com.ixnelia.module_newstock.databinding.SearchSponsorActivityBinding;
import com.ixnelia.module_newstock.fragment.SearchPeopleFragment;
import com.ixnelia.module_newstock.response.ResponseSearchSponsor;

import java.util.ArrayList;

import unnamed.SystemBarHelper;
import unnamed.MarketTabConfig;
import unnamed.SponsorSearchAdapter;

public class SearchHistorySponsorActivity extends MarketBaseActivity implements SponsorSearchAdapter.SponsorItemClickListener {
    /**
     * Extra keys shared by start, which writes them, and initData, which reads them back.
     */
    public static String sponsorTypeExtraKey = "sponsorType";
    public static String marketNoExtraKey = "marketNO";

    public SearchSponsorActivityBinding binding;
    public String keyword;
    public int sponsorType;
    public int tabIndex;
    public String marketNo;
    /**
     * Parallel lists: titles[i] labels fragments[i], and i is the tab position that tabIndex
     * refers to.
     */
    public ArrayList titles = new ArrayList<>();
    public ArrayList fragments = new ArrayList<>();
    public SearchPeopleFragment currentFragment;
    /**
     * Static, so it outlives a single instance; it holds the trimmed search text and is cleared in
     * onDestroy.
     */
    public static String lastKeyword = "";
    public View footerView;
    public TextView footerHintView;
    public ProgressBar footerProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData runs, because the sponsor branch there already
        // touches binding.tabLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.search_sponsor_activity);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        initData();
        // initView needs tabIndex and the lists from initData, and initListener relies on
        // currentFragment, which initView sets.
        initView();
        initListener();

        changeSkin();
        setStatusBarTheme();
    }


    /**
     * 修改皮肤
     */
    private void changeSkin() {
        // Only the day skin gets a white status bar with dark icons; the night skin leaves the bar
        // as it is here.
        if (!MarketTabConfig.isNightSkin) {
            SystemBarHelper.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.jyb_base_white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }


    @Override
    public void onDestroy() {
        // Resets the static keyword so the next instance does not start with this screen's search
        // text.
        lastKeyword = "";
        super.onDestroy();
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    private void initData() {
        Intent intent = getIntent();
        sponsorType = intent.getIntExtra(sponsorTypeExtraKey, 0);
        marketNo = intent.getStringExtra(marketNoExtraKey);
        // Type 6 is folded into 4, so both start on the same investor tab and build the same tab
        // set.
        if (sponsorType == 6) sponsorType = 4;
        // tabIndex is a position in the tab list built below, not a type code. Types with no
        // branch here, such as 10, keep the field default 0. Type 1000 on IxneLia8 also stays at
        // 0, because that build has no 1000 tab.
        if (sponsorType == 0) {
            tabIndex = 0;
        } else if (sponsorType == 5) {
            tabIndex = 1;
        } else if (sponsorType == 2 || sponsorType == 1000) {
            if (!BaseConfig.isIxneLia8() || sponsorType == 2) {
                tabIndex = 2;
            }
        } else if (sponsorType == 7) {
            tabIndex = 3;
        } else if (sponsorType == 9) {
            tabIndex = 4;
        } else if (sponsorType == 4 || sponsorType == 6) {
            tabIndex = 1;
        }
        // Investor group: tabs map to types 10, 4 and 1000, and the 1000 tab exists only outside
        // IxneLia8. For example, type 4 gives tabIndex 1, the type 4 tab.
        if (sponsorType == 4 || sponsorType == 6 || sponsorType == 10 || sponsorType == 1000) {
            // Titles and fragments are added in the same order, so tab i shows the fragment
            // created for the type at position i.
            titles.add(context.getResources().getString(R.string.shang_shi_qian_tou_zi_zhe));
            titles.add(context.getResources().getString(R.string.ji_shi_tou_zi_zhe));
            if (!BaseConfig.isIxneLia8())
                titles.add(context.getResources().getString(R.string.shangshihoutouzizhe));
            fragments.add(SearchPeopleFragment.newInstance("", 10, marketNo));
            fragments.add(SearchPeopleFragment.newInstance("", 4, marketNo));
            if (!BaseConfig.isIxneLia8())
                fragments.add(SearchPeopleFragment.newInstance("", 1000, marketNo));
        } else {
            titles.add(context.getResources().getString(R.string.bao_jian_ren));
            titles.add(context.getResources().getString(R.string.underwriter));
            titles.add(context.getResources().getString(R.string.bookrunner));
            titles.add(context.getResources().getString(R.string.wenjiaren));
            titles.add(context.getResources().getString(R.string.he_shu_shi));
            fragments.add(SearchPeopleFragment.newInstance("", 0, marketNo));
            fragments.add(SearchPeopleFragment.newInstance("", 5, marketNo));
            fragments.add(SearchPeopleFragment.newInstance("", 2, marketNo));
            fragments.add(SearchPeopleFragment.newInstance("", 7, marketNo));
            fragments.add(SearchPeopleFragment.newInstance("", 9, marketNo));
            // Only the sponsor group shows the tab strip here; the investor group makes it visible
            // in initView.
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initListener() {
        binding.backView.setOnClickListener(v -> onBackClicked(v));

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keyword keeps the raw text, spaces included, for loading, while lastKeyword
                // below stores the trimmed copy.
                keyword = editable.toString();
                LogUtil.e("key", keyword);
                lastKeyword = binding.searchEdit.getText().toString().trim();
                // currentFragment stays null only if tabIndex was out of range in initView; in
                // that case edits are recorded but nothing loads.
                if (currentFragment != null)
                    currentFragment.loadSponsors(keyword, 1);
            }
        });
    }

    private void initView() {
        // When the window is translucent, the placeholder view grows to the status bar height so
        // content sits below the bar; otherwise the placeholder is removed.
        if (mTranslucent) {
            binding.statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            binding.statusBarView.setVisibility(View.GONE);
        }
        // The footer starts blank, with an empty hint and a hidden progress bar.
        footerView = View.inflate(context, R.layout.pull_to_load_footer, null);
        footerHintView = footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgressBar = footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintView.setText("");
        footerProgressBar.setVisibility(View.GONE);
        // The hint always lists the investor tab names joined by "/", whichever group is shown. It
        // has two names on IxneLia8 and three elsewhere.
        String temp = getString(R.string.shang_shi_qian_tou_zi_zhe) + "/" + getString(R.string.ji_shi_tou_zi_zhe);
        if (!BaseConfig.isIxneLia8()) {
            temp = temp + "/" + getString(R.string.shangshihoutouzizhe);
        }
        binding.searchEdit.setHint(getString(R.string.search) + temp);
        if (sponsorType == 4 || sponsorType == 6 || sponsorType == 10 || sponsorType == 1000) {
            if (BaseConfig.isIxneLia8()) {
                // IxneLia8 has only two investor tabs, so the tabs are spread evenly instead of
                // packed to the left.
                binding.tabLayout.setTabSpaceEqual(true);
            }
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setTabPadding(CommUtilsKtKt.dp2pxFloat(6f));
        }

        SearchSponsorFragmentAdapter adapter = new SearchSponsorFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive, so the instances in
        // fragments stay the ones the pager shows.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setViewPager(binding.viewPager);
        // The initial selection is made before the page and tab listeners are attached below, so
        // it does not start a load; the first load comes from a text edit or a tab change.
        binding.tabLayout.onPageSelected(tabIndex);
        binding.tabLayout.setSnapOnTabClick(true);

        // Guards the cast and lookup. For example, type 1000 on a non-IxneLia8 build gives
        // tabIndex 2 with three investor fragments, which is in range.
        if (tabIndex < fragments.size()) {
            binding.viewPager.setCurrentItem(tabIndex);
            binding.tabLayout.setCurrentTab(tabIndex);
            currentFragment = (SearchPeopleFragment) fragments.get(tabIndex);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages reloads the new fragment from page 1 with the current keyword,
                // which is still null before the first edit.
                tabIndex = position;
                currentFragment = (SearchPeopleFragment) fragments.get(tabIndex);
                currentFragment.loadSponsors(keyword, 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Does the same as onPageSelected, so a tab click also keeps tabIndex and
                // currentFragment in step with the visible tab.
                tabIndex = position;
                currentFragment = (SearchPeopleFragment) fragments.get(tabIndex);
                currentFragment.loadSponsors(keyword, 1);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Colors follow BaseConfig.IS_NIGHT_SKIN, while the layout binding and changeSkin read
        // MarketTabConfig.isNightSkin.
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.tabLayout.setBackgroundColor(getResources().getColor(com.velverio.market.R.color.night_base_bg));
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_night_858B96));
            binding.tabLayout.setUnderlineColor(context.getResources().getColor(com.velverio.market.R.color.night_base_item_divide_color));
            binding.tabLayout.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
        } else {
            binding.tabLayout.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
            binding.tabLayout.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_666));
        }
    }

    /**
     * Item clicks arrive through the adapter's listener interface; this screen does nothing with
     * them.
     */
    @Override
    public void onSponsorItemClick(int position, ResponseSearchSponsor.DataBean.ListBean bean) {

    }

    /**
     * Launches the screen with the extras initData expects; marketNo is passed unchanged to every
     * fragment.
     */
    public static void start(Context context, int sponsorType, String marketNo) {
        Intent intent = new Intent(context, SearchHistorySponsorActivity.class);
        intent.putExtra(sponsorTypeExtraKey, sponsorType);
        intent.putExtra(marketNoExtraKey, marketNo);
        context.startActivity(intent);
    }

    public final void onBackClicked(View v) {
        this.finish();
    }


}
