/*
 * Shows the A-share new-stock home screen as an expandable list grouped by stage, loaded from
 * NewStockApi when first visible, on later visibility and on pull-to-refresh. onFirstUserVisible
 * builds the empty view, the list and its listeners in that order, then loads the page once; later
 * visible events go through loadAndRefresh. Both load paths turn the response into groups with
 * buildHomeInfo, store them in dataList, and either rebuild or update the adapter, falling back to
 * a no-data or network-error state on the shared empty view. Child clicks read the tapped row back
 * from dataList by position and open NewStockAIssueActivity with that stock's code, display name
 * and market.
 */
package com.ixnelia.module_newstock.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.base.BaseLazyLoadFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.newstock.model.NewStockAHomeInfo;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockAIssueActivity;
import com.ixnelia.module_newstock.response.ResponseNewStockA;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuoteCommonUtils;
import unnamed.NewStockApi;
import unnamed.MarketTabConfig;
import unnamed.NewStockAHomeExpandableAdapter;

/**
 * 新股申购A
 */
public class NewStockAFragment extends BaseLazyLoadFragment {
    /**
     * Static, so shared by every instance. It is sent as the market parameter of each request,
     * given to the adapter, and passed as the marketNo extra on child clicks.
     */
    public static String marketType = "mkt_hs"; //沪深A
    /**
     * 当前所在主页码
     */
    public int currentPage = 0;

    /**
     * Inflated by initEmptyView without a parent and handed to pullToRefreshList as its empty
     * view; it stays null if no inflater is returned.
     */
    public View emptyView;
    /**
     * 列表
     */
    public PullToRefreshExpandableListView pullToRefreshList;
    /**
     * Inner view of pullToRefreshList, fetched in initView; the adapter, group expansion and click
     * listeners all go on it.
     */
    public ExpandableListView listView;

    /**
     * 缺省导航界面中"数据为空"的图片
     */
    public ImageView blankImage;

    /**
     * 缺省导航界面中"加载失败"的图片
     */
    public ImageView failImage;

    /**
     * 缺省导航界面中"数据为空"的提示文字
     */
    public TextView contentText;

    /**
     * 是否夜间模式
     */
    public boolean isNightSkin;

    /**
     * 数据
     */
    public ArrayList dataList = new ArrayList();

    /**
     * Null until the first showList call; updateAdapter uses that to choose between building a new
     * adapter and refreshing the current one.
     */
    public NewStockAHomeExpandableAdapter stockAdapter;
    public LayoutInflater inflater;

