/*
 * Fetches data for a stock detail screen and hands each result to the StockDetailView held in
 * view. Transaction details, fundamentals and labels arrive through asynchronous callbacks, while
 * the block list is built locally. Each load method starts its own independent request, so they
 * share nothing but the view and may be called in any order. On failure the transaction call just
 * ends progress, the fundamentals call shows an empty view, and the label call does nothing.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.newsService.RequestStockFundmental;
import com.evdevan.comm.service.newsService.RequestStockLabelList;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;
import com.evdevan.comm.service.response.Response;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.market.response.ResponseTransActionDetails;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.bean.MarketStockBriefBlockItem;

import java.util.ArrayList;
import java.util.List;

public class StockDetailPresenter implements BasePresenter {
    /**
     * Receives every result; set once in the constructor and read by all callbacks.
     */
    public StockDetailView view;

    @Override
    public void start() {
    }

    public StockDetailPresenter(StockDetailView stockDetailView) {
        this.view = stockDetailView;
    }

    public void loadTransactionDetails(RequestSmart requestSmart, String stockCode) {
        // Requests transaction details with the fixed arguments 1 and 10; the result arrives in
        // the anonymous callback below.
        MarketFlowService.getInstance14().getTransactionDetails(requestSmart, stockCode, 1, 10, new BaseCallBack<ResponseTransActionDetails>() {
            @Override
            public void onSuccess(ResponseTransActionDetails responseTransActionDetails) {
                ResponseTransActionDetails.DataBean data = responseTransActionDetails.getData();
                // Progress is ended here only when a data block is present; an empty list ends it
                // without showing anything.
                if (data != null) {
                    List<ResponseTransActionDetails.DataBean.ListBean> list = data.getList();
                    if (list.isEmpty()) {
                        StockDetailPresenter.this.view.hideProgress();
                        return;
                    } else {
                        StockDetailPresenter.this.view.hideProgress();
                        StockDetailPresenter.this.view.showNewsList(list);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                // A failure only ends the progress indicator; the code and messages are not passed
                // on.
                StockDetailPresenter.this.view.hideProgress();
            }
        });
    }

    /**
     * context is final because the failure callback reads it for the localized message.
     */
    public void loadFundamental(final Context context, RequestStockFundmental requestStockFundmental) {
        BlockSortRequester.getInstance(context).requestStockFundamental(requestStockFundmental, new ReqCallBack() {
            @Override
            public void success(Response response) {
                onFundmentalLoaded((ResponseStockFundmental) response);
            }

            @Override
            public void fail(Response response) {
                // Failure shows the empty view with the current MarketQuoteHelper.loadCount and
                // the localized data-failure text.
                StockDetailPresenter.this.view.showEmptyView(MarketQuoteHelper.loadCount, context.getString(R.string.getdata_fail_tips));
            }

            public void onFundmentalLoaded(ResponseStockFundmental responseStockFundmental) {
                StockDetailPresenter.this.view.showFundamental(responseStockFundmental);
            }
        });
    }

    public void loadStockLabels(String stockCode) {
        RequestStockLabelList requestStockLabelList = new RequestStockLabelList();
        // The code goes both into the request's list of codes and its single-code field.
        requestStockLabelList.m_codes.add(stockCode);
        requestStockLabelList.m_code = stockCode;
        // The session is attached from the application context before the query is sent.
        JybApiUtils.putSession(BaseApplication.baseContext, requestStockLabelList);
        StockDataRepository.getInstance().queryStockLabelList(requestStockLabelList, new ReqCallBack() {
            @Override
            public void fail(Response response) {
            }

            @Override
            public void success(Response response) {
                onLabelsLoaded((ResponseStockLabelList) response);
            }

            public void onLabelsLoaded(ResponseStockLabelList responseStockLabelList) {
                StockDetailPresenter.this.view.showLabelList(responseStockLabelList);
            }
        });
    }

    /**
     * Builds six items in code, without any request, and hands them to the view at once.
     */
    public void loadBlocks(String stockCode) {
        ArrayList<MarketStockBriefBlockItem> blocks = new ArrayList<>();
        blocks.add(new MarketStockBriefBlockItem("123", "概率版真的是非常牛逼块", "365.20"));
        blocks.add(new MarketStockBriefBlockItem("123", "真的是非常牛逼", "365.20"));
        blocks.add(new MarketStockBriefBlockItem("123", "BIPV(光伏建筑一体化)", "365.20"));
        blocks.add(new MarketStockBriefBlockItem("123", "真的是非dafafaafds常牛逼", "365.20"));
        blocks.add(new MarketStockBriefBlockItem("123", "概率版块", "365.20"));
        blocks.add(new MarketStockBriefBlockItem("123", "概率版块", "365.20"));
        this.view.showRelatedStocks(blocks);
    }
}
