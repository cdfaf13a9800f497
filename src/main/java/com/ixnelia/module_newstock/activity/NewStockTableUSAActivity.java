/*
 * Lists US application listings one page at a time through NewStockUSATableViewModel, with
 * pull-down to reload from the first page and pull-up to fetch the next one. onCreate binds the
 * layout, sets up the views, subscribes to the view model's result and error streams and then
 * requests page 1. Each non-empty result is added to dataList, which the adapter shows, and moves
 * pageIndex forward. Tapping a row opens a page for that row's ApplicationId, going through login
 * first when the user is logged out. The title bar offers a screenshot share and a back button.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockUsaTableActivityBinding;
import com.ixnelia.module_newstock.mvvm.NewStockUSATableViewModel;
import com.ixnelia.module_newstock.response.ResponseUSApplicationListingList;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginNavigator;
import unnamed.USApplicationListAdapter;

public class NewStockTableUSAActivity extends MarketBaseActivity implements View.OnClickListener {

    private NewstockUsaTableActivityBinding binding;
    private NewStockUSATableViewModel viewModel;
    private USApplicationListAdapter adapter;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    /**
     * Next page to request. It starts at 1 and pull-down resets it to 1. Only the observer moves
     * it forward, after a page that returned rows, so an empty or failed load asks for the same
     * page again next time.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Holds the rows of every page loaded so far. The adapter and the row click handlers both use
     * this same list, so it is cleared and refilled rather than replaced.
     */
    private List dataList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.newstock_usa_table_activity);
        viewModel = new NewStockUSATableViewModel();
        initView();
        // initView has to run before the observers are attached, because they use the adapter and
        // emptyTextView that it creates.
        observeViewModel();
        viewModel.loadUsaApplications(context, pageIndex, pageSize);

    }

    private void initView(){
        emptyTextView = binding.emptyView.findViewById(R.id.tv_content);
        emptyImageView = binding.emptyView.findViewById(R.id.iv_blank);
        adapter = new USApplicationListAdapter(context);
        binding.refreshListView.getRefreshableView().setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, which map to the two callbacks below.
        binding.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // The old rows stay on screen until the page-1 result arrives, because the
                // observer clears dataList only at that point.
                pageIndex = 1;
                viewModel.loadUsaApplications(context, pageIndex, pageSize);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // pageIndex already points one past the last page that had rows. For example,
                // after pages 1 and 2 have loaded it is 3, so this call asks for page 3.
                viewModel.loadUsaApplications(context, pageIndex, pageSize);
            }
        });
        binding.refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(AccountUtils.isLogin(context)){
                    // A click at or beyond dataList.size() is ignored, so only rows backed by
                    // loaded data open a page.
                    if(position < dataList.size()){
                        String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                        String path = "TradingRing/";
                        // The slash is added only when the base lacks one, so the base and
                        // "TradingRing/" are joined by exactly one slash either way.
                        if(!finalCouldH5Server.endsWith("/")){
                            finalCouldH5Server += "/";
                        }
                        finalCouldH5Server += path;
                        BaseRouteService.NewStockTradeRingActivityIntentMeForUSApplication(context, finalCouldH5Server, ((ResponseUSApplicationListingList.ApplicationListingList)dataList.get(position)).ApplicationId, 1);
                    }
                }else {
                    // The logged-out path starts the login flow with a listener. The row position
                    // is captured by that listener and checked again against dataList once login
                    // returns.
                    LoginNavigator.startLoginWithListener(context, NewStockCommonActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isLoginSuccess) {
                            // Once the login flow succeeds, this opens the same page as the
                            // logged-in path, with the same bounds check on the captured position.
                            if (isLoginSuccess && position < dataList.size()) {
                                String finalCouldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                                String path = "TradingRing/";
                                if (!finalCouldH5Server.endsWith("/")) {
                                    finalCouldH5Server += "/";
                                }
                                finalCouldH5Server += path;
                                BaseRouteService.NewStockTradeRingActivityIntentMeForUSApplication(context, finalCouldH5Server, ((ResponseUSApplicationListingList.ApplicationListingList)dataList.get(position)).ApplicationId, 1);
                            }
                        }
                    });
                }
            }
        });

        binding.topTitleView.ib_title_right.setVisibility(View.VISIBLE);
        // The share button stays visible unless the is_need_newstock_share resource flag is false.
        if(!getResources().getBoolean(R.bool.is_need_newstock_share)){
            binding.topTitleView.ib_title_right.setVisibility(View.GONE);
        }
        binding.topTitleView.ib_title_right.setOnClickListener(this);
        binding.topTitleView.ib_title_left.setOnClickListener(this);
        binding.topTitleView.setTitle(context.getResources().getString(R.string.zui_xin_di_biao));

        // Night and day modes each pick their own share icon, status bar treatment, divider colour
        // and empty-view image. The background and header colours below take the same flag.
        if(BaseConfig.IS_NIGHT_SKIN){//夜间模式处理
            binding.topTitleView.ib_title_right.setImageResource(R.drawable.titlesharenight);
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, binding.topTitleView.getTvStatusBar());
            binding.dividerView.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_divide_color));
            emptyImageView.setImageResource(R.drawable.base_empty_news_dark);
        }else{
            IBarUtil.dealLightThemeWithTitleImg(this, binding.topTitleView.getTvStatusBar());
            binding.topTitleView.ib_title_right.setImageResource(R.drawable.titleshareday);
            binding.dividerView.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_color_eee));
            emptyImageView.setImageResource(R.drawable.base_empty_news_light);
        }
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.refreshListView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBase666Color(binding.leftColumnHeader, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance(context).setBase666Color(binding.rightColumnHeader, BaseConfig.IS_NIGHT_SKIN);
    }

    private void observeViewModel(){
        viewModel.getApplicationsLiveData().observe(this, new Observer<ResponseUSApplicationListingList>() {
            @Override
            public void onChanged(ResponseUSApplicationListingList responseUSApplicationsList) {
                // A result counts as usable only when the response, its data and its list are all
                // non-null.
                if(responseUSApplicationsList != null
                    && responseUSApplicationsList.data != null
                        && responseUSApplicationsList.data.list != null){
                    if(responseUSApplicationsList.data.list.size() > 0){
                        // A page-1 result replaces the rows, and a later page is appended. After
                        // either, pageIndex is incremented and the empty view is hidden.
                        if(pageIndex == 1){
                            dataList.clear();
                        }
                        dataList.addAll(responseUSApplicationsList.data.list);
                        if(adapter != null){
                            adapter.setData(dataList);
                        }
                        pageIndex++;
                        binding.emptyView.setVisibility(View.GONE);
                    }else if(pageIndex == 1){
                        dataList.clear();
                        if(adapter != null){
                            adapter.setData(dataList);
                        }
                        binding.emptyView.setVisibility(View.VISIBLE);
                        emptyTextView.setText(R.string.nodata);
                    }
                }else if(pageIndex == 1){
                    binding.emptyView.setVisibility(View.VISIBLE);
                    emptyTextView.setText(R.string.getdata_fail_tips2);
                }
                // This runs on every branch, so the pull indicator always stops.
                binding.refreshListView.onRefreshComplete();
            }
        });

        viewModel.getErrorLiveData().observe(this, new Observer<ResponseUSApplicationListingList>() {
            @Override
            public void onChanged(ResponseUSApplicationListingList responseUSApplicationListing) {
                // Errors are handled like an incomplete response. pageIndex is left unchanged, so
                // the next pull asks for the same page again.
                if(pageIndex == 1){
                    binding.emptyView.setVisibility(View.VISIBLE);
                    emptyTextView.setText(R.string.getdata_fail_tips2);
                }
                binding.refreshListView.onRefreshComplete();
            }
        });

    }

    private void showShareDialog(){
        ShareParam param = new ShareParam();
        // The share image is a capture of the current screen, sent together with the app download
        // QR code.
        param.setOrgBitmap(JImageUtil.captureActivityScreen(this));
        param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        BaseRouteService.showBottomQRcodeShareDialog(this, param, null);
    }

    @Override
    public void onClick(View v) {
        // Both title buttons share this listener, so it tells them apart by view id.
        if(v.getId() == binding.topTitleView.ib_title_right.getId()){
            showShareDialog();
        }else if(v.getId() == binding.topTitleView.ib_title_left.getId()){
            finish();
        }
    }
}
