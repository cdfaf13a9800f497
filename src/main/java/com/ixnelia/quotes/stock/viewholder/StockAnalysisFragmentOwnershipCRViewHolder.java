package com.ixnelia.quotes.stock.viewholder;

import android.content.Context;
import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.stock.bean.OwnershipCRChartData;
import com.ixnelia.quotes.stock.bean.OwnershipCRListData;
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel;

import java.util.List;

/**
 * Placeholder, not the first commit's class: the analysis tab's ownership concentration section
 * (pending/com/ixnelia/quotes/stock/viewholder/StockAnalysisFragmentOwnershipCRViewHolder.kt, about
 * 241 missing names) waits in pending. This holds only the members StockAnalysisFragment and
 * HKAnalysisDataUtils call and shows nothing; it is deleted when the pending holder comes in.
 */
public class StockAnalysisFragmentOwnershipCRViewHolder {

    public StockAnalysisFragmentOwnershipCRViewHolder(Context context, View view, String stockCode, ItemBaseInfo itemBaseInfo, HKAnalysisModel model) {
    }

    public void setOwnershipCRListData(OwnershipCRListData data) {
    }

    public void setOwnershipChartViewData(OwnershipCRChartData data) {
    }

    public void setPublishDate(List<String> list) {
    }
}
