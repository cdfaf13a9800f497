/*
 * Turns a TradeFeeInfo's charges into list items, using identical logic for basic, US, Hong Kong
 * and other fee lists.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.TradeFeeInfo;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.ArrayList;
import java.util.List;

public class TradeFeeListBuilder extends OrderConfirmPresenter {
    public TradeFeeListBuilder(OrderConfirmView view) {
        super(view);
    }

    /**
     * Every fee-list override routes to buildFeeItems, so a change there affects all four lists.
     */
    @Override
    public List buildBasicFeeItems(List original, TradeFeeInfo feeInfo) {
        return buildFeeItems(original, feeInfo);
    }

    /**
     * The original list is ignored and a new list is always returned. It is empty when feeInfo,
     * charges or charge is null; otherwise it holds one item per charge, in order, labelled with
     * gb and valued with amt.
     */
    public List buildFeeItems(List original, TradeFeeInfo feeInfo) {
        List list = new ArrayList();
        if (feeInfo != null && feeInfo.charges != null && feeInfo.charges.charge != null) {
            for (TradeFeeInfo.Charges.Charge charge : feeInfo.charges.charge) {
                ListViewItemBean bean = new ListViewItemBean(charge.gb);
                bean.itemValue = charge.amt;
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public List buildUsFeeItems(List original, TradeFeeInfo feeInfo) {
        return buildFeeItems(original, feeInfo);
    }

    @Override
    public List buildHkFeeItems(List original, TradeFeeInfo feeInfo) {
        return buildFeeItems(original, feeInfo);
    }

    @Override
    public List buildOtherFeeItems(List original, TradeFeeInfo feeInfo) {
        return buildFeeItems(original, feeInfo);
    }
}
