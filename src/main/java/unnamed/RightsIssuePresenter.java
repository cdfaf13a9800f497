/*
 * Loads priority-offer records for the rights-issue subscription list and shows them as rows of
 * label/value items. onToggle checks the login connection, then sends a query whose type
 * setPriorityType fixes as corp_priority_offer. A valid response goes to handleResponse, which
 * splits the records into three groups through RecordUtils. The three list fields keep those
 * groups between calls. Every failure path dismisses the dialog, ends the refresh, toasts errMsg
 * and calls loadMore.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 配股认购列表
 */

public class RightsIssuePresenter extends ViewBindingPresenter<RefreshableBrokerList> {
    /**
     * Set to empty lists in the constructor, so they are never null before the first response.
     */
    public List<QueryExResponse.Records.RowItem> priorityList;
    public List<QueryExResponse.Records.RowItem> offerList;
    public List<QueryExResponse.Records.RowItem> resultList;

    public RightsIssuePresenter(RefreshableBrokerList mView) {
        super(mView);
        this.priorityList = new ArrayList<>();
        this.offerList = new ArrayList<>();
        this.resultList = new ArrayList<>();
    }

    /**
     * All four accessors return the same binding; onResult uses them from the anonymous callback.
     */
    public static RefreshableBrokerList loadingViewOf(RightsIssuePresenter presenter) {
        return presenter.binding;
    }

    public static RefreshableBrokerList refreshViewOf(RightsIssuePresenter presenter) {
        return presenter.binding;
    }

    public static RefreshableBrokerList toastViewOf(RightsIssuePresenter presenter) {
        return presenter.binding;
    }

    public static RefreshableBrokerList emptyViewOf(RightsIssuePresenter presenter) {
        return presenter.binding;
    }

    /**
     * 获取配股认购数据
     */
    @Override
    public void onToggle(boolean isPush) {
        // The loading dialog is shown only for a push toggle.
        if (isPush) {
            binding.showLoadingDialog();
        }
        // When the login connection check fails, no request is sent; the view is reset and the
        // check's errMsg is toasted.
        BaseResult baseResult = ResponseHandler.checkLoginConnect();
        if (!baseResult.result) {
            binding.dismissLoadingDialog();
            binding.finishRefresh();
            binding.loadMore();
            binding.showToastString(baseResult.errMsg);
            AppLogger.error("网络不正常,不请求 execReqRightsIssueList");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, QueryExResponse>(null) {
            @Override
            public void onResult(QueryExResponse queryExResponse) {
                // Both handleRespone and isNotNull must pass. The failure branch reads errMsg, so
                // queryExResponse must be non-null.
                if (ResponseHandler.handleRespone(queryExResponse) && QueryExResponse.isNotNull(queryExResponse)) {
                    handleResponse(queryExResponse);
                    return;
                }
                loadingViewOf(RightsIssuePresenter.this).dismissLoadingDialog();
                refreshViewOf(RightsIssuePresenter.this).finishRefresh();
                toastViewOf(RightsIssuePresenter.this).showToastString(queryExResponse.errMsg);
                emptyViewOf(RightsIssuePresenter.this).loadMore();
            }

            @Override
            public QueryExResponse process(Object o) {
                QueryExRequestParams queryExRequestParams = new QueryExRequestParams();
                // setPriorityType sets the type on the same params object and returns it.
                QueryExRequestParams priorityParams = setPriorityType(queryExRequestParams);
                return TradeServiceRouter.getInstance().queryEx(priorityParams);
            }
        });
    }

    public List<RowItemSnapshot> buildRowsOrEmpty(List<QueryExResponse.Records.RowItem> vList) {
        // vList must be non-null; an empty list gives a new empty list.
        if (vList.isEmpty()) {
            return new ArrayList<>();
        }
        return this.buildRightsItems(vList);
    }

