/*
 * Applies results posted as numbered messages to a NewStockListedMarketActivity. It reaches that
 * activity's state only through the activity's static accessors, passing owner in. Most cases end
 * by dismissing the loading dialog and calling startSocketTimer, so the timer restarts after each
 * outcome. A msg.what outside the listed codes matches no case and is ignored.
 */
package com.ixnelia.module_newstock.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.velverio.market.service.MarketBaseService;

import java.util.List;

public class MessageHandler extends Handler {
    /**
     * Activity whose state every case reads or changes; the handler keeps a strong reference to it
     * for its whole life.
     */
    public final NewStockListedMarketActivity owner;

    public MessageHandler(NewStockListedMarketActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4097:
                // The page is appended to dataList and the offset is advanced by its size. For
                // example, starting at 0, two pages of 20 leave the offset at 40.
                List<Object> list = (List) msg.obj;

                owner.dataList.addAll(list);
                NewStockListedMarketActivity.setOffset(owner,NewStockListedMarketActivity.getOffset(owner) + list.size());
                NewStockListedMarketActivity.applyListedData(owner,owner.dataList);
                NewStockListedMarketActivity.setRefreshing(owner,false);
                NewStockListedMarketActivity.getLoadingDialog(owner).dismiss();
                NewStockListedMarketActivity.startSocketTimer(owner);
                NewStockListedMarketActivity.getListView(owner).onRefreshComplete();
                return;
            case 4098:
                NewStockListedMarketActivity.setHasMore(owner,true);
                NewStockListedMarketActivity.getLoadingDialog(owner).dismiss();
                NewStockListedMarketActivity.startSocketTimer(owner);
                return;
            case 4099:
                NewStockListedMarketActivity.appendItems(owner,(List) msg.obj);
                NewStockListedMarketActivity.getLoadingDialog(owner).dismiss();
                NewStockListedMarketActivity.startSocketTimer(owner);
                return;
            case 4100:
                // Steps the page number back by one, for example from 3 to 2, and sets hasMore
                // again.
                NewStockListedMarketActivity.setPageNo(owner,NewStockListedMarketActivity.getPageNo(owner) - 1);
                NewStockListedMarketActivity.setHasMore(owner,true);
                NewStockListedMarketActivity.getLoadingDialog(owner).dismiss();
                NewStockListedMarketActivity.startSocketTimer(owner);
                return;
            case 4101:
                NewStockListedMarketActivity.showNoDataView(owner);
                NewStockListedMarketActivity.getLoadingDialog(owner).dismiss();
                NewStockListedMarketActivity.startSocketTimer(owner);
                return;
            case 4102:
                // Skipped while the list is flinging or before an adapter exists. This case does
                // not post itself again, so a skipped notify is simply dropped.
                if (NewStockListedMarketActivity.getListAdapter(owner) != null && !NewStockListedMarketActivity.isFlinging(owner)) {
                    NewStockListedMarketActivity.getListAdapter(owner).notifyDataSetChanged();
                    return;
                }

                return;
            case 4103:
                NewStockListedMarketActivity.getListView(owner).onRefreshComplete();
                NewStockListedMarketActivity.dismissLoading(owner);
                return;
            case 4104:
                // A non-empty code starts a search that reports to a SearchCallback built on this
                // handler. A null or empty code shows the group list view instead.
                String code = (String) msg.obj;
                if (!TextUtils.isEmpty(code)) {
                    MarketBaseService.getInstance().getNewstockSearch(code, new SearchCallback(MessageHandler.this));
                } else {
                    NewStockListedMarketActivity.getGroupListView(owner).setVisibility(View.VISIBLE);
                }

                return;
        }
    }
}
