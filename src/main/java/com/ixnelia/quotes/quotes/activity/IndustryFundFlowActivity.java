/*
 * Shows net fund inflow by industry for one market. The market is GGT, or HGT or SGT when isZHT is
 * set. onCreate reads the launch extras, then runs initView, changeSkin, initListener and initData
 * in that order. initData leads to requestData, which calls loadFlowData for the live tab
 * (selectedTab 0) and loadCachedFlowData for the 1, 5 and 20 tabs. Both callbacks replace
 * industryVoList, sort it by net inflow, and build a ten-block colour chart from its five lowest
 * and five highest entries. They then hand the list to the adapter through applyNorthList. Only
 * the live path restarts the polling timer held in mDisposable, and onPause and onResume keep that
 * timer in step with visibility.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean;
import com.ixnelia.quotes.ark.view.ChartColorBlock;
import com.ixnelia.quotes.databinding.IndustryFundFlowActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketFundChartListAdapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMoneyChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.disposables.Disposable;

import unnamed.LoginNavigator;
import unnamed.MarketFlowService;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Implements both item listeners, so a tapped list row and a tapped chart block each open
 * IndustryListActivity with the current marketCode and isZHT.
 */
public class IndustryFundFlowActivity extends MarketBaseActivity implements MarketFundChartListAdapter.FundChartItemClickListener, ChartColorBlock.OnItemListener {

    /**
     * Assigned in onCreate by DataBindingUtil before any init method runs; every view access in
     * this class goes through it.
     */
    public IndustryFundFlowActivityBinding binding;

    /**
     * Used inside anonymous listeners, where a plain this would be the listener rather than the
     * activity, for example when opening the share dialog.
     */
    public IndustryFundFlowActivity selfActivity = IndustryFundFlowActivity.this;
    //当前排序列和排序方向
    public static int sortColumn;
    /**
     * Static, so its value outlives an instance and is shared between instances; initData resets
     * it to -1 on each create. switchSortDir moves -1 to 1, and 1 or 0 back to -1.
     */
    public static int sortDirection = -1;
    /**
     * The three arrow drawables are loaded by changeSkin. They are null until then, so sort header
     * clicks depend on changeSkin having run.
     */
    public Drawable upArrowDrawable;
    public Drawable downArrowDrawable;
    public Drawable centerArrowDrawable;
    /**
     * 1-based header index: column n maps to sortTextViews entry n - 1. It starts at 1, so the
     * first tap on header 1 flips the direction instead of resetting it.
     */
    public int selectedSortColumn = 1;
    /**
     * Raw list filled by addsTextviews with exactly two headers: tvUpText at index 0 (column 1)
     * and tvSecondSortText at index 1 (column 2).
     */
    public ArrayList sortTextViews = new ArrayList();
    public SmartRefreshLayout mSmartRefreshLayout;
    public Disposable mDisposable;
    /**
     * Blocks for the colour chart, rebuilt on each response: five from the bottom of the sorted
     * list, then five from the top.
     */
    public List<ChartColorBlockBean.DataBean> blockBeanList = new ArrayList();
    /**
     * Holds at most one ChartColorBlockBean per response; showChartBlocks replaces this reference
     * with the list it is given.
     */
    public List<ChartColorBlockBean> chartBeanList = new ArrayList();
    /**
     * The adapter is built around this list, but each response replaces the reference, and
     * applyNorthList passes the new list to the adapter.
     */
    public List<ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean> industryVoList = new ArrayList();
    public boolean isZHT;
    public MarketFundChartListAdapter marketFundChartListAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Set from the radio group to 0, 1, 5 or 20. Zero selects the live request. Any other value
     * goes to getNorthSouthIndustry as its period argument, and tabChangeSkin uses it to pick
     * which label is highlighted.
     */
    public int selectedTab = 0;
    /**
     * 1 when not ZHT; for ZHT, 5 pairs with "HGT" and 6 with "SGT" (see switchNorthSouth). Sent to
     * the service as a string.
     */
    public int northSouthType = 1;
    /**
     * Starts true, so the first onResume after onCreate does not start a second poll. The initial
     * request's success starts polling instead.
     */
    public boolean isResume = true;
    /**
     * Set by initView and switchNorthSouth. It picks the share title and is passed on to
     * IndustryListActivity.
     */
    public String marketCode = "HGT";
    public SmartRefreshHeaderView refreshHeaderView;
    public String title = "";
    /**
     * Period passed to RxJavaUtils.interval for the polling timer started in startAutoRefresh.
     */
    public int interval = 5000;

