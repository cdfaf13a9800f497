/*
 * Loads CBBC outstanding profiling for a code and interval and turns its bull and bear price-range
 * buckets into chart data for the view. loadCbbcInfo requests through MarketFlowService and hands
 * the response data to view.showCbbcInfo. On failure it shows an empty view keyed by one of two
 * MarketQuoteHelper values. showCbbcData and convertAndShow build chart data only when the
 * response's first entry matches the requested interval. buildChartData parses the string fields
 * of each bucket into numbers, makes one DataBean per bucket and tracks peak values for both
 * sides.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.velverio.market.service.stockSocket.response.ResponseCBBCInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CbbcPresenter implements CbbcContract {

    public CbbcView view;

    public CbbcPresenter(CbbcView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCbbcInfo(Context context, String code, String interval, RequestSmart smart) {
        MarketFlowService.getInstance14().getCbbcOutstandingProfiling(code, interval, smart,
                new BaseCallBack<ResponseCBBCInfo>() {
                    @Override
                    public void onSuccess(ResponseCBBCInfo info) {
                        view.showCbbcInfo(info.getData());
                    }

                    @Override
                    public void onFailure(int code, String status, String errMsg) {
                        // A failure code of 0 selects stockStyleMode as the empty-view argument;
                        // any other code selects loadCount.
                        if (code == 0){
                            view.showEmptyView(MarketQuoteHelper.stockStyleMode, "");
                        }else {
                            view.showEmptyView(MarketQuoteHelper.loadCount, "");
                        }
                    }
                });
    }

    @Override
    public void showCbbcData(ResponseCBBCInfo.DataBean data, String intval) {
        this.convertAndShow(data, intval);
    }

    public void convertAndShow(ResponseCBBCInfo.DataBean item, String intervl) {
        // With no entries, the requested interval is used, so the comparison below matches but the
        // empty check still skips building.
        String N_INTERVAL = item.getData() == null || item.getData().isEmpty() ? intervl : item.getData().get(0).getInterval();

        ResponseCBBCData data = new ResponseCBBCData();
        // The previous close is set before building so an empty result still carries it;
        // buildChartData later overwrites it with the parsed double, e.g. "100" becomes "100.0".
        data.IndexPrvClose = "" + item.getClosePrice();

        // A first entry for a different interval leaves data.data null, so the empty view is shown
        // instead of mismatched data.
        if (item.getData() != null && !item.getData().isEmpty() && N_INTERVAL.equals(intervl))
            data = this.buildChartData(item, data);

        if (data.data == null || data.data.size() <= 0) {
            view.showEmptyView(MarketQuoteHelper.stockStyleMode, "");
        } else {
            view.showCbbcData(data);
        }
    }

    public ResponseCBBCData buildChartData(ResponseCBBCInfo.DataBean item, ResponseCBBCData data) {
        // parseDouble throws NumberFormatException for a non-numeric close price and
        // NullPointerException for null.
        double closePrice = Double.parseDouble(item.getClosePrice());

        // The pattern prints no decimals and rounds half-even, e.g. 12.6 formats as "13".
        NumberFormat format = new DecimalFormat("######0");
        ResponseCBBCData.DataBean query;
        ArrayList<ResponseCBBCData.DataBean> n_data = new ArrayList<>();
        ArrayList<ResponseCBBCData.DataBean> x_data = new ArrayList<>();


        query = new ResponseCBBCData.DataBean();
        // Only the first entry's bull and bear lists are used.
        List<ResponseCBBCInfo.DataBean.DataBean1.BullBean> bullBeanList = item.getData().get(0).getBull();
        // Peaks start at 0, so if every value is negative the reported peak stays 0.
        double N_ZS = 0.0D;
        double N_INCREMENTAL = 0.0D;

        for (int i = 0; i < bullBeanList.size(); i++) {
            ResponseCBBCInfo.DataBean.DataBean1.BullBean bullBean = bullBeanList.get(i);

            //牛熊证价格区间的未平仓合约
            double OutstandingQuantity = Double.parseDouble(bullBean.getOutstandingQuantity());
            double IfPaperChange = Double.parseDouble(bullBean.getIfPaperChange());
            // intValue truncates toward zero, e.g. "3.9" gives 3.
            int IfPaper = new Double(bullBean.getIfPaper()).intValue();
            double price_down = Double.parseDouble(bullBean.getLower());
            double price_up = Double.parseDouble(bullBean.getUpper());

            query = new ResponseCBBCData.DataBean();
            // Range label built from both doubles, e.g. lower 20000 and upper 20100 give
            // "20000.0-20100.0".
            query.jl = price_down + "-" + price_up;
            // Math.round rounds half up to a long, e.g. 19999.5 gives 20000.
            query.min = Math.round(price_down);
            query.isniu = true;
            query.N_INCREMENTAL = new Double(IfPaperChange).intValue();
            // Outstanding quantity is scaled by one million, e.g. 1.25 becomes 1250000.0.
            query.N_JH = OutstandingQuantity * 1000000;
            query.N_ZS = IfPaper;
            if (query.N_ZS > N_ZS) {
                N_ZS = query.N_ZS;
            }

            // The peak compares the raw change, not the truncated value stored on the bucket, so
            // 2.7 beats 2.2 although both store 2.
            if (IfPaperChange > N_INCREMENTAL) {
                N_INCREMENTAL = IfPaperChange;
            }

            n_data.add(query);
        }


        List<ResponseCBBCInfo.DataBean.DataBean1.BearBean> bearBeanList = item.getData().get(0).getBear();
        double X_ZS = 0.0D;
        double X_INCREMENTAL = 0.0D;

        // Mirrors the bull loop but fills the X_ fields and sets isniu to false.
        for (int i = 0; i < bearBeanList.size(); i++) {
            ResponseCBBCInfo.DataBean.DataBean1.BearBean bearBean = bearBeanList.get(i);
            double OutstandingQuantity = Double.parseDouble(bearBean.getOutstandingQuantity());
            double IfPaperChange = Double.parseDouble(bearBean.getIfPaperChange());
            int IfPaper = new Double(bearBean.getIfPaper()).intValue();
            double price_down = Double.parseDouble(bearBean.getLower());
            double price_up = Double.parseDouble(bearBean.getUpper());

            query = new ResponseCBBCData.DataBean();
            query.jl = price_down + "-" + price_up;
            query.min = Math.round(price_down);
            query.isniu = false;
            query.X_INCREMENTAL = new Double(IfPaperChange).intValue();
            query.X_JH = OutstandingQuantity * 1000000;
            query.X_ZS = IfPaper;
            if (query.X_ZS > X_ZS) {
                X_ZS = query.X_ZS;
            }

            if (IfPaperChange > X_INCREMENTAL) {
                X_INCREMENTAL = IfPaperChange;
            }

            x_data.add(query);
        }

        // Bear buckets come first in the chart list, followed by bull buckets.
        ArrayList<ResponseCBBCData.DataBean> dataList = new ArrayList<ResponseCBBCData.DataBean>();
        dataList.addAll(x_data);
        dataList.addAll(n_data);


        data.data = dataList;
        data.IndexPrvClose = "" + closePrice;
        data.LastDate = item.getDate();
        data.SecMaxHighNZS = format.format(N_ZS);  /*牛证数量峰值*/
        data.SecMaxHighXZS = format.format(X_ZS);  /*熊证数量峰值*/
        // Peaks of new contracts stay raw doubles, while the count peaks above are formatted
        // strings.
        data.MaxNewNZS = N_INCREMENTAL; /*新增牛证合约峰值*/
        data.MaxNewXZS = X_INCREMENTAL; /*新增熊证合约峰值*/

        return data;
    }
}
