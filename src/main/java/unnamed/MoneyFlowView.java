/*
 * Callbacks for a money-flow screen built on BaseView: one call passes a list of MFINBean and a
 * list of MFOUTBean items, and another passes a single ZjlxBean.
 */
package unnamed;

import com.evdevan.comm.base.mvp.BaseView;
import com.velverio.market.service.market.response.ResponseStockMoney;
import com.velverio.market.service.market.response.ResponseStockMoney_cloumn;

import java.util.List;

public interface MoneyFlowView extends BaseView {
    void setMoneyCloumnData(List<ResponseStockMoney_cloumn.DataBean.MFINBean> list, List<ResponseStockMoney_cloumn.DataBean.MFOUTBean> moneyList);
    void showF10Money(ResponseStockMoney.DataBean.ZjlxBean zjlxBean);

}
