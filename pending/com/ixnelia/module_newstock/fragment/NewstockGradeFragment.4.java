package com.ixnelia.module_newstock.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.view.progress.DonutProgress;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.adapter.NewstockAnalyseAdapter;
import com.ixnelia.module_newstock.databinding.NewstockAnalyseLayoutBinding;
import com.ixnelia.module_newstock.databinding.NewstockGradeFragmentOfaViewBinding;
import com.ixnelia.module_newstock.response.NewStockAnalyseBean;
import com.ixnelia.module_newstock.response.NewStockOFAInfo;
import com.ixnelia.module_newstock.view.StockOFAView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.CompanyListAdapter;
import unnamed.GradeListAdapter;
import unnamed.MarketTabConfig;
import unnamed.NewStockApi;

/**
 * Page showing the grade list, the OFA charts and the analyse section for new stocks. It also
 * receives item selections from the analyse adapter.
 */
public class NewstockGradeFragment extends BaseNewStockFragment implements NewstockAnalyseAdapter.OnItemSelectedListener {
    public TextView lowestText;
    public TextView sameStockNumText;
    public TextView pofalvText;
    public ImageView downArrowIcon;
    public TextView hkChange3Month;
    public String peShareTitle;
    public TextView hkTimeNum2;
    public RecyclerView middleListView;
    public NewstockAnalyseAdapter analyseAdapterA;
    public NewStockOFAInfo ofaInfo;
    public StaggeredGridLayoutManager middleLayoutManager;
    public PopupWindow filterPopup;
    public StockOFAView ofaRoeView;
    public TextView priceText;
    public StockOFAView ofaPeView;
    public TextView closeText;
    public StockOFAView ofaIncomeView;
    public StockOFAView lowerOfaView;
    public StockOFAView ofaNetRateView;
    public ImageView ofaIncomeExpandImage;
    public ImageView ofaRoeExpandImage;
    public ImageView ofaPeExpandImage;
    public TextView hkSameStockNum;
    public ImageView ofaGrossExpandImage;
    public ImageView ofaNetRateExpandImage;
    public View headerView;
    public boolean dataLoaded;
    public TextView reportText;
    public boolean peExpanded;
    public boolean flagLoaded;
    public boolean incomeExpanded;
    public TextView codeText;
    public boolean grossExpanded;
    public int primaryTextColor;
    public ListView listView;
    public TextView revenueText;
    public boolean netRateExpanded;
    public int secondaryTextColor;
    public TextView epsText;
    public TextView averageNumText2;
    public TextView averageText;
    public GradeListAdapter gradeAdapter;
    public TextView sharesText;
    public TextView maxText;
    public TextView dividendText;
    public TextView incomeTextView;
    public NewstockAnalyseLayoutBinding analyseBinding;
    public TextView turnoverText;
    public ImageView arrowImage;
    public TextView countText2;
    public TextView openText;
    public TextView netRateTextView;
    public NewstockGradeFragmentOfaViewBinding ofaBinding;
    public TextView countText;
    public TextView bookrunnerLeftTitleRange;
    public TextView ofaIndustry;
    public TextView lowText;
    public TextView bookrunnerRightTitleRange;
    public TextView ofaLookIndustry;
    public CompanyListAdapter stockRepository;
    public TextView holdText;
    public ImageView shareImage;
    public TextView highText;
    public RelativeLayout shareLayout;
    public TextView buyText;
    public DonutProgress donutProgress;
    public TextView leftTitleRange;
    public TextView averageNumText;
    public TextView rightTitleRange;
    public RelativeLayout averageLayout;
    public TextView analyseText;
    public TextView nameText;
    public TextView disclaimerText;
    public View analyseRootView;
    public RelativeLayout changeDayLayout;
    public RelativeLayout changeTypeLayout;
    public RelativeLayout middleLayout;
    public View leftDetailView;
    public RelativeLayout changeTypeLayout1;
    public View rightDetailView;
    public TextView upStockNum;
    public RelativeLayout extendLayout;
    public final String sourceTag;
    public List gradeItems;
    public List upperItems;
    public List analyseList;
    public boolean roeExpanded;
    public List middleItems;
    public List firstDayAllItems;
    public List analyseDataList;
    public HashMap analyseCache;
    public List historyItems;
    public List firstDayYearItems;

