/*
 * Hosts a header block driven by F13ColorBlockPresenter and four child pages for one fund in a
 * ViewPager with a linked tab strip, inside a pull-to-refresh layout. initView(Bundle) reads the
 * arguments written by newInstance, creates the F13TrackViewModel and then runs its setup steps in
 * a fixed order. requestData runs on first user visibility and on every pull-to-refresh, asking
 * the ViewModel for the main track data and the hold change chart. Two LiveData observers tied to
 * the view lifecycle stop the refresh and pass the results to topHolder. The host activity must be
 * a US13FMainActivity, since onAttach casts to it.
 */
package com.ixnelia.quotes.US13F.fragment;

import android.app.Activity;
import android.content.Context;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.service.market.response.ResponseGetF13HomePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FMainActivity;
import com.ixnelia.quotes.databinding.F13MainFragmentLayoutBinding;
import com.ixnelia.quotes.stock.mvvm.F13TrackViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.MarketPromptViewHolder;
import unnamed.F13ColorBlockPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class US13FMainFragment extends LazyFragment {

    /**
     * The bundle keys written here must match those read in initView. fundId selects the data for
     * the header and for all four child pages.
     */
    public static US13FMainFragment newInstance(int fundId, String fundName, boolean isExpanded, int jumpIndex, int chartIndex) {
        US13FMainFragment fragment = new US13FMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fundId", fundId);
        bundle.putString("fundName", fundName);
        bundle.putBoolean("isExpanded", isExpanded);
        bundle.putInt("jump_index", jumpIndex);
        bundle.putInt("chart_index", chartIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    public F13TrackViewModel viewModel;
    public US13FMainActivity activity;
    public String fundName;
    public US13FChangeFragment changeFragment;
    public US13FJCFragment jcFragment;
    public US13FQCFragment qcFragment;
    public US13FHoldFragment holdFragment;

    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView refreshHeaderView;
    public F13ColorBlockPresenter topHolder;
    public F13MainFragmentLayoutBinding binding;
    public boolean expanded;
    /**
     * the tab nums of second tab layout
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> pageTitles = new ArrayList<>();
    public int jumpIndex = 0;
    public int chartIndex = 0;

    public LoadingDialog loadingDialog;

    public int currentPage = 0;
    public int fundId = 0;

    @Override
    public void initView(Bundle bundle) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.f13_main_fragment_layout, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setContentView(rootView);
        // getArguments() is assumed non-null, so the fragment must be created through newInstance
        // or given equivalent arguments.
        int id = getArguments().getInt("fundId");
        fundId = id;
        String name = getArguments().getString("fundName");
        fundName = name;
        // The defaults apply only when a key is absent: expanded falls back to true and both
        // indexes fall back to 0.
        expanded = getArguments().getBoolean("isExpanded", true);
        jumpIndex = getArguments().getInt("jump_index", 0);
        chartIndex = getArguments().getInt("chart_index", 0);
        viewModel = new ViewModelProvider(this).get(F13TrackViewModel.class);
        // The order matters: initView creates refreshLayout and loadingDialog, which the observers
        // and listeners use, and fundId and fundName must be read before initTOPViewHolder passes
        // them to the presenter.
        initView();
        initTOPViewHolder();
        initViewPage();
        initObServer();
        changeSkin();
        initData();
        initListener();


    }

    private void initListener() {
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        binding.g.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records which child page is selected; only page selection events update it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {

        showPrompt();
    }

    private void initObServer() {
        viewModel.getChartDataList().observe(this.getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List beans) {
                handleChartData(beans);
            }

            private void handleChartData(List beans) {
                // Both observers end the pull-to-refresh, so the spinner stops once the first of
                // the two responses arrives.
                refreshLayout.finishRefresh();
                loadingDialog.dismiss();
                if (topHolder != null) {
                    topHolder.setData(beans);
                }
            }
        });
        viewModel.getHomePageData().observe(this.getViewLifecycleOwner(), new Observer<ResponseGetF13HomePage.Databean.StarHomePageVoOutbean>() {
                    @Override
                    public void onChanged(ResponseGetF13HomePage.Databean.StarHomePageVoOutbean outbean) {

                        handleHomePage(outbean);
                    }

                    private void handleHomePage(ResponseGetF13HomePage.Databean.StarHomePageVoOutbean outbean) {
                        refreshLayout.finishRefresh();
                        if (topHolder != null) {
                            topHolder.bindHomePage(outbean);
                        }
                    }
                });

    }

    private void initTOPViewHolder() {
        // The presenter gets the host activity from onAttach, the header binding d and the fund
        // identity, and it receives chart and home-page data from the observers.
        topHolder = new F13ColorBlockPresenter(activity, context, binding.d,fundId,fundName);
    }

    public void requestHoldChangeChart() {
        binding.d.ivChartLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the block's layout space while ivChartLoading shows, so
        // the header keeps its size during the request.
        binding.d.colorBlock.setVisibility(View.INVISIBLE);
        viewModel.requestHoldChangeChart(context, fundId, AccountUtils.getRequestSmart(context));
    }

    private void initViewPage() {

        holdFragment = US13FHoldFragment.newInstance(fundId);
        changeFragment = US13FChangeFragment.newInstance(fundId, true);
        jcFragment = US13FJCFragment.newInstance(fundId, true);
        qcFragment = US13FQCFragment.newInstance(fundId, true);

        // pageTitles and fragments are parallel lists, so index i of one must describe index i of
        // the other. jumpIndex picks among these four pages, 0 to 3.
        pageTitles.add(getString(R.string.ark_chicang));
        pageTitles.add(getString(R.string.bian_dong));
        pageTitles.add(getString(R.string.ark_jc));
        pageTitles.add(getString(R.string.ark_qc1));

        fragments.add(holdFragment);
        fragments.add(changeFragment);
        fragments.add(jcFragment);
        fragments.add(qcFragment);

        binding.g.setAdapter(new ArkViewpageAdapter(getChildFragmentManager()));
        // A limit of 5 is more than the four pages, so once created no page is destroyed when the
        // user swipes away from it.
        binding.g.setOffscreenPageLimit(5);
        binding.g.setCurrentItem(jumpIndex);
        binding.b.setViewPager(binding.g);
        // After setCurrentItem, b is told jumpIndex is selected so it starts on the same page as
        // pager g.
        binding.b.onPageSelected(jumpIndex);
        binding.b.setSnapOnTabClick(true);
    }


    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.b.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_ccc));
            binding.b.setTextUnselectColor(context.getResources().getColor(R.color.color_BBB));
        } else {
            binding.b.setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));
            binding.b.setTextSelectColor(context.getResources().getColor(R.color.jyb_base_color_333));
            binding.b.setTextUnselectColor(context.getResources().getColor(R.color.jyb_base_color_666));
        }
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the setIsNight value set in initView immediately instead of waiting for the next
        // frame.
        binding.executePendingBindings();
    }

    private void initView() {
        binding.a.setExpanded(expanded);
        loadingDialog = new LoadingDialog(context);
        refreshLayout = binding.f;
        refreshHeaderView = new SmartRefreshHeaderView(context);
        refreshHeaderView.changeSkin();
        // The header's skin is changed before it is attached, so it first appears in the current
        // skin.
        refreshLayout.setRefreshHeader(refreshHeaderView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        new LinearLayoutManager(context).setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads cast the host, so attaching to any other activity throws
        // ClassCastException.
        this.activity = (US13FMainActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (US13FMainActivity) context;
    }

    /**
     * Issues two independent requests whose results come back through separate observers, so the
     * header can update in two steps.
     */
    private void requestData() {
        /**
         * 请求头部信息
         */
        viewModel.requestMainTrackData(fundId);
        /**
         * 请求大蓝图
         */
        requestHoldChangeChart();
    }

    private void showPrompt(){
        // No reference to the prompt holder is kept, so any work it does must start in its
        // constructor.
        MarketPromptViewHolder promptViewHolder = new MarketPromptViewHolder(binding.e,true,context);

    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

    }

    @Override
    public void onFirstUserVisible() {
        // Data is first loaded when the page first becomes visible rather than when it is created.
        // After that, loads come only from pull-to-refresh.
        requestData();
    }


    /**
     * getItem returns the instances built in initViewPage, and getCount and getPageTitle read the
     * outer lists each time they are called.
     */
    public class ArkViewpageAdapter extends FragmentStatePagerAdapter {
        public ArkViewpageAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return pageTitles.get(position);
        }
    }
}
