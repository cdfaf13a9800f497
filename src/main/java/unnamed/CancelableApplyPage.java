/*
 * Presenter for one application's detail page: it builds the label and value rows passed to the
 * view, adds an entitlement ID to cancel requests, and allows cancel and modify only while
 * origin_status is one of three codes. isEditable always answers true. Each method reads the
 * pageBean held by the base presenter, so that bean must be set before these methods run.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.IPOCancelRequestParams;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;

import java.util.ArrayList;
import java.util.List;

public class CancelableApplyPage extends OpenMyApplyPresenter {

    public CancelableApplyPage(TradeOrderView view) {
        super(view);
    }

    @Override
    public boolean isEditable(OpenMyApplyPageBean openMyApplyPageBean) {
        return true;
    }

    @Override
    public IPOCancelRequestParams buildCancelParams(OpenMyApplyPageBean pageBean) {

        // Starts from the base presenter's parameters and only adds EntitlementID. It expects
        // requestParams.extra and pageBean.myApplyInfo_cmsp to be non-null, because neither is
        // checked here.
        IPOCancelRequestParams requestParams = super.buildCancelParams(pageBean);
        requestParams.extra.EntitlementID = pageBean.myApplyInfo_cmsp.EntitlementID;

        return requestParams;
    }

    @Override
    public void refreshInfoList() {
        // Seven rows are built first with labels only, and their values are filled in later
        // through these same objects, so the variables must keep pointing at the beans in the
        // list.
        List<ListViewItemBean> infoList = new ArrayList<>();
        ListViewItemBean itemBean0 = new ListViewItemBean();
        itemBean0.itemName = ResourceUtils.getString2(R.string.btrade_rengoufangshi);
        infoList.add(itemBean0);
        ListViewItemBean itemBean00 = new ListViewItemBean();
        itemBean00.itemName = ResourceUtils.getString2(R.string.btrade_rengoushuliang);
        infoList.add(itemBean00);
        ListViewItemBean itemBean01 = new ListViewItemBean();
        itemBean01.itemName = ResourceUtils.getString2(R.string.btrade_rengoujine);
        infoList.add(itemBean01);
        ListViewItemBean itemBean1 = new ListViewItemBean();
        itemBean1.itemName = ResourceUtils.getString2(R.string.btrade_shouxufei);
        infoList.add(itemBean1);
        ListViewItemBean itemBean2 = new ListViewItemBean();
        itemBean2.itemName = ResourceUtils.getString2(R.string.btrade_zongfeiyong);
        infoList.add(itemBean2);
        ListViewItemBean itemBean3 = new ListViewItemBean();
        itemBean3.itemName = ResourceUtils.getString2(R.string.btrade_xudongjie_hanlixi);
        infoList.add(itemBean3);
        ListViewItemBean itemBean4 = new ListViewItemBean();
        itemBean4.itemName = ResourceUtils.getString2(R.string.btrade_fenpeishuliang);
        infoList.add(itemBean4);

        // Without a bean or its apply info, the rows are still shown, with labels and no values.
        if(pageBean != null && pageBean.myApplyInfo_cmsp != null) {
            itemBean00.itemValue = TradeNumberFormatUtils.formatNumber(pageBean.myApplyStockQty, 0, true) + ResourceUtils.getString2(R.string.btrade_gu);
            // Only an apply_type equal to orderTypeCode1 takes the first branch; any other value,
            // null included, goes to the financed branch.
            if(TextUtils.equals(pageBean.myApplyInfo_cmsp.apply_type, BrokerTradeConfig.orderTypeCode1)) {
                itemBean0.itemValue = ResourceUtils.getString2(R.string.btrade_xianjin_rengou);
            } else {
                itemBean0.itemValue = ResourceUtils.getString2(R.string.btrade_rongzi_rengou);
                // The loan amount is derived and written back into the bean: loan_ratio is divided
                // by 100 to five decimals, then multiplied by order_amount, e.g. "90" and "10000"
                // give 0.90000 × 10000 = 9000.
                pageBean.myApplyInfo_cmsp.loan_amount = DecimalMath.multiplyStrings(pageBean.myApplyInfo_cmsp.order_amount, DecimalMath.divideStrings(pageBean.myApplyInfo_cmsp.loan_ratio, "100", 5));
                String borrowFund = TradeNumberFormatUtils.formatNumber(pageBean.myApplyInfo_cmsp.loan_amount, 2, true) + " " + getCurrencyCode();
                // Inserting at 3, 4 and 5 puts the three financing rows after the amount row and
                // before the fee row, which makes ten rows in all.
                infoList.add(3, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzijine), borrowFund));
                infoList.add(4, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzibili), pageBean.myApplyInfo_cmsp.loan_ratio + "%"));
                infoList.add(5, new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzi_lilv), pageBean.myApplyInfo_cmsp.loan_interest + "%"));
            }
            itemBean01.itemValue = TradeNumberFormatUtils.formatNumber(pageBean.myApplyInfo_cmsp.order_amount, 2, true) + " " + getCurrencyCode();
            itemBean1.itemValue = TradeNumberFormatUtils.formatNumber(pageBean.myApplyInfo_cmsp.apply_fee, 2, true) + " " + getCurrencyCode();
            // Total cost and required amount come from the base presenter. Money rows use two
            // decimals plus the currency code, and quantity rows use zero decimals plus a unit
            // string.
            itemBean2.itemValue = TradeNumberFormatUtils.formatNumber(getTotalCost(), 2, true) + " " + getCurrencyCode();
            itemBean3.itemValue = TradeNumberFormatUtils.formatNumber(getRequiredAmount(), 2, true) + " " + getCurrencyCode();
            itemBean4.itemValue = TradeNumberFormatUtils.formatNumber(pageBean.myApplyInfo_cmsp.lot_qty, 0, true) + ResourceUtils.getString2(R.string.btrade_gu);
        }

        view.showAccountList(infoList);
    }

    @Override
    public boolean isCancellable() {
        if (pageBean == null || pageBean.myApplyInfo_cmsp == null) {
            return false;
        }
        if ( TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "H")
                || TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "I")
                || TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "W")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isModifiable() {
        // Uses the same status rule as isCancellable, so any record that can be cancelled can also
        // be modified, and the reverse.
        if (pageBean == null || pageBean.myApplyInfo_cmsp == null) {
            return false;
        }
        if ( TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "H")
                || TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "I")
                || TextUtils.equals(pageBean.myApplyInfo_cmsp.origin_status, "W")) {
            return true;
        }
        return false;
    }

}
