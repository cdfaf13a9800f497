/*
 * Shows a fund screen made of a horizontal strip of fund names, a header managed by
 * ARKHomeViewHolder, and four child tabs in a pager. initView(Bundle) builds the views, the
 * presenter and the listeners in a fixed order. Loading starts only on the first visible moment,
 * and refreshes rerun the same requests. The presenter answers through the ArkView callbacks,
 * which push results into homeViewHolder and end the pull-to-refresh. The fund selected in the
 * strip is kept in selectedName and sent to whichever tab is current, both on a fund click and on
 * a page change.
 */
package com.ixnelia.quotes.ark.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.base.PublisherBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.service.market.response.GetUpsAndDowns;
import com.velverio.market.service.market.response.ResponseGetArkHomePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.activity.ARKMainActivity;
import com.ixnelia.quotes.ark.adapter.ARKFundListAdapter;
import com.ixnelia.quotes.ark.viewholder.ARKHomeViewHolder;
import com.ixnelia.quotes.databinding.ArkMainFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ArkPresenter;
import unnamed.ArkView;
import unnamed.MarketPromptViewHolder;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Implements ArkView so ArkPresenter can hand results back, and ItemClickListener so fund strip
 * clicks come here.
 */
public class ARKMainFragment extends LazyFragment implements ArkView, ARKFundListAdapter.ItemClickListener{
    public ArkMainFragmentLayoutBinding binding;
    public ArkPresenter presenter;
    public ARKMainActivity mainActivity;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView refreshHeader;
    public LoadingDialog loadingDialog;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ARKHoldFragment holdFragment;
    public ARKChangeFragment changeFragment;
    public ARKJCFragment jcFragment;
    public ARKQCFragment qcFragment;
    public boolean expanded;//标题栏是否展开
    /**
     * Tab index to open first, read from arguments and passed to setCurrentItem; with four pages,
     * values 0 to 3 are meaningful.
     */
    public int jumpIndex = 0;
    /**
     * In requestData, a value of 1 selects loadChartData and any other value selects loadHomeData;
     * it is also handed to ARKHomeViewHolder.
     */
    public int chartIndex = 0;

    public ARKHomeViewHolder homeViewHolder;

    /**
     * Starts as the list built from R.array.fund_list and is replaced by the presenter's list only
     * when that list is non-empty; the check flags on these beans are changed in place.
     */
    public List<PublisherBean> fundItems = new ArrayList<>();
    public ARKFundListAdapter fundListAdapter;
    public List chartList;
    public int tabIndex = 0;
    /**
     * Empty means no fund filter; onFundItemClick stores an empty string when the clicked name
     * equals R.string.suoyou.
     */
    public String selectedName = "";
    /**
     * Nothing shown reassigns this, so requestData sends an empty keyword.
     */
    public String keyword = "";

    /**
     * Starts at 0 to match buildFundList, which checks item 0, so clicking the first item before
     * any other does nothing.
     */
    public int selectedPosition = 0;
    public boolean firstFlag = false;

