package unnamed;

import com.fennoto.css.R;

public class AssetsModProvider extends TradeConfig {
    public AssetsModProvider() {
        // Fills the inherited route path, currency list and title at construction. The route is
        // the broker's assets presenter provider (CSS_AssetsAllPresentProvider), named as the CSS
        // module names its other providers ("/CSSTrade/CSS_CashIOModProvider", ...).
        providerPath = "/CSSTrade/CSS_AssetsModProvider";
        currencyCodeDefaults = ResourceUtils.getStringArray2(R.array.css_trade_currency_list);
        headerTitle = ResourceUtils.getString2(R.string.css_jingzichan);
    }
}
