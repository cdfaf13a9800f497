package com.ixnelia.quotes.stock.viewholder;

import android.content.Context;
import android.view.View;

/**
 * Placeholder, not the first commit's class: the analysis tab's ARK section
 * (pending/com/ixnelia/quotes/stock/viewholder/StockAnalysisFragmentArkViewHolder.kt, about 415
 * missing names) waits in pending. This holds only the members StockAnalysisFragment calls and
 * shows nothing; it is deleted when the pending holder comes in (README, thirteenth session).
 */
public class StockAnalysisFragmentArkViewHolder {

    public StockAnalysisFragmentArkViewHolder(Context context, View view, String stockCode) {
    }

    public void getHttpDataArk(String fund) {
    }

    public void getArkStockFund() {
    }

    public void setChartTouchListener() {
    }
}
