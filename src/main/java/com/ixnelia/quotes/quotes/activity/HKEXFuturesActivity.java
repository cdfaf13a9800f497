/*
 * Shows a pull-to-refresh, paged list of futures quotes for one commodity, topped by a sticky
 * header row whose change-rate column sorts the list. launch passes the commodity and title as
 * extras. onCreate builds the views and a VirtualLayoutManager whose DelegateAdapter holds a
 * one-row title adapter followed by the data adapter, then fills request and the StockInfoFetcher.
 * onRefresh and onLoadMore send request with label 1 or 2, and the callbacks branch on that label:
 * 1 ends a refresh and replaces the rows, 2 ends a load-more and appends them. Rows keep their
 * received order until the first tap on the change-rate title; after that, every load is re-sorted
 * through sortAndShow in the current direction.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.response.StockInfosBean;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.HKEXFuturesData;
import com.ixnelia.quotes.quotes.bean.HKEXFuturesRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unnamed.AppConfig;
import unnamed.OffsetLayoutHelper;
import unnamed.StockInfoFetcher;
import unnamed.TitleLayoutHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HKEXFuturesActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, StockInfoFetcher.FetchCallback {

    /**
     * Sends the contract-list queries and reports back through this activity's FetchCallback
     * methods; it is created in loadIntentAndRequest, after initView has already started the first
     * refresh.
     */
    private StockInfoFetcher dataPresenter;
    /**
     * Paging state shared by onRefresh, onLoadMore and the error callbacks: pos is the start
     * offset of the next page and moves in steps of request.count.
     */
    private HKEXFuturesRequest request;


    private TextView statusBarText;
    private RelativeLayout titleBar;
    private ImageButton leftButton;
    private TextView titleText;
    private View rootView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseEmptyFrameView emptyFrameView;


    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Order matters: the title adapter is added first, so the header row sits above the data rows.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private TitleLayoutHelper stickLayoutHelper;
    private HKEXFuturesStickTitleAdapter stickTitleAdapter;
    private HKEXFuturesListDataAdapter listDataAdapter;

    private String commodity;
    private String titleName;
    /**
     * Stays true until sortAndShow first runs, which only a tap on the change-rate title can
     * cause; while true, loaded rows are shown unsorted.
     */
    private boolean isFirstLoad = true;
    /**
     * True until the first page shows data or a first-page error occurs; only while it is true do
     * empty or failed refreshes replace the list with the empty or error frame.
     */
    private boolean isLoadingFirstPage;
    /**
     * Names the direction the next tap will apply, not the current order: true means the list is
     * now descending and the next tap sorts ascending.
     */
    private boolean ascending = false;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Starts this screen; the extra keys "commodity" and "titleName" must match the ones read in
     * loadIntentAndRequest.
     */
    public static void launch(Context context, String commodity, String titleName) {
        Intent intent = new Intent(context, HKEXFuturesActivity.class);
        intent.putExtra("commodity", commodity);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkexfutures);
        //使用旧版归并排序代替 TimSort
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // initView runs first and its autoRefresh leads to onRefresh, which reads request and
        // dataPresenter, both assigned in loadIntentAndRequest.
        initView();
        loadIntentAndRequest();
    }

    private void initView() {
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        leftButton = (ImageButton) findViewById(R.id.ib_title_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        leftButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rootView = findViewById(R.id.rootView);
        emptyFrameView = findViewById(R.id.emptyFrameView);
        // Binds the empty/error frame to the list so that showEmpty, showError and showSuccess
        // swap between the frame and the RecyclerView.
        emptyFrameView.bindView(recyclerView);


        SmartRefreshHeaderView header = new SmartRefreshHeaderView(context, false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.U(this);
        refreshLayout.b(false);
        initRecyclerView();
        // Starts the first-page load through the refresh listener, so the first data request goes
        // through onRefresh with label 1.
        refreshLayout.autoRefresh();
    }

    private void loadIntentAndRequest() {
        // Without an intent, commodity and titleName stay null and the request is sent with a null
        // commodity.
        if (getIntent() != null) {
            commodity = getIntent().getStringExtra("commodity");
            titleName = getIntent().getStringExtra("titleName");
        }
        request = new HKEXFuturesRequest();
        request.commodity = commodity;
        request.exchange = "HKEX";
        // Starts at offset 0; onRefresh resets it to 0 again before each first-page query.
        request.pos = 0;
        titleText.setText(titleName);

        isLoadingFirstPage = true;
        dataPresenter = new StockInfoFetcher(this);
        dataPresenter.setCallback(this);
    }

    private void initRecyclerView() {
        adapters = new ArrayList<>();
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The second argument false tells the DelegateAdapter that the sub-adapters do not share
        // view types; each one keeps its own.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        stickLayoutHelper = new TitleLayoutHelper();

        stickTitleAdapter = new HKEXFuturesStickTitleAdapter(stickLayoutHelper, this);
        if (AppConfig.isNightSkin) {
            // In night skin the root background is changed too; in day skin it keeps the layout's
            // own background.
            stickLayoutHelper.setBackgroundColor(getResources().getColor(R.color.color_1d2331));
            rootView.setBackgroundColor(getResources().getColor(R.color.night_base_bg));
        } else {
            stickLayoutHelper.setBackgroundColor(getResources().getColor(R.color.jyb_base_color_eee));
        }
        listDataAdapter = new HKEXFuturesListDataAdapter(this, new OffsetLayoutHelper());


        adapters.add(stickTitleAdapter);
        adapters.add(listDataAdapter);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before querying, e.g. with count 20 the offset goes 0, 20, 40;
        // onStockInfoError and onContractListError subtract count again when a page fails.
        request.pos += request.count;
        dataPresenter.queryContractList(request, 2);

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any refresh reloads from the first page, discarding the load-more offset.
        request.pos = 0;
        dataPresenter.queryContractList(request, 1);

    }

    private ClassicsFooter createFooter() {
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        //隐藏箭头
        mClassicsFooter.getArrowView().setVisibility(View.GONE);
        mClassicsFooter.c(0);
        mClassicsFooter.f(0);
        mClassicsFooter.b(getResources().getColor(R.color.jyb_base_color_999));
        mClassicsFooter.i(14);

        return mClassicsFooter;
    }

    @Override
    public void onStockInfoLoaded(StockInfosBean result, int protoLabel) {
        if (1 == protoLabel) {
            refreshLayout.finishRefresh();
            // An empty first page shows the empty frame; once data has been shown, an empty
            // refresh leaves the old rows in place.
            if (result == null || result.getDataArr() == null || result.getDataArr().size() == 0) {
                if (isLoadingFirstPage) {
                    emptyFrameView.showEmpty(getResources().getString(com.evdevan.comm.R.string.base_load_data_no_data4));
                }
                return;
            }
            List<StockInfosBean.DataArrBean> all = result.getDataArr();
            if (!isFirstLoad) {
                // Once the user has sorted, a refresh is re-sorted in the current direction; until
                // then the rows are shown exactly as received.
                sortAndShow(all, false);
            } else {
                listDataAdapter.setNewData(all);
            }
            if (all.size() != 0) {
                // Marks that data has been shown, so later empty or failed refreshes no longer
                // replace the list with a frame.
                isLoadingFirstPage = false;
                emptyFrameView.showSuccess();
            } else {
                if (isLoadingFirstPage) {
                    emptyFrameView.showEmpty(getResources().getString(com.evdevan.comm.R.string.base_load_data_no_data4));
                }
                return;
            }
        } else if (2 == protoLabel) {

            refreshLayout.finishLoadMore();
            // An empty page means there is no more data: a toast is shown and pos stays advanced.
            if (result == null || result.getDataArr() == null || result.getDataArr().size() == 0) {
                JToast.toast(HKEXFuturesActivity.this, getString(R.string.base_load_data_no_data3));
                return;
            }
            List<StockInfosBean.DataArrBean> all = result.getDataArr();
            if (all.size() == 0) {
                JToast.toast(HKEXFuturesActivity.this, getString(R.string.base_load_data_no_data3));
                return;
            }
            if (!isFirstLoad) {
                // getItems returns the adapter's own list, so addAll changes the adapter data in
                // place; sortAndShow then rebuilds it from fresh lists and calls
                // notifyDataSetChanged.
                List<StockInfosBean.DataArrBean> old = listDataAdapter.getItems();
                old.addAll(all);
                sortAndShow(old, false);
            } else {
                // Unsorted mode just appends, keeping the order in which rows arrived.
                listDataAdapter.addData(all);
            }
        }
    }


    @Override
    public void onStockInfoError(String message, int protoLabel) {
        if (1 == protoLabel) {
            // The error frame appears only before any data has been shown; the flag is then
            // cleared, so later failed refreshes keep whatever is on screen.
            if (isLoadingFirstPage) {
                emptyFrameView.showError(getResources().getString(com.evdevan.comm.R.string.base_load_data_no_data5));
            }
            isLoadingFirstPage = false;
            refreshLayout.finishRefresh();
        } else if (2 == protoLabel) {
            // Undoes the advance made in onLoadMore so the next load-more asks for the same page
            // again.
            request.pos -= request.count;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onContractListLoaded(HKEXFuturesData data, int protoLable) {

    }

    @Override
    public void onContractListError(String text, int protoLable) {
        // Handles failures the same way as onStockInfoError: label 1 ends the refresh and may show
        // the error frame, label 2 rolls pos back by count.
        if (1 == protoLable) {
            if (isLoadingFirstPage) {
                emptyFrameView.showError(getResources().getString(com.evdevan.comm.R.string.base_load_data_no_data5));
            }
            isLoadingFirstPage = false;
            refreshLayout.finishRefresh();
        } else if (2 == protoLable) {
            request.pos -= request.count;
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.ib_title_left) {//返回
            finish();
        } else if (vid == R.id.tv_title_3) {// 涨跌幅
            List<StockInfosBean.DataArrBean> items = listDataAdapter.getItems();
            sortAndShow(items, true);
        }
    }

    /**
     * Returns (price - close) / close as a fraction, e.g. price 105 and close 100 give 0.05. A
     * close of 0 gives infinity, or NaN when price is also 0; Float.parseFloat throws on text that
     * is not a number or is null. A null bean gives 0.
     */
    private float getChangeRate(StockInfosBean.DataArrBean bean) {
        float result = 0;
        if (bean != null) {
            result = (Float.parseFloat(bean.getPrice()) - Float.parseFloat(bean.getClose())) / Float.parseFloat(bean.getClose());
        }
        return result;
    }

    /**
     * Splits the rows into those with a finite change rate and those without, sorts the finite
     * ones, and sets the result as the new adapter data. The first call sorts descending; a tap
     * then flips the direction, while a reload keeps it. Descending puts the invalid rows at the
     * end and ascending puts them at the front, so one order is the exact mirror of the other. The
     * adapter's list can be passed in safely because the split copies it into new lists first.
     */
    private void sortAndShow(List<StockInfosBean.DataArrBean> items, boolean isClickSortClick) {
        Map<Integer, List<StockInfosBean.DataArrBean>> splitResult = splitByValidRate(items);
        List<StockInfosBean.DataArrBean> validList = splitResult.get(0);
        List<StockInfosBean.DataArrBean> inValidList = splitResult.get(1);

        if (isFirstLoad) {//默认涨跌幅降序
            // First sort, reached only from a tap, always descending; ascending is then set to
            // true so the next tap switches to ascending.
            Collections.sort(validList, new ChangeRateDescComparator());
            validList.addAll(inValidList);
            listDataAdapter.setNewData(validList);
            isFirstLoad = false;
            ascending = true;
            stickTitleAdapter.setSortIcon(R.drawable.base_icon_down_arrow);
        } else {
            if (isClickSortClick) {//点击排序
                // Trace from the first tap: desc with ascending=true, second tap gives asc and
                // false, third tap gives desc and true again.
                if (ascending) {
                    Collections.sort(validList, new ChangeRateAscComparator());
                    stickTitleAdapter.setSortIcon(R.drawable.base_icon_up_arrow);
                    validList.addAll(0, inValidList);
                } else {
                    Collections.sort(validList, new ChangeRateDescComparator());
                    stickTitleAdapter.setSortIcon(R.drawable.base_icon_down_arrow);
                    validList.addAll(inValidList);
                }
                ascending = !ascending;//升降序转换
            } else {//保持原来的排序规则
                // Not a tap: ascending true means the list is currently descending, so it is
                // re-sorted descending to keep the order the user sees.
                if (ascending) {
                    Collections.sort(validList, new ChangeRateDescComparator());
                    stickTitleAdapter.setSortIcon(R.drawable.base_icon_down_arrow);
                    validList.addAll(inValidList);
                } else {
                    Collections.sort(validList, new ChangeRateAscComparator());
                    stickTitleAdapter.setSortIcon(R.drawable.base_icon_up_arrow);
                    validList.addAll(0, inValidList);
                }
            }
            // validList is a freshly built list, so setNewData clearing the adapter's items does
            // not clear its own input.
            listDataAdapter.setNewData(validList);
        }

    }

    /**
     * 涨跌幅降序比较器
     */
    class ChangeRateDescComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            // Used only on rows that splitByValidRate has filtered to finite rates, which keeps
            // the float comparison consistent.
            return compareRate((StockInfosBean.DataArrBean) object1, (StockInfosBean.DataArrBean) object2);
        }

        private int compareRate(StockInfosBean.DataArrBean bean1, StockInfosBean.DataArrBean bean2) {
            // A larger rate for bean1 returns -1 so it sorts first, e.g. 0.05 against -0.02 gives
            // a difference of 0.07 and returns -1.
            float diffValue = getChangeRate(bean1) - getChangeRate(bean2);
            float rate1 = getChangeRate(bean1);
            float rate2 = getChangeRate(bean2);
            if (diffValue > 0) {
                return -1;
            } else if (diffValue == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * 涨跌幅升序比较器
     */
    class ChangeRateAscComparator implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {
            return compareRate((StockInfosBean.DataArrBean) object1, (StockInfosBean.DataArrBean) object2);
        }

        private int compareRate(StockInfosBean.DataArrBean bean1, StockInfosBean.DataArrBean bean2) {
            // The signs are the reverse of the descending comparator: a larger rate for bean1
            // returns 1, so smaller rates come first.
            float diffValue = getChangeRate(bean1) - getChangeRate(bean2);
            float rate1 = getChangeRate(bean1);
            float rate2 = getChangeRate(bean2);
            if (diffValue > 0) {
                return 1;
            } else if (diffValue == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * 根据涨跌幅是否有效拆分
     *
     * @param data 行情数据列表
     * @return Map<Integer, List<StockInfosBean.DataArrBean>>
     * 0：涨跌幅有效
     * 1：涨跌幅无效（NaN 或无穷大）
     */
    private Map<Integer, List<StockInfosBean.DataArrBean>> splitByValidRate(List<StockInfosBean.DataArrBean> data) {
        Map<Integer, List<StockInfosBean.DataArrBean>> splitMap = new HashMap<>();
        List<StockInfosBean.DataArrBean> validList = new ArrayList<>();
        List<StockInfosBean.DataArrBean> inValidList = new ArrayList<>();
        // The map always holds both keys, each with a new list, so callers can call get(0) and
        // get(1) without null checks, even for null or empty input.
        if (data == null || data.size() == 0) {
            splitMap.put(0, validList);
            splitMap.put(1, inValidList);
            return splitMap;
        }
        // Each group keeps the input order; a null bean has rate 0 and so counts as valid.
        for (int i = 0; i < data.size(); i++) {
            StockInfosBean.DataArrBean bean = data.get(i);
            float rate = getChangeRate(bean);
            if (Float.isNaN(rate) || Float.isInfinite(rate)) {
                inValidList.add(bean);
            } else {
                validList.add(bean);
            }
        }
        splitMap.put(0, validList);
        splitMap.put(1, inValidList);
        return splitMap;
    }

    /**
     * 吸顶title栏adapter
     */
    public class HKEXFuturesStickTitleAdapter extends DelegateAdapter.Adapter<HKEXFuturesStickTitleAdapter.HKEXFuturesStickTitleAdapterHolder> {
        /**
         * The TitleLayoutHelper built in initRecyclerView, which keeps this single row stuck at
         * the top.
         */
        private LayoutHelper layoutHelper;
        private View.OnClickListener clickListener;
        /**
         * The holder from the most recent bind, so setSortIcon can change the arrow without a
         * rebind.
         */
        private HKEXFuturesStickTitleAdapterHolder holder;

        HKEXFuturesStickTitleAdapter(LayoutHelper layoutHelper, View.OnClickListener clickListener) {
            this.layoutHelper = layoutHelper;
            this.clickListener = clickListener;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return this.layoutHelper;
        }

        @Override
        public int getItemCount() {
            // The header is always exactly one row.
            return 1;
        }

        @Override
        public HKEXFuturesStickTitleAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_hs_stock_rank_title, parent, false);
            return new HKEXFuturesStickTitleAdapterHolder(mView);

        }

        @Override
        public void onBindViewHolder(HKEXFuturesStickTitleAdapterHolder holder, int position) {
            bindTitle(holder, position);
        }

        public void bindTitle(HKEXFuturesStickTitleAdapterHolder holder, int position) {
            // The holder is stored before anything else so that later setSortIcon calls reach the
            // row that is on screen.
            this.holder = holder;
            ChangeSkinUtils.getInstance(context).setBase666Color(holder.getTitle1(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(context).setBase666Color(holder.getTitle2(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.getDivider1(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(context).setBaseDividerColor(holder.getDivider2(), AppConfig.isNightSkin);
            if (AppConfig.isNightSkin) {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.color_1d2331));
            } else {
                holder.getRootView().setBackgroundColor(getResources().getColor(R.color.jyb_base_color_eee));
            }
            // Only the change-rate title is clickable; the activity's onClick turns the tap into a
            // sort.
            holder.getTitle3().setOnClickListener(this.clickListener);
        }

        /**
         * Puts the arrow as the right-hand compound drawable and clears the other three sides;
         * before the header has been bound, the call does nothing and the icon is not kept.
         */
        public void setSortIcon(int iconRes) {
            if (holder != null) {
                holder.getTitle3().setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
            }
        }

        public class HKEXFuturesStickTitleAdapterHolder extends RecyclerView.ViewHolder {

            private TextView title1, title2, title3;//名称，代码，涨跌幅
            private View divider1;
            private View divider2;
            private View rootView;

            private TextView getTitle1() {
                return title1;
            }

            private TextView getTitle2() {
                return title2;
            }

            private TextView getTitle3() {
                return title3;
            }

            private View getRootView() {
                return rootView;
            }

            private View getDivider1() {
                return divider1;
            }

            private View getDivider2() {
                return divider2;
            }

            HKEXFuturesStickTitleAdapterHolder(View itemView) {
                super(itemView);
                title1 = (TextView) itemView.findViewById(R.id.tv_title_1);
                title2 = (TextView) itemView.findViewById(R.id.tv_title_2);
                title3 = (TextView) itemView.findViewById(R.id.tv_title_3);
                divider1 = itemView.findViewById(R.id.stock_ranck_divider1);
                divider2 = itemView.findViewById(R.id.stock_ranck_divider2);
                this.rootView = itemView;
            }
        }
    }

    /**
     * 数据列表Adapter
     */
    public class HKEXFuturesListDataAdapter extends DelegateAdapter.Adapter<HKEXFuturesListDataAdapter.HKEXFuturesListDataAdapterHolder> {
        private LayoutHelper layoutHelper;
        private Context context;
        /**
         * Owned by this adapter and returned by reference from getItems, so a caller that changes
         * it must then call notifyDataSetChanged, as setNewData and addData do.
         */
        private List<StockInfosBean.DataArrBean> items;
        private StockChgStyle chgStyle;


        HKEXFuturesListDataAdapter(Context context, LayoutHelper layoutHelper) {
            this.layoutHelper = layoutHelper;
            this.context = context;
            items = new ArrayList<>();
            chgStyle = new StockChgStyle(HKEXFuturesActivity.this.context);

        }

        void addData(List<StockInfosBean.DataArrBean> newData) {

            this.items.addAll(newData);
            notifyDataSetChanged();
        }

        private List<StockInfosBean.DataArrBean> getItems() {
            return items;
        }

        /**
         * Copies newData into the existing list after clearing it, so newData must not be this
         * adapter's own list or it would be emptied first.
         */
        void setNewData(List<StockInfosBean.DataArrBean> newData) {
            items.clear();
            items.addAll(newData);
            notifyDataSetChanged();
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public HKEXFuturesListDataAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_item_hs_stock_rank_content, parent, false);
            return new HKEXFuturesListDataAdapterHolder(mView);
        }

        @Override
        public void onBindViewHolder(HKEXFuturesListDataAdapterHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(HKEXFuturesListDataAdapterHolder holder, int position) {
            final StockInfosBean.DataArrBean bean = items.get(position);

            //设置名称字体自适应
            StringHelper.setLabelTextSizeForCount(holder.getNameView(), bean.getName());
            holder.getMarketIcon().setVisibility(View.GONE);
            holder.getNameView().setText(bean.getName());
            // The market prefix and the code are joined into one string before StockUtil formats
            // the code shown.
            holder.getCodeView().setText(StockUtil.getStockCode(bean.getMarket() + bean.getCode()));

            // Converted to percent, e.g. a fraction of 0.0512 becomes 5.12 and is formatted as
            // "5.12" before setTextBP styles it.
            final float changeRate = getChangeRate(bean) * 100;

            holder.getChangeView().setGravity(Gravity.CENTER);

            chgStyle.setTextBP(holder.getChangeView(), new DecimalFormat("0.00").format(changeRate));
            // Text of 8 or more characters gets 13dip and shorter text gets 16dip, so long values
            // fit in the column.
            if (!(holder.getChangeView().getText().toString().length() < 8)) {
                holder.getChangeView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                holder.getChangeView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }


            // String concatenation of a NaN float gives "NaN", so this replaces a rate from a zero
            // close price and zero price with "--".
            if (TextUtils.equals(changeRate + "", "NaN")) {
                holder.getChangeView().setText("--");
            }

            // An infinite rate, from a zero close with a non-zero price, is also shown as "--";
            // the text size chosen above is kept.
            if (changeRate == Float.POSITIVE_INFINITY || changeRate == Float.NEGATIVE_INFINITY) {
                holder.getChangeView().setText("--");
            }
            // The price is parsed again and shown with two decimals using the default locale; its
            // colour comes from the sign of the change rate.
            holder.getPriceView().setText(String.format("%.2f", Float.parseFloat(bean.getPrice())));

            holder.getPriceView().setTextColor(chgStyle.getColor(changeRate));


            ChangeSkinUtils.getInstance(HKEXFuturesActivity.this.context).setBase666Color(holder.getCodeView(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(HKEXFuturesActivity.this.context).setBaseBackgroundItemClickDrawable(holder.getItemRootView(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(HKEXFuturesActivity.this.context).setBase333Color(holder.getNameView(), AppConfig.isNightSkin);
            ChangeSkinUtils.getInstance(HKEXFuturesActivity.this.context).setBaseDividerColor(holder.getDivider3(), AppConfig.isNightSkin);

            // A new listener is set on each bind, capturing that row's bean and rate, so a
            // recycled view never opens the previous row's quote.
            holder.getItemRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Vector<ItemBaseInfo> list = new Vector<>();
                    // The detail screen gets a one-item list, built from the joined market and
                    // code, the name, the item type and the percent rate, and opens at index 0.
                    ItemBaseInfo info = new ItemBaseInfo(bean.getMarket() + bean.getCode(), bean.getName(), bean.getItemType(), changeRate);
                    list.add(info);
                    MarketActivityStartUtils.startStockDetailActivity(HKEXFuturesActivity.this.context, 0, list);
                }
            });

        }

        public class HKEXFuturesListDataAdapterHolder extends RecyclerView.ViewHolder {

            /**
             * Always hidden in bindItem for this list.
             */
            private ImageView marketIcon;//市场标记
            private TextView nameView, codeView, changeView, priceView;//名称，代码，涨跌幅，现价
            private View divider3;
            private View rootView;

            public ImageView getMarketIcon() {
                return marketIcon;
            }


            public TextView getPriceView() {
                return priceView;
            }

            public TextView getCodeView() {
                return codeView;
            }

            public TextView getNameView() {
                return nameView;
            }

            public TextView getChangeView() {
                return changeView;
            }

            public View getItemRootView() {
                return rootView;
            }

            public View getDivider3() {
                return divider3;
            }

            HKEXFuturesListDataAdapterHolder(View itemView) {
                super(itemView);
                marketIcon = (ImageView) itemView.findViewById(R.id.iv_market_icon);
                nameView = (TextView) itemView.findViewById(R.id.tv_stock_name);
                codeView = (TextView) itemView.findViewById(R.id.tv_stock_code);
                changeView = (TextView) itemView.findViewById(R.id.tv_zdf);
                priceView = (TextView) itemView.findViewById(R.id.tv_price);
                divider3 = itemView.findViewById(R.id.stock_ranck_divider3);
                this.rootView = itemView;
            }
        }

    }


}
