/*
 * Supplies localized title lists and ranking descriptors for market screens, chosen by a type code
 * or a market string such as "mkt_hk" or "mkt_us". Each getter builds its titles from string
 * resources through the given Context and returns an empty list for codes it does not handle.
 * getBlockSorts refills shared static lists, so each call replaces the contents of the list it
 * returned before. equals is called on the market argument, so a null market throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.ixnelia.quotes.R;

import java.util.ArrayList;

/**
 * Description: 市场的一些标题数据
 */
public abstract class MarketTitles {

    /**
     * Refilled by getBlockSorts for "mkt_hk" and returned as is, so all callers share this one
     * list object.
     */
    public static ArrayList hkBlockSorts = new ArrayList();
    public static ArrayList detailItems = new ArrayList();
    public static ArrayList tabItems = new ArrayList();
    public static ArrayList rankItems = new ArrayList();
    public static ArrayList sortOptionItems = new ArrayList();
    /**
     * Same pattern as hkBlockSorts, for "mkt_us".
     */
    public static ArrayList usBlockSorts = new ArrayList();
    public static ArrayList usRankItems = new ArrayList();

    /**
     * Types 0 to 4 give 11, 3, 6, 6 and 3 titles, and each list ends with fabushijian. Types 2 and
     * 3 give the same six titles, and any other type gives an empty list.
     */
    public static ArrayList getColumnTitles(int type, Context context) {
        ArrayList titles = new ArrayList();
        if (type == 0) {
            titles.add(context.getString(R.string.chigushu));
            titles.add(context.getString(R.string.chigubili));
            titles.add(context.getString(R.string.jiancanggushu));
            titles.add(context.getString(R.string.jiancangbili));
            titles.add(context.getString(R.string.shangqichigushu));
            titles.add(context.getString(R.string.biandonggushu));
            titles.add(context.getString(R.string.biandongbili));
            titles.add(context.getString(R.string.biandongshuoming));
            titles.add(context.getString(R.string.qingcanggushu));
            titles.add(context.getString(R.string.qingcangbili));
            titles.add(context.getString(R.string.fabushijian));
            return titles;
        } else if (type == 1) {
            titles.add(context.getString(R.string.jiancanggushu));
            titles.add(context.getString(R.string.jiancangbili));
            titles.add(context.getString(R.string.fabushijian));
            return titles;
        } else if (type == 2) {
            titles.add(context.getString(R.string.chigushu));
            titles.add(context.getString(R.string.chigubili));
            titles.add(context.getString(R.string.shangqichigushu));
            titles.add(context.getString(R.string.biandonggushu));
            titles.add(context.getString(R.string.biandongbili));
            titles.add(context.getString(R.string.fabushijian));
            return titles;
        } else if (type == 3) {
            titles.add(context.getString(R.string.chigushu));
            titles.add(context.getString(R.string.chigubili));
            titles.add(context.getString(R.string.shangqichigushu));
            titles.add(context.getString(R.string.biandonggushu));
            titles.add(context.getString(R.string.biandongbili));
            titles.add(context.getString(R.string.fabushijian));
            return titles;
        } else {
            // Type 4 is the last case handled; any other value returns the empty list.
            if (type == 4) {
                titles.add(context.getString(R.string.qingcanggushu));
                titles.add(context.getString(R.string.qingcangbili));
                titles.add(context.getString(R.string.fabushijian));
            }

            return titles;
        }
    }

    /**
     * For "mkt_hk", isShareChange chooses between four share-change titles and four titles
     * starting with zuigaojia, and showExtra adds one or three more. For "mkt_us", only the
     * share-change case gives four titles and showExtra has no effect; every other case returns
     * empty.
     */
    public static ArrayList getDetailTitles(String market, boolean isShareChange, boolean showExtra, Context context) {
        ArrayList titles = new ArrayList();
        if (market.equals("mkt_hk")) {
            if (isShareChange) {
                titles.add(context.getString(R.string.biandongyuanyin));
                titles.add(context.getString(R.string.zongguben));
                titles.add(context.getString(R.string.h_stock));
                titles.add(context.getString(R.string.base_date));
                if (showExtra) {
                    titles.add(context.getString(R.string.fadingguben));
                }
            } else {
                titles.add(context.getString(R.string.zuigaojia));
                titles.add(context.getString(R.string.huigousjine));
                titles.add(context.getString(R.string.huigoushuliang));
                titles.add(context.getString(R.string.huigouriqi));
                if (showExtra) {
                    titles.add(context.getString(R.string.gonggaoriqi));
                    titles.add(context.getString(R.string.zhijinhuigoushuliang));
                    titles.add(context.getString(R.string.zhijinhuigoubili));
                }
            }
        } else if (market.equals("mkt_us") && isShareChange) {
            titles.add(context.getString(R.string.jiezhiriqi));
            titles.add(context.getString(R.string.jigoushu));
            titles.add(context.getString(R.string.chigushu));
            titles.add(context.getString(R.string.chigubili));
        }

        return titles;
    }

