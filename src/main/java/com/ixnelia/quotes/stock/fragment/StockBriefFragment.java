/*
 * Shows a stock's brief page: fundamental rows, dividend rows, holding-change rows, an industry
 * tag with its live change percentage, and a related-block section. onFirstUserVisible reads the
 * code and name from the arguments, binds every view, creates the presenter and calls bindStock.
 * bindStock picks localized label maps and fires four presenter loads, whose results come back
 * through the StockDetailView callbacks, each rebuilding its own part of the layout. The first
 * usable label in the first label group drives the industry box and starts polling its change
 * percentage through the view model until onDestroy disposes it. Pull-to-refresh re-runs
 * bindStock, so every request repeats.
 */
package com.ixnelia.quotes.stock.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.base.CommonRowUnit;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.newsService.RequestStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;
import com.evdevan.comm.service.newsService.StockLabel;
import com.evdevan.comm.service.newsService.StockLabelList;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.view.BaseLoadingView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.market.response.ResponseTransActionDetails;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.response.RDSStockBriefBlocksResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.stock.mvvm.StockBriefViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.LoginNavigator;
import unnamed.StockBriefSectionHolder;
import unnamed.StockDetailView;
import unnamed.TimeoutConfig;
import unnamed.ResourceLoader;
import unnamed.StockDetailPresenter;
import unnamed.EmptyViewHelper;

/**
 * 个股 - 简况
 */
public class StockBriefFragment extends BaseAndroidXLazyFragment implements StockDetailView {

    /**
     * Captured in onFirstUserVisible and null before it; every row builder, resource lookup and
     * skin call below depends on it.
     */
    public Context context;

    /**
     * Filled from the arguments in onFirstUserVisible and written again by every bindStock call,
     * including refreshes.
     */
    public String stockCode = "";// 股票代码
    public String stockName = "";// 股票名称
    public SmartRefreshLayout refreshLayout;

    public NestedScrollView scrollView;
    public HorizontalScrollView labelScroll;
    /**
     * All nine dividers are only tinted, in applySkinColors; their text is never set here.
     */
    public TextView gsjjTitle, industryName, industryZdf, divider1, divider2, divider3, divider4, divider5;
    public TextView divider6, divider7, divider8, divider9;
    public LinearLayout stockLabelContainer;

    public RelativeLayout fhpxTitleLayout, industryBox;
    public TextView sshhyTitle, fhpxTitle, nxText, jishiDataText, chiguText, gdText, bdText, dateText, faxingziliaoText;
    public View blankLayout;
    public RelativeLayout chiguLayout;
    /**
     * Raw maps filled by bindStock for the current language; createGsjjItemView looks row keys up
     * in labelNames and row values in valueNames, falling back to the raw text when a lookup
     * misses. bindStock loads them before it issues any request, so they exist when rows are
     * built.
     */
    public HashMap labelNames;
    public HashMap valueNames;

    public LinearLayout allLayoutContainer;
    public StockDetailPresenter presenter;

    public RelativeLayout fhpxLayout, gsjjLayout, chiguBox, nxJishiLayout, nxLayout;// 分红配股, 公司简介，持股情况
    public LinearLayout gsjjContainer, fhpxContainer, lxContainer, lxJishiContainer, chiguContainer;

    public TextView ndText, cqrText, xqText;
    /**
     * ggValue and dczValue are read from the second fundamental group and multiplied into the
     * extra "sjgg" row in bindFundamental.
     */
    public float ggValue;
    public float dczValue;
    public StockChgStyle chgStyle;
    public ImageView moreIcon;
    public BaseLoadingView loadingView;
    /**
     * The one industry polling handle; startIndustryPolling replaces it and disposeInterval clears
     * it back to null.
     */
    public Disposable subscription;
    /**
     * Obtained in requestStockData; loadIndustryZdf dereferences it on every poll tick.
     */
    public StockBriefViewModel viewModel;
    public View rootView;
    public View blockView;
    public ViewStub blockStub;
    /**
     * Created once in setViews around the inflated stub; showRelatedStocks forwards data to it
     * only when it exists.
     */
    public StockBriefSectionHolder sectionHolder;

