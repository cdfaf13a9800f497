/*
 * Works out which quote-detail tabs a stock item gets, based on the market type that
 * MarketsConstants derives from the item. The constructor sets marketType, then runs buildTabs,
 * which fills parallel lists of tab titles and tab type codes. The titles are published in the
 * static tabCache and the type codes in this helper's listsByMarket, both keyed by market type;
 * getItemsForType reads the latter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StockTabHelper {
    /**
     * Shared by every instance and keyed by market type; each buildTabs overwrites its market's
     * entry with this helper's own titles list, so another helper with the same market replaces
     * it.
     */
    public static HashMap tabCache = new HashMap();
    public int marketType = 0;
    public ArrayList titles;
    public ArrayList types;
    public ItemBaseInfo itemInfo;
    /**
     * Per-instance map from market type to tab type codes, parallel by index to the titles list.
     */
    public HashMap listsByMarket = new HashMap();

    public StockTabHelper(ItemBaseInfo itemInfo, Context ctx) {
        this.marketType = 0;
        this.titles = new ArrayList();
        this.types = new ArrayList();
        this.itemInfo = itemInfo;
        // buildTabs branches on this value, so it has to be set before the call below.
        this.marketType = MarketsConstants.getStockAndMarketType(itemInfo);
        this.buildTabs(ctx);
    }

    /**
     * The key is a market type, not a tab type; buildTabs only stores this.marketType, so any
     * other key gives null.
     */
    public ArrayList getItemsForType(int type) {
        ArrayList tabs = (ArrayList)this.listsByMarket.get(type);
        if (null != tabs) {
            return tabs;
        } else {
            return null;
        }
    }

    public final void buildTabs(Context context) {
        // Clearing first lets buildTabs run again without duplicating tabs.
        this.titles.clear();
        this.types.clear();
        // 100 goes with the stock_f10_zj title and 110 with the component contribution title.
        Integer tab1 = 100;
        Integer tab2 = 110;
        // 按市场类型初始化 titles 和 types
        if (2 == this.marketType || 9 == this.marketType || 14 == this.marketType) {

            this.titles.add(context.getString(R.string.stock_f10_zj));

            this.types.add(tab1);
        } else if (4 == this.marketType || TextUtils.equals(this.itemInfo.m_itemcode, "EHIFC")) {
            this.titles.add(context.getString(R.string.stock_f10_zj));

            this.types.add(tab1);
        } else if (11 == this.marketType) {
            this.titles.add(context.getString(R.string.stock_f10_zj));
            this.types.add(tab1);
        } else if (8 == this.marketType || 81 == this.marketType) {
            this.titles.add(context.getString(R.string.stock_f10_zj));
            this.types.add(tab1);
        } else if (5 == this.marketType || 6 == this.marketType || 13 == this.marketType) {

            this.titles.add(context.getString(R.string.stock_f10_zj));
            this.types.add(tab1);
        } else {
            // Markets 1 and 3 fall to the else and get the contribution tab, and so does market 7
            // with any code. On any other market, EHSI gets it through the inner if, while other
            // codes add no tab, leaving both lists empty.
            if (1 != this.marketType && 3 != this.marketType
                    && (7 != this.marketType || TextUtils.equals(this.itemInfo.m_itemcode, "EHSI"))) {
                if (TextUtils.equals(this.itemInfo.m_itemcode, "EHSI")) {
                    this.titles.add(context.getString(R.string.market_componment_contribution_stock));
                    this.types.add(tab2);
                }
            } else {
                this.titles.add(context.getString(R.string.market_componment_contribution_stock));
                this.types.add(tab2);
            }
        }

        // 将上面的titles和types装入tabCache和listsByMarket
        tabCache.put(this.marketType, this.titles);
        this.listsByMarket.put(this.marketType, this.types);
    }
}
