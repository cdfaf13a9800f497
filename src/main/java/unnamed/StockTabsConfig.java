/*
 * Builds the tab titles and page fragments for a stock detail screen, choosing the set from the
 * market type derived from the item. The constructor stores the item, the preselected tab and the
 * position, then calls buildTabs. buildTabs fills both lists in the same relative order, drops
 * each null page together with its title, and stores both lists in static maps keyed by market
 * type. titles usually holds one extra leading entry, the quote title, which has no fragment here.
 * fragmentsFor and titlesFor read the maps back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.util.MarketDataUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.StockNewsFragment;
import com.ixnelia.quotes.stock.finance.ui.StockFinanceAFragment;
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment;
import com.ixnelia.quotes.stock.fragment.StockAnalysisUSFragment;
import com.ixnelia.quotes.stock.fragment.StockBriefFragment;
import com.ixnelia.quotes.stock.fragment.StockBriefAndMarginFragment;
import com.ixnelia.quotes.stock.fragment.StockBriefNewFragment;
import com.ixnelia.quotes.stock.fragment.StockMainBriefFragment;
import com.ixnelia.quotes.stock.fragment.StockSpacProgressMainFragment;
import com.ixnelia.quotes.stock.fragment.StockStockHolderFragment;
import com.ixnelia.quotes.stock.fragment.StockStreetGoodFragment;
import com.ixnelia.quotes.stock.fragment.StockYiDongViewPagerFragment;
import com.ixnelia.quotes.stock.fragment.StockZhenGuFragment;

import java.util.ArrayList;
import java.util.HashMap;

import static com.ixnelia.quotes.stock.utlis.StockPageStarter.page;

/**
 * 详情页 Tab 配置：按 marketType 缓存并构建 titles / fragments 列表
 */
public class StockTabsConfig {
    /**
     * Shared by all instances and keyed by the boxed market type. Each entry is the titles list
     * itself of the instance that last built tabs for that type, not a copy.
     */
    public final static HashMap titlesByMarket = new HashMap();     //缓存的tab名称
    /**
     * Same keying and sharing as titlesByMarket, but holds the fragments lists.
     */
    public final static HashMap fragmentsByMarket = new HashMap();  //缓存的fragment
    /**
     * Tab titles in display order; the first entry is usually the quote title, which has no
     * matching fragment.
     */
    public final ArrayList titles = new ArrayList();        //tab名称
    public final ArrayList fragments = new ArrayList();     //fragment

    public final ItemBaseInfo itemInfo;
    public final String currentSubSelectTab;
    /**
     * Fixed in the constructor; it picks the branch in buildTabs and serves as the cache key.
     */
    public int marketType = 0;

    /**
     * Position given to the page whose title matches currentSubSelectTab; other pages get 0.
     */
    public int itemPos = 0;

    public StockTabsConfig(ItemBaseInfo itemInfo, Context context, boolean hasWarrant, String defaultTab, int itemPos) {
        this.itemInfo = itemInfo;
        // The market type has to be set before buildTabs, since it selects the branch and the
        // cache key.
        this.marketType = MarketsConstants.getStockAndMarketType(itemInfo);
        this.currentSubSelectTab = defaultTab;
        this.itemPos = itemPos;
        buildTabs(context, hasWarrant);
    }

    // 当前预选的 tab 与给定标题一致时返回 itemPos，否则返回 0
    public final int indexOfTitle(Context context, int resId) {
        return TextUtils.equals(currentSubSelectTab, context.getString(resId)) ? itemPos : 0;
    }

    /**
     * Returns null if no tabs have been built for that market type; the raw map value is cast to
     * the list type.
     */
    public ArrayList<androidx.fragment.app.Fragment> fragmentsFor(int marketType) {
        return (ArrayList) fragmentsByMarket.get(marketType);
    }

    /**
     * Same lookup as fragmentsFor, against the titles cache.
     */
    public ArrayList<String> titlesFor(int marketType) {
        return (ArrayList) titlesByMarket.get(marketType);
    }