    /**
     * The first argument is stored under "stockCode" and the second under "stockName", whatever
     * the parameter names say; onFirstUserVisible reads both keys back, so a fragment built
     * without this factory has no arguments to read.
     */
    public static StockBriefFragment newInstance(String title, String context) {
        Bundle b = new Bundle();
        StockBriefFragment fragment = new StockBriefFragment();
        b.putString("stockCode", title);
        b.putString("stockName", context);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up later, in onFirstUserVisible through setViews, so the inflated
        // root is kept in rootView for that lazy first bind.
        rootView = inflater.inflate(R.layout.stock_fragment_brief, null);
        return rootView;
    }

    /**
     * Order matters: context and chgStyle must exist before setViews, which builds header views
     * and skin colors from context, and setViews must run before bindStock, which writes ndText,
     * xqText and cqrText and needs the presenter.
     */
    @Override
    public void onFirstUserVisible() {
        context = getContext();
        chgStyle = new StockChgStyle(context);
        Bundle b = getArguments();
        stockCode = b.getString("stockCode");
        stockName = b.getString("stockName");
        setViews(rootView);
        presenter = new StockDetailPresenter(this);
        bindStock(stockCode, stockName);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Sets the dividend header texts for the market, loads the label and value maps for the
     * language, then requests data. Codes starting with "N" get the dividend-date header instead
     * of the year header; US codes also relabel the xq column. English wins first; otherwise
     * language type 3 picks the hk arrays and anything else the default arrays.
     */
    public void bindStock(String stockCode, String stockName) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        if (stockCode.startsWith("N")) {
            ndText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_DIVIDEND_DATE);
        } else {
            ndText.setText(context.getResources().getString(R.string.nian_du));
        }
        if (ReportBase.isUS(stockCode)) {
            xqText.setText(context.getResources().getString(R.string.base_dividend_money));
        }

        cqrText.setText(context.getResources().getString(R.string.base_ex_data));

