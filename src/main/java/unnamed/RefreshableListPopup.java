/*
 * Drives the list page through the model inherited from PopupBase. Each time the page becomes
 * visible, the login and connection check runs first. Only if it passes does the page show loading
 * and run the query_ex request through RxTaskUtils. The answer either reaches the model as rows
 * from buildRows or is shown as a toast. Every path ends the pull refresh. show opens the
 * subscription page for a tapped row.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The common presenter of the rights issue list page: the rights the account is entitled to
 * subscribe (query_ex corp_priority_offer, its entitlement rows), loaded each time the page shows;
 * a tapped row opens its subscription page.
 */
public class RefreshableListPopup extends PopupBase {

    public RefreshableListPopup(RefreshableListView model) {
        super(model);
    }

    @Override
    public void show(Context context, RowItemSnapshot target, int index) {
        Bundle bundle = new Bundle();
        // The snapshot goes under "itemBean" inside a bundle under "rightIssueBundle". The
        // subscription page has to read those same keys.
        bundle.putSerializable("itemBean", target);
        RouterUtils.navigateWithBundle("/tradeFunction/CommRightsIssueSubscribeActivity", "rightIssueBundle", bundle);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Hiding the page does nothing; only showing it starts a reload.
        if (!visible) {
            return;
        }
        BaseResult check = ResponseHandler.checkLoginConnect();
        // When the check fails, no request is sent: the refresh indicator stops and the reason is
        // shown.
        if (!check.result) {
            model.finishRefresh();
            model.showToastString(check.errMsg);
            return;
        }
        model.showLoading();
        // process builds and sends the request; onResult receives its answer.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, QueryExResponse>(null) {
            @Override
            public QueryExResponse process(Object input) {
                QueryExRequestParams params = new QueryExRequestParams();
                params.type = "corp_priority_offer";
                return TradeServiceRouter.getInstance().queryEx(params);
            }

            @Override
            public void onResult(QueryExResponse response) {
                model.dismissLoadingDialog();
                if (!ResponseHandler.handleRespone(response)) {
                    // A null answer shows the mapped local_error_1 text; a failed answer shows the
                    // server's errMsg.
                    model.showToastString(response == null ? ErrorCodeMapper.getInstance().mapCode("local_error_1") : response.errMsg);
                } else {
                    // splitRecords sorts the answer's rows, and only the entitlement rows are
                    // listed.
                    model.showItems(buildRows(RecordUtils.splitRecords(response).entitlementList));
                }
                // Runs after both branches, so the pull refresh always ends.
                model.finishRefresh();
            }
        });
    }

    /** Each entitlement: code, stock, shares entitled and deadline; the last line is the action. */
    public List<RowItemSnapshot> buildRows(List<QueryExResponse.Records.RowItem> rows) {
        List<RowItemSnapshot> list = new ArrayList<>();
        // Each entitlement becomes five lines; an empty list gives an empty page.
        for (QueryExResponse.Records.RowItem row : rows) {
            List<RightsIssueItem> items = new ArrayList<>();
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_daima), "", row.rights_code, "", false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_mingcheng), "", row.stock_name, "", false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_rights_quantity), "", row.ledge_quty, ResourceUtils.getString2(R.string.btrade_gu), false));
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_jiezhiriqi_xianggangshijian_header), "", row.deadline, "", false));
            // The action line has no value and is marked highlighted.
            items.add(new RightsIssueItem(ResourceUtils.getString2(R.string.btrade_rengouqueren), "", "", "", true));
            // The source row stays with its lines, so show can pass the whole record to the
            // subscription page.
            list.add(new RowItemSnapshot(items, row));
        }
        return list;
    }
}