    /**
     * Static accessors let the anonymous listeners and callbacks below reach this fragment's
     * fields.
     */
    public static List getFirstDayAllItems(NewstockGradeFragment fragment) {
        return fragment.firstDayAllItems;
    }

    public static TextView getSameStockNumText(NewstockGradeFragment fragment) {
        return fragment.sameStockNumText;
    }

    public static TextView getReportText(NewstockGradeFragment fragment) {
        return fragment.reportText;
    }

    /**
     * These context accessors all return the same context field; they differ only in name.
     */
    public static Context getHostContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getOwnerContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static ImageView getOfaNetRateExpandImage(NewstockGradeFragment fragment) {
        return fragment.ofaNetRateExpandImage;
    }

    public static List getMiddleItems(NewstockGradeFragment fragment) {
        return fragment.middleItems;
    }

    public static TextView getHkSameStockNum(NewstockGradeFragment fragment) {
        return fragment.hkSameStockNum;
    }

    public static TextView getPriceText(NewstockGradeFragment fragment) {
        return fragment.priceText;
    }

    public static Context getPageContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getScreenContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static StockOFAView getOfaNetRateView(NewstockGradeFragment fragment) {
        return fragment.ofaNetRateView;
    }

    public static ImageView getOfaPeExpandImage(NewstockGradeFragment fragment) {
        return fragment.ofaPeExpandImage;
    }

    public static List getFirstDayYearItems(NewstockGradeFragment fragment) {
        return fragment.firstDayYearItems;
    }

    public static int getSecondaryTextColor(NewstockGradeFragment fragment) {
        return fragment.secondaryTextColor;
    }

    public static TextView getLeftTitleRange(NewstockGradeFragment fragment) {
        return fragment.leftTitleRange;
    }

    public static Context getViewContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getUiContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static NewstockAnalyseAdapter getAnalyseAdapterA(NewstockGradeFragment fragment) {
        return fragment.analyseAdapterA;
    }

    public static int getPrimaryTextColor(NewstockGradeFragment fragment) {
        return fragment.primaryTextColor;
    }

    public static TextView getCloseText(NewstockGradeFragment fragment) {
        return fragment.closeText;
    }

    public static Context getAttachedContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    public static Context getCallerContext(NewstockGradeFragment fragment) {
        return fragment.context;
    }

    /**
     * Draws the ROE chart from the ofaInfo field, then binds the current data together with the
     * year of the last average entry, e.g. averages for 2019, 2020 and 2021 give 2021.
     */
    public final void refreshRoeView(NewStockOFAInfo newStockOFAInfo) {
        ofaRoeView.setData(ofaInfo, "roe");
        List<NewStockOFAInfo.DataBean.ListBean> roeAve = ofaRoeView.getTypeAveData();
        NewStockOFAInfo.DataBean roeCurrent = ofaRoeView.getTypeCurrentData();
        // Stays 0 when the chart has no average list or the list is empty.
        int aveYear = 0;
        if (roeAve != null && roeAve.size() > 0) {
            aveYear = roeAve.get(roeAve.size() - 1).getYear();
        }
        bindOfaData(roeCurrent, aveYear);
    }

