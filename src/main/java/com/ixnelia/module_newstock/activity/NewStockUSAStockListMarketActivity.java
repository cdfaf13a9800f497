/*
 * Shows a paged list of listed new stocks for one market type, fetched through NewStockApi, and
 * opens a detail screen for a tapped stock. Each network callback posts a message code with its
 * data to the main-thread handler, which then calls refreshData, appendData or showLastPage and
 * dismisses the loading dialog. Pull-down reloads page 1 and replaces the rows, while reaching the
 * list end loads the next page as long as hasMore is true. Each stock becomes a map of nine beans
 * for the adapter, and beans keeps one bean per row for click lookup. Registered horizontal
 * scrollers are kept at the same sideways offset.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockListedMarketUSA;
import com.ixnelia.module_newstock.view.MyCHScrollView4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.QuoteCommonUtils;
import unnamed.NewStockApi;
import unnamed.NewStockMarketChildAdapter;

/**
 * Acts as the adapter's row listener, so each row's horizontal scroller is registered here and row
 * taps reach onRowClick.
 */
public class NewStockUSAStockListMarketActivity extends MarketBaseActivity implements NewStockMarketChildAdapter.RowActionListener {
    private TopTitleView titleView;
    private NewStockMarketChildAdapter adapter;
    private PullToRefreshListView listView;
    private LoadingDialog loadingDialog;
    private TextView footerHintView;
    private ProgressBar footerProgress;
    private View footerView;

    private LinearLayout barLayout;
    private RelativeLayout contentLayout;
    private TextView codeNameView;
    private View dividerView;

    /**
     * Parallel to columnViewIds: each key names the map entry a row holds, and the view at the
     * same index shows it. The nine keys mean one title entry plus eight data entries per row.
     */
    private String[] columnKeys = {"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7", "data_8"};
    private int[] columnViewIds = {R.id.newstock_list_market_title2, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.ll_background_flashing};
    /**
     * startPage is sent unchanged with every request. pageIndex starts at 1, is reset to 1 on
     * pull-down, is raised by one per load-more and is lowered again if that load fails. pageSize
     * asks for 20 rows per page.
     */
    private int startPage = 0;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Gates load-more; it turns false only once a page comes back empty or null.
     */
    private boolean hasMore = true;
    /**
     * rows holds one map per stock for the adapter and beans holds the matching title bean at the
     * same index, so both must grow and clear together.
     */
    private List rows = new ArrayList();
    private List<ResponseNewStockListedMarketUSA.DataBean> beans = new ArrayList<>();

    private AlphaAnimation fadeAnimation;//渐隐动画
    /**
     * Every horizontal scroller, the header first and then each row's, kept in step by
     * onScrollChanged.
     */
    List headerScrollViews = new ArrayList();
    private HorizontalScrollView mainScrollView;

    /**
     * Created on the main thread, so the network callbacks post their results here and all list
     * and footer changes run on the UI thread. The codes are 4097 for a loaded first page, 4098
     * for a failed first page, 4099 for a loaded next page, 4100 for a failed next page and 4101
     * for no more data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4097://refresh
                    refreshData((List<ResponseNewStockListedMarketUSA.DataBean>) msg.obj);
                    loadingDialog.dismiss();
                    break;
                case 4098:
                    hasMore = true;
                    // A failed refresh keeps the old rows and only ends the pull indicator.
                    listView.onRefreshComplete();
                    loadingDialog.dismiss();
                    break;
                case 4099://append
                    appendData((List<ResponseNewStockListedMarketUSA.DataBean>) msg.obj);
                    loadingDialog.dismiss();
                    break;
                case 4100:
                    // Undoes the increment made in onLastItemVisible, so the next scroll to the
                    // end asks for the same page again.
                    pageIndex--;
                    hasMore = true;
                    loadingDialog.dismiss();
                    break;
                case 4101://last page
                    showLastPage();
                    loadingDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Static fallback market; launch sets it and onDestroy blanks it.
     */
    private static String marketType = "mkt_us";
    private String requestMarketType;
    private boolean nightMode;

