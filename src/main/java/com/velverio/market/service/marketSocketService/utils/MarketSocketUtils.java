/*
 * Builds and reads the binary messages of the market sort exchange and reshapes their rows for the
 * market lists. getMarketDataBean packs a MarketRequestBaseBean into a length-prefixed request.
 * responseMarket3 parses index rows out of a reply body. getMarket places a page of rows into the
 * slot dataType of a BlockSort list; when the slot is GetMarketIndexUtil.INDEX_DATA it also
 * refreshes the cached indexList. The single shared instance keeps indexList and mySelfIndexList
 * between calls, and their getters hand out copies.
 */
package com.velverio.market.service.marketSocketService.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfoHK;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.SelfMarketIndex;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.velverio.market.module.markets.teletext.utils.SearchStockNameCache;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.bean.MarketRequestBaseBean;

import java.util.ArrayList;

/**
 * 市场排序（18013 请求 / 18014 应答）的打包与解包
 */
public class MarketSocketUtils {
    /** 市场排序请求 **/
    public static final int T_REQ_SORT2 = 18013;
    /** 代码长度 **/
    private static final int CODE_LEN = 9;
    /**
     * Width in bytes of the padded name field in each reply row, as responseMarket3 reads it.
     */
    private static final int NAME_LEN = 32;

    /**
     * Created eagerly; the cached lists below belong to this one instance and are shared by every
     * caller of getInstance.
     */
    private static final MarketSocketUtils instance = new MarketSocketUtils();

    /** 最近一次的指数数据 **/
    private final ArrayList<StockInList> indexList = new ArrayList<>();
    /** 最近一次的自选股指数数据 **/
    private final ArrayList<SelfMarketIndex> mySelfIndexList = new ArrayList<>();

    private MarketSocketUtils() {
    }

    public static MarketSocketUtils getInstance() {
        return instance;
    }

    /**
     * Looks up the short names of the codes (item codes, e.g. "E00700") in the stock list the app
     * keeps and puts those found into the stock-name cache; the request's session, the wait and
     * the flag of the caller's form are not needed for the local list.
     */
    public void queryStockLimit(ArrayList<String> codes, Request request, int timeoutMs, boolean isHk) {
        // codes must be non-null because the loop iterates it directly. One code may match several
        // local rows, and each match with a non-empty name is passed to putSimpleName in turn, in
        // list order.
        SearchStockNameCache cache = SearchStockNameCache.getInstance();
        for (String code : codes) {
            for (ItemSearchInfoHK stock : SearchStockDBHelper.queryHKByStockCode(code)) {
                if (!TextUtils.isEmpty(stock.m_name)) {
                    cache.putSimpleName(code, stock.m_name);
                }
            }
        }
    }

    /**
     * Builds the bean from its arguments as given and adds no defaults or checks.
     */
    public MarketRequestBaseBean getBean(int sortID, ArrayList<String> codes, int sortType, int startIndex, int count) {
        return new MarketRequestBaseBean(sortID, codes, sortType, startIndex, count);
    }