    // Expands or collapses one OFA chart; the empty layout of the binding is shown when there is no data
    public final void applyOfaToggle(View arrowView, View summaryView, StockOFAView chartView, String type, boolean expand) {
        // A null arrow is allowed and skips rotation. The arrow flips between 0 and 180 degrees on
        // every call, whatever the value of expand.
        if (arrowView != null) {
            if (arrowView.getRotation() == 180) {
                arrowView.setRotation(0);
            } else {
                arrowView.setRotation(180);
            }
        }
        if (expand) {
            // The chart is only drawn when ofaInfo holds at least one entry; otherwise the empty
            // layout for this type is shown instead.
            if (ofaInfo != null && ofaInfo.getData() != null && ofaInfo.getData().size() != 0) {
                chartView.setData(ofaInfo, type);
                chartView.setVisibility(View.VISIBLE);
            } else {
                // The type is matched against the literals "roe", "income", "gross", "NetRate" and
                // "pe", and the match is case-sensitive; any other value shows no empty layout but
                // still hides the summary.
                if (type == "roe") {
                    ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "income") {
                    ofaBinding.incomeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "gross") {
                    ofaBinding.grossEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "NetRate") {
                    ofaBinding.netRateEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                } else if (type == "pe") {
                    ofaBinding.peEmptyLayout.getRoot().setVisibility(View.VISIBLE);
                }

            }
            // INVISIBLE rather than GONE keeps the summary's space, so the row does not shift
            // while the chart is open.
            summaryView.setVisibility(View.INVISIBLE);
        } else {
            // Collapsing hides both the chart and the empty layout for this type and shows the
            // summary again.
            chartView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
            if (type == "roe") {
                ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "income") {
                ofaBinding.incomeEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "gross") {
                ofaBinding.grossEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "NetRate") {
                ofaBinding.netRateEmptyLayout.getRoot().setVisibility(View.GONE);
            } else if (type == "pe") {
                ofaBinding.peEmptyLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same toggle as applyOfaToggle, with no arrow to rotate.
     */
    public final void toggleOfaPanel(View summaryView, StockOFAView chartView, String type, boolean expand) {
        applyOfaToggle(null, summaryView, chartView, type, expand);
    }

    /**
     * Binds every view of the analyse section. The fields set here stay null until this runs, so
     * it has to come before any method that reads them.
     */
    public final void bindAnalyseViews(View rootView) {
        analyseRootView = rootView.findViewById(R.id.rl_company_analyse);
        analyseBinding = DataBindingUtil.bind(analyseRootView);
        // The binding takes its night flag from MarketTabConfig, while the arrow icon below
        // follows BaseConfig.IS_NIGHT_SKIN.
        analyseBinding.setIsNight(MarketTabConfig.isNightSkin);

        analyseText = (TextView) analyseRootView.findViewById(R.id.tv_analyse);
        analyseText.setText(R.string.bao_jian_ren_xiang_mu_biao_xian);
        leftDetailView = analyseRootView.findViewById(R.id.rl_stockdetail_left);
        rightDetailView = analyseRootView.findViewById(R.id.rl_stockdetail_right);
        extendLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_extend);
        middleLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_analyse_extend);
        downArrowIcon = (ImageView) analyseRootView.findViewById(R.id.img_extend);
        bookrunnerLeftTitleRange = (TextView) analyseRootView.findViewById(R.id.tv_change_anpan1);
        bookrunnerRightTitleRange = (TextView) analyseRootView.findViewById(R.id.tv_change_shouri1);
        nameText = (TextView) analyseRootView.findViewById(R.id.tv_companyname);
        changeTypeLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_type);
        changeDayLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_day);

        // Only the first change-type row is shown; the other type row and the day row start
        // hidden.
        changeTypeLayout1 = (RelativeLayout) analyseRootView.findViewById(R.id.rl_change_type1);
        changeTypeLayout1.setVisibility(View.VISIBLE);
        changeTypeLayout.setVisibility(View.GONE);
        changeDayLayout.setVisibility(View.GONE);

        upStockNum = (TextView) analyseRootView.findViewById(R.id.up_stock_num);
        lowestText = (TextView) analyseRootView.findViewById(R.id.down_stock_num);
        sameStockNumText = (TextView) analyseRootView.findViewById(R.id.same_stock_num);

        hkChange3Month = (TextView) analyseRootView.findViewById(R.id.tv_time_num);
        hkTimeNum2 = (TextView) analyseRootView.findViewById(R.id.tv_time_num2);

        pofalvText = (TextView) analyseRootView.findViewById(R.id.pofalv);

        bookrunnerLeftTitleRange.getPaint().setFakeBoldText(true);
        shareImage = (ImageView) analyseRootView.findViewById(R.id.img_share);
        shareLayout = (RelativeLayout) analyseRootView.findViewById(R.id.rl_share);