    /**
     * Each record becomes six items: rights code, subscription quantity, excess quantity, net
     * amount with its currency setting, reply date cut to yyyy/MM/dd, and reference number. The
     * two quantities share a share-unit label.
     */
    public List<RowItemSnapshot> buildRightsItems(List<QueryExResponse.Records.RowItem> vList) {
        List<RowItemSnapshot> list = new ArrayList<>();
        List<RightsIssueItem> items;
        for (QueryExResponse.Records.RowItem item : vList) {
            // A fresh item list per record, so each RowItemSnapshot owns its own items.
            items = new ArrayList<>();
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_daima), "", item.rights_code, "",false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_rengoushuliang), "", item.subscription_qty, ResourceUtils.getString2(R.string.btrade_gu),false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_ewairengoushuliang), "", item.excess_subscription_qty, ResourceUtils.getString2(R.string.btrade_gu),false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_rengoujine), "", item.net_amt, MarketCodeUtils.getMarketSetting(item.subscription_ccy),false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_rengoushijian), "", DateTimeUtils.reformatDate(item.reply_timestamp, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"), "",false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_cankaobiaohao), "", item.ref_no, "",false));
            list.add(new RowItemSnapshot(items, item));
        }
        return list;
    }

    public QueryExRequestParams setPriorityType(QueryExRequestParams queryExRequestParams) {
        queryExRequestParams.type = "corp_priority_offer";
        return queryExRequestParams;
    }

    /**
     * Returns new ArrayLists holding the future subscriptions, the entitlement list and the
     * subscription list, in that order. handleResponse reads them as masterList, entitlementList
     * and subscriptionList.
     */
    public RecordUtils.RecordGroups splitResponse(QueryExResponse queryExResponse) {
        RecordUtils.RecordGroups splitRecords = RecordUtils.splitRecords(queryExResponse);
        List<QueryExResponse.Records.RowItem> futureSubscriptions = RecordUtils.getFutureSubscriptions(splitRecords);
        ArrayList<QueryExResponse.Records.RowItem> futureRecords = new ArrayList();
        futureRecords.addAll(futureSubscriptions);
        ArrayList<QueryExResponse.Records.RowItem> futureRecords1 = new ArrayList();
        futureRecords1.addAll(splitRecords.entitlementList);
        ArrayList<QueryExResponse.Records.RowItem> futureRecords2 = new ArrayList();
        futureRecords2.addAll(splitRecords.subscriptionList);
        return new RecordUtils.RecordGroups(futureRecords, futureRecords1, futureRecords2);
    }

    /**
     * priorityList and offerList are replaced only when their new group is non-empty, so an empty
     * group keeps their previous contents. resultList always takes the new subscriptions and is the
     * only list shown; when it is empty, errMsg is shown and loadMore runs.
     */
    public void handleResponse(QueryExResponse queryExResponse) {
        RecordUtils.RecordGroups recordGroups = this.splitResponse(queryExResponse);
        if (!recordGroups.masterList.isEmpty()) {
            this.priorityList = new ArrayList(recordGroups.masterList);
        }
        if (!recordGroups.entitlementList.isEmpty()) {
            this.offerList = new ArrayList(recordGroups.entitlementList);
        }
        this.resultList = new ArrayList(recordGroups.subscriptionList);
        List<RowItemSnapshot> buildRowsOrEmpty = this.buildRowsOrEmpty(this.resultList);
        if (!buildRowsOrEmpty.isEmpty()) {
            this.showItems(buildRowsOrEmpty);
        } else {
            binding.dismissLoadingDialog();
            binding.finishRefresh();
            binding.showToastString(queryExResponse.errMsg);
            binding.loadMore();
        }
    }

    /**
     * The dialog is dismissed before the data is set, and the refresh ends after it.
     */
    public void showItems(List<RowItemSnapshot> items) {
        binding.dismissLoadingDialog();
        binding.setData(items);
        binding.finishRefresh();
    }
}