    /**
     * The keys written here must match the ones initParams reads back.
     */
    public static ARKMainFragment newInstance(boolean isExpanded, int jumpIndex, int chartIndex) {
        ARKMainFragment fragment = new ARKMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isExpanded", isExpanded);
        bundle.putInt("jump_index",jumpIndex);
        bundle.putInt("chart_index",chartIndex);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onFirstUserVisible() {
        // presenter is created in initData, so this relies on initView having run before the first
        // visible callback.
        presenter.loadFundList(context);
        requestData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }


    private void initParams(){
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        // Reads the bundle from newInstance; the defaults apply only when a key is absent.
        this.expanded = getArguments().getBoolean("isExpanded", true);
        this.jumpIndex = getArguments().getInt("jump_index",0);
        this.chartIndex = getArguments().getInt("chart_index",0);
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an ARKMainActivity; any other host throws
        // ClassCastException.
        this.mainActivity = (ARKMainActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The deprecated Activity overload repeats the same cast, so the field is set whichever
        // overload the framework calls.
        this.mainActivity = (ARKMainActivity) activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Flushes the isNight value set in initParams into the views right away instead of on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public void initView(Bundle bundle) {
        View rootView = setContentView(LayoutInflater.from(context).inflate(R.layout.ark_main_fragment_layout, null));
        binding = DataBindingUtil.bind(rootView);
        // The order matters: initParams fills chartIndex and jumpIndex before the header and pager
        // use them, initTOPViewHolder runs before initData so homeViewHolder is non-null there,
        // and initView sets refreshLayout before initListener attaches to it.
        initParams();
        initView();
        initTOPViewHolder();
        initViewPage();
        changeSkin();
        initData();
        initListener();
    }

    public final void initTOPViewHolder(){
        homeViewHolder = new ARKHomeViewHolder(mainActivity,this,context,binding.c,chartIndex);
    }


    private void initViewPage(){
        // Positions 0 to 3 in titles and fragments must stay aligned, because onPageSelected and
        // onFundItemClick pick the target fragment by these same indexes.
        holdFragment = ARKHoldFragment.newInstance();//持仓
        changeFragment = ARKChangeFragment.newInstance();//变动
        jcFragment = ARKJCFragment.newInstance();
        qcFragment = ARKQCFragment.newInstance();

        titles.add(getString(R.string.ark_chicang));
        titles.add(getString(R.string.bian_dong));
        titles.add(getString(R.string.ark_jc));
        titles.add(getString(R.string.ark_qc1));

        fragments.add(holdFragment);
        fragments.add(changeFragment);
        fragments.add(jcFragment);
        fragments.add(qcFragment);

        binding.h.setAdapter(new ArkViewpageAdapter(getChildFragmentManager()));
        // A limit of 5 exceeds the four pages, so every page is kept alive at once.
        binding.h.setOffscreenPageLimit(5);
        binding.h.setCurrentItem(jumpIndex);
        // binding.b is tied to binding.h and told jumpIndex is selected, so both start on the same
        // tab.
        binding.b.setViewPager(binding.h);
        binding.b.onPageSelected(jumpIndex);
        binding.b.setSnapOnTabClick(true);
    }

    private void changeSkin(){
        if (AppConfig.isNightSkin){
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.b.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.b.setTextUnselectColor(context.getResources().getColor(R.color.color_BBB));
        }else{
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.b.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.b.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }



    }

    /**
     * Reads fragments and titles live and returns the prebuilt instances rather than creating new
     * ones.
     */
    public class ArkViewpageAdapter extends FragmentStatePagerAdapter {
        public ArkViewpageAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    private void initView(){
        binding.a.setExpanded(expanded);
        loadingDialog = new LoadingDialog(context);
        refreshLayout = binding.g;
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager fundManager = new LinearLayoutManager(context);
        // Lays the fund strip out horizontally; scrollToTab depends on this being a
        // LinearLayoutManager.
        fundManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.f.setLayoutManager(fundManager);

    }



    private void initData() {
        presenter = new ArkPresenter(this);
        // The first entry comes back checked, which matches selectedPosition 0.
        fundItems = buildFundList(context, R.array.fund_list);
        fundListAdapter = new ARKFundListAdapter(context, fundItems);
        fundListAdapter.setItemClickListener(this);
        binding.f.setAdapter(fundListAdapter);
        // Gives the header the same list instance the adapter shows.
        if (homeViewHolder != null){
            homeViewHolder.updateFilterBeans(fundItems);
        }

        showPrompt();
    }

    private void initListener() {
        // Pull-to-refresh reruns the same requests as the first visible call; the presenter check
        // skips refreshes that arrive before initData.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null) {
                    requestData();
                }
            }
        });

        binding.h.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Storing the index lets later fund clicks reach the visible tab, and the current
                // filter is reapplied to the newly shown page.
                tabIndex = i;
                if (tabIndex == 0) {
                    holdFragment.setMarketCode(selectedName);
                } else if (tabIndex == 1) {
                    changeFragment.refreshFundCode(selectedName);
                } else if (tabIndex == 2) {
                    jcFragment.reloadWithCode(selectedName);
                }else if (tabIndex == 3) {
                    qcFragment.searchByKeyword(selectedName);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

// ================== ArkView ==========================

    @Override
    public void onHomePageLoaded(ResponseGetArkHomePage arkHomePage) {
        if (homeViewHolder != null) {
            homeViewHolder.bindHomePage(arkHomePage.data);
        }
    }

    @Override
    public void onFundListLoaded(List publishers) {
        // An empty result keeps the locally built list, but the adapter and header are still
        // refreshed.
        if (!publishers.isEmpty()) {
            fundItems = publishers;
        }
        firstFlag = true;
        fundListAdapter.update(fundItems);
        if (homeViewHolder != null){
            homeViewHolder.updateFilterBeans(fundItems);
        }

    }

    @Override
    public void onChartDataLoaded(List upsAndDownsBeans) {
        // Ending the refresh and dismissing the dialog here stops the pull-to-refresh spinner once
        // chart data arrives.
        chartList = upsAndDownsBeans;
        refreshLayout.finishRefresh();
        loadingDialog.dismiss();
        if (homeViewHolder != null) {
            homeViewHolder.setChartData(chartList);
        }
    }

    @Override
    public void onUpsAndDownsLoaded(GetUpsAndDowns getUpsAndDowns) {
        if (homeViewHolder != null) {
            homeViewHolder.setRollData(getUpsAndDowns.data);
        }
    }

    /**
     * Errors show the header's empty state and also end the refresh, so the spinner does not hang.
     */
    @Override
    public void onRequestError(String errorMessage) {
        if (homeViewHolder != null){
            homeViewHolder.showEmptyView();
        }
        refreshLayout.finishRefresh();
        loadingDialog.dismiss();
    }

// ================== ItemClick ==========================

    @Override
    public void onFundItemClick(final int position, final String name, final View view) {
        // Clicking the already selected position does nothing, so no reload is sent.
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
            this.selectedName = name.equals(context.getString(R.string.suoyou)) ? "" : name;
            // Clearing every flag and then setting one leaves exactly one item checked.
            for (PublisherBean bean : fundItems) {
                bean.setCheck(false);
            }
            fundItems.get(position).setCheck(true);
            fundListAdapter.notifyDataSetChanged();
            scrollToTab(position);
            // Sends the new filter to the current tab only; other tabs receive it when they are
            // selected through onPageSelected.
            if (tabIndex == 0) {
                holdFragment.setMarketCode(selectedName);
            } else if (tabIndex == 1) {
                changeFragment.refreshFundCode(selectedName);
            } else if (tabIndex == 2) {
                jcFragment.reloadWithCode(selectedName);
            }else if (tabIndex == 3){
                qcFragment.searchByKeyword(selectedName);
            }
        }
    }

    public ArrayList<PublisherBean> buildFundList(Context context, int arrayId) {
        // Falls back to the application resources when called without a context.
        final Resources resources = context != null ? context.getResources() : BaseApplication.baseContext.getResources();
        String[] caseText = resources.getStringArray(arrayId);
        ArrayList<PublisherBean> factories = new ArrayList<PublisherBean>();
        for (int i = 0; i < caseText.length; i++) {
            PublisherBean factory = new PublisherBean();
            factory.setName(caseText[i]);
            if (i == 0) {
                factory.setCheck(true);
            }
            factories.add(factory);
        }
        return factories;
    }

    public void loadHomeData(final String keyword) {
        // Shows the header loading view and hides the color block before the presenter request
        // starts.
        binding.c.loadingView.setVisibility(View.VISIBLE);

        binding.c.chartColorBlock.setVisibility(View.INVISIBLE);
        // Same setup as loadChartData, but it calls loadHoldChanges instead of loadTradeSummary.
        this.presenter.loadHoldChanges(context, keyword, AccountUtils.getRequestSmart(context));
    }

    public void loadChartData(final String keyword) {
        binding.c.loadingView.setVisibility(View.VISIBLE);

        binding.c.chartColorBlock.setVisibility(View.INVISIBLE);
        this.presenter.loadTradeSummary(context, keyword, AccountUtils.getRequestSmart(context));
    }


    // 让选中的基金项尽量保持在可见范围内
    public final void scrollToTab(int position) {
        // Example: if items 2 to 6 are visible (offset 4), position 5 gives 7 >= 6, so it scrolls
        // to 6; position 1 gives 3 <= 4, so it scrolls to 0; position 3 gives 5, which meets
        // neither test, so nothing scrolls.
        RecyclerView.LayoutManager manager = binding.f.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            final int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
            final int lastItemIndex = layoutManager.findLastVisibleItemPosition();
            final int offset = lastItemIndex - firstItemIndex;

            if (position + firstItemIndex >= lastItemIndex) {
                binding.f.scrollToPosition(position + 1);
            } else if (position + firstItemIndex <= offset) {
                binding.f.scrollToPosition(position - 1);
            }
        }
    }


    private void showPrompt(){
        // The holder is built against binding.e and no reference to it is kept.
        new MarketPromptViewHolder(binding.e,true,context);
    }


    private void requestData(){
        // The home page and ups-and-downs requests always run; chartIndex picks which of the two
        // keyword loads runs alongside them.
        presenter.loadHomePage();
        presenter.loadUpsAndDowns(context);
        if (chartIndex == 1){
            loadChartData(keyword);
        }else{
            loadHomeData(keyword);
        }
    }


}
