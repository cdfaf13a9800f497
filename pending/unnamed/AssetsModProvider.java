package unnamed;

import com.fennoto.css.R;

public class AssetsModProvider extends LoginStateHolder {
    public AssetsModProvider() {
        // Fills the inherited route path, currency list and title at construction.
        routePath = "/CSSTrade/CSS_AssetsModProvider";
        currencyList = ResourceUtils.getStringArray2(R.array.css_trade_currency_list);
        title = ResourceUtils.getString2(R.string.css_jingzichan);
    }
}
