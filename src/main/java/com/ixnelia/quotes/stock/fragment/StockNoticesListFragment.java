/*
 * Shows a paged list of notices for one stock code, fetched 20 per page through NoticesPresenter.
 * onFirstUserVisible finds the views, sets up pull-to-refresh and load-more, builds the adapter
 * and presenter, reads the code from the arguments and loads page 1, and onUserVisible loads page
 * 1 again on each later showing. requestNotices builds each request, and results come back through
 * the NoticesView callbacks. The page counter, hasMore flag and notices vector carry paging state
 * between these calls, and showList and showEmptyView switch between the list and the blank
 * layout.
 */
package com.ixnelia.quotes.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.service.newsService.RequestStockNoticeList;
import com.evdevan.comm.service.newsService.ResponseStockNoticeList;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.BaseLoadingView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;

import java.util.Vector;

import unnamed.NoticesView;
import unnamed.NoticesPresenter;
import unnamed.MarketQuoteHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.NoticeAdapter;
import unnamed.EmptyViewHelper;

/**
 * 个股公告列表
 */

@Deprecated
public class StockNoticesListFragment extends BaseNewLazyFragment implements NoticesView{

    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout blankLayout;
    public BaseLoadingView loadingView;

    public View rootView;
    public NoticeAdapter adapter;
    public NoticesPresenter presenter;
    /**
     * Last requested page, 1-based; onLoadMoreData increments it before requesting, and
     * onStockNoticeResult reads it to decide whether to clear the list.
     */
    public int page = 1;
    /**
     * Holds every loaded page in order, and the same vector is handed to the adapter on each
     * result.
     */
    public Vector notices = new Vector();

    public String stockCode;
    /**
     * Only an empty page result sets this to false. Refresh and reloadForStock set it back to true.
     */
    public boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.stock_fragment_news_list,null);
        return rootView;
    }

    @Override
    public void onFirstUserVisible() {
        // Views are looked up here rather than in onCreateView, so this must finish before
        // reloadForStock passes refreshLayout to requestNotices.
        listView = (ListView) rootView.findViewById(R.id.scroll_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        blankLayout = (RelativeLayout) rootView.findViewById(R.id.blank_layout);
        loadingView = (BaseLoadingView) rootView.findViewById(R.id.base_loading);
        SmartRefreshHeaderView headerView=new SmartRefreshHeaderView(context);
        refreshLayout.setRefreshHeader(headerView);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        listView.setFocusable(false);
        refreshLayout.U(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes the page-1 result replace the list
                // rather than append to it.
                page = 1;
                hasMore = true;
                requestNotices(1, 20, StockNoticesListFragment.this.refreshLayout);
            }
        });

        adapter = new NoticeAdapter(getContext());
        listView.setAdapter(adapter);

        presenter= new NoticesPresenter(this);
        // Throws NullPointerException if the fragment was created without an arguments bundle.
        stockCode = getArguments().getString("stockCode");
        reloadForStock(stockCode);

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each later showing reloads page 1 for the stored code, so the list is rebuilt from
        // scratch.
        reloadForStock(stockCode);
    }

    public void onLoadMoreData(){
        // With no more pages, nothing is requested; the footer is finished after 300 ms as
        // successful with no more data.
        if(hasMore){
            page++;
            requestNotices(page,20, refreshLayout);
        }else{
            refreshLayout.finishLoadMore(300, true, true);
            JToast.toast(context,context.getString(R.string.has_load_finish));

        }

    }

    @Override
    public void onRefresh2(SmartRefreshLayout refresh){
        // The empty view appears only if nothing has been loaded, so an earlier list stays on
        // screen; both refresh and load-more animations are ended.
        if(notices.isEmpty()){
            showEmptyView();
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onStockNoticeResult(ResponseStockNoticeList response, SmartRefreshLayout refresh) {
        refresh.finishRefresh();
        Vector<NoticeInList> m_notices = response.m_notices;
        // An empty page marks the end. For example, an empty page 3 sets page back to 2 and stops
        // further load-more requests.
        // A page-1 result replaces the list instead of appending to it.
        if (page == 1) notices.clear();
        if(m_notices.size() == 0){
            if (page > 1) page--;
            hasMore = false;
        }

        // Every request here uses a page size of 20, so a shorter page is treated as the last: 7
        // items marks the footer as having no more data, though hasMore stays true unless a page
        // comes back empty.
        if(m_notices.size() < 20){
            refresh.finishLoadMore(300, true, true);
        }else{
            refresh.finishLoadMore();
        }
        notices.addAll(m_notices);
        if(!notices.isEmpty()){
            showList();
            adapter.setNotices(notices);
        }else{
            // With no notices at all, load-more is switched off and the blank layout is shown.
            refresh.setEnableLoadMore(false);
            showEmptyView();

        }
        loadingView.closeLoading();
    }


    /**
     * The page parameter shadows the field; pageNumber is the page size, and session data is
     * attached before the presenter sends the request.
     */
    public final void requestNotices(int page,int pageNumber, SmartRefreshLayout refresh){
        RequestStockNoticeList rsnl=new RequestStockNoticeList();
        rsnl.m_itemcode=stockCode;
        rsnl.m_page=page;
        rsnl.m_pageNumber=pageNumber;
        JybApiUtils.putSession(getContext(),rsnl);
        presenter.load(rsnl,refresh);

    }

    /**
     * Resets paging and stores the code, so the page-1 result clears whatever the previous stock
     * had loaded.
     */
    public void reloadForStock(String stockCode){
        page = 1;
        hasMore = true;
        this.stockCode = stockCode;
        requestNotices(page,20, refreshLayout);
    }

    /**
     *显示列表
     */
    public final void showList(){
        listView.setVisibility(View.VISIBLE);
        blankLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

    }
    /**
     * 当列表为空时显示空白页面
     */
    public final void showEmptyView(){
        blankLayout.setVisibility(View.VISIBLE);
        loadingView.closeLoading();
        // The night skin picks the dark empty-notice drawable and the day skin the light one; the
        // message text is the same.
        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.showEmpty(MarketQuoteHelper.stockStyleMode, listView, getResources().getString(R.string.no_new_notice), blankLayout,
                    R.drawable.base_empty_notice_dark);
        } else {
            EmptyViewHelper.showEmpty(MarketQuoteHelper.stockStyleMode, listView, getResources().getString(R.string.no_new_notice), blankLayout,
                    R.drawable.base_empty_notice_light);
        }

    }

}
