/*
 * Lists stock search history and results for MainSearchActivity and acts on a tapped entry
 * according to fromType. newInstance stores fromType, onCreateView reads it before initView, and
 * onActivityCreated binds the host and runs initData, which builds the adapter and calls
 * loadHistory. The cache holds history under one key as a Vector of ItemSearchInfo, newest first,
 * with one entry per code. saveStockHistory writes it, and loadHistory reads it and filters to
 * E-prefixed codes for types 3 and 4. showResults feeds the adapter and can open a detail page
 * directly when exactly one result arrives.
 */
package com.ixnelia.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseFragment;
import com.evdevan.comm.event.SearchStockResultEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockCodeUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.ixnelia.module_search.R;
import com.ixnelia.search.activity.MainSearchActivity;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import unnamed.EmptyViewHelper;
import unnamed.MarketSpreadCache;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.PortfolioSearchAdapter;
import unnamed.SearchIntentHelper;

public class SearchStockFragment extends BaseFragment {

    /**
     * Stays 2 unless the arguments carry another value. Only 1, 3 and 4 get special handling; any
     * other value takes the plain stock-detail path.
     */
    public int fromType = 2;
    public TextView cleanHistoryText;
    public ListView stockListView;
    public View rootView;
    public LinearLayout footerLayout;
    public View footerView;
    public Vector historyList;
    public LinearLayout stockLayout;
    public RelativeLayout noDataLayout;
    public PortfolioSearchAdapter stockAdapter;
    public View dividerLine;
    public TextView titleText;
    public View blankLayout;
    public FrameLayout listContainer;
    public MainSearchActivity activity;