    /**
     * "mkt_hk" gives 5 tabs, "zht" and "ggts" share one 5-tab list, "mkt_us" gives 6 tabs and any
     * other market gives an empty list. The US tab titles use the same string resources, in the
     * same order, as the US entries of getBlockSorts, so tab i matches block sort i.
     */
    public static ArrayList getTabTitles(String market, Context context) {
        ArrayList titles;
        if (market.equals("mkt_hk")) {
            titles = new ArrayList();
            titles.add(context.getString(R.string.zhu_ban));
            titles.add(context.getString(R.string.chuang_ye_ban));
            titles.add(context.getString(R.string.marketlist_tittle_ah));
            titles.add(context.getString(R.string.niuxiongzheng));
            titles.add(context.getString(R.string.stock_f10_wl));
            return titles;
        } else {
            if (!market.equals("zht") && !market.equals("ggts")) {
                if (market.equals("mkt_us")) {
                    titles = new ArrayList();
                    titles.add(context.getString(R.string.market_us_zgg));
                    titles.add(context.getString(R.string.market_us_kjg));
                    titles.add(context.getString(R.string.market_us_allstock));
                    titles.add(context.getString(R.string.market_us_njs));
                    titles.add(context.getString(R.string.market_us_nasidake));
                    titles.add(context.getString(R.string.market_us_mjs));
                    return titles;
                } else {
                    return new ArrayList();
                }
            } else {
                titles = new ArrayList();
                titles.add(context.getString(R.string.tab_money_flow));
                titles.add(context.getString(R.string.market_increace_list));
                titles.add(context.getString(R.string.shidachengjiao));
                titles.add(context.getString(R.string.trade_chicang));
                titles.add(context.getString(R.string.bian_dong));
                return titles;
            }
        }
    }

    /**
     * Each call clears and rebuilds the market's shared static list and returns it; any other
     * market gets a new empty list. The last four US entries share the codes "N" and "A" and
     * differ only in their second int argument and title.
     */
    public static ArrayList getBlockSorts(String market, Context context) {
        if (market.equals("mkt_hk")) {
            hkBlockSorts.clear();
            hkBlockSorts.add(new BlockSort("rank", 0, 0, "16", "E", "A", context.getResources().getString(R.string.marketlist_tittle_zbzf)));
            hkBlockSorts.add(new BlockSort("rank", 0, 0, "16", "E", "C", context.getResources().getString(R.string.marketlist_tittle_cybzf)));
            hkBlockSorts.add(new BlockSort("rank", 0, 0, "16", "ha", "bj", context.getResources().getString(R.string.marketlist_tittle_ah)));
            hkBlockSorts.add(new BlockSort("rank", 0, 0, "8", "E", "N", context.getResources().getString(R.string.marketlist_tittle_nxzcje)));
            hkBlockSorts.add(new BlockSort("rank", 0, 0, "8", "E", "W", context.getResources().getString(R.string.marketlist_tittle_rzgcje)));
            return hkBlockSorts;
        } else {
            if (market.equals("mkt_us")) {
                usBlockSorts.clear();
                usBlockSorts.add(new BlockSort("rank", 0, 0, "16", "usgroup", "cnadr", context.getResources().getString(R.string.market_us_zgg)));
                usBlockSorts.add(new BlockSort("rank", 0, 0, "16", "usgroup", "013", context.getResources().getString(R.string.market_us_kjg)));
                usBlockSorts.add(new BlockSort("rank", 0, 0, "16", "N", "A", context.getResources().getString(R.string.market_us_allstock)));
                usBlockSorts.add(new BlockSort("rank", 2, 0, "16", "N", "A", context.getResources().getString(R.string.market_us_njs)));
                usBlockSorts.add(new BlockSort("rank", 1, 0, "16", "N", "A", context.getResources().getString(R.string.market_us_nasidake)));
                usBlockSorts.add(new BlockSort("rank", 3, 0, "16", "N", "A", context.getResources().getString(R.string.market_us_mjs)));
                return usBlockSorts;
            }
            return new ArrayList();
        }
    }
}
