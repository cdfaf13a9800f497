/*
 * Drives an asset summary panel. It builds six labelled rows and fills four of them from
 * assetsCalculator in the current currencyCode. When isEyeOpen is true it also shows today's
 * profit. setMktType picks that currency from the market type. The currency is then used by every
 * value lookup and sent to the account-info route. When isEyeOpen is false, profit is left
 * untouched and the rows show a mask. Tapping any row opens the account info page.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产信息
 */
public class AssetsInfoPage extends AssetsSummaryPresenter {

    public AssetsInfoPage(String marketType, ActivityHost activityHost) {
        super(marketType, activityHost);

        this.host.setProfitVisible(true);
        this.host.setClickEnabled(true);
        setDisplayFlags(false, true);
    }

    @Override
    public void requestAccountList(PageLoadingBean pageLoadingBean) {
    }

    @Override
    public boolean isSymbolInMarket(String code, String market) {
        // Each market code has its own code check. For example, "mkt_usa" with a code that passes
        // isUsStock gives true. An unknown market such as "mkt_x" gives false, and a null or empty
        // market accepts any code.
        if (TextUtils.equals(market, "mkt_hk")) {
            return MarketCodeUtils.isHongKongAll(code);
        }

        if (TextUtils.equals(market, "mkt_usa")) {
            return MarketCodeUtils.isUsStock(code);
        }

        if (TextUtils.equals(market, "mkt_zht")) {
            return MarketCodeUtils.isAStock(code);
        }

        if (TextUtils.equals(market, "mkt_all")) {
            return true;
        }
        return TextUtils.isEmpty(market);
    }

    @Override
    public void onHoldStockUpdate(String holdData) {
        if (isEyeOpen()) {
            // The result is read as profit at index 0 and ratio at index 1, so it must hold at
            // least two entries.
            String[] profitResult = this.assetsCalculator.calcuTodayProfit(holdData, this.marketType, this.currencyCode);
            String profit = profitResult[0];
            String profitRatio = profitResult[1];
            // The profit text picks the colour, and the ratio uses the same colour unless it is
            // "--".
            int profitColor = ThemeManager.getInstance().getColorByString(profit);
            this.host.setAllProfitValue(profit, profitColor);
            // For example, ratio "2.5" is shown as "2.5%" in the profit colour. The placeholder
            // "--" gets no percent sign and uses the colour for a zero value.
            if (TextUtils.equals(profitRatio, "--")) {
                int neutralColor = ThemeManager.getInstance().getColorByValue(0.0f);
                this.host.setAllProfitRate(profitRatio, neutralColor);
            } else {
                this.host.setAllProfitRate(profitRatio + "%", profitColor);
            }
        }
    }

    public void openAccountInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("ccyCode", this.currencyCode);
        // The currency goes into a Bundle under "ccyCode", and the route receives that Bundle as
        // extra "data".
        RouterUtils.navigateWithBundle("/tradeAssets/CommMktAccountInfoActivity_KT", "data", bundle);
    }

    @Override
    public void onItemToggle(ListViewItemBean listViewItemBean, int i) {
        // Every row opens the same page, whatever its bean or position.
        openAccountInfo();
    }

    @Override
    public void onPause() {
    }

    @Override
    public List createItemList() {
        ArrayList items = new ArrayList();
        ArrayList names = new ArrayList();
        names.add(ResourceUtils.getString2(R.string.btrade_jingxianjinjy));
        names.add(ResourceUtils.getString2(R.string.btrade_zongshizhi));
        names.add(ResourceUtils.getString2(R.string.btrade_chicangyingkui));
        names.add(ResourceUtils.getString2(R.string.btrade_zuidagoumaili));
        names.add(ResourceUtils.getString2(R.string.btrade_dongjiejine));
        names.add(ResourceUtils.getString2(R.string.btrade_kequjine));
        // Rows follow the names order above. refreshAssetValues writes rows 3 to 5 by fixed position,
        // so reordering the names means updating both methods.
        this.itemIndex = 0;
        // The first three rows are reached through these index fields rather than fixed numbers.
        this.marketValueIndex = 1;
        this.totalProfitIndex = 2;
        for (int i = 0; i < names.size(); i++) {
            ListViewItemBean listViewItemBean = new ListViewItemBean();
            listViewItemBean.itemName = (String) names.get(i);
            // Every row starts at "0" until refreshAssetValues fills in the values.
            listViewItemBean.itemValue = "0";
            items.add(listViewItemBean);
        }
        return items;
    }

    @Override
    public void refreshAssetValues() {
        // Only rows 0, 3, 4 and 5 get values here. accountItems must hold at least six rows, or
        // get throws.
        this.accountItems.get(this.itemIndex).itemValue = this.assetsCalculator.getXianJinJieYu(this.currencyCode);
        this.accountItems.get(3).itemValue = this.assetsCalculator.getMaxPurch(this.currencyCode);
        this.accountItems.get(4).itemValue = this.assetsCalculator.getFrozenBalValue(this.currencyCode);
        this.accountItems.get(5).itemValue = this.assetsCalculator.getKeQuJinE(this.currencyCode);
        // When values are hidden, every row shows the six-star mask instead of going through
        // applyListLimit.
        if (isEyeOpen()) {
            applyListLimit(this.accountItems);
        } else {
            showMaskedValues("******");
        }
        AppLogger.info("execReqAccAssets,请求成功 更新九宫格资金信息");
    }

    @Override
    public void setMktType(String mktType) {
        super.setMktType(mktType);
        // mkt_all and mkt_hk give currencyHkd, mkt_usa gives currencyUsd and mkt_zht gives
        // currencyCny. Any other value keeps the previous currencyCode.
        if (!TextUtils.equals(mktType, "mkt_all") && !TextUtils.equals(mktType, "mkt_hk")) {
            if (TextUtils.equals(mktType, "mkt_usa")) {
                this.currencyCode = BrokerTradeConfig.currencyUsd;
            } else if (TextUtils.equals(mktType, "mkt_zht")) {
                this.currencyCode = BrokerTradeConfig.currencyCny;
            }
        } else {
            this.currencyCode = BrokerTradeConfig.currencyHkd;
        }
        // marketType is assigned last, so once this returns it holds the new mktType whatever the
        // super call did.
        this.marketType = mktType;
    }
}