    public static void launch(Context context, String type) {
        // The type goes both into the static field and into the intent extra, and onCreate prefers
        // the extra.
        marketType = type;
        Intent intent = new Intent(context, NewStockUSAStockListMarketActivity.class);
        intent.putExtra("marketType", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstock_list_market_usa);
        requestMarketType = getIntent().getStringExtra("marketType");
        // An intent without the extra falls back to the static value set by the last launch.
        if (requestMarketType == null) {
            requestMarketType = marketType;
        }
        loadingDialog = new LoadingDialog(this);
        nightMode = AppConfig.isNightMode;
        initView();
        setListeners();
        // The views must exist before the first request, because its reply writes to the list and
        // footer.
        loadFirstPage(pageIndex);
        //状态栏颜色
        setStatusBarTheme(titleView.getTvStatusBar());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Blanks the static fallback, so a later start without an extra sends an empty market type
        // rather than this one.
        marketType = "";
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Moves every registered scroller except mainScrollView to the given offset, which keeps
        // the header and row columns aligned.
        for (Object o : headerScrollViews) {
            HorizontalScrollView scrollView = (MyCHScrollView4) o;
            if (mainScrollView != scrollView) {
                scrollView.smoothScrollTo(x, y);
            }
        }
    }

    public final void registerScrollView(final MyCHScrollView4 scrollView) {
        // A new row scroller adopts the offset of the last registered one, so rows bound after a
        // sideways scroll appear already shifted. The scroll is posted to the list so it runs
        // after the row is laid out; an offset of 0 needs no scroll.
        if (!headerScrollViews.isEmpty()) {
            int size = headerScrollViews.size();
            int scrollX = ((MyCHScrollView4) headerScrollViews.get(size - 1)).getScrollX();
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("sttttt", "activity  scroll");
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        headerScrollViews.add(scrollView);
    }

    @Override
    public void onScrollViewBound(MyCHScrollView4 scrollView) {
        registerScrollView(scrollView);
    }

    @Override
    public void onRowClick(View row, int position, View selectedItemView) {
        // The single shared fade animation gets a fresh listener on each tap, so when the 100 ms
        // fade ends it hides whichever highlight view was tapped last.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                selectedItemView.clearAnimation();
                selectedItemView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        selectedItemView.setVisibility(View.VISIBLE);
        selectedItemView.startAnimation(fadeAnimation);

        // Here position indexes beans directly, unlike the item-click listener below, which
        // subtracts one.
        ResponseNewStockListedMarketUSA.DataBean dataBean = beans.get(position);
        Intent intent = new Intent(context, NewStockDetailUSAActivity.class);
        intent.putExtra("code", dataBean.getCode());
        intent.putExtra("name", dataBean.getName());
        intent.putExtra("isListed", true);
        startActivity(intent);
    }

    private void initView() {
        //bar
        barLayout = (LinearLayout) findViewById(R.id.mar_lll);
        contentLayout = (RelativeLayout) findViewById(R.id.a_stock_content);
        //HeadView
        codeNameView = (TextView) findViewById(R.id.newstock_list_market_codeName);
        dividerView = findViewById(R.id.titie_line);
        titleView = (TopTitleView) findViewById(R.id.newstock_list_market_title);
        titleView.setTitle(getString(R.string.alreadt_listed));
        //ListView
        listView = (PullToRefreshListView) findViewById(R.id.newstock_listing_market_pListview);
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        footerHintView = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintView.setText("");
        footerProgress.setVisibility(View.GONE);
        // The footer stays attached for the activity's life and is only shown or hidden; it starts
        // with empty text and no spinner.
        listView.getRefreshableView().addFooterView(footerView);
        listView.getRefreshableView().setDivider(null);
        QuoteCommonUtils.showRefresh(listView);
        // The adapter is given the rows list itself, so later changes to rows only need
        // notifyDataSetChanged.
        adapter = new NewStockMarketChildAdapter(this, rows, 0, columnKeys,columnViewIds);
        listView.setAdapter(adapter);
        adapter.setListener(this);

        //合并scrollView
        MyCHScrollView4 main = (MyCHScrollView4) findViewById(R.id.newstock_head_CHScroll_usa);
        // The header scroller is registered first, so the first row to register copies the
        // header's offset.
        headerScrollViews.add(main);
        TextView zuixinjia = (TextView) main.findViewById(R.id.zuixinjia);
        TextView tv_shangshiri = (TextView) main.findViewById(R.id.tv_shangshiri);
        TextView faxingjia = (TextView) main.findViewById(R.id.faxingjia);
        TextView leijizhangfu = (TextView) main.findViewById(R.id.leijizhangfu);

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(listView, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(barLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(codeNameView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(zuixinjia, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_shangshiri, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(faxingjia, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(leijizhangfu, nightMode);

        if (BaseConfig.IS_NIGHT_SKIN) {
            dividerView.setBackgroundResource(R.color.night_base_item_divide_color);
        }


        //动画设置
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setFillAfter(true);

    }

    private void setListeners() {
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the load-more footer are ignored.
                if (view == footerView) {
                    return;
                }
                // The click position is one past the bean index, so position 1 opens beans[0].
                ResponseNewStockListedMarketUSA.DataBean dataBean = beans.get(position - 1);

                Intent intent = new Intent(context, NewStockDetailUSAActivity.class);
                intent.putExtra("code", dataBean.getCode());
                intent.putExtra("name", dataBean.getName());
                intent.putExtra("isListed", true);
                startActivity(intent);
            }
        });

        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                // Pull-down always starts over at page 1, and refreshData then replaces the rows
                // instead of appending.
                pageIndex = 1;
                loadFirstPage(pageIndex);
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Asks for the next page only while hasMore holds. pageIndex is raised before the
                // call and lowered again by message 4100 if the call fails. For example, after
                // page 1, reaching the end requests page 2.
                if (hasMore == true) {
                    footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerView.setVisibility(View.VISIBLE);
                    footerProgress.setVisibility(View.VISIBLE);
                    pageIndex++;
                    loadNextPage(pageIndex);

                }
            }
        });
    }


