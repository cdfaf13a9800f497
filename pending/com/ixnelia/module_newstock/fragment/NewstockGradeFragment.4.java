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
