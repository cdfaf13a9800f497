/*
 * Fills a trade account bar for the current user and, when multi-market switching is on, lets the
 * user pick a market from a popup list. bindAccountBar stores the starting market, builds the list
 * with buildAccountListItems, binds one AccountBarBean, and registers a listener that updates that
 * same bean, rebinds it and tells mParent the new market. With switching off the bar shows only
 * the account type and hides its right button.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradebase.view.TradeAccountListPopWindow;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.List;

public class MarketAccountPresenter extends MarketAccountBarPresenter {
    /**
     * Holds the chosen market code; stays mkt_all until bindAccountBar runs, then follows each
     * pick from the list.
     */
    public String market = "mkt_all";

    public MarketAccountPresenter(AccountBarOwner view, final Context context) {
        super(view, context);
    }

    @Override
    public void bindAccountBar(String defaultMarket, final MultipleAccountBarView accountBarView){
        this.market = defaultMarket;
        //是否支持多账户切换
        if(TradeConfig.getInstance().multiMarket){
            // Built once here and captured by the listener below, so onFinish indexes this same
            // list.
            final  List<PopWindowsBean> items = buildAccountListItems();
            final AccountBarBean barInfo = new AccountBarBean();
            String loginAccount = "(" + TradeUserSession.getCurrent().getUserName() + ")";
            barInfo.title = MarketCodeUtils.getMarketLabel(defaultMarket) + loginAccount;
            barInfo.desc = BrokerAccountSession.getInstance().brokerDisplayName;
            barInfo.iconRes = MarketCodeUtils.getMarketIcon(defaultMarket);
            barInfo.items = items;
            // showType is 1 for mkt_usa, the last item index for mkt_zht, and 0 for mkt_hk or any other value. The
            // same mapping is repeated in onFinish and both must stay in step.
            int showType = 0;
            if(!TextUtils.equals(defaultMarket,"mkt_hk")){
                if(TextUtils.equals(defaultMarket,"mkt_usa")){
                    showType = 1;
                }else if(TextUtils.equals(defaultMarket,"mkt_zht")){
                    // ZHT is appended last when supported, so with all three markets the list has
                    // size 3 and this picks index 2.
                    showType = items.size() - 1;
                }
            }
            barInfo.selectedIndex = showType;
            accountBarView.bindAccountBarInfo(barInfo);
            accountBarView.setArrowRightClickListener(new TradeAccountListPopWindow.OnFinishClickListener() {
                @Override
                public void onFinish(int position, PopWindowsBean item) {
                    // The item value is the market code string set in buildAccountListItems, so
                    // the cast holds for items from that list; the field is set first so the icon
                    // and showType below use the new market.
                    MarketAccountPresenter.this.market = (String) item.value;
                    barInfo.title = item.name;
                    barInfo.iconRes = MarketCodeUtils.getMarketIcon(market);
                    int showType = 0;
                    if(!TextUtils.equals(market,"mkt_hk")){
                        if(TextUtils.equals(market,"mkt_usa")){
                            showType = 1;
                        }else if(TextUtils.equals(market,"mkt_zht")){
                            showType = items.size() - 1;
                        }
                    }
                    barInfo.selectedIndex = showType;
                    accountBarView.bindAccountBarInfo(barInfo);
                    // Runs after rebinding, so the bar already shows the new market when the
                    // parent reacts.
                    MarketAccountPresenter.this.mParent.onMktTypeChanged(MarketAccountPresenter.this.market);
                }
            });
        }else {
            final AccountBarBean barInfo = new AccountBarBean();
            // The title here comes from the account type setting rather than a market, since no
            // switching is offered.
            String accountName = MarketCodeUtils.getMarketSettingValue(TradeUserSession.getCurrent().getUserInfo().accountType);
            String loginAccount = "(" + TradeUserSession.getCurrent().getUserName() + ")";
            barInfo.title = accountName + loginAccount;
            barInfo.desc = BrokerAccountSession.getInstance().brokerDisplayName;
            barInfo.rightButtonVisibility = View.GONE;
            accountBarView.bindAccountBarInfo(barInfo);
        }
    }

    /**
     * Always starts with the HK entry at index 0, then adds USA and ZHT entries only when the
     * broker config supports them, each labeled with the market name plus the user name in
     * parentheses.
     */
    public List<PopWindowsBean> buildAccountListItems(){
        final List<PopWindowsBean> items = new ArrayList<>();

        String loginAccount = "(" + TradeUserSession.getCurrent().getUserName() + ")";
        String hkAccount = MarketCodeUtils.getMarketLabel("mkt_hk") + loginAccount;
        PopWindowsBean hkItem = new PopWindowsBean("market", hkAccount, "mkt_hk");
        hkItem.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_hk");
        items.add(hkItem);

        if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)){
            String usaAccount = MarketCodeUtils.getMarketLabel("mkt_usa") + loginAccount;
            PopWindowsBean usaItem = new PopWindowsBean("market", usaAccount, "mkt_usa");
            usaItem.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_usa");
            items.add(usaItem);
        }

        if(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketHgt)){
            String ztAccount = MarketCodeUtils.getMarketLabel("mkt_zht") + loginAccount;
            PopWindowsBean ztItem = new PopWindowsBean("market", ztAccount, "mkt_zht");
            ztItem.bitmapResId = MarketCodeUtils.getMarketIcon("mkt_zht");
            items.add(ztItem);
        }

        return items;
    }
}