    /**
     * 打包市场排序请求：4 总长度、2 类型 18013、4 排序编号、1 排序方式、2 起始位置、2 个数、
     * 2 代码个数、每个代码 9 字节（GBK 补 0）
     */
    public byte[] getMarketDataBean(MarketRequestBaseBean bean) {
        // A null codes list packs as zero codes, so the message ends after the 17-byte header.
        int codeCount = bean.codes == null ? 0 : bean.codes.size();
        // The 17-byte header counts the 4-byte length field itself. For example, two codes give 17
        // + 2 × 9 = 35, and 35 is the value written into the first field.
        int len = 4 + 2 + 4 + 1 + 2 + 2 + 2 + codeCount * CODE_LEN;
        byte[] bytes = new byte[len];
        // The fields go at fixed offsets 0, 4, 6, 10, 11, 13 and 15, which match the sizes summed
        // above; the byte order is whatever intToByteArray produces.
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(len, 4), bytes, 0);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(T_REQ_SORT2, 2), bytes, 4);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(bean.sortID, 4), bytes, 6);
        // sortType gets one byte, and startIndex, count and the code count get two bytes each, so
        // callers must keep these values within those widths.
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(bean.sortType, 1), bytes, 10);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(bean.startIndex, 2), bytes, 11);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(bean.count, 2), bytes, 13);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(codeCount, 2), bytes, 15);
        int pos = 17;
        for (int i = 0; i < codeCount; i++) {
            String code = bean.codes.get(i);
            byte[] codeBytes;
            try {
                // A null code becomes an empty array before it is padded to CODE_LEN.
                codeBytes = code == null ? new byte[0] : code.getBytes("GBK");
            } catch (java.io.UnsupportedEncodingException e) {
                // Falls back to the platform charset when GBK is unsupported. code is not null
                // here, because the null case never calls getBytes.
                codeBytes = code.getBytes();
            }
            // Each code is padded by fillBytesByZero to CODE_LEN and written at pos, so the codes
            // start at 17, 26, 35 and so on.
            TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(codeBytes, CODE_LEN), bytes, pos);
            pos += CODE_LEN;
        }
        return bytes;
    }

    /**
     * 排序行转成列表用的股票数据
     */
    public ArrayList<StockInList> getMyStockInListFromRDS(ArrayList<CommonRow> rows) {
        // Null rows give an empty list. Rows that are not CommonRankRowUnit are skipped, so the
        // result can be shorter than rows.
        ArrayList<StockInList> list = new ArrayList<>();
        if (rows == null) {
            return list;
        }
        for (CommonRow row : rows) {
            if (row instanceof CommonRankRowUnit) {
                list.add(toStockInList((CommonRankRowUnit) row));
            }
        }
        return list;
    }

    private StockInList toStockInList(CommonRankRowUnit unit) {
        StockInList stock = new StockInList();
        stock.m_code = unit.m_code;
        stock.m_name = unit.m_name;
        stock.m_type = unit.m_type;
        stock.m_price = unit.m_xj;
        // The change is the price minus the previous close, forced to 0 when the previous close is
        // 0, so a row with no previous close shows no change rather than the whole price. For
        // example, xj 10.5 and prvClose 10 give 0.5. The ratio is copied from m_zdf and is not
        // recomputed.
        stock.m_chg = unit.m_prvClose != 0 ? unit.m_xj - unit.m_prvClose : 0;
        stock.m_chgRatio = unit.m_zdf;
        return stock;
    }

    /**
     * 把一页排序数据放到行情列表中 dataType 的位置；指数栏目同时更新指数列表。
     * isRefresh 为 true 时在原列表上更新，否则新建列表。
     */
    public ArrayList<BlockSort> getMarket(Context context, MarketSocketService service, String columnName, int dataType,
                                          boolean isRefresh, ArrayList<CommonRow> rows, ArrayList<BlockSort> old) {
        // With isRefresh and a non-null old list, old is changed in place and returned; otherwise
        // a fresh list is built. So a caller holding old sees the new page only when refreshing.
        ArrayList<BlockSort> result = (isRefresh && old != null) ? old : new ArrayList<BlockSort>();
        // Pads the list with empty BlockSort entries so that set(dataType) stays in range;
        // dataType must be non-negative. For example, dataType 3 on an empty list adds four
        // entries, for slots 0 to 3.
        while (result.size() <= dataType) {
            result.add(new BlockSort());
        }
        // A new BlockSort replaces the slot instead of editing the entry already there, so
        // anything holding the previous entry keeps its old rows.
        BlockSort blockSort = new BlockSort();
        blockSort.m_rows = rows;
        result.set(dataType, blockSort);
        // Only the index slot refreshes the cached indexList; loads into other slots leave it as
        // it was.
        if (dataType == GetMarketIndexUtil.INDEX_DATA) {
            indexList.clear();
            indexList.addAll(getMyStockInListFromRDS(rows));
        }
        // A non-refresh load clears mySelfIndexList, and a refresh leaves it unchanged.
        if (!isRefresh) {
            mySelfIndexList.clear();
        }
        return result;
    }

    /**
     * Returns a copy, so callers can change the list without touching the cache; the StockInList
     * entries themselves are shared.
     */
    public ArrayList<StockInList> getIndexList() {
        return new ArrayList<>(indexList);
    }

    /**
     * Returns a copy, like getIndexList.
     */
    public ArrayList<SelfMarketIndex> getMySelfIndexList() {
        return new ArrayList<>(mySelfIndexList);
    }

    /**
     * 名称去掉补位的空白
     */
    public ArrayList<CommonRow> getStockName(ArrayList<CommonRow> rows) {
        // Trims code and name on CommonRankRowUnit rows in place, so the same row objects in the
        // input list change too. Other rows pass through untouched, every row is kept in its
        // order, and null input gives an empty list.
        ArrayList<CommonRow> list = new ArrayList<>();
        if (rows == null) {
            return list;
        }
        for (CommonRow row : rows) {
            if (row instanceof CommonRankRowUnit) {
                CommonRankRowUnit unit = (CommonRankRowUnit) row;
                if (!TextUtils.isEmpty(unit.m_name)) {
                    unit.m_name = unit.m_name.trim();
                }
                if (!TextUtils.isEmpty(unit.m_code)) {
                    unit.m_code = unit.m_code.trim();
                }
            }
            list.add(row);
        }
        return list;
    }

    /**
     * 解析 18014 指数应答（包内不含 4 字节长度）：2 类型、4 排序编号、1 市场类型、2 起始、2 个数、...，
     * 82 处 2 字节字段集编号；字段集 4 的行从 92 开始，每行 9 代码、4 昨收、4 现价、4 成交额、32 名称；
     * 字段集 15 的行从 114 开始，每行 9 代码、14 个 4 字节浮点、32 名称。
     */
    public ArrayList<StockInList> responseMarket3(byte[] data, String key) {
        ArrayList<StockInList> list = new ArrayList<>();
        // A body shorter than 92 bytes is shorter than the offset where rows of field set 4 begin,
        // so an empty list is returned.
        if (data == null || data.length < 92) {
            return list;
        }
        // The row count is the 2 bytes at offset 9. Before it come the type (bytes 0–1), the sort
        // id (2–5), the market type (6) and the start (7–8).
        int count = TeletextUtil.byteArrayToInt(data, 9, 2);
        int colNum = TeletextUtil.byteArrayToInt(data, 82, 2);
        int pos;
        int floatCount;
        // Only field sets 4 and 15 are parsed, and any other set gives an empty list. A set-4 row
        // is 9 + 3 × 4 + 32 = 53 bytes; a set-15 row is 9 + 14 × 4 + 32 = 97 bytes.
        if (colNum == 4) {
            pos = 92;
            floatCount = 3;
        } else if (colNum == 15) {
            pos = 114;
            floatCount = 14;
        } else {
            return list;
        }
        int rowLen = CODE_LEN + floatCount * 4 + NAME_LEN;
        // Stops at count rows or at the first row that would run past the data, so a short body
        // yields only the rows it fully holds.
        for (int i = 0; i < count && pos + rowLen <= data.length; i++) {
            StockInList stock = new StockInList();
            stock.m_code = TeletextUtil.byteToString(data, pos, CODE_LEN, "GBK");
            // Both sets read the previous close and then the current price as the first two
            // floats, so the remaining floats of set 15 are skipped.
            float prvClose = TeletextUtil.byteToFloat(data, pos + CODE_LEN);
            float xj = TeletextUtil.byteToFloat(data, pos + CODE_LEN + 4);
            // A zero price falls back to the previous close, which gives a change of 0 and a ratio
            // of 0.
            if (xj == 0) {
                xj = prvClose;
            }
            stock.m_price = xj;
            stock.m_chg = xj - prvClose;
            // The ratio is in percent and is 0 when the previous close is 0. For example, prvClose
            // 20 and xj 21 give chg 1 and ratio 5.
            stock.m_chgRatio = prvClose != 0 ? (xj - prvClose) / prvClose * 100.0F : 0;
            // The name starts after all the floats of the row and is read as UTF-8, while the code
            // was read as GBK.
            stock.m_name = TeletextUtil.byteToString(data, pos + CODE_LEN + floatCount * 4, NAME_LEN, "UTF-8");
            // The type letter comes from the caller's key, not from the row.
            stock.m_type = getTypeByKey(key);
            list.add(stock);
            pos += rowLen;
        }
        return list;
    }

    /**
     * Maps the three market keys to type letters; any other key, null included, gives an empty
     * string.
     */
    private String getTypeByKey(String key) {
        if ("mkt_hs".equals(key)) {
            return "A";
        } else if ("mkt_hk".equals(key)) {
            return "E";
        } else if ("mkt_us".equals(key)) {
            return "N";
        }
        return "";
    }
}
