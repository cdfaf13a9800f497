package com.ixnelia.quotes.quotes.mvvm;

import androidx.lifecycle.ViewModel;

import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;

import java.util.List;

/**
 * The block ranking screen's (ETFBlockRankActivity) requests to the market socket and the merging
 * of each page it answers into the rows shown. The answer comes back as a StockSocketByteEvent.
 */
public class ETFBLockRankViewModel extends ViewModel {

    /** rows asked for per request, from the first visible row on */
    public static final int PAGE_SIZE = 20;

    /**
     * Asks for PAGE_SIZE of the block's stocks from startIndex, sorted by sortField (sortOrder 1
     * ascending, 0 descending); the answer carries requestId back.
     */
    public void requestBlockRank(String market, String blockId, int sortField, int sortOrder, int startIndex, String requestId) {
        RDSRequestUtils.getInstance().requestMarketBlockRank(market, blockId, sortField, sortOrder, startIndex, PAGE_SIZE, requestId);
    }

    /** Puts the answered rows into dataList from startIndex on, replacing rows held there. */
    public void mergeRankData(List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> dataList,
                              List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> rows, int startIndex) {
        for (int i = 0; i < rows.size(); i++) {
            int position = startIndex + i;
            if (position < dataList.size()) {
                dataList.set(position, rows.get(i));
            } else {
                dataList.add(rows.get(i));
            }
        }
    }
}
