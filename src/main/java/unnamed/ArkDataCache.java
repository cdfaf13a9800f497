/*
 * Keeps the ARK fund and ARK single-stock holding lists in static fields and offers lookups and a
 * colour helper over them. The two load methods ask ArkTrackingApi for the data asynchronously and
 * store each non-null result through the setters. Until a load has finished, the fields stay null.
 * getArkTickers then returns an empty list, and containsJybCode starts a stock-list load and
 * answers false. getChangeColorResource is separate from the cache and picks a day, night, red or
 * green style from a state flag and the skin flag in MarketTabConfig.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.velverio.market.service.market.response.GetArkFundList;
import com.velverio.market.service.market.response.GetArkStockList;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ArkDataCache {
    /**
     * ARK 基金持仓
     */
    public static GetArkFundList arkFundList;
    /**
     * ARK 个股持仓
     */
    public static GetArkStockList arkStockList;

    public static void setArkFundList(GetArkFundList arkFundList) {
        ArkDataCache.arkFundList = arkFundList;
    }

    public static void setArkStockList(GetArkStockList arkStockList) {
        ArkDataCache.arkStockList = arkStockList;
    }

    public static List<String> getArkTickers() {
        List<String> tickers = new ArrayList<>();
        // A null fund list gives an empty result. Entries that are null or have an empty ticker
        // are skipped, duplicates are kept, and the fund list's order is preserved.
        if (arkFundList != null) {
            for (int i = 0; i < arkFundList.data.size(); i++) {
                if (arkFundList.data.get(i) != null && !TextUtils.isEmpty(arkFundList.data.get(i).ticker)) {
                    tickers.add(arkFundList.data.get(i).ticker);
                }
            }
        }
        // 筛查有哪些 ark 基金
        return tickers;
    }

    /**
     * 初始化ARK基金持仓
     */
    public static void loadArkFundList() {
        // The request is asynchronous, so arkFundList is still unchanged when this method returns.
        // A failure does nothing, so any previously stored list stays in place.
        ArkTrackingApi.getInstance().getArkFundList(new BaseCacheCallBack<GetArkFundList>() {

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish(GetArkFundList result, boolean hasCache) {
                // A null result is ignored rather than clearing the cache, so a failed or empty
                // response never erases earlier data.
                if (result != null) {
                    setArkFundList(result);
                }
            }
        });
    }


    /**
     * 初始化ARK基金个股持仓
     */
    public static void loadArkStockList() {
        ArkTrackingApi.getInstance().getArkStockList(new BaseCacheCallBack<GetArkStockList>() {

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish(GetArkStockList result, boolean hasCache) {
                if (result != null) {
                    setArkStockList(result);
                }
            }
        });
    }

    /**
     * 获取涨跌颜色
     *
     * @param sourceIsRed    源颜色是是红
     * @param state          0 =》正常
     * @param isTextViewRes  是否是 TextView 的文本
     */
    public static int getChangeColorResource(Context context, boolean sourceIsRed, int state, boolean isTextViewRes) {

        // The return type depends on the flag. When it is true the method returns a resolved
        // colour int from ContextCompat.getColor; when it is false it returns a drawable resource
        // id. Callers must use the value to match.
        if (isTextViewRes) {
            int defaultColorRes = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // Any non-zero state counts as a change, so 1 and -1 both give red or green, chosen
            // only by sourceIsRed. State 0 gives the neutral 333 colour by day or ccc by night.
            if (state != 0) {
                return ContextCompat.getColor(context, sourceIsRed ? R.color.jyb_base_color_red : R.color.jyb_base_color_green);
            }
            return defaultColorRes;
        } else {

            int defaultDrawableRes = MarketTabConfig.isNightSkin ? R.drawable.base_stroke_1px_radius_cccccc_2px : R.drawable.base_stroke_1px_radius_333333_2px;
            if (state != 0) {
                return sourceIsRed ? R.drawable.base_stroke_1px_radius_f54346_2px : R.drawable.base_stroke_1px_radius_16ba70_2px;
            }
            return defaultDrawableRes;
        }
    }

    /** As above, in the form the HK shareholder holdings tab calls it: a change (downUp) is state 1, none 0. */
    public static int getChangeColorResource(Context context, boolean sourceIsRed, boolean downUp, boolean isTextViewRes) {
        return getChangeColorResource(context, sourceIsRed, downUp ? 1 : 0, isTextViewRes);
    }

    /**
     * 判断是否在 ARK 个股持仓内，没有数据则加载数据 返回 false
     */
    public static boolean containsJybCode(String jybcode) {
        // Lazy-load path: the first call answers false and starts a request. Each call made while
        // the list is still null starts another request, and the real answer is available only
        // after the callback stores the list.
        if (arkStockList == null) {
            ArkDataCache.loadArkStockList();
            return false;
        }
        boolean isContain = false;
        // Linear scan with the argument on the left of equals, so an entry with a null jybcode
        // simply does not match. The scan stops at the first hit.
        for (int i = 0; i < arkStockList.data.size(); i++) {
            if (jybcode.equals(arkStockList.data.get(i).jybcode)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }


}
