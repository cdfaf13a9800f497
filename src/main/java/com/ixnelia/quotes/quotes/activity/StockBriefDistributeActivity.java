/*
 * Shows a paged dividend list for one stock. It is opened through intentMe, which passes the base
 * info, code and name as intent extras. onCreate reads the extras, builds the pull-to-refresh list
 * and the header scroll view, then requests the first page. Each reply replaces rows from the
 * requested page onward and moves page forward. The header scroll view and every row scroll view
 * the adapter binds are kept in mHScrollViews, and onScrollChanged copies one horizontal offset to
 * all of them except mTouchView. isHK, derived from the code, changes the titles and is handed to
 * the adapter.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.databinding.BaseEmptyViewBinding;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.GetBriefDividendBean;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefDistributeActivityBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DividendListAdapter;
import unnamed.MarketFlowService;

public class StockBriefDistributeActivity extends StockBaseTopPriceActivity implements DividendListAdapter.HeaderCallback {
    public String code;
    public String name;
    public ItemBaseInfo baseInfo;
    public StockBriefDistributeActivityBinding binding;
    public DividendListAdapter adapter;
    /**
     * Next page to request. Pull-down resets it to 1, and it only advances after a reply with
     * non-null data.
     */
    public int page = 1;
    public int pageSize = 20;
    public List dataList = new ArrayList();
    public boolean isHK;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initData, which writes isHK and the top price view into
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.stock_brief_distribute_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initData();
        setStatusBarTheme();
        initView();
        requestDividend();
    }
    @Override
    public void setStatusBarTheme() {
        TextView tvStatusBar = findViewById(com.evdevan.comm.R.id.tv_status_bar);
        if (tvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this, tvStatusBar);
        }
    }
    private void initData() {
        baseInfo = getIntent().getParcelableExtra("baseinfo");
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        isHK = ReportBase.isHK(code);
        binding.setIsHK(isHK);
        initTopPriceView(binding.topPriceView, baseInfo);
    }

    private void initView() {
        // Default title. It is overwritten just below when the code is not a Hong Kong one.
        binding.titleBar.setTitle(context.getResources().getString(R.string.fenhongfenchai));
        if(!isHK) {
            binding.tvDividendTitle.setText(context.getResources().getString(R.string.base_dividend_money));
            binding.titleBar.setTitle(context.getResources().getString(R.string.fen_hong_pai_xi));

        }
        binding.titleBar.setRightVisibility(View.GONE);
        // The header is both the touch source and the first registered scroll view, so
        // syncScrollView reads its offset for rows bound later.
        mTouchView = binding.headerScrollView;
        mHScrollViews.add(binding.headerScrollView);
        adapter = new DividendListAdapter(context,isHK, this);
        // BOTH turns on pull-down refresh and pull-up load-more.
        binding.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.refreshListView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty_view, null,false);
        BaseEmptyViewBinding emptyViewBinding = DataBindingUtil.bind(emptyView);
        emptyViewBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.refreshListView.setEmptyView(emptyView);
        binding.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                page = 1;
                requestDividend();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // page is left unchanged here because it already points past the last loaded page.
                requestDividend();
            }
        });

        binding.titleBar.ib_title_left.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posted so the popup is placed only after the anchor view has been laid out. The key
        // depends on isHK, so each market keeps its own hint setting.
        binding.scrollTipsAnchor.post (new Runnable () {
            @Override
            public void run() {
                String keyStr = isHK ? "showStockBriefDistributeActivityhk" : "showStockBriefDistributeActivityus";
                showScrollTipsPoPuPWindow(binding.scrollTipsAnchor,keyStr);
            }
        });

    }


    public static void intentMe(Context context, ItemBaseInfo itemBaseInfo, String code, String name) {
        Intent intent = new Intent(context, StockBriefDistributeActivity.class);
        intent.putExtra("baseinfo", (android.os.Parcelable) itemBaseInfo);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    private void requestDividend(){
        // The page and the starting index are captured when the request is sent. Example: after
        // two pages of 20 rows, a pull-up asks for page 3 with baseSize 40. The reply clears from
        // index 40, appends its rows and sets page to 4. A pull-down uses baseSize 0, so the whole
        // list is replaced.
        final int requestPage = page;
        final int baseSize = requestPage == 1 ? 0 : dataList.size();
        MarketFlowService.getInstance14().getBriefDividend(code,page,pageSize,new BaseCacheCallBack<GetBriefDividendBean>() {
            @Override
            public void onFinish(GetBriefDividendBean dividendBean, boolean isCache) {
                // Stops the refresh indicator on every reply, including one with null data.
                binding.refreshListView.onRefreshComplete();
                if (dividendBean != null&& dividendBean.data != null) {
                    // Rows from an earlier reply for the same page are replaced rather than
                    // appended to. isCache is not checked, so cached data takes this path too.
                    dataList.subList(Math.min(baseSize, dataList.size()), dataList.size()).clear();
                    dataList.addAll(dividendBean.data);
                    // page is derived from requestPage instead of being incremented, so two
                    // replies for the same page leave it at requestPage + 1.
                    page = requestPage + 1;
                    if (adapter != null) {
                        adapter.setItems(dataList);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                binding.refreshListView.onRefreshComplete();
            }
        });
    }



    @Override
    public void onHeaderBound(MyCHStockBaseTopPriceActivitySrollView headerScroll) {
        syncScrollView(headerScroll);
    }
    /**
     * A newly bound row scroll view takes the offset of the first registered view, which is the
     * header added in initView. The scroll is posted to the list so it runs after layout, and an
     * offset of 0 skips the post. The view is registered afterwards, so it also receives later
     * onScrollChanged updates.
     */
    public final void syncScrollView(MyCHStockBaseTopPriceActivitySrollView newScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            MyCHStockBaseTopPriceActivitySrollView scrollView = mHScrollViews.iterator().next();
            final int scrollPos = scrollView.getScrollX();
            if (scrollPos != 0) {
                binding.refreshListView.getRefreshableView().post(new Runnable() {
                    @Override
                    public void run() {
                        newScrollView.scrollTo(scrollPos, 0);
                    }
                });
            }
        }
        mHScrollViews.add(newScrollView);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Iterator iterator = this.mHScrollViews.iterator();
        while (true) {
            HorizontalScrollView xscrolllview;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                xscrolllview = (HorizontalScrollView) iterator.next();
            } while (this.mTouchView == xscrolllview);
            xscrolllview.smoothScrollTo(l, t);
        }
    }

}
