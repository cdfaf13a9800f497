/*
 * Fetches two kinds of market listings for a page and publishes each through its own LiveData.
 * loadBlockList builds a RequestBlockSortInfo, sends it through BlockSortRequester, and maps each
 * returned HotBlockRow into a MarketBlockItemBean before wrapping the list with the response name;
 * failures post null. loadIndexList builds a binary query with MarketSocketUtils, sends it through
 * RDSRequestUtils inside an RxJava Observable, and posts each emitted value as the index list. The
 * two loads share no state and may run in any order.
 */
package com.ixnelia.quotes.quotes.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.service.response.Response;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;
import com.ixnelia.quotes.quotes.bean.MarketBlockListBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.BlockSortRequester;
import unnamed.RequestHandle;
import unnamed.Subscribable;

public class MarketListPageViewModel extends ViewModel {

    //指数
    private MutableLiveData<ArrayList> indexList = new MutableLiveData<>();
    //板块
    private MutableLiveData<MarketBlockListBean> blockList = new MutableLiveData<>();

    /**
     * blockType is written into m_asc, while m_blockType is always set to 0, so the m_blockType
     * sent does not vary with this argument.
     */
    public void loadBlockList(int blockType, String market) {
        RequestBlockSortInfo item = new RequestBlockSortInfo();
        item.m_asc = blockType;
        item.m_start = 0;
        // Rows are requested from index 0 with m_top set to 300.
        item.m_top = 300;
        JybApiUtils.putSession(BaseApplication.baseContext,item);
        item.m_blockType = 0;
        item.m_market = market;
        BlockSortRequester.getInstance(BaseApplication.baseContext).requestBlockSortInfo(item, new ReqCallBack<ResponseBlockSortInfo>() {
            @Override
            public void success(ResponseBlockSortInfo response) {
                ArrayList<MarketBlockItemBean> tmp_list = new ArrayList<>();
                // Each row is cast to HotBlockRow, so a row of another type throws
                // ClassCastException inside the callback and nothing is posted; an empty m_rows
                // yields an empty list, not null.
                for (int i = 0; i < response.m_rows.size(); i++) {
                    MarketBlockItemBean item = new MarketBlockItemBean();
                    HotBlockRow block_row = (HotBlockRow) response.m_rows.get(i);
                    item.blockName = block_row.m_name;
                    item.blockID = block_row.m_code;
                    item.blockZDF = block_row.m_zdf;
                    item.stockName = block_row.m_ld_name;
                    item.stockXJ = block_row.ld_xj;
                    item.stockZDF = block_row.m_ld_zdf;
                    tmp_list.add(item);
                }
                // The mapped list and the response's m_name travel together in one
                // MarketBlockListBean.
                MarketBlockListBean blockData = new MarketBlockListBean(tmp_list, response.m_name);
                blockList.postValue(blockData);
            }

            @Override
            public void fail(Response response) {
                // Posting null on failure lets observers tell a failed load from an empty one,
                // which arrives as a bean with an empty list.
                blockList.postValue(null);
            }
        });
    }

    /**
     * Returns the mutable holder itself, so callers can also set values on it.
     */
    public MutableLiveData<MarketBlockListBean> getBlockListLiveData(){
        return blockList;
    }

    public void loadIndexList() {
        // Only onNext acts; errors and completion are ignored, so a failed request leaves
        // indexList at its previous value.
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object legendIndices) {
                // Each emission is cast to ArrayList, and a non-list emission would throw
                // ClassCastException.
                indexList.postValue((ArrayList) legendIndices);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Observable.create(new Subscribable<Object>() {
            @Override
            public void subscribe(RequestHandle<Object> handle) {
                RDSRequestUtils instance = RDSRequestUtils.getInstance();
                // The query bytes come from a bean that getBean builds from the arguments 14,
                // null, 0, 0 and 10, which getMarketDataBean then turns into a byte array.
                byte[] indexQuery = MarketSocketUtils.getInstance().getMarketDataBean(MarketSocketUtils.getInstance().getBean(14, null, 0, 0, 10));
                // The query, the "mkt_us" argument and the Observable's handle are all passed to
                // requestRDSIndex.
                instance.requestRDSIndex(indexQuery, "mkt_us", handle);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public MutableLiveData<ArrayList> getIndexListLiveData() {
        return indexList;
    }
}
