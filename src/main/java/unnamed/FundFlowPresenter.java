/*
 * Turns today's fund-flow reply for one stock into the two results a MoneyFlowView shows. loadData
 * asks RDSRequestUtils for the data. The listener reads the first four inflow and outflow entries
 * and repackages them as column beans for setMoneyCloumnData. It then sums them pairwise into a
 * ZjlxBean of raw floats and unit-formatted strings for showF10Money. Nothing reaches the view
 * unless both lists hold at least four entries.
 */
package unnamed;

import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.market.response.ResponseStockMoney;
import com.velverio.market.service.market.response.ResponseStockMoney_cloumn;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSTodayFundFlowResponse;

import java.util.ArrayList;
import java.util.List;

public class FundFlowPresenter implements BrokerPresenter {
    public MoneyFlowView view;

    public FundFlowPresenter(MoneyFlowView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * The requestSmart argument is not used: only stockCode goes into the request, and results
     * arrive asynchronously through the listener.
     */
    @Override
    public void loadData(RequestSmart requestSmart, String stockCode) {
        RDSRequestUtils.getInstance().requestTodayFundFlow(stockCode, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse data) {
                // The cast assumes requestTodayFundFlow delivers an RDSTodayFundFlowResponse; a
                // null reply or a missing stext ends the callback with no view update.
                RDSTodayFundFlowResponse mFlowResponse = (RDSTodayFundFlowResponse) data;
                if (mFlowResponse == null || mFlowResponse.getStext() == null) {
                    return;
                }
                List<RDSTodayFundFlowResponse.StextBean.MFINBean> mf_in = mFlowResponse.getStext().getMF_IN();
                List<RDSTodayFundFlowResponse.StextBean.MFOUTBean> mf_out = mFlowResponse.getStext().getMF_OUT();
                if (mf_in == null || mf_out == null) {
                    return;
                }
                // Each output list gets one bean per slot, and bean i carries only its own field
                // (mfin_i or mfout_i); the bean's other fields keep their defaults.
                ResponseStockMoney_cloumn cloumn = new ResponseStockMoney_cloumn();
                ResponseStockMoney_cloumn.DataBean dataBean = new ResponseStockMoney_cloumn.DataBean();
                ArrayList<ResponseStockMoney_cloumn.DataBean.MFINBean> in = new ArrayList<>();
                ArrayList<ResponseStockMoney_cloumn.DataBean.MFOUTBean> out = new ArrayList<>();
                dataBean.MF_IN = in;
                dataBean.MF_OUT = out;
                cloumn.setData(dataBean);
                // Slots 0 to 3 are read by fixed index, so this guard keeps get(3) in range; with
                // three or fewer entries in either list, the view is not updated at all.
                if (mf_in.size() >= 4 && mf_out.size() >= 4) {
                    ResponseStockMoney_cloumn.DataBean.MFINBean item = new ResponseStockMoney_cloumn.DataBean.MFINBean();
                    // Entry i is read through its matching getter get_$i, so only the diagonal of
                    // the reply is used: element 0's _$0, element 1's _$1, and so on.
                    item.mfin_0 = mf_in.get(0).get_$0();
                    ResponseStockMoney_cloumn.DataBean.MFOUTBean item1 = new ResponseStockMoney_cloumn.DataBean.MFOUTBean();
                    item1.mfout_0 = mf_out.get(0).get_$0();
                    dataBean.MF_IN.add(item);
                    dataBean.MF_OUT.add(item1);
                    ResponseStockMoney_cloumn.DataBean.MFINBean item2 = new ResponseStockMoney_cloumn.DataBean.MFINBean();
                    item2.mfin_1 = mf_in.get(1).get_$1();
                    ResponseStockMoney_cloumn.DataBean.MFOUTBean item3 = new ResponseStockMoney_cloumn.DataBean.MFOUTBean();
                    item3.mfout_1 = mf_out.get(1).get_$1();
                    dataBean.MF_IN.add(item2);
                    dataBean.MF_OUT.add(item3);
                    ResponseStockMoney_cloumn.DataBean.MFINBean item4 = new ResponseStockMoney_cloumn.DataBean.MFINBean();
                    item4.mfin_2 = mf_in.get(2).get_$2();
                    ResponseStockMoney_cloumn.DataBean.MFOUTBean item5 = new ResponseStockMoney_cloumn.DataBean.MFOUTBean();
                    item5.mfout_2 = mf_out.get(2).get_$2();
                    dataBean.MF_IN.add(item4);
                    dataBean.MF_OUT.add(item5);
                    ResponseStockMoney_cloumn.DataBean.MFINBean item6 = new ResponseStockMoney_cloumn.DataBean.MFINBean();
                    item6.mfin_3 = mf_in.get(3).get_$3();
                    ResponseStockMoney_cloumn.DataBean.MFOUTBean item7 = new ResponseStockMoney_cloumn.DataBean.MFOUTBean();
                    item7.mfout_3 = mf_out.get(3).get_$3();
                    dataBean.MF_IN.add(item6);
                    dataBean.MF_OUT.add(item7);

                    view.setMoneyCloumnData(dataBean.MF_IN, dataBean.MF_OUT);

                    ResponseStockMoney.DataBean.ZjlxBean zjlxBean = new ResponseStockMoney.DataBean.ZjlxBean();
                    // Slots 0 and 1 add up to shlr/shlc, and slots 2 and 3 add up to zllr/zllc.
                    // Example: inflow values 100, 200, 300 and 400 give shlr = 300 and zllr = 700.
                    float shlr = JNumber.getFloat(mf_in.get(0).get_$0()) + JNumber.getFloat(mf_in.get(1).get_$1());
                    float zllr = JNumber.getFloat(mf_in.get(2).get_$2()) + JNumber.getFloat(mf_in.get(3).get_$3());
                    float shlc = JNumber.getFloat(mf_out.get(0).get_$0()) + JNumber.getFloat(mf_out.get(1).get_$1());
                    float zllc = JNumber.getFloat(mf_out.get(2).get_$2()) + JNumber.getFloat(mf_out.get(3).get_$3());

                    zjlxBean.setZllr(zllr);
                    zjlxBean.setZllc(zllc);

                    zjlxBean.setShlr(shlr);
                    zjlxBean.setShlc(shlc);

                    // The display strings are formatted from the same sums as the raw floats, so
                    // the numeric and text fields of the bean agree.
                    zjlxBean.setZlin(StockUtil.formatValueWithUnit(zllr));
                    zjlxBean.setZlout(StockUtil.formatValueWithUnit(zllc));

                    zjlxBean.setShin(StockUtil.formatValueWithUnit(shlr));
                    zjlxBean.setShout(StockUtil.formatValueWithUnit(shlc));

                    view.showF10Money(zjlxBean);
                }
            }
        });
    }
}
