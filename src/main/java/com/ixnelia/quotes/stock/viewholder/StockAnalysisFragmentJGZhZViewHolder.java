package com.ixnelia.quotes.stock.viewholder;

import android.content.Context;
import android.view.View;

import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData;
import com.ixnelia.quotes.quotes.bean.response.USStockCompanyFollowResponse;
import com.velverio.market.view.piechart.IPieChartListItemEntity;
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Placeholder, not the first commit's class: the analysis tab's institution tracking section
 * (pending/com/ixnelia/quotes/stock/viewholder/StockAnalysisFragmentJGZhZViewHolder.kt, about 147
 * missing names) waits in pending. This holds only the members StockAnalysisFragment calls and
 * shows nothing; it is deleted when the pending holder comes in.
 */
public class StockAnalysisFragmentJGZhZViewHolder {

    public StockAnalysisFragmentJGZhZViewHolder(Context context, View view, String stockCode) {
    }

    public void setSortCompareListFun(Function2<Integer, Integer, Unit> sortCompareListFun) {
    }

    public void showLoading() {
    }

    public void setBaseTableCustomRecycleView(ArrayList<IBaseTableViewHeaderItemEntity> listTitData) {
    }

    public void setStarAgencyPieData(USStockCompanyFollowResponse.StarAgencyData data, ArrayList<IPieChartListItemEntity> pieCharListItemData) {
    }

    public void showNotDataTip(boolean isPieCharNoDataType) {
    }

    public void setInstitutionsListData(ArrayList<DetailedListOfInstitutionsData.DetailedListOfInstitutionsVoOut> data) {
    }
}