    /**
     * Makes onFirstUserVisible issue its initial loadPage only once per instance.
     */
    public boolean firstLoad = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_stock_a_fragment);
    }

    /**
     * Order matters here: initEmptyView must run before initView, which passes emptyView to
     * setEmptyView, and setListeners needs the list views that initView looks up. isNightSkin is
     * captured first for the background colour applied in initView.
     */
    @Override
    public void onFirstUserVisible() {
        isNightSkin = MarketTabConfig.isNightSkin;
        initEmptyView();
        initView(mContentView);
        // 设置监听事件
        setListeners();
        if (firstLoad) {
            loadPage(currentPage);
            firstLoad = false;
        }
    }

    @Override
    public void onUserVisible() {
        // Each later visible event reloads the current page through loadAndRefresh, which keeps
        // the existing adapter when there is one instead of replacing it.
        loadAndRefresh(currentPage);
        super.onUserVisible();
    }

    /**
     * 加载指定页
     */
    public final void loadPage(int currPage) {
        // Also called by pull-to-refresh, so each pull rebuilds the adapter through showList.
        loadAndShow(currPage);
    }

    /**
     * Same request and error handling as loadAndShow; the only difference is that success goes to
     * updateAdapter, which swaps data into the current adapter.
     */
    public final void loadAndRefresh(int currPage) {
        NewStockApi.getInstance().getNewStocksHome(AccountUtils.getRequestSmart(context), marketType, currPage, new BaseCacheCallBack<ResponseNewStockA>() {
            @Override
            public void onFinish(ResponseNewStockA getAllData, boolean isCache) {
                // Cached and fresh results take the same path. A null response or null data shows
                // the no-data state but leaves dataList and the adapter as they were.
                if (getAllData != null && getAllData.getData() != null) {
                    hideStatusViews();
                    dataList = buildHomeInfo(getAllData.getData());
                    updateAdapter(dataList);
                } else {
                    showNoData();
                }
                // Runs on every outcome, so the pull-to-refresh header and the loading dialog are
                // dismissed after success, empty data or failure.
                pullToRefreshList.onRefreshComplete();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(String msg) {
                showNetError();
                // On failure, dataList and the adapter stay unchanged; only the status views
                // switch to the network-error state.
                pullToRefreshList.onRefreshComplete();
                closeLoadingDialog();
            }
        });
    }


    /**
     * On success, builds a fresh adapter through showList; used for the first load and for
     * pull-to-refresh.
     */
    public final void loadAndShow(int currPage) {
        NewStockApi.getInstance().getNewStocksHome(AccountUtils.getRequestSmart(context), marketType, currPage, new BaseCacheCallBack<ResponseNewStockA>() {
            @Override
            public void onFinish(ResponseNewStockA getAllData, boolean isCache) {
                if (getAllData != null && getAllData.getData() != null) {
                    hideStatusViews();
                    // dataList is replaced before showList, so the child-click handler, which
                    // indexes dataList by group position, sees the same groups as the new adapter.
                    dataList = buildHomeInfo(getAllData.getData());
                    showList(dataList);
                } else {
                    showNoData();
                }
                pullToRefreshList.onRefreshComplete();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(String msg) {
                showNetError();
                pullToRefreshList.onRefreshComplete();
                closeLoadingDialog();
            }
        });
    }

    /**
     * Turns the five response lists into adapter groups in a fixed order, with each group's flag
     * equal to every child's flag2: 0 applystocks, 1 listedtodaystocks, 2 upcomingissuestocks, 3
     * listingstocks, 4 listedstocks. Groups 0 and 1 are always added; groups 2 to 4 appear only
     * when their list is non-empty. Example: list sizes 0, 2, null, 1, 0 give three groups: flag 0
     * with one placeholder, flag 1 with two stocks and flag 3 with one stock.
     */
    public ArrayList buildHomeInfo(ResponseNewStockA.DataBean bean) {
        List<ResponseNewStockA.DataBean.ApplystocksBean> applystocksBeanList = bean.getApplystocks();
        List<ResponseNewStockA.DataBean.ListedtodaystocksBean> listedtodaystocksBeanList = bean.getListedtodaystocks();
        List<ResponseNewStockA.DataBean.UpcomingissuestocksBean> upcomingissuestocksBeanList = bean.getUpcomingissuestocks();
        List<ResponseNewStockA.DataBean.ListingstocksBean> listingstocksBeanList = bean.getListingstocks();
        List<ResponseNewStockA.DataBean.ListedstocksBean> listedstocksBeanList = bean.getListedstocks();
        NewStockAHomeInfo.DataBean dataBean = new NewStockAHomeInfo.DataBean();
        ArrayList<NewStockAHomeInfo> list = new ArrayList<NewStockAHomeInfo>();
        NewStockAHomeInfo newStockAHomeInfo;
        List<NewStockAHomeInfo.DataBean> stocksList;
        //今日可申购
        if (applystocksBeanList != null && applystocksBeanList.size() > 0) {
            stocksList = new ArrayList<>();
            newStockAHomeInfo = new NewStockAHomeInfo();
            for (int i = 0; i < applystocksBeanList.size(); i++) {
                NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
                dataBean1.setCode(applystocksBeanList.get(i).getCode());
                dataBean1.setName(applystocksBeanList.get(i).getName());
                dataBean1.setIssueprice(applystocksBeanList.get(i).getIssueprice());
                dataBean1.setPe(applystocksBeanList.get(i).getPe());
                dataBean1.setPurchaselimit(applystocksBeanList.get(i).getPurchaselimit());
                // todayIsData2 = 1 on each row and todayIsData = 1 on the group mark real data;
                // the else branch sets both to 0.
                dataBean1.setTodayIsData2(1);
                dataBean1.setFlag2(0);
                stocksList.add(dataBean1);
            }
            newStockAHomeInfo.setFlag(0);
            newStockAHomeInfo.setStocksList(stocksList);
            newStockAHomeInfo.setTodayIsData(1);
            list.add(newStockAHomeInfo);
        }else{
            // Placeholder group so the first section still appears with no stocks; its single bean
            // has only flag2 and todayIsData2 set, with no code or name.
            newStockAHomeInfo = new NewStockAHomeInfo();
            stocksList = new ArrayList<>();
            NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
            dataBean1.setTodayIsData2(0);
            dataBean1.setFlag2(0);
            stocksList.add(dataBean1);
            newStockAHomeInfo.setFlag(0);
            newStockAHomeInfo.setStocksList(stocksList);
            newStockAHomeInfo.setTodayIsData(0);
            list.add(newStockAHomeInfo);
        }

        //今日上市
        if (listedtodaystocksBeanList != null && listedtodaystocksBeanList.size() > 0) {
                stocksList = new ArrayList<>();
                newStockAHomeInfo = new NewStockAHomeInfo();
                for (int i = 0; i < listedtodaystocksBeanList.size(); i++) {
                    NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
                    dataBean1.setCode(listedtodaystocksBeanList.get(i).getCode());
                    dataBean1.setName(listedtodaystocksBeanList.get(i).getName());
                    dataBean1.setIssueprice(listedtodaystocksBeanList.get(i).getIssueprice());
                    dataBean1.setPe(listedtodaystocksBeanList.get(i).getPe());
                    // Rows listed today carry the allocation rate where subscribable rows carry
                    // the purchase limit.
                    dataBean1.setAllocationrate(listedtodaystocksBeanList.get(i).getAllocationrate());
                    dataBean1.setTodayListingIsData2(1);
                    dataBean1.setFlag2(1);
                    stocksList.add(dataBean1);
                }
                newStockAHomeInfo.setFlag(1);
                newStockAHomeInfo.setStocksList(stocksList);
                newStockAHomeInfo.setTodayListingIsData(1);
                list.add(newStockAHomeInfo);
        }else{
            // Same placeholder scheme for the listed-today section, using the TodayListing fields
            // set to 0.
            newStockAHomeInfo = new NewStockAHomeInfo();
            stocksList = new ArrayList<>();
            NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
            dataBean1.setTodayListingIsData2(0);
            dataBean1.setFlag2(1);
            stocksList.add(dataBean1);
            newStockAHomeInfo.setFlag(1);
            newStockAHomeInfo.setStocksList(stocksList);
            newStockAHomeInfo.setTodayListingIsData(0);
            list.add(newStockAHomeInfo);
        }

        //即将申购
        if (upcomingissuestocksBeanList != null && upcomingissuestocksBeanList.size() > 0) {
            stocksList = new ArrayList<>();
            newStockAHomeInfo = new NewStockAHomeInfo();
            // From here on, groups carry no IsData fields and are left out entirely when their
            // list is null or empty.
            newStockAHomeInfo.setFlag(2);
            for (int i = 0; i < upcomingissuestocksBeanList.size(); i++) {
                NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
                dataBean1.setCode(upcomingissuestocksBeanList.get(i).getCode());
                dataBean1.setName(upcomingissuestocksBeanList.get(i).getName());
                dataBean1.setIssueprice(upcomingissuestocksBeanList.get(i).getIssueprice());
                dataBean1.setPe(upcomingissuestocksBeanList.get(i).getPe());
                dataBean1.setPurchasedate(upcomingissuestocksBeanList.get(i).getPurchasedate());
                dataBean1.setFlag2(2);
                stocksList.add(dataBean1);
            }
            newStockAHomeInfo.setStocksList(stocksList);
            list.add(newStockAHomeInfo);
        }

        //待上市
        if (listingstocksBeanList != null && listingstocksBeanList.size() > 0) {
            stocksList = new ArrayList<>();
            newStockAHomeInfo = new NewStockAHomeInfo();
            newStockAHomeInfo.setFlag(3);
            for (int i = 0; i < listingstocksBeanList.size(); i++) {
                NewStockAHomeInfo.DataBean dataBean1 = new NewStockAHomeInfo.DataBean();
                dataBean1.setCode(listingstocksBeanList.get(i).getCode());
                dataBean1.setName(listingstocksBeanList.get(i).getName());
                dataBean1.setIssueprice(listingstocksBeanList.get(i).getIssueprice());
                // Pending-listing rows copy allocation rate and list date but no PE.
                dataBean1.setAllocationrate(listingstocksBeanList.get(i).getAllocationrate());
                dataBean1.setListdate(listingstocksBeanList.get(i).getListdate());
                dataBean1.setFlag2(3);
                stocksList.add(dataBean1);
            }
            newStockAHomeInfo.setStocksList(stocksList);
            list.add(newStockAHomeInfo);
        }

        //已上市
        if (listedstocksBeanList != null && listedstocksBeanList.size() > 0) {
            stocksList = new ArrayList<>();
            newStockAHomeInfo = new NewStockAHomeInfo();
            newStockAHomeInfo.setFlag(4);
            NewStockAHomeInfo.DataBean dataBean1;
            for (int i = 0; i < listedstocksBeanList.size(); i++) {
                dataBean1 = new NewStockAHomeInfo.DataBean();
                dataBean1.setCode(listedstocksBeanList.get(i).getCode());
                dataBean1.setName(listedstocksBeanList.get(i).getName());
                // Listed rows carry price fields (last price, cumulative change, previous close)
                // instead of issue price and PE.
                dataBean1.setLastprice(listedstocksBeanList.get(i).getLastprice());
                dataBean1.setCumulativechg(listedstocksBeanList.get(i).getCumulativechg());
                dataBean1.setListdate(listedstocksBeanList.get(i).getListdate());
                dataBean1.setFlag2(4);
                dataBean1.setPrevclose(listedstocksBeanList.get(i).getPrevclose());
                stocksList.add(dataBean1);
            }

            newStockAHomeInfo.setStocksList(stocksList);
            list.add(newStockAHomeInfo);
        }
        return list;
    }


    /**
     * 创建缺省状态的界面
     */
    private void initEmptyView() {   //为空的页面
        // If no inflater is returned, emptyView and the three status views stay null.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            emptyView = inflater.inflate(R.layout.base_request_blank_layout, null);
            blankImage = (ImageView) emptyView.findViewById(R.id.iv_blank);
            failImage = (ImageView) emptyView.findViewById(R.id.iv_fail);
            contentText = (TextView) emptyView.findViewById(R.id.tv_content);
            // All three start hidden; the load callbacks later switch them through
            // hideStatusViews, showNoData or showNetError.
            blankImage.setVisibility(View.GONE);
            failImage.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            // Picks the fail image from BaseConfig.IS_NIGHT_SKIN, then changeBlankViewSkin applies
            // the skin to the three views.
            if (BaseConfig.IS_NIGHT_SKIN) {
                failImage.setImageResource(R.drawable.base_error_no_signal_dark);
            } else {
                failImage.setImageResource(R.drawable.base_error_no_signal_light);
            }
            ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, contentText);
        }
    }

    /**
     * 初始化视图控件
     *
     * @param view 主视图
     */
    private void initView(View view) {
        pullToRefreshList = (PullToRefreshExpandableListView) view.findViewById(R.id.newstock_a_listview);
        listView = pullToRefreshList.getRefreshableView();
        listView.setEnabled(true);
        listView.setFocusable(true);
        listView.setGroupIndicator(null);
        // Only pull-down refresh from the start of the list is enabled.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        QuoteCommonUtils.showExpandableRefresh(pullToRefreshList);
        // Uses the emptyView built by initEmptyView, so that method must run first.
        pullToRefreshList.setEmptyView(emptyView);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(pullToRefreshList, isNightSkin);

    }

    /**
     * 隐藏空布局
     */
    private void hideStatusViews() {
        // Hides only the three status views inside emptyView, not emptyView itself.
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    /**
     * 显示错误页面，无数据
     */
    private void showNoData() {
        // Only the status views change; the adapter keeps whatever rows it already had.
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(
                MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
    }

    /**
     * 显示错误页面，网络错误
     */
    public final void showNetError() {
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(LanguageTransferUtils.getInstance(
                MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
    }

    /**
     * 显示列表
     *
     * @param listData 数据列表
     */
    public void showList(ArrayList listData) {
        // A null list leaves the previous adapter in place.
        if (listData == null) {
            return;
        }

        // A new adapter replaces the old one on every call, and every group is then expanded
        // again.
        stockAdapter = new NewStockAHomeExpandableAdapter(context, listData, marketType);
        listView.setAdapter(stockAdapter);

        int groupCount = stockAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    public void updateAdapter(ArrayList listData) {
        // Before the first successful loadAndShow there is no adapter, so the list is built here
        // through showList instead.
        if (stockAdapter != null) {
            // Pushes the new groups into the current adapter and redraws without resetting it as
            // showList would.
            stockAdapter.setData(listData);
            stockAdapter.notifyDataSetChanged();
        } else {
            showList(listData);
        }
    }

    /**
     * 设置监听器
     */
    public void setListeners() {
        // 给下拉刷新控件注册一个监听器
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Reloads through loadAndShow, so a pull always builds a new adapter.
                loadPage(currentPage);
            }
        });

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups expanded in showList cannot
                // be collapsed by tapping.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Relies on dataList holding the same groups as the adapter. A placeholder child
                // in group 0 or 1 has flag2 but no code or name.
                NewStockAHomeInfo.DataBean dataBean = ((NewStockAHomeInfo) dataList.get(groupPosition)).getStocksList().get(childPosition);
                int flag = dataBean.getFlag2();
                String code = StockUtil.getStockCode(dataBean.getCode());
                // The display name appends the code, as formatted by StockUtil.getStockCode, in
                // parentheses, while the stockCode extra keeps the raw code.
                String stockName = dataBean.getName() + "(" + code + ")";
                //可申购
                if (flag == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("stockCode", dataBean.getCode());
                    intent.putExtra("stockName", stockName);
                    intent.putExtra("marketNo", marketType);
                    intent.setClass(getContext(), NewStockAIssueActivity.class);
                    startActivity(intent);
                }
                //今日新股
                else if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("stockCode", dataBean.getCode());
                    intent.putExtra("stockName", stockName);
                    intent.putExtra("marketNo", marketType);
                    intent.putExtra("showbtn", true);
                    intent.setClass(getContext(), NewStockAIssueActivity.class);
                    startActivity(intent);
                }
                //即将申购
                else if (flag == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("stockCode", dataBean.getCode());
                    intent.putExtra("stockName", stockName);
                    intent.putExtra("marketNo", marketType);
                    intent.setClass(getContext(), NewStockAIssueActivity.class);
                    startActivity(intent);
                }
                //待上市
                else if (flag == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("stockCode", dataBean.getCode());
                    intent.putExtra("stockName", stockName);
                    intent.putExtra("marketNo", marketType);
                    intent.setClass(getContext(), NewStockAIssueActivity.class);
                    startActivity(intent);
                }
                //已上市
                else if (flag == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("stockCode", dataBean.getCode());
                    intent.putExtra("stockName", stockName);
                    intent.putExtra("marketNo", marketType);
                    intent.putExtra("showbtn", true);
                    intent.setClass(getContext(), NewStockAIssueActivity.class);
                    startActivity(intent);
                }
                // The click is consumed whether or not an activity was started.
                return true;
            }
        });

    }
}
