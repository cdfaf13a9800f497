/*
 * Requests stock GD data through BlockSortRequester and hands a successful response to the view's
 * onGdDataLoaded. A failure shows the response message as a toast instead. start does nothing, so
 * nothing loads until fetchStockGd is called.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestStockGd;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;

public class StockGdPresenter implements GDPresenter{

    public GDView view;

    public StockGdPresenter(GDView view) {
        this.view = view;
    }

    public void fetchStockGd(final Context context, RequestStockGd request) {
        BlockSortRequester.getInstance(context).request(request, new ReqCallBack() {
            @Override
            public void success(Response response) {
                // The success response is cast to ResponseStockGd, so a response of any other type
                // would throw ClassCastException here.
                handleStockGd((ResponseStockGd)response);
            }

            @Override
            public void fail(Response response) {
                JToast.toast(context,response.m_msg);
            }
        });
    }

    private void handleStockGd(ResponseStockGd response) {
        view.onGdDataLoaded(response);
    }

    @Override
    public void start() {

    }
}