    /**
     * True only for a request started through requestData, so the loading dialog shows on explicit
     * loads. Timer ticks set it false, so polling stays silent.
     */
    public boolean needLoading = false;

    /**
     * Derives marketCode from isZHT and northSouthType. ZHT with 6 gives SGT, and any other ZHT
     * value, including the default 5, gives HGT. Non-ZHT always gives GGT and forces
     * northSouthType to 1, whatever the extra said. It must run before initListener and
     * changeSkin, because it creates mSmartRefreshLayout and refreshHeaderView, which both of
     * those use.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(context);
        if (isZHT) {
            if (northSouthType == 6) {
                marketCode = "SGT";
            } else {
                marketCode = "HGT";
            }
            binding.layHugutong.setVisibility(View.VISIBLE);
            binding.tvHugutong.setText(getString(R.string.hu_gu_tong));
            binding.tvShengutong.setText(getString(R.string.shen_gu_tong));
        } else {
            marketCode = "GGT";
            binding.layHugutong.setVisibility(View.GONE);
            northSouthType = 1;
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // Checked before initListener installs the change listener, so this initial selection does
        // not fire an extra request.
        binding.rgTab.check(R.id.rb_ss);
        marketFundChartListAdapter = new MarketFundChartListAdapter(context, industryVoList);
        marketFundChartListAdapter.setItemClickListener(this);
        binding.rv.setAdapter(marketFundChartListAdapter);
        // Ties the status layout to the list, so showEmpty and showSuccess switch between the
        // empty state and the RecyclerView.
        binding.statusLayout.bindView(binding.rv);

        mSmartRefreshLayout = binding.smartRefreshLayout;
        refreshHeaderView = new SmartRefreshHeaderView(context);
        refreshHeaderView.changeSkin();
        mSmartRefreshLayout.setRefreshHeader(refreshHeaderView);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        mSmartRefreshLayout.L(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        // This activity receives chart block taps through onItemListener.
        binding.chartColorBlock.setOnItemListener(this);
        // Runs once per create, so sortTextViews ends up with exactly the two header views.
        addsTextviews();
    }

    private void initListener() {
        binding.tsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a help dialog only; both callbacks are empty, so confirming or cancelling
                // just closes it.
                DialogUtils.showNewstockAnalyseTipsDialog(context, context.getString(R.string.hangyezijinliuxiang), context.getString(R.string.hy_zjlx_js), context.getString(R.string.confirm1), new DialogUtils.OnDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                    }
                });
            }
        });
        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a share image from a screenshot of topLayout plus a QR code. The dialog
                // is opened with selfActivity because this here is the click listener.
                ShareParam shareParam = new ShareParam();
                String marketStr = "";
                // Maps marketCode to its display name. A code outside GGT, HGT and SGT leaves
                // marketStr empty, so the title would start with "-".
                if (marketCode.equals("GGT")) {
                    marketStr = context.getResources().getString(R.string.market_ggts);
                } else if (marketCode.equals("HGT")) {
                    marketStr = context.getResources().getString(R.string.hu_gu_tong);
                } else if (marketCode.equals("SGT")) {
                    marketStr = context.getResources().getString(R.string.shen_gu_tong);
                }
                // A local that shadows the title field; the field, set in onCreate, is not changed
                // here.
                String title = marketStr + "-" + context.getResources().getString(R.string.hangyezijinliuxiang);
                shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.topLayout));
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setNeedMZSMInFoot(true);
                shareParam.setNeedTitleDate(true);
                shareParam.setNight(MarketTabConfig.isNightSkin);
                shareParam.setTitleText(title);
                BaseRouteService.showTOPQRcodeShareDialog(selfActivity, shareParam, null);
            }
        });

        // The listener passed here stops polling first, so a pending tick cannot run alongside the
        // manual request. Polling restarts only after a successful live load.
        mSmartRefreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout string) {
                stopAutoRefresh();
                requestData();
            }
        });

        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the radio ids to period values: rb_ss to 0 (live), rb_yr to 1, rb_wr to 5
                // and rb_esr to 20. An unknown id keeps the previous selectedTab.
                if (checkedId == R.id.rb_ss) {
                    selectedTab = 0;
                } else if (checkedId == R.id.rb_yr) {
                    selectedTab = 1;
                } else if (checkedId == R.id.rb_wr) {
                    selectedTab = 5;
                } else if (checkedId == R.id.rb_esr) {
                    selectedTab = 20;
                }
                tabChangeSkin(selectedTab);
                // Stopping the timer before the request means a switch away from tab 0 leaves
                // polling off, because loadCachedFlowData never restarts it.
                stopAutoRefresh();
                requestData();
            }
        });
    }

    /**
     * Resets the static direction because a previous instance may have left it at 1. It then runs
     * the first request for the current tab.
     */
    private void initData() {
        sortDirection = -1;
        requestData();
    }