    /**
     * 尾部显示没有数据了
     */
    private void showLastPage() {
        // After this, reaching the list end does nothing until a refresh returns rows and sets
        // hasMore back to true.
        hasMore = false;
        footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgress.setVisibility(View.GONE);

    }

    /**
     * 下拉刷新
     */
    private void refreshData(List<ResponseNewStockListedMarketUSA.DataBean> data) {
        // An empty or null first page leaves the current rows on screen and shows the no-more-data
        // footer.
        if (data == null || data.size() == 0) {
            hasMore = false;
            footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
            footerProgress.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
            listView.onRefreshComplete();
        } else {
            // Clearing both lists together keeps rows and beans index-aligned.
            rows.clear();
            beans.clear();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ResponseNewStockListedMarketUSA.DataBean dataBean = data.get(i);
                Map jsonObject = new HashMap();

                //第一个比较特殊
                ResponseNewStockListedMarketUSA.DataBean dataBean1 = new ResponseNewStockListedMarketUSA.DataBean();
                dataBean1.setCode(dataBean.getCode());
                dataBean1.setName(dataBean.getName());
                dataBean1.setLastprice(dataBean.getLastprice());
                dataBean1.setCumulativechg(dataBean.getCumulativechg());
                dataBean1.setIssueprice(dataBean.getIssueprice());
                dataBean1.setFullname(dataBean.getFullname());
                dataBean1.setIssuenumber(dataBean.getIssuenumber());
                dataBean1.setListeddate(dataBean.getListeddate());
                dataBean1.setPrevclose(dataBean.getPrevclose());

                jsonObject.put("title", dataBean1);
                beans.add(dataBean1);
                //每行需要9个数据；
                for (int j = 1; j < columnKeys.length; j++) {
                    ResponseNewStockListedMarketUSA.DataBean dataBean2 = new ResponseNewStockListedMarketUSA.DataBean();
                    dataBean2.setLastprice(dataBean.getLastprice());
                    dataBean2.setCumulativechg(dataBean.getCumulativechg());
                    dataBean2.setIssueprice(dataBean.getIssueprice());
                    dataBean2.setFullname(dataBean.getFullname());
                    dataBean2.setIssuenumber(dataBean.getIssuenumber());
                    dataBean2.setListeddate(dataBean.getListeddate());
                    dataBean2.setPrevclose(dataBean.getPrevclose());
                    jsonObject.put("data_" + j, dataBean2);
                }
                rows.add(jsonObject);
            }
            hasMore = true;
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            // The footer hides after a successful refresh and shows again on load-more.
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加数据到尾部
     */
    private void appendData(List<ResponseNewStockListedMarketUSA.DataBean> data) {
        if (data == null || data.size() == 0) {
            // An empty page goes through message 4101, which sets hasMore to false and shows the
            // last-data hint.
            handler.sendEmptyMessage(4101);
        } else {
            // Builds the same nine-entry maps as refreshData but appends them, so a second page of
            // 20 takes rows from 20 to 40 with beans kept at the same indexes.
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ResponseNewStockListedMarketUSA.DataBean dataBean = data.get(i);
                Map jsonObject = new HashMap();
                //第一列比较特殊
                ResponseNewStockListedMarketUSA.DataBean dataBean1 = new ResponseNewStockListedMarketUSA.DataBean();
                dataBean1.setCode(dataBean.getCode());
                dataBean1.setName(dataBean.getName());
                dataBean1.setLastprice(dataBean.getLastprice());
                dataBean1.setCumulativechg(dataBean.getCumulativechg());
                dataBean1.setIssueprice(dataBean.getIssueprice());
                dataBean1.setFullname(dataBean.getFullname());
                dataBean1.setIssuenumber(dataBean.getIssuenumber());
                dataBean1.setListeddate(dataBean.getListeddate());
                dataBean1.setPrevclose(dataBean.getPrevclose());

                jsonObject.put("title", dataBean1);
                beans.add(dataBean1);
                //每行需要9个数据；
                for (int j = 1; j < columnKeys.length; j++) {
                    ResponseNewStockListedMarketUSA.DataBean dataBean2 = new ResponseNewStockListedMarketUSA.DataBean();
                    dataBean2.setLastprice(dataBean.getLastprice());
                    dataBean2.setCumulativechg(dataBean.getCumulativechg());
                    dataBean2.setIssueprice(dataBean.getIssueprice());
                    dataBean2.setFullname(dataBean.getFullname());
                    dataBean2.setIssuenumber(dataBean.getIssuenumber());
                    dataBean2.setListeddate(dataBean.getListeddate());
                    dataBean2.setPrevclose(dataBean.getPrevclose());
                    jsonObject.put("data_" + j, dataBean2);
                }
                rows.add(jsonObject);
            }
            hasMore = true;
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新
     */
    public void loadFirstPage(int pageIndex) {
        // Each handler branch dismisses the dialog once the reply arrives.
        loadingDialog.show();
        NewStockApi.getInstance().getListedStocks(AccountUtils.getRequestSmart(context), requestMarketType, startPage, pageIndex, pageSize, new BaseCallBack<ResponseNewStockListedMarketUSA>() {
            @Override
            public void onSuccess(ResponseNewStockListedMarketUSA responseNewStockListedMarketUSA) {
                // Only getData() is passed on, and refreshData handles a null list.
                handler.sendMessage(handler.obtainMessage(4097, responseNewStockListedMarketUSA.getData()));
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                // The error text is attached, but the 4098 branch does not read it.
                handler.sendMessage(handler.obtainMessage(4098, "" + s));
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadNextPage(int pageIndex) {
        loadingDialog.show();
        // Same request as loadFirstPage for the given page; its results reach appendData through
        // message 4099.
        NewStockApi.getInstance().getListedStocks(AccountUtils.getRequestSmart(context), requestMarketType, startPage, pageIndex, pageSize, new BaseCallBack<ResponseNewStockListedMarketUSA>() {
            @Override
            public void onSuccess(ResponseNewStockListedMarketUSA responseNewStockListedMarketUSA) {
                handler.sendMessage(handler.obtainMessage(4099, responseNewStockListedMarketUSA.getData()));
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                // No data is sent, and the 4100 branch rolls back pageIndex.
                handler.sendEmptyMessage(4100);
            }
        });
    }


}
