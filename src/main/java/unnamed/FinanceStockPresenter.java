/*
 * Loads stock finance data and tells the view what to show. loadFinance sends the request through
 * the BlockSortRequester instance for the given context. On success, the view shows the data when
 * the response has at least one group and an empty view otherwise. A failed request first toasts
 * the server message and then shows an empty view with a failure text from resources. start does
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestStockFinance;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.ixnelia.quotes.R;

public class FinanceStockPresenter implements BasePresenter {

    public FinanceView view;


    public FinanceStockPresenter(FinanceView view) {
        this.view = view;
    }

    public void loadFinance(final Context context, RequestStockFinance req) {
        BlockSortRequester.getInstance(context).requestStockFinance(req, new ReqCallBack<ResponseStockFinance>() {
            @Override
            public void success(ResponseStockFinance response) {
                if (response.m_groups.size() > 0) {
                    view.showFinance(response);
                } else {
                    view.showEmptyView(MarketQuoteHelper.stockStyleMode, "");
                }
            }

            @Override
            public void fail(Response response) {
                JToast.toast(context, response.m_msg);
                view.showEmptyView(MarketQuoteHelper.loadCount, context.getString(R.string.getdata_fail_tips));
            }
        });
    }



    @Override
    public void start() {

    }
}