    public final void buildTabs(Context context, boolean hasWarrant) {
        // Clearing first makes a repeat call rebuild instead of append; a cache entry holding
        // these same lists sees the clear too.
        titles.clear();
        fragments.clear();

        String itemcode = itemInfo.m_itemcode;
        String itemName = itemInfo.m_name;
        // Every branch starts with the quote title and adds no fragment for it; only the new-stock
        // case of type 4 removes it.
        titles.add(context.getString(R.string.trade_baojia));
        int idx;
        // Types 2, 9 and 14 share one tab set. Titles and fragments are added in different
        // sequences but end in the same relative order.
        if (2 == marketType || 9 == marketType || 14 == marketType) {
            // The analysis tab appears only when containsType2 is true for this code, and its
            // title and fragment are added together.
            if (NorthSouthService.getInstance().containsType2(itemcode)) {
                titles.add(context.getString(R.string.fen_xi));
                fragments.add(StockAnalysisFragment.newUSAInstance(itemcode, itemName, false, true));
            }
            titles.add(context.getString(R.string.tab_news));

            titles.add(context.getString(R.string.stock_f10_jk));
            titles.add(context.getString(R.string.stock_f10_cw));

            boolean aStockIsEtf = MarketDataUtils.INSTANCE.getAStockIsETF(itemcode);
            // Diagnosis needs the feature switch, a non-empty code, name and diagnosis parameter,
            // and a non-ETF item. Its title and fragment are both added under this one flag so the
            // lists stay aligned.
            boolean isShowStockDiagnosis = VersionBConfig.isShowStockDiagnosis()
                    && !TextUtils.isEmpty(itemcode)
                    && !TextUtils.isEmpty(itemName)
                    && !TextUtils.isEmpty(MarketSpreadCache.diagnosisParam)
                    && !aStockIsEtf;

            if (isShowStockDiagnosis) {
                titles.add(context.getString(R.string.market_ggzd));
            }
            titles.add(context.getString(R.string.stock_f10_gd));
            fragments.add(StockNewsFragment.newInstance(itemcode));
            fragments.add(StockBriefFragment.newInstance(itemcode, itemName));
            fragments.add(StockFinanceAFragment.newInstance(itemcode, itemName));
            if (isShowStockDiagnosis) {
                fragments.add(StockZhenGuFragment.newInstance(itemcode, itemName));
            }
            fragments.add(StockStockHolderFragment.newInstance(itemcode));
        }
        else if (4 == marketType) {
            // New stock codes lose the quote tab and get issuance tabs in place of analysis; the
            // same check returns below for the yidong tab and diagnosis.
            boolean isNewStockCode = MarketSpreadCache.isNewStockCode(itemcode);
            //未上市的，去掉报价
            if (isNewStockCode) {
                // Removing the quote title, which has no fragment, leaves no offset between titles
                // and fragments in this case.
                titles.remove(0);
                //未上市才显示核心简要
                if (MarketSpreadCache.isPendingListing(itemcode) && VersionBConfig.isNeedNewStockMainHkHeXinJianYao()) {
                    titles.add(context.getString(R.string.hexinjianyao));
                    fragments.add(StockMainBriefFragment.Companion.newInstance(itemcode, itemName));
                }
                titles.add(context.getString(R.string.faxing));
                titles.add(context.getString(R.string.stock_f10_mz));
                // Both tabs use the same fragment class and differ only by the last argument, 1 or
                // 2.
                fragments.add(StockBriefAndMarginFragment.Companion.newInstance(itemcode, itemName, 1));
                fragments.add(StockBriefAndMarginFragment.Companion.newInstance(itemcode, itemName, 2));
            } else {
                titles.add(context.getString(R.string.fen_xi));
                // Gets itemPos only when the preselected tab is the analysis title. For example,
                // defaultTab equal to the fen_xi string with itemPos 2 passes 2; otherwise it
                // passes 0.
                fragments.add(StockAnalysisFragment.newInstance(itemcode, itemName, true, indexOfTitle(context, R.string.fen_xi)));
            }

            if (hasWarrant) {
                titles.add(context.getString(R.string.lunzheng));
            }
            // New stocks get neither the yidong title nor its fragment, which is added under the
            // same check below.
            if (!MarketSpreadCache.isNewStockCode(itemcode)) {
                titles.add(context.getString(R.string.market_yidong));
            }
            titles.add(context.getString(R.string.tab_news));
            if (itemInfo.isHKSPACStock) {
                titles.add(context.getString(R.string.jinzhan));
            }
            titles.add(context.getString(R.string.stock_f10_jk));
            titles.add(context.getString(R.string.stock_f10_cw));
            // ETF status here comes from the search-stock database, not from MarketDataUtils.
            boolean hkUsEtf = SearchStockDBHelper.isHKETF(itemcode);
            // Besides the shared conditions, new stocks, SPAC items and ETFs get no diagnosis tab.
            boolean isShowStockDiagnosis = VersionBConfig.isShowStockDiagnosis()
                    && !TextUtils.isEmpty(itemcode)
                    && !TextUtils.isEmpty(itemName)
                    && !TextUtils.isEmpty(MarketSpreadCache.diagnosisParam)
                    && !MarketSpreadCache.isNewStockCode(itemcode)
                    && !itemInfo.isHKSPACStock
                    && !hkUsEtf;

            if (isShowStockDiagnosis) {
                titles.add(context.getString(R.string.market_ggzd));
            }

            // From here, fragments follow the title order above: warrant, yidong, news, SPAC
            // progress, brief, finance, diagnosis, each under the same condition as its title.
            if (hasWarrant) {
                fragments.add(page("com.ixnelia.quotes.quotes.warrant.WarrantCBBCFragment", "newSearchInstance", itemcode, itemInfo.m_type, 0, false, true));
            }
            if (!MarketSpreadCache.isNewStockCode(itemcode)) {
                idx = indexOfTitle(context, R.string.market_yidong);
                fragments.add(StockYiDongViewPagerFragment.newInstance(itemInfo, idx));
            }
            fragments.add(StockNewsFragment.newInstance(itemcode));
            if (itemInfo.isHKSPACStock) {
                fragments.add(StockSpacProgressMainFragment.newInstance(itemInfo));
            }
            fragments.add(StockBriefNewFragment.newInstance(itemcode, itemName, itemInfo));

            fragments.add(page("com.ixnelia.quotes.stock.finance.ui.StockFinanceHKUSFragment", "newInstance", itemInfo));

            if (isShowStockDiagnosis) {
                fragments.add(StockZhenGuFragment.newInstance(itemcode, itemName));
            }
        }
        // 美股
        else if (8 == marketType || 81 == marketType) {
            // The option tab comes before analysis in both lists, and only when the US option
            // market may be shown.
            if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                titles.add(context.getString(R.string.qiquan));
                fragments.add(page("com.ixnelia.quotes.option.fragment.StockOptionFragment", "newInstance", itemcode, itemInfo.optionZGCode, itemInfo.m_type));
            }
            //美股股票
            titles.add(context.getString(R.string.fen_xi));
            // Unlike other branches, analysis here gets currentSubSelectTab and itemPos directly,
            // not through indexOfTitle.
            fragments.add(StockAnalysisUSFragment.newInstance(itemcode, currentSubSelectTab, itemPos));

            titles.add(context.getString(R.string.tab_news));
            titles.add(context.getString(R.string.stock_f10_jk));
            titles.add(context.getString(R.string.stock_f10_cw));
            fragments.add(StockNewsFragment.newInstance(itemcode));
            fragments.add(StockBriefNewFragment.newInstance(itemcode, itemName, itemInfo));
            fragments.add(page("com.ixnelia.quotes.stock.finance.ui.StockFinanceHKUSFragment", "newInstance", itemInfo));
        }
        else if (5 == marketType || 6 == marketType || 13 == marketType) {
            titles.add(context.getString(R.string.fen_xi));
            titles.add(context.getString(R.string.stock_jiehuo));
            // Type 13 drops the jk title and its brief fragment; the boolean passed to analysis is
            // true only for types 5 and 6.
            if (13 != marketType) {
                titles.add(context.getString(R.string.stock_f10_jk));
            }
            fragments.add(StockAnalysisFragment.newInstance(itemcode, itemName, true, 5 == marketType || 6 == marketType, indexOfTitle(context, R.string.fen_xi)));
            fragments.add(StockStreetGoodFragment.newInstance(itemcode));
            if (13 != marketType) {
                fragments.add(StockBriefFragment.newInstance(itemcode, itemName));
            }
        }
        else if (1 == marketType || 3 == marketType) {
            // The warrant title and fragment are added together, so they stay paired after the
            // quote title.
            if (hasWarrant) {
                titles.add(context.getString(R.string.lunzheng));
                fragments.add(page("com.ixnelia.quotes.quotes.warrant.WarrantCBBCFragment", "newSearchInstance", itemcode, itemInfo.m_type, 0, false, true));
            }
            titles.add(context.getString(R.string.base_news));
            fragments.add(page("com.ixnelia.quotes.stock.fragment.StockNewsListFragment", "newInstance", itemcode));
        }
        else if (101 == marketType) {
            titles.add(context.getString(R.string.option_chain));
            titles.add(context.getString(R.string.base_news));
            fragments.add(page("com.ixnelia.quotes.option.fragment.StockOptionFragment", "newInstance", itemcode, itemInfo.optionZGCode, itemInfo.m_type));
            fragments.add(page("com.ixnelia.quotes.stock.fragment.StockNewsListFragment", "newInstance", itemcode, itemInfo.optionZGCode, itemInfo.m_type));
        }
        //其它
        else {
            // Any other market type gets only the quote and news tabs.
            titles.add(context.getString(R.string.base_news));
            fragments.add(page("com.ixnelia.quotes.stock.fragment.StockNewsListFragment", "newInstance", itemcode));
        }
        // A page not in the build yet (null from page) goes out with its title.
        for (int i = fragments.size() - 1, off = titles.size() - fragments.size(); i >= 0; i--) {
            if (fragments.get(i) == null) {
                fragments.remove(i);
                titles.remove(i + off);
            }
        }
        // Stores this instance's own lists, replacing any earlier entry for the same market type.
        titlesByMarket.put(marketType, titles);
        fragmentsByMarket.put(marketType, fragments);
    }
}
