/*
 * Static helpers for market list screens: pick a drawable by language and skin, test market-type
 * codes against MarketType, drop stock ids from two preference maps, write percentages into
 * TextViews, set view widths in dp, and show or hide a button from FlashStartupHelper's switch
 * list. The drawable getters all go through pickDrawable, which reads the language type and
 * night-skin flag at call time, so the result follows changes to either setting.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.R;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.ixnelia.watchlist.group.utils.WatchListGroupConstantKt;
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils;
import com.ixnelia.watchlist.ui.utils.WatchlistUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class DrawableUtils {

    public static String defaultText = "";


    public static Drawable getPanHouDrawable(Context context){
        return pickDrawable(context, R.drawable.panhou, R.drawable.panhou_black, R.drawable.panhou_fan, R.drawable.panhou_fan_black, R.drawable.panhou_en, R.drawable.panhou_en_night);
    }

    /**
     * Callers pass six ids in pairs (cn, hk, en), the second of each pair being the night-skin
     * one; language type 1 selects the en pair, 3 the hk pair, any other value the cn pair. For
     * example, type 3 with night skin on returns hk2.
     */
    public static Drawable pickDrawable(Context context, int cn, int cn2, int hk, int hk2, int en, int en2){
        int dayId;
        int type = LanguageUtil.getInstance().getLanguageType();

        switch (type) {
            case 1:
                if (MarketTabConfig.isNightSkin) {
                    dayId = en2;
                } else {
                    dayId = en;
                }
                break;
            case 3:
                if (MarketTabConfig.isNightSkin) {
                    dayId = hk2;
                } else {
                    dayId = hk;
                }
                break;
            default:
                if (MarketTabConfig.isNightSkin) {
                    dayId = cn2;
                } else {
                    dayId = cn;
                }
                break;
        }
        return ResourcesCompat.getDrawable(context.getResources(), dayId, null);
    }

    public static Drawable getPanQianDrawable(Context context){
        return pickDrawable(context, R.drawable.panqian, R.drawable.panqian_black, R.drawable.panqian_fan, R.drawable.panqian_fan_black, R.drawable.panqian_en, R.drawable.panqian_en_night);
    }

    public static Drawable getYePanDrawable(Context context) {
        return pickDrawable(context, R.drawable.yepan, R.drawable.yepannight, R.drawable.yepan_fan, R.drawable.yepan_fan_black, R.drawable.yepan_en, R.drawable.yepan_en_night);
    }

    /**
     * 报价有权限/股票列表有美股可以出现全部列表
     */
    public static boolean canShowUsInAll(String marketType, boolean hasPermission) {
        boolean isAllGroupHasUS = WatchListGroupFullInfoMapUtils.isAllGroupHasUSStock;
        boolean canShowAllStockType = WatchListGroupConstantKt.isCanShowAllStockType(marketType);
        // Both clauses need isAllGroupHasUS, so this reduces to: permission granted, the all-group
        // has US stock, and the type either passes isCanShowAllStockType or equals the US code.
        return  hasPermission
                && (canShowAllStockType && isAllGroupHasUS ||
                TextUtils.equals(marketType, MarketType.US.getCode()) && isAllGroupHasUS
        );
    }

    public static boolean isAllGroup(String groupType) {
        return TextUtils.equals(groupType, MarketType.ALL.getCode());
    }

    public static boolean isPositionGroup(String groupType) {
        return TextUtils.equals(groupType, MarketType.Position.getCode());
    }

    public static boolean isUsPositionOrAll(String type){
        return TextUtils.equals(type, MarketType.US.getCode())||
                TextUtils.equals(type, MarketType.Position.getCode())||
                TextUtils.equals(type, MarketType.ALL.getCode());

    }

    public static boolean isShowableOption(String marketTpe) {
        return WatchListGroupConstantKt.isCanShowAllStockType(marketTpe)
                || TextUtils.equals(marketTpe, MarketType.USOption.getCode());
    }

    public static boolean isPositionOrUsOption(String marketTpe) {
        return TextUtils.equals(marketTpe, MarketType.Position.getCode())
                || TextUtils.equals(marketTpe, MarketType.USOption.getCode());
    }


    /**
     * True only when WatchlistUtils finds a US option in the list, the market type allows options,
     * and the list is not empty.
     */
    public static boolean hasUsOptionInList( String marketType, ArrayList stockBeans) {
        boolean isMyStockListHasUSOption = WatchlistUtils.INSTANCE.isMyStockListHasUSOption(stockBeans);
        boolean isShowableOption = isShowableOption(marketType);
        return isMyStockListHasUSOption
                && isShowableOption && !stockBeans.isEmpty();
    }

    /**
     * Both maps are loaded once; each id is removed from whichever map holds it, and that map is
     * saved again right after each removal. An empty list reads nothing, and a repeated id finds
     * nothing left to remove, so it causes no write.
     */
    public static void  removeFromPrefs(ArrayList<String> deleteStockIds, Context context) {
        if (!deleteStockIds.isEmpty()) {
            HashMap<String, ItemBaseInfo> infoHashMap = JPreferences.getInstance(context).getBBIHashMapSP(context);
            HashMap addedInfoHashMap = JPreferences.getInstance(context).getAIHHashMapSP(context);
            for (int j = 0; j < deleteStockIds.size(); j++) {
                String deleteStockId = deleteStockIds.get(j);
                if (infoHashMap.containsKey(deleteStockId)) {
                    infoHashMap.remove(deleteStockId);
                    JPreferences.getInstance(context).saveBBIHashMapSP(context, infoHashMap);
                }
                if (addedInfoHashMap.containsKey(deleteStockId)) {
                    addedInfoHashMap.remove(deleteStockId);
                    JPreferences.getInstance(context).saveAIHHashMapSP(context, addedInfoHashMap);
                }
            }
        }
    }

    /**
     * NaN is caught through its string form, because NaN != 0 is true. Zero also shows "--". Any
     * other value is divided by 100 before ReportBase formats it.
     */
    public static void setPercentText(float v, TextView textView) {
        if (!TextUtils.equals(v + "", "NaN") && v != 0) {
            textView.setText(ReportBase.getFloat_twoDecimal_percent(v / 100) + "%");
        } else {
            textView.setText("--");
        }
    }

    /**
     * 百分比文字，不带%号
     */
    public static void setPercentTextNoSign(float v, TextView textView){
         // Same "--" rule for NaN and 0 as setPercentText.
         if (!TextUtils.equals(v + "", "NaN") && v != 0) {
            textView.setText(ReportBase.getFloat_twoDecimal_percent(v/100));
         }else {
             textView.setText("--");
         }
    }

    public static void setLinearWidthDp(Context mContext, View view, float widthDp) {
        // The cast needs LinearLayout.LayoutParams, so the view must sit in a LinearLayout.
        // Otherwise it throws ClassCastException. The dp width becomes pixels for the current
        // density, and setLayoutParams triggers a new layout.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext, widthDp);
        view.setLayoutParams(layoutParams);
    }

    public static void setRelativeWidthDp(Context mContext, View view, float widthDp) {
        // RelativeLayout counterpart, with the same cast requirement.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext, widthDp);
        view.setLayoutParams(layoutParams);
    }

    /* 根据开关配置更新按钮的可见性
     * @param imageButton
     */
    public static void updateVisibilityFromSwitch(ImageButton imageButton) {

        // A missing or empty switch list leaves the button's visibility untouched.
        ResponseSwitch responseSwitch = FlashStartupHelper.getUiSwitch();
        if (responseSwitch == null)return;
        if (responseSwitch.data == null || responseSwitch.data.size() == 0) return;

        for (int i = 0; i < responseSwitch.data.size(); i++) {
            ResponseSwitch.Data switchData = responseSwitch.data.get(i);
            if (switchData == null){
                // A null entry ends the scan, so later entries are never checked.
                return;
            }
            String code = switchData.code;
            int flag = switchData.flag;//开关状态,0关闭
            // If code "013" appears more than once, the last match reached decides.
            if (code.equals("013")) {
                //flag为0的话 按钮隐藏,否则显示
                imageButton.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

}