        if (BaseConfig.isEn()) {
            labelNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk_en);
            valueNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk_value_en);
        } else {
            if (LanguageUtil.getInstance().getLanguageType() == 3) {
                labelNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk_hk);
                valueNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk_value_hk);
            } else {
                labelNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk);
                valueNames = ResourceLoader.loadStringMap(context, R.array.market_f10_jk_value);
            }
        }


        requestStockData();
    }

    /**
     * Issues four independent presenter loads; results return through showFundamental,
     * showNewsList, showLabelList and showRelatedStocks, in no order fixed here.
     */
    public final void requestStockData() {
        // 获取简况内容
        RequestStockFundmental query = new RequestStockFundmental();
        // The session is put on the query first, and the stock code is set after it.
        JybApiUtils.putSession(context, query);
        query.m_code = this.stockCode;
        presenter.loadFundamental(context, query);

        // 实时交易
        presenter.loadTransactionDetails(AccountUtils.getRequestSmart(context), stockCode);

        // 股票标签
        presenter.loadStockLabels(stockCode);

        // 读取相关板块分组
        presenter.loadBlocks(stockCode);

        // ViewModelProvider with this fragment as owner hands back the same StockBriefViewModel on
        // later calls, so refreshes keep one instance.
        viewModel = new ViewModelProvider(this).get(StockBriefViewModel.class);


    }

    /**
     * Looks up every view from the inflated root, configures the refresh layout, inflates the
     * related-block stub once, then attaches listeners and skin colors.
     */
    private void setViews(View v) {
        blockStub = v.findViewById(R.id.viewstub_block);
        refreshLayout = v.findViewById(R.id.smartRefreshLayout);
        SmartRefreshHeaderView header = new SmartRefreshHeaderView(context); //"下拉刷新"
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));// "加载更多"
        // Only pull-down refresh is used; load-more stays off, so the footer never triggers.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        scrollView = v.findViewById(R.id.f10_jk_fragment_scrollview);
        labelScroll = v.findViewById(R.id.hsv);
        // The scroll view is made non-focusable.
        scrollView.setFocusable(false);

        gsjjTitle = v.findViewById(R.id.tv_gsjj_title);
        industryName = v.findViewById(R.id.tv_industry_name);
        industryZdf = v.findViewById(R.id.tv_industry_code_zdf);
        divider1 = v.findViewById(R.id.f10_jk_content_divider1);
        divider2 = v.findViewById(R.id.f10_jk_content_divider2);
        divider3 = v.findViewById(R.id.f10_jk_content_divider3);
        divider4 = v.findViewById(R.id.f10_jk_content_divider4);
        divider5 = v.findViewById(R.id.f10_jk_content_divider5);
        divider6 = v.findViewById(R.id.f10_jk_content_divider6);
        divider7 = v.findViewById(R.id.f10_jk_content_divider7);
        divider8 = v.findViewById(R.id.f10_jk_content_divider8);
        divider9 = v.findViewById(R.id.f10_jk_content_divider9);
        stockLabelContainer = v.findViewById(R.id.ll_stock_label);
        fhpxTitleLayout = v.findViewById(R.id.rl_fhpx_title);
        industryBox = v.findViewById(R.id.rl_industry_box);
        sshhyTitle = v.findViewById(R.id.tv_sshhy_title);
        fhpxTitle = v.findViewById(R.id.tv_fhpx_title);
        nxText = v.findViewById(R.id.tv_nx);
        jishiDataText = v.findViewById(R.id.f10_jishishuju);
        chiguText = v.findViewById(R.id.chigu_tv);
        gdText = v.findViewById(R.id.tv_gd);
        bdText = v.findViewById(R.id.tv_bd);
        dateText = v.findViewById(R.id.tv_date);
        faxingziliaoText = v.findViewById(R.id.tv_faxingziliao);

        blankLayout = v.findViewById(R.id.blank_layout);
        chiguLayout = v.findViewById(R.id.chigu_rl);
        allLayoutContainer = v.findViewById(R.id.all_layout_container);

        fhpxLayout = v.findViewById(R.id.rl_fhpx);
        gsjjLayout = v.findViewById(R.id.rl_gsjj);
        chiguBox = v.findViewById(R.id.rl_chigu_layout);
        nxJishiLayout = v.findViewById(R.id.rl_nx_jishidata);
        nxLayout = v.findViewById(R.id.rl_nx);

        gsjjContainer = v.findViewById(R.id.ll_gsjj);
        fhpxContainer = v.findViewById(R.id.ll_fhpx);
        lxContainer = v.findViewById(R.id.ll_lx_container);
        lxJishiContainer = v.findViewById(R.id.ll_lxjishidata__container);
        chiguContainer = v.findViewById(R.id.ll_chigu_change);

        ndText = v.findViewById(R.id.tv_nd);
        cqrText = v.findViewById(R.id.tv_cqr);
        xqText = v.findViewById(R.id.tv_xq);

        moreIcon = v.findViewById(R.id.more_iv);
        loadingView = v.findViewById(R.id.base_loading);

        // 相关板块
        if (sectionHolder == null) {
            blockView = blockStub.inflate();
            sectionHolder = new StockBriefSectionHolder(context, stockCode);
            sectionHolder.bindViews(blockView);
            blockView.setVisibility(View.GONE);
        }
        // Both calls dereference the fields found above, so they must come after every
        // findViewById.
        initListener();
        applySkinColors();
    }

    private void initListener() {

        // The refresh callback re-runs bindStock with the current code and name, which reissues
        // all four loads; showFundamental, showNewsList and showEmptyView call finishRefresh to
        // end the pull state.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                bindStock(stockCode, stockName);
            }
        });
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the holding-change screen for the current stock code.
                MarketActivityStartUtils.startSHChangeActivity(getContext(), stockCode);
            }
        });
        faxingziliaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login prompt appears only when the user is logged out and
                // MarketApplication.isTradeBook() is true; in every other case the detail screen
                // opens directly.
                if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                    LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                        @Override
                        public void login(boolean isSuclogin) {
                            // After the login flow the detail screen opens only on a successful
                            // login; a cancelled or failed login leaves the user here.
                            if (isSuclogin) {
                                BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false, true);
                            }

                        }
                    });
                } else {
                    BaseRouteService.startNewStockDetailsActivityByPush2(context, stockName, stockCode, false, true);
                }

            }
        });


    }

    /**
     * A null response is ignored and leaves the label area as it was; an empty group list hides
     * the label scroll view.
     */
    @Override
    public void showLabelList(ResponseStockLabelList listData) {
        if (listData == null) {
            return;
        }

        if (!listData.m_lists.isEmpty()) {
            // The loop always stops after its first pass, so only the first group is ever
            // rendered.
            for (StockLabelList list : listData.m_lists) {
                showFirstLabel(list);
                break; // 仅显示第一组
            }
        } else {
            labelScroll.setVisibility(View.GONE);
        }

    }

    public void showFirstLabel(StockLabelList list) {
        showLabel(list);
    }

    /**
     * With no labels the industry box, its title and the label scroll are all hidden. Otherwise
     * the first label whose trimmed name is non-blank is shown and the loop stops; if every name
     * is blank, nothing is shown and no visibility changes.
     */
    public void showLabel(StockLabelList list) {
        if (list.m_labels.isEmpty()) {
            industryBox.setVisibility(View.GONE);
            sshhyTitle.setVisibility(View.GONE);
            labelScroll.setVisibility(View.GONE);
            return;
        }

        for (final StockLabel label : list.m_labels) {

            if (TextUtils.isEmpty(label.m_name.trim())) {
                continue;
            }
            final String bkName = label.m_name;

            // These colors use BaseConfig.IS_NIGHT_SKIN, while the rest of the page is tinted from
            // MarketTabConfig.isNightSkin.
            ChangeSkinUtils.setStockHyBgColor(industryBox, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.set333ToCCCColorBA(industryName, BaseConfig.IS_NIGHT_SKIN);
            industryName.setText(bkName);
            // The lambda captures this label and its name, so a click opens the block that was
            // shown, even after a later refresh binds again.
            industryBox.setOnClickListener(view -> openBlockDetail(label, bkName, view));

            // One immediate load fills the percentage; polling then repeats it for the same code
            // and replaces any earlier poll.
            loadIndustryZdf(label.m_code);
            startIndustryPolling(label.m_code);
            industryBox.setVisibility(View.VISIBLE);
            sshhyTitle.setVisibility(View.VISIBLE);
            // The label scroll stays hidden even when a label is shown; the industry box is what
            // gets displayed.
            labelScroll.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * Builds the block request from the label's code, with block type 1 and the fixed market
     * "mkt_hs" whatever the stock's market, and hands it to BlockDetailActivity.
     */
    public final void openBlockDetail(StockLabel label, String bkName, View view) {
        RequestBlockSortInfo info = new RequestBlockSortInfo();
        info.m_blockType = 1;
        info.m_code = label.m_code;
        info.m_market = "mkt_hs";
        BlockDetailActivity.intentMe(context, bkName, info, "StockSSGLItemAdapter", true, false);
    }

    /**
     * 加载简况，即F10
     */
    @Override
    public void showFundamental(ResponseStockFundmental fundamental) {
        // finishRefresh runs first, so the pull state ends even if binding the response then
        // throws; any exception from binding is only printed.
        try {
            refreshLayout.finishRefresh();
            bindFundamental(fundamental);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定简况数据
     */
    public void bindFundamental(ResponseStockFundmental fundamental) {
        fhpxLayout.setVisibility(View.GONE);
        gsjjLayout.setVisibility(View.GONE);
        nxLayout.setVisibility(View.GONE);
        nxJishiLayout.setVisibility(View.GONE);

        gsjjContainer.removeAllViews();// 清除所有子节点
        fhpxContainer.removeAllViews();

        lxContainer.removeAllViews();
        lxJishiContainer.removeAllViews();

        loadingView.closeLoading();
        if (1 == fundamental.m_result) {
            if (!fundamental.m_groups.isEmpty()) {
                blankLayout.setVisibility(View.GONE);
                allLayoutContainer.setVisibility(View.VISIBLE);

                CommonGroup group;

                // Groups with id "gsjj" or "fhpx" go to their own sections wherever they appear;
                // any other group is placed by position, index 0 into lxContainer and index 1 into
                // lxJishiContainer, and such groups at later positions are skipped.
                for (int i = 0; i < fundamental.m_groups.size(); i++) {
                    group = fundamental.m_groups.get(i);

                    if ("gsjj".equals(group.m_groupId)) {// 公司简介
                        gsjjLayout.setVisibility(View.VISIBLE);
                        gsjjContainer.setVisibility(View.VISIBLE);
                        for (int j = 0; j < group.m_eles.size(); j++) {
                            gsjjContainer.addView(createGsjjItemView(group.m_eles.get(j)));
                        }
                        // The issuance-data link shows only when the group's isdata flag is
                        // exactly 1.
                        if (group.isdata == 1) {
                            faxingziliaoText.setVisibility(View.VISIBLE);
                        } else {
                            faxingziliaoText.setVisibility(View.GONE);
                        }
                    } else if ("fhpx".equals(group.m_groupId)) {// 分红配送
                        fhpxLayout.setVisibility(View.VISIBLE);
                        // The whole group becomes one row, built field by field in
                        // createFhpxItemView.
                        fhpxContainer.addView(createFhpxItemView(group));

                    } else {// 股票和非股票的，“连续”和“即时”
                        if (i == 0) {// 连续
                            nxLayout.setVisibility(View.VISIBLE);
                            for (int j = 0; j < group.m_eles.size(); j++) {
                                lxContainer.addView(createGsjjItemView(group.m_eles.get(j)));
                            }
                        }

                        if (i == 1) {// 即时
                            nxJishiLayout.setVisibility(View.VISIBLE);

                            // Finds the "gg" and "dcz" rows; when a key is missing, the field
                            // keeps the value from an earlier bind.
                            for (int z = 0; z < group.m_eles.size(); z++) {
                                final CommonRowUnit unit = group.m_eles.get(z);
                                String key = unit.m_key;
                                if ("gg".equals(key)) {
                                    ggValue = JNumber.getFloat(unit.m_value);
                                } else if ("dcz".equals(key)) {
                                    dczValue = JNumber.getFloat(unit.m_value);
                                }
                            }

                            // Extra row added on the client, for example dcz 0.5 and gg 2000 give
                            // 1000, formatted by JNumber.keepFourDecimal; its label comes from
                            // labelNames under "sjgg".
                            CommonRowUnit unit = new CommonRowUnit();
                            unit.m_key = "sjgg";
                            float bili = dczValue;
                            float guben = ggValue;
                            float money = bili * guben;
                            unit.m_value = "" + JNumber.keepFourDecimal(money);

                            // With more than three rows the extra row goes in third place, so five
                            // rows become six with "sjgg" at index 2; with three or fewer it goes
                            // first. The response's own list is changed, so binding the same
                            // object again adds another row.
                            if (group.m_eles.size() > 3) {
                                group.m_eles.add(2, unit);
                            } else {
                                group.m_eles.add(0, unit);
                            }

                            for (int j = 0; j < group.m_eles.size(); j++) {
                                lxJishiContainer.addView(createGsjjItemView(group.m_eles.get(j)));
                            }
                        }
                    }
                }
            } else {// 显示空布局
                // An accepted result with no groups shows the blank layout, using the dark or
                // light empty image for the current skin.
                blankLayout.setVisibility(View.VISIBLE);

                if (BaseConfig.IS_NIGHT_SKIN) {
                    EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, allLayoutContainer, context.getResources().getString(R.string.zhan_wu_jian_kuang), blankLayout, R.drawable.base_empty_nodata_dark);
                } else {
                    EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, allLayoutContainer, context.getResources().getString(R.string.zhan_wu_jian_kuang), blankLayout, R.drawable.base_empty_nodata_light);
                }
            }
        }
    }

    @Override
    public void showEmptyView(int market, String message) {
        refreshLayout.finishRefresh();
        loadingView.closeLoading();

        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.showEmptyView(market, allLayoutContainer, message, blankLayout, R.drawable.base_empty_nodata_dark);
        } else {
            EmptyViewHelper.showEmptyView(market, allLayoutContainer, message, blankLayout, R.drawable.base_empty_nodata_light);
        }
    }

    /**
     * The progress callbacks only show or hide the holding-change box; no separate spinner is
     * used.
     */
    @Override
    public void showProgress() {
        chiguBox.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        chiguBox.setVisibility(View.GONE);
    }

    @Override
    public void showNewsList(List newsList) {
        try {
            refreshLayout.finishRefresh();
            renderChiguList(newsList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the container and adds one row per item. The list is cast without a check, so an
     * element of another type throws ClassCastException, which showNewsList catches. The container
     * is made visible only once at least one row is added; an empty list leaves its visibility
     * unchanged.
     */
    public final void renderChiguList(List newsList) {
        chiguContainer.removeAllViews();
        for (ResponseTransActionDetails.DataBean.ListBean news : (List<ResponseTransActionDetails.DataBean.ListBean>) newsList) {
            View newsBox = createChiguItemView(news);
            chiguContainer.addView(newsBox);
            chiguContainer.setVisibility(View.VISIBLE);
        }
    }

    public View createChiguItemView(final ResponseTransActionDetails.DataBean.ListBean unit) {
        View newsBox = View.inflate(context, R.layout.market_chigu_item, null);
        RelativeLayout chiguRl = newsBox.findViewById(R.id.chigu_rl);
        TextView gudongName = newsBox.findViewById(R.id.gudo_name_tv);
        TextView changeSum = newsBox.findViewById(R.id.change_sum_tv);
        TextView date = newsBox.findViewById(R.id.date_tv);
        View divider = newsBox.findViewById(R.id.chigu_divider);
        // Each row is tinted for the current skin before its texts are set.
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(chiguRl, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(gudongName, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase333Color(changeSum, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase333Color(date, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider, Boolean.valueOf(MarketTabConfig.isNightSkin));

        String name = unit.getName();
        String classification = unit.getClassification();
        String amount = unit.getAmount();

        // The change column joins classification and amount with a single space, for example
        // "Increase 1000".
        changeSum.setText(classification + " " + amount);
        date.setText(unit.getDate());

        gudongName.setText(name + "");

        return newsBox;
    }

    /**
     * Builds one dividend row from a group, filling the nd, xq and cqr columns from elements
     * chosen by key; a null or blank value shows "--". The loop writes columns as it goes, so when
     * several elements target one column, the last one wins.
     */
    public View createFhpxItemView(final CommonGroup group) {
        View cell = View.inflate(context, R.layout.market_item_stock_f10_jk_fhpx, null);
        RelativeLayout fhpxRl = cell.findViewById(R.id.fhpx_rl);
        TextView nd = cell.findViewById(R.id.tv_nd);
        TextView xq = cell.findViewById(R.id.tv_xq);
        TextView cqr = cell.findViewById(R.id.tv_cqr);
        TextView fhpxDivider = cell.findViewById(R.id.fhpx_divider);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(fhpxRl, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase333Color(nd, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase333Color(xq, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase333Color(cqr, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(fhpxDivider, Boolean.valueOf(MarketTabConfig.isNightSkin));

        CommonRowUnit tag;
        for (int a = 0; a < group.m_eles.size(); a++) {
            tag = group.m_eles.get(a);

            if ("nd".endsWith(tag.m_key)) {
                String nd_v = "--";
                if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                    nd_v = tag.m_value;
                }
                nd.setText(nd_v);
            } else if ("pxr".endsWith(tag.m_key) && stockCode.startsWith("N")) {
                String nd_v = "--";
                if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                    nd_v = tag.m_value;
                }
                nd.setText(nd_v);
            }


            if ("xq".endsWith(tag.m_key)) {
                String xq_v = "--";
                if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                    xq_v = tag.m_value;
                }
                // For China-market codes the xq value is prefixed with the mei_shi_gu string;
                // other markets show the bare value.
                if (ReportBase.isChinaMarket(stockCode)) {
                    xq.setText(context.getResources().getString(R.string.mei_shi_gu) + xq_v);
                } else {
                    xq.setText(xq_v);
                }
            }

            // pre resets to "--" for every element. The cqr column is written only for SH, SZ, HK
            // and US codes; for any other market it keeps the inflated layout's text.
            String pre = "--";
            if ("cqr".endsWith(tag.m_key)) {
                if (ReportBase.isSH(stockCode) || ReportBase.isSZ(stockCode)) {
                    if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                        pre = tag.m_value;
                    }
                    cqr.setText(pre);
                } else if (ReportBase.isHK(stockCode)) {
                    if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                        pre = tag.m_value;
                    }
                    cqr.setText(pre);
                } else if (ReportBase.isUS(stockCode)) {
                    if (tag.m_value != null && !tag.m_value.trim().equals("")) {
                        pre = tag.m_value;
                    }
                    cqr.setText(pre);
                }
            }
        }
        return cell;
    }

    /**
     * Builds one key and value row. The label is labelNames' entry for the key, or the raw key
     * when none exists. A null or blank value shows "--".
     */
    public View createGsjjItemView(final CommonRowUnit unit) {

        View cell = View.inflate(context, R.layout.market_item_stock_f10_jk_gsjj, null);
        LinearLayout gsjjRl = cell.findViewById(R.id.gsjj_rl);
        TextView key = cell.findViewById(R.id.tv_key);

        TextView value = cell.findViewById(R.id.tv_value);
        View gsjjDLine = cell.findViewById(R.id.gsjjDLine);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(gsjjRl, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(key, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase333Color(value, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(gsjjDLine, Boolean.valueOf(MarketTabConfig.isNightSkin));

        String key_k = unit.m_key;
        String key_v = (String) labelNames.get(key_k);

        key.setText(key_v != null ? key_v : key_k);

        String value_v = "--";
        if (unit.m_value != null && !unit.m_value.trim().equals("")) {
            value_v = unit.m_value;
        }

        if (!value_v.equals("--")) {
            // A value holding 'n' or 'w' after its first character is read as number_suffix:
            // "12.345_w" splits into 12.345 and "w", giving "12.35%" followed by the JIA_WAI text;
            // any suffix other than "w" gets JIA_NEI. If the number part fails to parse, the raw
            // value is shown.
            if (value_v.indexOf("n") > 0 || value_v.indexOf("w") > 0) {// 形如 "数值_w" / "数值_n"
                try {
                    String[] v_split = value_v.split("_");
                    double v = Double.parseDouble(v_split[0]);
                    String v_s;
                    if (v_split[1].equals("w")) {
                        v_s = LanguageTransferUtils.getInstance(MarketApplication.baseContext).JIA_WAI;
                    } else {
                        v_s = LanguageTransferUtils.getInstance(MarketApplication.baseContext).JIA_NEI;
                    }
                    v_s = "" + String.format("%.2f", v) + "%" + v_s;
                    value.setText(v_s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    value.setText(value_v);
                }
            } else {
                // All other values are translated through valueNames, falling back to the raw
                // value when no entry exists.
                String value_local = (String) valueNames.get(value_v);// 读取本地映射表
                value.setText(value_local != null ? value_local : value_v);
            }
        } else {
            value.setText(value_v);
        }
        return cell;
    }

    /**
     * 加载相关板块
     */
    @Override
    public void showRelatedStocks(ArrayList stocks) {
        if (sectionHolder != null) {
            sectionHolder.updateData(stocks);
        }
    }

    /**
     * Tints dividers, the scroll background, section bars and header texts from
     * MarketTabConfig.isNightSkin. setViews calls it once; nothing here calls it again when the
     * skin changes.
     */
    public final void applySkinColors() {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider1, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider2, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider3, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider4, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider5, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider6, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider7, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider8, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(divider9, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(scrollView, MarketTabConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBaseBarColor(sshhyTitle, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(gsjjLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(fhpxTitleLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(nxLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(nxJishiLayout, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(chiguLayout, MarketTabConfig.isNightSkin);

        ChangeSkinUtils.getInstance(context).setBase666Color(sshhyTitle, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(gsjjTitle, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(fhpxTitle, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(ndText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(xqText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(cqrText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(nxText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(jishiDataText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(chiguText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(gdText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(bdText, Boolean.valueOf(MarketTabConfig.isNightSkin));
        ChangeSkinUtils.getInstance(context).setBase666Color(dateText, Boolean.valueOf(MarketTabConfig.isNightSkin));
    }

    /**
     * Disposing first ensures only one poll runs, so the check below always passes. Each tick
     * reloads the captured code at the interval given by TimeoutConfig.getTimeout.
     */
    public final void startIndustryPolling(String code) {
        disposeInterval();
        if (subscription == null) {
            subscription = RxJavaUtils.intervalDelay(0L, TimeoutConfig.getTimeout(context), new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    loadIndustryZdf(code);
                }
            });
        }
    }

    /**
     * Safe to call repeatedly; nulling the handle lets startIndustryPolling create a new one.
     */
    private void disposeInterval() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onDestroy() {
        disposeInterval();
        super.onDestroy();
    }

    /**
     * Requests the industry change through the view model with the package type and "A". Each
     * row's third column is the change percentage: "1.25" is shown as "1.25%" in chgStyle's color
     * for 1.25, and an empty value is colored as 0. Every row overwrites the same TextView, so the
     * last row is what stays. When MarketDataAuthorityControl.isNoNeedAStockMarket() is true, "--"
     * is shown instead.
     */
    public final void loadIndustryZdf(String code) {
        viewModel.createIndustryCodeObservable(RDSPkgTypeMethods.RDS_STOCK_BRIEF_INDUSTRY_ZDF, "A", code).subscribe(new Consumer<RDSStockBriefBlocksResponse>() {
            @Override
            public void accept(RDSStockBriefBlocksResponse rdsStockBriefBlocksResponse) {
                RDSStockBriefBlocksResponse.StextBean.Databean ret = rdsStockBriefBlocksResponse.getStext().data;
                for (int i = 0; i < ret.list.size(); i++) {
                    String idx;
                    if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
                        industryZdf.setText("--");
                    } else {
                        idx = ret.list.get(i).get(2);
                        float chg = Float.parseFloat(TextUtils.isEmpty(idx) ? "0" : idx);
                        int color = chgStyle.getColor(chg);
                        industryZdf.setText(idx + "%");
                        industryZdf.setTextColor(color);
                    }
                }
            }
        });
    }
}