    /**
     * The type is stored under "fromType" and read back in onCreateView.
     */
    public static SearchStockFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("fromType", type);
        SearchStockFragment fragment = new SearchStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void saveStockHistory(ItemSearchInfo item) {
        // Temporary codes are never saved to history.
        if (item.isTempCode) {
            return;
        }
        Vector beanSearchHistoryArrayList = new Vector();
        //获取历史纪录
        Object beanSearchHistoryArrayListCache = ACache.get(activity).getAsObject("beanSearchStockHistoryArrayList");
        if (beanSearchHistoryArrayListCache != null) {
            beanSearchHistoryArrayList = (Vector)beanSearchHistoryArrayListCache;
        }
        // Every cached entry with the same m_itemcode is removed, so the new item appears only
        // once. Each cached element must be an ItemSearchInfo, or the cast fails.
        Vector<ItemSearchInfo> repeatList = new Vector<>();
        for (int i = 0; i < beanSearchHistoryArrayList.size(); i++) {
            if (((ItemSearchInfo) beanSearchHistoryArrayList.get(i)).m_itemcode.equals(item.m_itemcode)) {
                repeatList.add((ItemSearchInfo) beanSearchHistoryArrayList.get(i));
            }
        }
        beanSearchHistoryArrayList.removeAll(repeatList);
        try {
            // Caps the list at 30. With 30 entries that lack this code, index 29 is dropped,
            // leaving 29, and inserting the new item brings it back to 30.
            if (beanSearchHistoryArrayList.size() >= 30) {
                beanSearchHistoryArrayList.remove(29);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The newest entry goes to index 0. The put below passes 30000000 as the cache lifetime
        // for the whole list.
        beanSearchHistoryArrayList.add(0, item);
        //设置缓存的有效时间
        ACache.get(activity).put("beanSearchStockHistoryArrayList", beanSearchHistoryArrayList, 30000000);
    }

    public static int getFromType(SearchStockFragment fragment) {
        return fragment.fromType;
    }

    /**
     * The stock list background is set in both branches: the night branch reads the base class's
     * context, and the day branch reads activity. This method is called only when fromType is not
     * 1.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseDeepBackgroundColor(listContainer, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(footerView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(stockLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(noDataLayout, BaseConfig.IS_NIGHT_SKIN);
        if (MarketTabConfig.isNightSkin) {
            dividerLine.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            stockListView.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg));

        }else {
            stockListView.setBackgroundColor(activity.getResources().getColor(R.color.color_ECF1F8));
        }
    }

    public static MainSearchActivity getHostActivity(SearchStockFragment fragment) {
        return fragment.activity;
    }

    /**
     * Static bridge that lets the adapter listener reach the private saveStockHistory.
     */
    public static void recordHistory(SearchStockFragment fragment, ItemSearchInfo item) {
        fragment.saveStockHistory(item);
    }

    /**
     * 注入数据
     *
     */
    private void initData() {

        historyList = new Vector();
        stockListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Unlike the news list, dragging here calls only hindSoftInput.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    getHostActivity(SearchStockFragment.this).hindSoftInput();
                }
            }
        });

        cleanHistoryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After the cache key is removed, loadHistory finds no cache and shows an empty
                // result list.
                ACache.get(getHostActivity(SearchStockFragment.this)).remove("beanSearchStockHistoryArrayList");
                loadHistory();
            }
        });

        // Every branch records history before acting. Type 1 hands the stock back to the caller, 3
        // and the default case open stock detail, and 4 opens the warrant screen with the item
        // code.
        stockAdapter = new PortfolioSearchAdapter(activity, historyList, fromType, new PortfolioSearchAdapter.SearchItemListener() {
            @Override
            public void onItemClick(int position, ItemSearchInfo item) {
                //判断类型
                if (getFromType(SearchStockFragment.this) == 1) {
                    //保存历史纪录
                    recordHistory(SearchStockFragment.this, item);
                    //回传
                    returnResult(item);
                } else if (getFromType(SearchStockFragment.this) == 3) {
                    //保存历史纪录
                    recordHistory(SearchStockFragment.this, item);
                    openStockDetail(item);
                } else if (getFromType(SearchStockFragment.this) == 4) {
                    //保存历史纪录
                    recordHistory(SearchStockFragment.this, item);
                    //跳转至窝轮界面
                    BaseRouteService.WarrantCBBCActivityIntentMe(getHostActivity(SearchStockFragment.this), item.m_itemcode);
                } else {
                    //保存历史纪录
                    recordHistory(SearchStockFragment.this, item);
                    //股票详情页跳转
                    openStockDetail(item);
                }
            }
        });

        // The footer is added before the adapter is set.
        stockListView.addFooterView(footerLayout);
        stockListView.setAdapter(stockAdapter);

        // Fills the list from cached history as soon as the adapter exists.
        loadHistory();
    }

    private void initView(View contentView) {

        //加载UI
        stockListView = (ListView) contentView.findViewById(R.id.lv_stock_search);
        dividerLine = contentView.findViewById(R.id.viewLine1);
        titleText = (TextView) contentView.findViewById(R.id.text_search_title);
        listContainer = (FrameLayout) contentView.findViewById(R.id.flListView);
        blankLayout = contentView.findViewById(R.id.blank_layout);
        noDataLayout = (RelativeLayout) contentView.findViewById(R.id.tv_no);
        stockLayout = (LinearLayout) contentView.findViewById(R.id.ll_stock);
        footerLayout = new LinearLayout(activity);
        footerView = View.inflate(activity, R.layout.portfolio_search_foot_item, null);
        cleanHistoryText = (TextView) footerView.findViewById(R.id.tvCleanHis);
        footerLayout.addView(footerView);
        // Type 1 skips changeSkin, so the layout's own colours stay.
        if (fromType != 1) {
            changeSkin();
        }
    }

    private void attachActivity(Context context) {
        if (context instanceof MainSearchActivity) {
            activity = (MainSearchActivity) this.context;
        }
    }

    /**
     * Returns the stock in two ways: as extras on the host's own launch Intent used as the result
     * data, and as a sticky event that subscribers registered later still receive. It then sets
     * RESULT_OK and finishes the host.
     */
    public void returnResult(ItemSearchInfo item) {
        Intent data = activity.getIntent();
        data.putExtra("stockCode", item.m_itemcode);
        data.putExtra("stockName", item.m_name);
        SearchStockResultEvent event = new SearchStockResultEvent(item.m_name, item.m_itemcode);
        EventBus.getDefault().postSticky(event);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public void setFooterVisibility(int visibility) {
        // footerView is not null-checked, so initView must already have run.
        footerView.setVisibility(visibility);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachActivity(this.getContext());
        //注入数据
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachActivity(this.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_stock, container, false);
        // fromType must be read before initView, because initView checks it to decide on skinning.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromType = bundle.getInt("fromType");
        }
        initView(rootView);

        return rootView;
    }

    public void setNoDataVisibility(int visibility) {
        // No null checks here. GONE reveals the list container; any other value also shows the
        // empty view.
        noDataLayout.setVisibility(visibility);
        if (visibility == View.GONE) {
            listContainer.setVisibility(View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    public void setTitleText(String str) {
        titleText.setText(str);
    }

    /**
     * 暂无搜索到相关股票
     *
     */
    public void showEmptyView() {
        // The night flag picks the drawable, and the list container is handed to the helper.
        blankLayout.setVisibility(View.VISIBLE);
        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, listContainer, getResources().getString(R.string.muqianzanwuxiangguangupiao), blankLayout, R.drawable.base_empty_nodata_dark);
        } else {
            EmptyViewHelper.showEmptyView(MarketQuoteHelper.stockStyleMode, listContainer, getResources().getString(R.string.muqianzanwuxiangguangupiao), blankLayout, R.drawable.base_empty_nodata_light);
        }
    }

    public void loadHistory() {
        //设置头
        if (activity != null) {
            // Does nothing while activity is null. It rebinds from the current context, then sets
            // the history title.
            attachActivity(getContext());
            titleText.setText(activity.getResources().getString(R.string.li_shi_ji_lu));
            Object beanSearchHistoryArrayListCache = ACache.get(activity).getAsObject("beanSearchStockHistoryArrayList");
            if (beanSearchHistoryArrayListCache != null) {
                // historyList is replaced by the cached Vector itself, and the adapter sees it
                // through showResults below.
                historyList = (Vector)beanSearchHistoryArrayListCache;
                if (historyList.size() != 0) {
                    // Copies the host's current search text into SearchIntentHelper.defaultValue.
                    SearchIntentHelper.defaultValue = activity
                            .getEtSearchValue();
                    //只加载E开头的
                    if ((fromType == 3 || fromType == 4) && historyList.size() > 0) {
                        // For types 3 and 4 only codes starting with "E" survive. With "EABC" and
                        // "XYZ" cached, only "EABC" is shown.
                        Vector list = new Vector();
                        for (ItemSearchInfo item : (Vector<ItemSearchInfo>) historyList) {
                            if (item.m_itemcode.startsWith("E")) {
                                list.add(item);
                            }
                        }
                        historyList = list;
                    }
                    showResults(historyList);
                    // When filtering leaves nothing, the no-data layout and the empty view are
                    // shown.
                    if (historyList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        showEmptyView();
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The cache exists but is empty, so an empty list is shown and no-data stays
                    // hidden.
                    SearchIntentHelper.defaultValue = activity
                            .getEtSearchValue();
                    showResults(new Vector());
                    noDataLayout.setVisibility(View.GONE);
                }

            } else {
                // With no cache, the footer is made visible, then showResults with an empty Vector
                // sets footerView back to GONE.
                footerView.setVisibility(View.VISIBLE);
                showResults(new Vector());
            }
        }
    }

    public void showResults(Vector vector) {
        if(activity==null){
            return;
        }
        // A null vector only hides the stock layout. The adapter is left as it was and the
        // input-ready flag is not cleared.
        if (vector == null) {
            stockLayout.setVisibility(View.GONE);
            return;
        }
        // An empty result hides the footer, but a non-empty one does not show it again.
        if (vector.size() > 0) {
            stockLayout.setVisibility(View.VISIBLE);
        } else {
            stockLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
        // In English mode, temporary-code items that have a non-empty English name in
        // MarketSpreadCache get m_name overwritten in place, so the caller's items change.
        if (BaseConfig.isEn()) {
            for (int i = 0; i < vector.size(); i++) {
                if (((ItemSearchInfo) vector.get(i)).isTempCode && !TextUtils.isEmpty(
                        MarketSpreadCache.getStockEnglishName(((ItemSearchInfo) vector.get(i)).m_itemcode))) {
                    ((ItemSearchInfo) vector.get(i)).m_name = MarketSpreadCache.getStockEnglishName(((ItemSearchInfo) vector.get(i)).m_itemcode);
                }
            }
        }
        stockAdapter.setSearchResults(vector);
        // A non-empty list scrolls back to its first row.
        if (vector.size() > 0) {
            stockListView.setSelection(0);
        }
        //自动进入个股详情
        if (activity.isInputReady() && fromType != 1 && vector.size() == 1) {
            Vector<ItemBaseInfo> stockList = new Vector();
            ItemSearchInfo itemSearchInfo = (ItemSearchInfo) vector.get(0);
            ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
            itemBaseInfo.m_name = itemSearchInfo.m_name;
            itemBaseInfo.m_itemcode = StockCodeUtil.marketCodeToPrefix(itemSearchInfo.m_type) + itemSearchInfo.m_itemcode;
            itemBaseInfo.m_type = "A";
            stockList.add(itemBaseInfo);
            // History is saved here too, but saveStockHistory skips temporary codes.
            saveStockHistory(itemSearchInfo);
            MarketActivityStartUtils.startStockDetailActivity(activity, 0, stockList, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The flag is cleared on every call that passes the null checks, so the automatic open
        // fires at most once per time the host marks input ready.
        activity.markInputReady(false);
    }

    /**
     * A null item is ignored. Unlike the automatic path, the code and type are passed through
     * unchanged.
     */
    public void openStockDetail(ItemSearchInfo item) {
        if (item != null) {
            //单个
            Vector<ItemBaseInfo> stockList = new Vector();
            ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
            itemBaseInfo.m_itemcode = item.m_itemcode;
            itemBaseInfo.m_name = item.m_name;
            itemBaseInfo.m_type = item.m_type;
            stockList.add(itemBaseInfo);
            MarketActivityStartUtils.startStockDetailActivity(activity, 0, stockList, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
