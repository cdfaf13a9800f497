/*
 * Sets this cash in/out configuration's provider route path and its resource-backed labels,
 * transfer-mode array and first-deposit tip, and leaves the transfer query as an empty string.
 */
package unnamed;

import com.fennoto.css.R;

public class CssCashIOProvider extends CashIoConfig {
    public CssCashIOProvider() {
        this.providerPath = "/CSSTrade/CSS_CashIOModProvider";
        this.selectedCurrency = ResourceUtils.getString2(R.string.btrade_today_cashio);
        this.cashFlowText = ResourceUtils.getString2(R.string.btrade_history_cashio);
        this.transferStrings.transferQuery = "";
        this.transferStrings.transferModes = ResourceUtils.getStringArray2(R.array.css_bst_transfer_mode);
        this.transferStrings.firstInTips = ResourceUtils.getString2(R.string.css_firstInGoldTips);
    }
}
