package unnamed;

import com.fennoto.css.R;

public class AssetsModProvider extends TradeConfig {
    public AssetsModProvider() {
        // Fills the inherited route path, currency list and title at construction.
        assetsRoute = "/CSSTrade/CSS_AssetsModProvider";
        currencyCodeDefaults = ResourceUtils.getStringArray2(R.array.css_trade_currency_list);
        headerTitle = ResourceUtils.getString2(R.string.css_jingzichan);
    }
}