    /**
     * Chooses backgrounds, empty images and sort arrows by MarketTabConfig.isNightSkin. It calls
     * refreshHeaderView.changeSkin, so it must run after initView, which creates that view.
     */
    private void changeSkin() {
        tabChangeSkin(selectedTab);
        refreshHeaderView.changeSkin();
        if (MarketTabConfig.isNightSkin) {
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            binding.emptyImage.setImageResource(R.drawable.base_empty_nodata_dark);
            binding.llSs.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.llYr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.llWr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            binding.llEsr.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            upArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            binding.emptyImage.setImageResource(R.drawable.base_empty_nodata_light);
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            upArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            downArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            centerArrowDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.llSs.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.llYr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.llWr.setBackgroundResource(R.drawable.street_goods_midday_bg);
            binding.llEsr.setBackgroundResource(R.drawable.street_goods_midday_bg);
        }
    }

    /**
     * Colours the four period labels. The one matching tab gets the selected colour, which becomes
     * the night variant when BaseConfig.IS_NIGHT_SKIN is set, and the others get the normal
     * colour. A tab value other than 0, 1, 5 or 20 changes nothing.
     */
    private void tabChangeSkin(int tab) {
        int selectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int normalColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int nightSelectedColor = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
        if (BaseConfig.IS_NIGHT_SKIN) {
            selectedColor = nightSelectedColor;
        }
        if (tab == 0) {
            binding.llSs.setTextColor(selectedColor);
            binding.llYr.setTextColor(normalColor);
            binding.llWr.setTextColor(normalColor);
            binding.llEsr.setTextColor(normalColor);
        } else if (tab == 1) {
            binding.llSs.setTextColor(normalColor);
            binding.llYr.setTextColor(selectedColor);
            binding.llWr.setTextColor(normalColor);
            binding.llEsr.setTextColor(normalColor);
        } else if (tab == 5) {
            binding.llSs.setTextColor(normalColor);
            binding.llYr.setTextColor(normalColor);
            binding.llWr.setTextColor(selectedColor);
            binding.llEsr.setTextColor(normalColor);
        } else if (tab == 20) {
            binding.llSs.setTextColor(normalColor);
            binding.llYr.setTextColor(normalColor);
            binding.llWr.setTextColor(normalColor);
            binding.llEsr.setTextColor(selectedColor);
        }
    }

