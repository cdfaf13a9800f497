/*
 * Loads the corporate action list and turns it into table rows for the owning DividendListQuery
 * view. setEditMode sends a "corp_act_list" query on a background task through TradeServiceRouter;
 * the result goes through handleQueryResponse, then handleResponse, buildItems and
 * buildItemsFromRows, and showItems pushes the rows to the view. Each row keeps its source RowItem
 * and an expiry flag, which bindItem reads to either show the expired tip or open the detail
 * screen. Every failure path dismisses loading, stops the refresh, shows the error text and shows
 * the empty view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.DensityUtil;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 描述：公司行动列表 presenter
public class CorpActionListPresenter extends MultiItemListAdapter {

    /**
     * Rows of the latest successful response, replaced on each handleResponse.
     */
    public List rows;
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Simple class name, used as the prefix of log messages.
     */
    public final String logTag = getClass().getSimpleName();

    public CorpActionListPresenter(DividendListQuery dividendListQuery) {
        super(dividendListQuery);
    }

    /**
     * These five accessors all return the same owner; the anonymous callback calls them through
     * CorpActionListPresenter.this.
     */
    public static DividendListQuery getActivityView(CorpActionListPresenter presenter) {
        return presenter.owner;
    }

    public static DividendListQuery getDismissView(CorpActionListPresenter presenter) {
        return presenter.owner;
    }

    public static DividendListQuery getRefreshView(CorpActionListPresenter presenter) {
        return presenter.owner;
    }

    public static DividendListQuery getToastView(CorpActionListPresenter presenter) {
        return presenter.owner;
    }

    public static DividendListQuery getListView(CorpActionListPresenter presenter) {
        return presenter.owner;
    }

    // 发送公司行动查询请求
    @Override
    public void setEditMode(final boolean showLoading) {
        // When the pre-check fails nothing is sent, the loading dialog is never shown and only the
        // refresh is stopped.
        if (!ResponseHandler.checkLoginConnect().result) {
            AppLogger.log(logTag + "网络不正常,不请求");
            owner.finishRefresh();
            return;
        }
        if (showLoading) {
            owner.showLoadingDialog();
        }
        // The subscription is kept so the result callback can dispose of it once the response
        // arrives.
        disposable = RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public QueryExResponse process(final Object params) {
                // Runs off the main thread: fills the request type, then blocks on the query.
                final QueryExRequestParams queryExRequestParams = fillRequestParams(new QueryExRequestParams());
                return TradeServiceRouter.getInstance().queryEx(queryExRequestParams);
            }

            @Override
            public void onResult(final Object queryExResponse) {
                handleQueryResponse((QueryExResponse) queryExResponse);
            }

            public void handleQueryResponse(final QueryExResponse queryExResponse) {
                // The subscription is released first, before any view update.
                disposable.dispose();
                getActivityView(CorpActionListPresenter.this).dismissLoadingDialog();
                // The checks short-circuit in order: a response rejected by handleRespone, then
                // one failing isNotNull, then one with zero rows all take the empty-view path.
                if (!ResponseHandler.handleRespone(queryExResponse) || !QueryExResponse.isNotNull(queryExResponse) || queryExResponse.records.row.size() <= 0) {
                    getDismissView(CorpActionListPresenter.this).dismissLoadingDialog();
                    getRefreshView(CorpActionListPresenter.this).finishRefresh();
                    getToastView(CorpActionListPresenter.this).showToastString(queryExResponse.errMsg);
                    getListView(CorpActionListPresenter.this).showEmptyView();
                    return;
                }
                CorpActionListPresenter.this.handleResponse(queryExResponse);
            }
        });
    }

    // 列标题
    @Override
    public List getItems() {
        return Arrays.asList(
                ResourceUtils.getString2(R.string.btrade_mingcheng),
                ResourceUtils.getString2(R.string.btrade_jiezhiriqi_xianggangshijian_header),
                ResourceUtils.getString2(R.string.btrade_chiyougushu),
                ResourceUtils.getString2(R.string.btrade_xuanzeyidaixizhigushu_header),
                ResourceUtils.getString2(R.string.btrade_xuanzexianjinguxizhigushu_header)
        );
    }

    // 点击 item：已过期则提示，否则跳转详情
    @Override
    public void bindItem(Context itemColumnContext, ListViewMultiItemBean itemData, int index) {
        // isValid is cleared in buildItemsFromRows for rows whose deadline is before today.
        if (!itemData.isValid) {
            owner.showToastString(TradeFunctionConfig.getInstance().tipConfig.expiredTip);
            return;
        }
        // object is the RowItem stored while building the items.
        final QueryExResponse.Records.RowItem itemBean = (QueryExResponse.Records.RowItem) itemData.object;
        final Bundle bundle = new Bundle();
        bundle.putSerializable("itemBean", itemBean);
        // The row travels under "itemBean" inside the bundle passed as "scripDividendInfoBundle".
        RouterUtils.navigateWithBundle("/tradeFunction/CommScripDividendDetailActivity", "scripDividendInfoBundle", bundle);
    }

    // 创建表头列（跳过第一列）
    @Override
    public void createItemView(ViewGroup itemContainer) {
        final List columns = getItems();
        // Starting at 1 skips the first title, so the five titles from getItems produce four
        // header views.
        for (int i = 1; i < columns.size(); ++i) {
            TextView columnTextView = new TextView(itemContainer.getContext());
            // The width is then overwritten with 100dp.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The WRAP_CONTENT width is replaced by 100dp converted to pixels for this context's
            // density.
            params.width = DensityUtil.dip2px(itemContainer.getContext(), 100.0f);
            columnTextView.setLayoutParams(params);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setText((CharSequence) columns.get(i));
            ThemeManager.getInstance().applyTextColor(columnTextView);
            itemContainer.addView(columnTextView);
        }
    }

    // 配置 RecyclerView：滚动时停止表头的惯性滑动
    @Override
    public void setupRecyclerView(BaseScrollRecyclerView recyclerView, RecyclerConfig config) {
        recyclerView.setOnScrollListener((dx, dy, oldX, oldY) -> {
            if (config.scrollView != null) {
                config.scrollView.fling(0);
            }
        });
    }

    // 构建 item 列表
    public List buildItems(final List rows) {
        // An empty row list yields an empty item list, which handleResponse treats as no data.
        if (rows.isEmpty()) {
            return new ArrayList();
        }
        return this.buildItemsFromRows(rows);
    }

    // 根据 rows 构建 item 列表
    public List buildItemsFromRows(final List rows) {
        if (rows.isEmpty()) {
            return new ArrayList();
        }
        final List itemList = new ArrayList();
        for (final QueryExResponse.Records.RowItem rowItem : (List<QueryExResponse.Records.RowItem>) rows) {
            final ListViewMultiItemBean itemBean = new ListViewMultiItemBean();
            // Values go in a fixed order: name, code, deadline date, shares held at book close,
            // replied shares, then the remainder.
            itemBean.values.add(rowItem.stock_name);
            itemBean.values.add(rowItem.stock_code);
            // Drops the time part of the deadline, keeping only the date.
            itemBean.values.add(DateTimeUtils.reformatDate(rowItem.deadline, "yyyy/MM/dd HH:mm", "yyyy/MM/dd"));
            itemBean.values.add(rowItem.book_close_qty + ResourceUtils.getString2(R.string.btrade_gu));
            itemBean.values.add(rowItem.reply_qty + ResourceUtils.getString2(R.string.btrade_gu));
            // The remainder is held minus replied shares; 1000 held and 400 replied give 600 plus
            // the share unit.
            itemBean.values.add(DecimalMath.subtractStrings(rowItem.book_close_qty, rowItem.reply_qty) + ResourceUtils.getString2(R.string.btrade_gu));

            // 判断是否过期
            final String deadline = DateTimeUtils.reformatDate(rowItem.deadline, "yyyy/MM/dd HH:mm", "yyyy/MM/dd");
            final String todayDate = DateTimeUtils.reformatDate(rowItem.today_date, "yyyy/MM/dd", "yyyy/MM/dd");
            // Only a deadline earlier than today marks the row expired; a deadline equal to today
            // stays valid.
            if (DateFormatUtil.compareDates(deadline, todayDate, "yyyy/MM/dd") < 0) {
                itemBean.isValid = false;
            }
            itemBean.object = rowItem;
            itemList.add(itemBean);
        }
        // The whole list comes in one response, so paging is turned off after building.
        owner.setLoadMoreEnabled(false);
        return itemList;
    }

    // 填充请求参数
    public QueryExRequestParams fillRequestParams(final QueryExRequestParams queryExRequestParams) {
        // The type string selects the corporate action list query; no other field is set.
        queryExRequestParams.type = "corp_act_list";
        return queryExRequestParams;
    }

    // 处理响应数据
    public void handleResponse(final QueryExResponse queryExResponse) {
        // The item list is empty only when rows is empty, since each row produces one item.
        rows = queryExResponse.records.row;
        final List itemList = this.buildItems(rows);
        if (!itemList.isEmpty()) {
            this.showItems(itemList);
        } else {
            this.owner.dismissLoadingDialog();
            this.owner.finishRefresh();
            this.owner.showToastString(queryExResponse.errMsg);
            this.owner.showEmptyView();
        }
    }

    // 显示 item 列表
    public void showItems(final List itemList) {
        // Loading is dismissed before the data is set, and the refresh is finished last.
        this.owner.dismissLoadingDialog();
        this.owner.setListData(itemList);
        this.owner.finishRefresh();
    }
}
