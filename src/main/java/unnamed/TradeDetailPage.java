/*
 * Shows one transfer record as label/value rows. handleBundle reads a serialized
 * TransferDetailItem stored under "detailBean". buildDetailItems turns it into seven rows in a
 * fixed order and passes them to dataModel.onListLoaded. translateStatus turns status codes into
 * localized text.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailPage extends ContextualBase {

    public TradeDetailPage(Context context, TransferDetailCallback fallback) {
        super(context, fallback);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // A null bundle loads nothing.
        if (bundle != null) {
            // If the key is absent, null is passed on and buildDetailItems dereferences it.
            TransferDetailItem transferDetailItem = (TransferDetailItem) bundle.getSerializable("detailBean");
            buildDetailItems(transferDetailItem);
        }
    }

    // Maps a status code to its display text; unknown codes are shown as they are.
    public String translateStatus(String status) {
        // TextUtils.equals is null-safe, so a null status falls through and null is returned.
        if (TextUtils.equals(status, "0")) {
            return ResourceUtils.getString2(R.string.btrade_weifasong);
        }
        if (TextUtils.equals(status, "F")) {
            return ResourceUtils.getString2(R.string.btrade_shibai);
        }
        if (TextUtils.equals(status, "P")) {
            return ResourceUtils.getString2(R.string.btrade_chulizhong);
        }
        if (TextUtils.equals(status, "S")) {
            return ResourceUtils.getString2(R.string.btrade_chenggong);
        }
        return status;
    }

    public void buildDetailItems(TransferDetailItem detail) {
        List<ListViewItemBean> items = new ArrayList<>();

        ListViewItemBean item1 = new ListViewItemBean();
        item1.itemName = ResourceUtils.getString2(R.string.btrade_yewuleix);
        item1.itemValue = detail.typeLabel;
        items.add(item1);

        ListViewItemBean item2 = new ListViewItemBean();
        item2.itemName = ResourceUtils.getString2(R.string.btrade_amount);
        // Every plus and minus sign is stripped, e.g. "-1,200.00" becomes "1,200.00". amount must
        // be non-null.
        item2.itemValue = detail.amount.replace("+", "").replace("-", "");
        items.add(item2);

        ListViewItemBean item3 = new ListViewItemBean();
        item3.itemName = ResourceUtils.getString2(R.string.btrade_huobi);
        // The currency code is passed to MarketCodeUtils.getMarketSetting instead of being shown
        // raw.
        item3.itemValue = MarketCodeUtils.getMarketSetting(detail.currency);
        items.add(item3);

        ListViewItemBean item4 = new ListViewItemBean();
        item4.itemName = ResourceUtils.getString2(R.string.btrade_yinhangmingcheng);
        item4.itemValue = detail.bankName;
        items.add(item4);

        ListViewItemBean item5 = new ListViewItemBean();
        item5.itemName = ResourceUtils.getString2(R.string.btrade_bankAccount);
        item5.itemValue = detail.bankAccount;
        items.add(item5);

        ListViewItemBean item6 = new ListViewItemBean();
        item6.itemName = ResourceUtils.getString2(R.string.btrade_zhuangtai);
        // The raw status code goes through translateStatus, so unknown codes still appear as they
        // are.
        item6.itemValue = translateStatus(detail.status);
        items.add(item6);

        ListViewItemBean item7 = new ListViewItemBean();
        item7.itemName = ResourceUtils.getString2(R.string.btrade_shijian);
        item7.itemValue = detail.time;
        items.add(item7);

        // The order rows are added here is the order they are displayed.
        this.dataModel.onListLoaded(items);
    }
}
