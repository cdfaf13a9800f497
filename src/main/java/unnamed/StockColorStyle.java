/*
 * Resolves color and background resource IDs for rising, falling and unchanged values from a
 * stored style preference and the night-skin switch. The choice is made in the constructor, and
 * later changes need another loadColors call.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.shareprefe.JPreferences;

/** 控制涨跌颜色风格（正常/反转）以及对应资源 */
public class StockColorStyle {
    public Context context;
    public int upColorRes;
    public int downColorRes;
    public int flatColorRes;  // 平盘颜色
    public int upBgRes;
    public int downBgRes;
    public int normalBgRes;
    public int colorStyle;

    public StockColorStyle(Context context) {
        this.context = context;
        // Style 0 selects red for rises and green for falls, and any other stored value swaps
        // them. The preference is read only here, so loadColors alone won't pick up a new style.
        this.colorStyle = JPreferences.getInstance(context).getInt("hzldfg", 0);
        loadColors();
    }

    /**
     * Maps the sign of a change to a color: 1.5 gives upColorRes, while 0, -0 and NaN fall through
     * to flatColorRes because both comparisons are false.
     */
    public int getColorRes(float change) {
        if (change > 0) return upColorRes;
        if (change < 0) return downColorRes;
        return flatColorRes;
    }

    /** 按当前风格+日/夜间模式一次性加载所有样式资源 */
    public final void loadColors() {
        // The method is final because the constructor calls it, so no subclass can override code
        // that runs before the subclass's own fields are set. The neutral background is the same
        // in every branch.
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (colorStyle == 0) {
                upColorRes = R.color.night_base_red_color;
                downColorRes = R.color.night_base_green_color;
                flatColorRes = R.color.night_base_gray_color;
                upBgRes = R.drawable.market_stock_state_bg_red;
                downBgRes = R.drawable.market_stock_state_bg_green;
            } else {
                upColorRes = R.color.night_base_green_color;
                downColorRes = R.color.night_base_red_color;
                flatColorRes = R.color.night_base_gray_color;
                upBgRes = R.drawable.market_stock_state_bg_green;
                downBgRes = R.drawable.market_stock_state_bg_red;
            }
            normalBgRes = R.drawable.market_stock_state_bg_normal;
        } else {
            if (colorStyle == 0) {
                upColorRes = R.color.jyb_base_color_red;
                downColorRes = R.color.jyb_base_color_green;
                flatColorRes = R.color.jyb_base_color_999;
                upBgRes = R.drawable.market_stock_state_bg_red;
                downBgRes = R.drawable.market_stock_state_bg_green;
            } else {
                upColorRes = R.color.jyb_base_color_green;
                downColorRes = R.color.jyb_base_color_red;
                flatColorRes = R.color.jyb_base_color_999;
                upBgRes = R.drawable.market_stock_state_bg_green;
                downBgRes = R.drawable.market_stock_state_bg_red;
            }
            normalBgRes = R.drawable.market_stock_state_bg_normal;
        }
    }
}