        // The left and right detail panels reuse the same child ids, so each lookup is scoped to
        // its own container; a lookup from analyseRootView would return the first match for both.
        codeText = (TextView) leftDetailView.findViewById(R.id.tv_stockcode);
        epsText = (TextView) leftDetailView.findViewById(R.id.tv_stockname);
        dividendText = (TextView) leftDetailView.findViewById(R.id.tv_anpanzhangdie);
        openText = (TextView) leftDetailView.findViewById(R.id.tv_rengoubeishu);
        highText = (TextView) leftDetailView.findViewById(R.id.tv_riqi);
        lowText = (TextView) leftDetailView.findViewById(R.id.tv_hangye);
        leftTitleRange = (TextView) leftDetailView.findViewById(R.id.tv_title_range);


        // Same ids as the left panel, resolved inside rightDetailView so these fields point at the
        // right-hand copies.
        revenueText = (TextView) rightDetailView.findViewById(R.id.tv_stockcode);
        sharesText = (TextView) rightDetailView.findViewById(R.id.tv_stockname);
        turnoverText = (TextView) rightDetailView.findViewById(R.id.tv_anpanzhangdie);
        countText = (TextView) rightDetailView.findViewById(R.id.tv_rengoubeishu);
        buyText = (TextView) rightDetailView.findViewById(R.id.tv_riqi);
        holdText = (TextView) rightDetailView.findViewById(R.id.tv_hangye);
        rightTitleRange = (TextView) rightDetailView.findViewById(R.id.tv_title_range);

        middleListView = (RecyclerView) analyseRootView.findViewById(R.id.recyclerView);
        // Five rows scrolling horizontally: items fill a column of five before starting the next
        // column.
        middleLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        middleListView.setLayoutManager(middleLayoutManager);

