/*
 * Builds the account bar model and hands it to the ValueListener given at construction. In
 * multi-market mode loadAccountBar sends a bar with one item per market, each labelled with the
 * logged-in user name, and marks the selected one. Otherwise it sends a single bar titled from the
 * account type. onMarketChanged rewrites an existing bar in place when an item is picked.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.List;

public class MarketPopWindowsProvider extends BasePopWindowHandler {

    private ValueListener listener;

    public MarketPopWindowsProvider(ValueListener listener){
        this.listener = listener;
    }

    @Override
    public void onMarketChanged(int position, PopWindowsBean bean, AccountBarBean accountBarBean) {
        // The item's value holds the market code placed there by buildAccountListItems. The bar is
        // changed in place and this method does not call the listener.
        String marketCode = (String) bean.value;
        accountBarBean.title = bean.name;
        accountBarBean.selectedIndex = position;
        accountBarBean.accountNo = TradeUserSession.getCurrent().getUserName();
        accountBarBean.iconRes = MarketCodeUtils.getMarketIcon(marketCode);

    }

    @Override
    public void loadAccountBar(String selected) {
        // The multi-market branch sends a bar with a selectable item list. The other branch sends
        // one with no items and type 8.
        if(TradeConfig.getInstance().multiMarket) {
            List<PopWindowsBean> items;
            items = buildAccountListItems();
            AccountBarBean accountBarBean2 = new AccountBarBean();
            // The title is the market label followed by the user name in parentheses; for example,
            // label "HK" and user "u1" give "HK(u1)".
            String userName = "(" + TradeUserSession.getCurrent().getUserName() + ")";
            accountBarBean2.title = MarketCodeUtils.getMarketLabel(selected) + userName;
            accountBarBean2.accountNo = TradeUserSession.getCurrent().getUserName();
            accountBarBean2.iconRes = MarketCodeUtils.getMarketIcon(selected);
            accountBarBean2.items = items;
            // Index of the selected market's entry in items; 0 for "mkt_hk" and any unlisted market.
            int index =  0;
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(selected, (String) items.get(i).value)) {
                    index = i;
                    break;
                }
            }
            accountBarBean2.selectedIndex = index;
            listener.onResult(accountBarBean2);
        } else {
            String currentAcctType = TradeUserSession.getCurrent().getUserInfo().accountType;
            String userName = TradeUserSession.getCurrent().getUserName();
            // Here the title follows the account type rather than the selected market, while the
            // icon still follows selected.
            String title = MarketCodeUtils.getMarketSettingValue(currentAcctType);
            AccountBarBean accountBarBean = new AccountBarBean();
            accountBarBean.title = title + "(" + userName + ")";
            accountBarBean.accountNo = TradeUserSession.getCurrent().getUserName();
            accountBarBean.iconRes = MarketCodeUtils.getMarketIcon(selected);
            accountBarBean.type = 8;
            listener.onResult(accountBarBean);
        }
    }

    /**
     * The order is fixed: "mkt_hk" is always first, then "mkt_usa" and "mkt_zht" only when
     * TradeTypeUtils reports their markets supported. Each item's value is the market code that
     * loadAccountBar matches against and onMarketChanged reads back.
     */
    public List buildAccountListItems() {
        List<PopWindowsBean> itemList = new ArrayList<PopWindowsBean>();
        String userName = "(" + TradeUserSession.getCurrent().getUserName() + ")";

        String hkName =  MarketCodeUtils.getMarketLabel("mkt_hk");
        PopWindowsBean hkBean = new PopWindowsBean("market", hkName + userName, "mkt_hk");
        hkBean.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_hk");
        itemList.add(hkBean);
        if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)) {
            String mianBName = MarketCodeUtils.getMarketLabel("mkt_usa");
            PopWindowsBean MB = new PopWindowsBean("market", mianBName + userName, "mkt_usa");
            MB.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_usa");
            itemList.add(MB);
        }

        if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketHgt)) {
            String goutongName = MarketCodeUtils.getMarketLabel("mkt_zht");
            PopWindowsBean GT = new PopWindowsBean("market", goutongName + userName, "mkt_zht");
            GT.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_zht");
            itemList.add(GT);

        }
        return itemList;
    }

}