    /**
     * When the user is not logged in and MarketApplication.isTradeBook() is true, it opens login
     * first and starts this activity only if login succeeds. Otherwise it starts the activity at
     * once. FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch it. The extra keys match
     * those read in onCreate.
     */
    public static void intentMe(Context context, int northSouthType, boolean isZHT) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            IPersonalAndMessageRouter.LoginListener loginListener = new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isSuccess) {
                    if (isSuccess) {
                        Intent intent = new Intent(context, IndustryFundFlowActivity.class);
                        intent.putExtra("isZHT", isZHT);
                        intent.putExtra("northSouthType", northSouthType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            };
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, loginListener);
        } else {
            Intent intent = new Intent(context, IndustryFundFlowActivity.class);
            intent.putExtra("isZHT", isZHT);
            intent.putExtra("northSouthType", northSouthType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Same login gate as the other overload, but without a northSouthType extra. onCreate then
     * falls back to 5 for ZHT or 1 otherwise, so ZHT opens on HGT.
     */
    public static void intentMe(Context context, boolean isZHT) {
        if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
            IPersonalAndMessageRouter.LoginListener loginListener = new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isSuccess) {
                    if (isSuccess) {
                        Intent intent = new Intent(context, IndustryFundFlowActivity.class);
                        intent.putExtra("isZHT", isZHT);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            };
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, loginListener);
        } else {
            Intent intent = new Intent(context, IndustryFundFlowActivity.class);
            intent.putExtra("isZHT", isZHT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Order matters: index 0 serves column 1 and index 1 serves column 2 in onSortHeaderClicked.
     */
    private void addsTextviews() {
        sortTextViews.add(binding.tvUpText);
        sortTextViews.add(binding.tvSecondSortText);
    }

    /**
     * Switches between the two ZHT markets: true gives HGT and type 5, false gives SGT and type 6.
     * It stops polling before reloading, so no tick for the old type runs during the new request.
     */
    public void switchNorthSouth(boolean isHGT) {
        int type;
        if (isHGT) {
            marketCode = "HGT";
            type = 5;
        } else {
            marketCode = "SGT";
            type = 6;
        }
        northSouthType = type;
        stopAutoRefresh();
        requestData();
        updateTabStyle(isHGT);
    }

    /**
     * Called with a 1-based column. Example starting from column 1: tapping column 2 resets the
     * direction to -1, sets header 1 to the centre arrow and header 2 to the down arrow. Tapping 2
     * again flips the direction to 1 and shows the up arrow. The static sortColumn and
     * sortDirection are set before applyNorthList re-sorts.
     */
    public void onSortHeaderClicked(View view, int column) {
        if (selectedSortColumn != column) {
            sortDirection = -1;
            if (selectedSortColumn - 1 >= 0) {
                ((TextView) sortTextViews.get(selectedSortColumn - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, centerArrowDrawable, null);
            }
        } else {
            // Same column tapped again: the direction toggles between -1 and 1.
            sortDirection = switchSortDir(sortDirection);
        }
        sortColumn = column;
        ((TextView) sortTextViews.get(column - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        // Re-sorts the current list without a network request.
        applyNorthList(industryVoList);
        // Updated last, because the branch above needs the previously selected column.
        selectedSortColumn = column;
    }

    /**
     * Maps -1 to 1, 0 or 1 to -1, and any other value to 0.
     */
    private int switchSortDir(int sortDir) {
        switch (sortDir) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
            default:
                return 0;
        }
    }


    /**
     * Only 1 shows the up arrow; -1, 0 and any other value show the down arrow.
     */
    private Drawable getDirDrawable(int dir) {
        return dir == 1 ? upArrowDrawable : downArrowDrawable;
    }

    /**
     * Sorts the given list in place with the beans' own compareTo. When called from the load
     * callbacks this is industryVoList itself, so that shared list is reordered. A null or empty
     * list shows the empty view instead, and the list scrolls to the top after each update.
     */
    private void applyNorthList(List<ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean> responseContractBeans) {
        if (responseContractBeans != null && responseContractBeans.size() > 0) {
            Collections.sort(responseContractBeans);
            marketFundChartListAdapter.updata(responseContractBeans);
            binding.rv.scrollToPosition(0);
        } else {
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    @Override
    public void onItemClick(int position, ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean indexVo, View view) {
        // Passes the row's industry code, block index code and name, along with the current
        // marketCode and isZHT.
        String localBlockCode = indexVo.getIndustryCode();
        IndustryListActivity.launch(context, localBlockCode, indexVo.getBlockIndexCode(), indexVo.getIndustryName(), marketCode, isZHT);
    }

    /**
     * Besides the status layout's empty state, this makes listLayout visible; showSuccess hides it
     * again.
     */
    private void showEmptyBlankView(String path) {
        binding.statusLayout.showEmpty(path);
        binding.listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onResume and from each requestData.
     */
    public final void showPromptIfNeeded() {
        showPrompt();
    }

    private void showPrompt() {
        // ZHT screens never show the prompt. Otherwise a new MarketPromptViewHolder is built over
        // rlPrompt on every call.
        if (isZHT) return;
        new MarketPromptViewHolder(binding.rlPrompt, false, context);
    }

    private void showSuccess() {
        binding.statusLayout.showSuccess();
        binding.listLayout.setVisibility(View.GONE);
    }

    /**
     * Stopping first guarantees at most one subscription. Each tick calls loadFlowData without the
     * dialog, and loadFlowData's success calls this again, so every successful poll restarts the
     * interval.
     */
    public void startAutoRefresh() {
        stopAutoRefresh();
        if (mDisposable == null) {
            mDisposable = RxJavaUtils.interval(interval, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    needLoading = false;
                    loadFlowData();
                }
            });
        }
    }

    /**
     * Nulling the field is what lets startAutoRefresh create a new timer.
     */
    public void stopAutoRefresh() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onisNullData(boolean isEmptyData) {
        if (isEmptyData) {
            binding.listLayout.setVisibility(View.GONE);
        } else {
            updateEmptyImage(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    /**
     * Picks the empty image by BaseConfig.IS_NIGHT_SKIN, unlike changeSkin, which reads
     * MarketTabConfig.isNightSkin. It also makes listLayout visible.
     */
    public final void updateEmptyImage(String value) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.emptyImage.setImageResource(R.drawable.base_empty_nodata_dark);
        } else {
            binding.emptyImage.setImageResource(R.drawable.base_empty_nodata_light);
        }
        binding.listLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces the field with the given list; the load callbacks pass the field itself. It makes
     * the chart visible and feeds it from index 0 with white block text.
     */
    public void showChartBlocks(List<ChartColorBlockBean> chartBeanList) {
        this.chartBeanList = chartBeanList;
        binding.chartColorBlock.setVisibility(View.VISIBLE);

        // Swaps the rise and fall colours when isIxneLia8() is true; in both branches the first
        // argument is the rise colour.
        if (BaseConfig.isIxneLia8()) {
            binding.chartColorBlock.setRiseFallColors(ContextCompat.getColor(context, R.color.jyb_base_color_green)
                    , ContextCompat.getColor(context, R.color.jyb_base_color_red));
        } else {
            binding.chartColorBlock.setRiseFallColors(ContextCompat.getColor(context, R.color.jyb_base_color_red)
                    , ContextCompat.getColor(context, R.color.jyb_base_color_green));
        }
        binding.chartColorBlock.setBlockTextColor(ContextCompat.getColor(context, R.color.jyb_base_white));
        binding.chartColorBlock.setChartData(0, chartBeanList);
    }

    /**
     * The selected market gets the visible underline, the selected colour and the selected
     * drawable. The other gets an INVISIBLE underline, which still keeps its layout space. Colours
     * follow MarketTabConfig.isNightSkin.
     */
    public final void updateTabStyle(boolean isHugutong) {
        int selectedColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        int normalColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_night_858B96 : R.color.jyb_textcolor666);
        Drawable selectedDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_ccc : R.drawable.market_tab_bg_333);
        Drawable normalDrawable = ContextCompat.getDrawable(context, MarketTabConfig.isNightSkin ? R.drawable.market_tab_bg_858b96 : R.drawable.market_tab_bg_666);
        if (isHugutong) {
            binding.viewHugutongLine.setVisibility(View.VISIBLE);
            binding.viewShengutongLine.setVisibility(View.INVISIBLE);
            binding.tvHugutong.setTextColor(selectedColor);
            binding.tvShengutong.setTextColor(normalColor);
            binding.viewHugutongLine.setBackground(selectedDrawable);
            binding.viewShengutongLine.setBackground(normalDrawable);
        } else {
            binding.viewHugutongLine.setVisibility(View.INVISIBLE);
            binding.viewShengutongLine.setVisibility(View.VISIBLE);
            binding.tvHugutong.setTextColor(normalColor);
            binding.tvShengutong.setTextColor(selectedColor);
            binding.viewHugutongLine.setBackground(normalDrawable);
            binding.viewShengutongLine.setBackground(selectedDrawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isZHT = intent.getBooleanExtra("isZHT", false);
        if (isZHT) {
            title = context.getString(R.string.zhong_hua_tong);
            // A ZHT launch without the extra defaults to 5, which initView maps to HGT.
            northSouthType = intent.getIntExtra("northSouthType", 5);
        } else {
            title = context.getString(R.string.market_ggts);
            northSouthType = intent.getIntExtra("northSouthType", 1);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.industry_fund_flow_activity);
        // isNight and the activity are bound into the layout, so layout expressions can read them
        // and call back into this activity.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        setStatusBarTheme();
        binding.title.setTitle(context.getString(R.string.tab_money_flow) + "-" + title);
        initView();
        changeSkin();
        initListener();
        initData();
        updateTabStyle(true);
        VersionConfigUtils.setShareNeedVisibility(binding.shareImage);
    }

    @Override
    public void onItemListener(int position, ChartColorBlockBean.DataBean data) {

        // data.code1 holds the block index code that the load callbacks copied from
        // getBlockIndexCode.
        if (data != null) {
            String industryCode = data.getCode();
            IndustryListActivity.launch(context, industryCode, data.code1, data.getName(), marketCode, isZHT);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPromptIfNeeded();
        if (!isResume && selectedTab == 0) {
            startAutoRefresh();
        }
        isResume = true;
    }

    /**
     * Tab 0 uses the live endpoint with the dialog; every other tab uses the period endpoint,
     * which always shows the dialog. needLoading is cleared first, so only the live branch turns
     * it on.
     */
    public void requestData() {
        showPromptIfNeeded();
        needLoading = false;
        if (selectedTab == 0) {
            needLoading = true;
            loadFlowData();
            return;
        }
        loadCachedFlowData();
    }


    /**
     * Dismissing before show keeps a request that starts while a dialog is open from stacking a
     * second one.
     */
    public void loadFlowData() {
        if (needLoading) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }

        //根据用户港股行情权限判断请求类型，有权限则为0
        int haveRisk = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        // A stored power type of 1 gives busType 0; any other value, including the default 0,
        // gives 1. ZHT always forces 0. Example: a stored 2 on a non-ZHT screen sends busType 1.
        boolean isHaveRisk = haveRisk == 1;
        int busType = isHaveRisk ? 0 : 1;
        if (isZHT) {
            busType = 0;
        }

        // northSouthType goes as a string, for example 5 becomes "5".
        MarketFlowService.getInstance().getNorthSouthIndustryToday(
                "" + northSouthType, busType, AccountUtils.getRequestSmart(context),
                new BaseCacheCallBack<ResponseMoneyChart>() {
                    @Override
                    public void onFinish(ResponseMoneyChart response, boolean isFromCache) {
                        // Ends any pull-to-refresh animation started by the user before the UI is
                        // rebuilt.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        // Replaces the list reference; the adapter only sees the new list when
                        // applyNorthList passes it on.
                        industryVoList = response.getData().getNorthSouthIndustryVos();
                        blockBeanList.clear();
                        chartBeanList.clear();
                        // The chart needs more than 10 entries, so the bottom five and top five
                        // never overlap. With exactly 10, no chart is built. Example with 11
                        // entries: the chart takes indices 10 down to 6 and 0 to 4, and index 5 is
                        // left out.
                        if (industryVoList != null && industryVoList.size() > 10) {
                            ChartColorBlockBean colorBlockBean = new ChartColorBlockBean();
                            //按净流入降序排序，取最后5个和前5个
                            Collections.sort(industryVoList, new Comparator<ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean>() {
                                @Override
                                public int compare(ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean o1, ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean o2) {
                                    // Subtracts o1 from o2, so larger inflows come first. The cast
                                    // to int truncates, so a difference between -1 and 1 compares
                                    // as equal, and Collections.sort, being stable, keeps such
                                    // pairs in their current order.
                                    return (int) StringHelper.subDouble(o2.getNetInFlowInto(),o1.getNetInFlowInto());
                                }
                            });
                            // i runs from size down to size - 4, reading index i - 1. Example with
                            // 12 entries: indices 11 down to 7, the five lowest inflows, lowest
                            // first.
                            for (int i = industryVoList.size(); i > industryVoList.size() - 5; i--) {
                                ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean responseContractBean = industryVoList.get(i - 1);
                                ChartColorBlockBean.DataBean dataBean = new ChartColorBlockBean.DataBean();
                                dataBean.setCode(responseContractBean.getIndustryCode());
                                dataBean.setName(responseContractBean.getIndustryName());
                                dataBean.text4 = responseContractBean.getLeadStockName();
                                dataBean.text1 = responseContractBean.getIndustryName();
                                dataBean.isText4Zdf = false;
                                dataBean.code1 = responseContractBean.getBlockIndexCode();

                                String netIn = StringHelper.getValueNotNullReturnZero(responseContractBean.getNetInFlowInto());
                                boolean isIn = true;
                                // The sign is read from the text, so any "-" marks an outflow;
                                // isBuyColor and the "+" or "-" prefix follow from it.
                                if (netIn.contains("-")) {
                                    isIn = false;
                                }
                                String priceFAdd = isIn ? "+" : "-";

                                // Only the magnitude is stored and formatted, because the sign is
                                // carried separately in priceFAdd.
                                double in = Math.abs(JNumber.getDouble(netIn));
                                dataBean.text3 = priceFAdd + ReportBase.formatBigNumKeepTwo("" + in, false, "", context) + "";
                                dataBean.value = in;
                                // Adds "+" unless the formatted value already starts with "-", so
                                // zero also shows "+".
                                String percentStr = StockUtil.formatValueWithUnitMarket(JNumber.getFloat(StringHelper.getValueNotNullReturnZero(responseContractBean.getPriceChangePercentFlowInto()))) + "%";
                                if (!percentStr.startsWith("-")) {
                                    percentStr = "+" + percentStr;
                                }
                                dataBean.text2 = percentStr;
                                dataBean.code1 = responseContractBean.getBlockIndexCode();
                                dataBean.isBuyColor = isIn;

                                blockBeanList.add(dataBean);
                            }

                            // Indices 0 to 4 are the five highest inflows after the descending
                            // sort.
                            for (int i = 0; i < 5; i++) {
                                ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean responseContractBean = industryVoList.get(i);
                                ChartColorBlockBean.DataBean dataBean = new ChartColorBlockBean.DataBean();
                                dataBean.setCode(responseContractBean.getIndustryCode());
                                dataBean.setName(responseContractBean.getIndustryName());
                                dataBean.text4 = responseContractBean.getLeadStockName();
                                dataBean.text1 = responseContractBean.getIndustryName();
                                dataBean.isText4Zdf = false;
                                dataBean.code1 = responseContractBean.getBlockIndexCode();

                                String netIn = StringHelper.getValueNotNullReturnZero(responseContractBean.getNetInFlowInto());
                                boolean isIn = true;
                                if (netIn.contains("-")) {
                                    isIn = false;
                                }
                                String priceFAdd = isIn ? "+" : "-";

                                double in = Math.abs(JNumber.getDouble(responseContractBean.getNetInFlowInto()));
                                dataBean.text3 = priceFAdd + ReportBase.formatBigNumKeepTwo("" + in, false, "", context) + "";
                                dataBean.value = in;
                                String percentStr = StockUtil.formatValueWithUnitMarket(JNumber.getFloat(StringHelper.getValueNotNullReturnZero(responseContractBean.getPriceChangePercentFlowInto()))) + "%";
                                if (!percentStr.startsWith("-")) {
                                    percentStr = "+" + percentStr;
                                }
                                dataBean.text2 = percentStr;
                                dataBean.code1 = responseContractBean.getBlockIndexCode();
                                dataBean.isBuyColor = isIn;

                                blockBeanList.add(dataBean);
                            }
                            // Reorders the ten blocks by the DataBean's own compareTo before they
                            // reach the chart.
                            Collections.sort(blockBeanList);
                            colorBlockBean.beanList = blockBeanList;
                            chartBeanList.add(colorBlockBean);
                        }
                        //没有当前数据则显示空白页
                        if (industryVoList == null || industryVoList.isEmpty()) {
                            // A null or empty list shows the empty state. Otherwise the list is
                            // shown and re-sorted through applyNorthList, which also applies the
                            // current header sort.
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            showSuccess();
                            applyNorthList(industryVoList);
                        }
                        // blockBeanList stays empty whenever there were 10 or fewer industries, so
                        // the chart is then left as it was and the empty image is shown.
                        if (blockBeanList == null || blockBeanList.isEmpty()) {
                            updateEmptyImage(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            showChartBlocks(chartBeanList);
                        }
                        loadingDialog.dismiss();
                        // Each success while resumed restarts the timer. A failure does not, so after a refresh
                        // or tab change (which stop it) polling stays off until the next success.
                        if (isResume) {
                            startAutoRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        updateEmptyImage(context.getResources().getString(R.string.base_load_data_no_data4));
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Loads a period view (selectedTab 1, 5 or 20) for the current northSouthType, with an empty
     * first argument. It always shows the dialog, and its success does not start polling, so these
     * tabs stay static until refreshed.
     */
    public void loadCachedFlowData() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        MarketFlowService.getInstance().getNorthSouthIndustry("", "" + northSouthType, selectedTab, AccountUtils.getRequestSmart(context), new BaseCacheCallBack<ResponseMoneyChart>() {
            @Override
            public void onFinish(ResponseMoneyChart response, boolean isFromCache) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();

                // From here on it builds the list and chart exactly as loadFlowData does.
                industryVoList = response.getData().getNorthSouthIndustryVos();
                blockBeanList.clear();
                chartBeanList.clear();
                // At least 11 entries are needed so the bottom five and top five blocks are
                // distinct.
                if (industryVoList != null && industryVoList.size() > 10) {
                    ChartColorBlockBean colorBlockBean = new ChartColorBlockBean();
                    //按净流入降序排序，取最后5个和前5个
                    Collections.sort(industryVoList, new Comparator<ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean>() {
                        @Override
                        public int compare(ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean o1, ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean o2) {
                            return (int) StringHelper.subDouble(o2.getNetInFlowInto(),o1.getNetInFlowInto());
                        }
                    });
                    // Takes the five lowest inflows from the end of the descending list, lowest
                    // first.
                    for (int i = industryVoList.size(); i > industryVoList.size() - 5; i--) {
                        ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean responseContractBean = industryVoList.get(i - 1);
                        ChartColorBlockBean.DataBean dataBean = new ChartColorBlockBean.DataBean();
                        dataBean.setCode(responseContractBean.getIndustryCode());
                        dataBean.setName(responseContractBean.getIndustryName());
                        dataBean.text4 = responseContractBean.getLeadStockName();
                        dataBean.text1 = responseContractBean.getIndustryName();
                        dataBean.isText4Zdf = false;
                        dataBean.code1 = responseContractBean.getBlockIndexCode();

                        String netIn = StringHelper.getValueNotNullReturnZero(responseContractBean.getNetInFlowInto());
                        boolean isIn = true;
                        if (netIn.contains("-")) {
                            isIn = false;
                        }
                        String priceFAdd = isIn ? "+" : "-";

                        // A null or empty net inflow counts as zero. Example: "-2000" parses to
                        // -2000, stored as 2000.
                        double in = Math.abs(JNumber.getDouble(netIn));
                        dataBean.text3 = priceFAdd + ReportBase.formatBigNumKeepTwo("" + in, false, "", context) + "";
                        dataBean.value = in;
                        String percentStr = StockUtil.formatValueWithUnitMarket(JNumber.getFloat(StringHelper.getValueNotNullReturnZero(responseContractBean.getPriceChangePercentFlowInto()))) + "%";
                        if (!percentStr.startsWith("-")) {
                            percentStr = "+" + percentStr;
                        }
                        dataBean.text2 = percentStr;
                        dataBean.code1 = responseContractBean.getBlockIndexCode();
                        dataBean.isBuyColor = isIn;

                        blockBeanList.add(dataBean);
                    }

                    // Then the five highest, indices 0 to 4.
                    for (int i = 0; i < 5; i++) {
                        ResponseMoneyChart.DataBean.NorthSouthIndustryVosBean responseContractBean = industryVoList.get(i);
                        ChartColorBlockBean.DataBean dataBean = new ChartColorBlockBean.DataBean();
                        dataBean.setCode(responseContractBean.getIndustryCode());
                        dataBean.setName(responseContractBean.getIndustryName());
                        dataBean.text4 = responseContractBean.getLeadStockName();
                        dataBean.text1 = responseContractBean.getIndustryName();
                        dataBean.isText4Zdf = false;
                        dataBean.code1 = responseContractBean.getBlockIndexCode();
                        String netIn = StringHelper.getValueNotNullReturnZero(responseContractBean.getNetInFlowInto());
                        boolean isIn = true;
                        if (netIn.contains("-")) {
                            isIn = false;
                        }
                        String priceFAdd = isIn ? "+" : "-";

                        // Same as the first loop: a null or empty net inflow counts as zero.
                        double in = Math.abs(JNumber.getDouble(netIn));
                        dataBean.text3 = priceFAdd + ReportBase.formatBigNumKeepTwo("" + in, false, "", context) + "";
                        dataBean.value = in;
                        String percentStr = StockUtil.formatValueWithUnitMarket(JNumber.getFloat(StringHelper.getValueNotNullReturnZero(responseContractBean.getPriceChangePercentFlowInto()))) + "%";
                        if (!percentStr.startsWith("-")) {
                            percentStr = "+" + percentStr;
                        }
                        dataBean.text2 = percentStr;
                        dataBean.code1 = responseContractBean.getBlockIndexCode();
                        dataBean.isBuyColor = isIn;

                        blockBeanList.add(dataBean);
                    }
                    // Sorted by the DataBean's compareTo before charting, as on the live path.
                    Collections.sort(blockBeanList);
                    colorBlockBean.beanList = blockBeanList;
                    chartBeanList.add(colorBlockBean);
                }
                //没有当前数据则显示空白页
                if (industryVoList == null || industryVoList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    applyNorthList(industryVoList);
                }
                if (blockBeanList == null || blockBeanList.isEmpty()) {
                    updateEmptyImage(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showChartBlocks(chartBeanList);
                }
                // Unlike loadFlowData, nothing here restarts the timer.
                loadingDialog.dismiss();

            }

            @Override
            public void onFailure(String errorMsg) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                updateEmptyImage(context.getResources().getString(R.string.base_load_data_no_data4));
                loadingDialog.dismiss();
            }
        });
    }
}