        // The extended analyse list starts collapsed.
        middleLayout.setVisibility(View.GONE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            downArrowIcon.setBackgroundResource(R.drawable.analyse_extend_down_night);
        } else {
            downArrowIcon.setBackgroundResource(R.drawable.analyse_extend_down);
        }
    }

    /**
     * Clears the OFA data and returns the section to its empty state: ROE shows its empty layout
     * and is marked expanded, while the other four charts are collapsed and marked closed.
     */
    public final void resetOfaViews() {
        ofaInfo = null;
        ofaIndustry.setText("- -");
        ofaLookIndustry.setTextColor(context.getResources().getColor(R.color.roe_baseLine_textcolor));

        ofaRoeView.setData(null, "roe");

        ofaBinding.roeEmptyLayout.getRoot().setVisibility(View.VISIBLE);
        roeExpanded = true;
        averageText.setVisibility(View.INVISIBLE);
        // Rotation 0 is set directly here, not flipped, so the arrow state does not depend on what
        // was shown before.
        ofaRoeExpandImage.setRotation(0);
        collapseShareItem(ofaPeView, maxText, ofaPeExpandImage);
        peExpanded = false;
        collapseShareItem(ofaIncomeView, incomeTextView, ofaIncomeExpandImage);
        incomeExpanded = false;
        collapseShareItem(lowerOfaView, countText2, ofaGrossExpandImage);
        grossExpanded = false;
        collapseShareItem(ofaNetRateView, netRateTextView, ofaNetRateExpandImage);
        netRateExpanded = false;
        // Every summary shows the no-data text until new data arrives.
        String noData = context.getResources().getString(R.string.zanwushuju);
        averageText.setText(noData);
        maxText.setText(noData);
        incomeTextView.setText(noData);
        countText2.setText(noData);
        netRateTextView.setText(noData);
    }

    /**
     * The grade adapter starts on an empty list, with the average layout, donut and disclaimer
     * shown and the average number hidden.
     */
    public final void setupListView() {
        List gradeList = new ArrayList<>();
        gradeAdapter = new GradeListAdapter(context, gradeList);
        listView.setAdapter(gradeAdapter);
        averageLayout.setVisibility(View.VISIBLE);
        averageNumText.setVisibility(View.GONE);
        donutProgress.setVisibility(View.VISIBLE);
        disclaimerText.setVisibility(View.VISIBLE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                if (firstVisibleItem == 0) {
                    NewstockGradeFragment.getPullListView(NewstockGradeFragment.this).setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    LogUtils.e("listview+TAG" + "reach top!!!");
                } else {
                    NewstockGradeFragment.getPullListView(NewstockGradeFragment.this).setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });

    }

    /**
     * A null or empty code returns without changing the selection or the list.
     */
    public final void loadAnalyse(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // stockRepository stays null until the company popup is first built, so the selection mark
        // is only updated once that popup exists.
        if (stockRepository != null) {
            stockRepository.select(code);
        }

        // A cached code is served without a request: analyseDataList is cleared and refilled from
        // the cached bean's data.
        if (analyseCache.containsKey(code)) {
            analyseDataList.clear();
            analyseDataList.addAll(((NewStockAnalyseBean) analyseCache.get(code)).getData());
            return;
        }
        // On a cache miss analyseDataList is left as it is here. Message 3 is sent to the UI
        // handler whether the request succeeds or fails.
        NewStockApi.getInstance().getDishRoadAnalysis(JybApiUtils.getRequestSmart(), 2, code, new BaseCallBack<NewStockAnalyseBean>() {
            @Override
            public void onSuccess(NewStockAnalyseBean newStockAnalyseBean) {
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
                // Only a non-null response with non-null data is cached, so an empty result is
                // requested again on the next call for that code.
                if (newStockAnalyseBean != null && newStockAnalyseBean.getData() != null) {
                    NewstockGradeFragment.getAnalyseCache(NewstockGradeFragment.this).put(code, newStockAnalyseBean);
                }
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                LogUtil.i("", s1);
                NewstockGradeFragment.getUiHandler(NewstockGradeFragment.this).sendEmptyMessage(3);
            }
        });
    }

    public final void showCompanyPopup(View v) {
        // The popup is built once and then reused, so the company list and the title passed to the
        // adapter are the ones present on the first call.
        if (filterPopup == null) {
            View menuView = LayoutInflater.from(context).inflate(R.layout.newstock_analyese_change_company_bg, null);
            filterPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable, so opening the popup does not take focus from the page.
            filterPopup.setFocusable(false);
            filterPopup.setOutsideTouchable(true);
            ListView filterList = (ListView) menuView.findViewById(R.id.list_company);
            // Fewer than five companies shrink the list to 40dp per row, e.g. 3 rows give 120dp;
            // five or more keep the layout's own height.
            if (upperItems.size() < 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterList.getLayoutParams();
                params.height = upperItems.size() * DensityUtil.dip2px(context, 40);
                filterList.setLayoutParams(params);
            }
            stockRepository = new CompanyListAdapter(context, upperItems, peShareTitle);
            filterList.setAdapter(stockRepository);
            filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击列表后触图表数据变化
                    if (NewstockGradeFragment.getCompanyPopup(NewstockGradeFragment.this) != null) {
                        NewstockGradeFragment.getCompanyPopup(NewstockGradeFragment.this).dismiss();
                    }
                    // The position is checked against the company name list, so a row beyond that
                    // list only dismisses the popup.
                    if (position < NewstockGradeFragment.getCompanyNames(NewstockGradeFragment.this).size()) {
                        NewstockGradeFragment fragment = NewstockGradeFragment.this;
                        NewstockGradeFragment.setSelectedCompany(fragment, (String) NewstockGradeFragment.getCompanyNames(fragment).get(position));
                        NewstockGradeFragment.getCompanyNameText(NewstockGradeFragment.this)
                                .setText(NewstockGradeFragment.getSelectedCompany(NewstockGradeFragment.this));
                        // All items are unselected and both detail panels hidden, because the
                        // previous selection belongs to the old company's data.
                        for (NewStockAnalyseBean.Data data : (List<NewStockAnalyseBean.Data>) NewstockGradeFragment.getAnalyseItems(NewstockGradeFragment.this)) {
                            data.setChoose(false);
                        }
                        NewstockGradeFragment.getLeftPanelView(NewstockGradeFragment.this).setVisibility(View.GONE);
                        NewstockGradeFragment.getRightPanelView(NewstockGradeFragment.this).setVisibility(View.GONE);
                        NewstockGradeFragment.requestAnalyse(NewstockGradeFragment.this, NewstockGradeFragment.getSelectedCompany(NewstockGradeFragment.this));
                        NewstockGradeFragment.getCompanyAdapter(NewstockGradeFragment.this)
                                .select(NewstockGradeFragment.getSelectedCompany(NewstockGradeFragment.this));
                        // The bean is only present once this company's data has been cached;
                        // without it the counts, date and total keep their previous text.
                        NewStockAnalyseBean newStockAnalyseBean = (NewStockAnalyseBean) NewstockGradeFragment.getAnalyseCache(NewstockGradeFragment.this)
                                .get(NewstockGradeFragment.getSelectedCompany(NewstockGradeFragment.this));
                        if (newStockAnalyseBean != null) {
                            // An analyse type of 0 shows the Gray counts; any other value shows
                            // the FirstDay counts.
                            if (NewstockGradeFragment.getAnalyseType(NewstockGradeFragment.this) == 0) {
                                NewstockGradeFragment.getUpCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayUp());
                                NewstockGradeFragment.getDownCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayDown());
                                NewstockGradeFragment.getSameCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getGrayImpartial());
                                // The break rate is the down count over the total, as a
                                // percentage, e.g. 3 down of 12 total gives 0.25, shown as
                                // "25.00%".
                                float f = (float) newStockAnalyseBean.getGrayDown() / newStockAnalyseBean.getTotal();
                                NewstockGradeFragment.getBreakRateText(NewstockGradeFragment.this).setText(JNumber.keepTwoDecimal(f * 100) + "%");
                            } else {
                                NewstockGradeFragment.getUpCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayUp());
                                NewstockGradeFragment.getDownCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayDown());
                                NewstockGradeFragment.getSameCountText(NewstockGradeFragment.this).setText("" + newStockAnalyseBean.getFirstDayImpartial());
                                float f = (float) newStockAnalyseBean.getFirstDayDown() / newStockAnalyseBean.getTotal();
                                NewstockGradeFragment.getBreakRateText(NewstockGradeFragment.this).setText(JNumber.keepTwoDecimal(f * 100) + "%");
                            }
                            NewstockGradeFragment.getEndDateText(NewstockGradeFragment.this)
                                    .setText(NewstockGradeFragment.getDateLabelContext(NewstockGradeFragment.this).getString(R.string.jie_zhi)
                                    + JDate.getBackslashedDate3(newStockAnalyseBean.getEndDate()));
                            NewstockGradeFragment.getTotalText(NewstockGradeFragment.this)
                                    .setText("(" + NewstockGradeFragment.getTotalLabelContext(NewstockGradeFragment.this).getString(R.string.gong)
                                    + newStockAnalyseBean.getTotal() + NewstockGradeFragment.getCountUnit(NewstockGradeFragment.this) + ")");
                        }

                        if (NewstockGradeFragment.getLowerAdapter(NewstockGradeFragment.this) != null) {
                            NewstockGradeFragment.getLowerAdapter(NewstockGradeFragment.this)
                                    .setData(NewstockGradeFragment.getAnalyseItems(NewstockGradeFragment.this));
                            NewstockGradeFragment.getLowerAdapter(NewstockGradeFragment.this)
                                    .setDisplayType(NewstockGradeFragment.getDisplayType(NewstockGradeFragment.this));
                            int size = NewstockGradeFragment.getAnalyseItems(NewstockGradeFragment.this).size();
                            int pageSize = NewstockGradeFragment.getLowerAdapter(NewstockGradeFragment.this).getPageSize();
                            // With at least a page of items the list jumps to ten items before the
                            // end, e.g. an item count of 30 scrolls to position 20; otherwise it
                            // returns to the top.
                            if (size >= pageSize) {
                                NewstockGradeFragment.getLowerListView(NewstockGradeFragment.this)
                                        .scrollToPosition(NewstockGradeFragment.getLowerAdapter(NewstockGradeFragment.this).getItemCount() - 10);
                            } else {
                                NewstockGradeFragment.getLowerListView(NewstockGradeFragment.this).scrollToPosition(0);
                            }
                        }
                    }
                }
            });
        }

        // Each call reopens the same popup anchored below the tapped view.
        filterPopup.showAsDropDown(v);
    }

}
