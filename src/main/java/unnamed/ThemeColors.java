package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.velverio.market.module.quotes.bean.CapitalValueBean;

import java.util.List;
import java.util.Locale;

/**
 * Colours and labels the charts share for the time-sharing line.
 */
public class ThemeColors {

    /** The colour of the charts' price line. */
    public static int getLineColor() {
        return Color.rgb(0x30, 0x8F, 0xFF);
    }

    /** US stocks trade before and after the session; their chart shades those hours. */
    public static boolean hasMarketInfo(String exchange, String code) {
        return ReportBase.isUS(code);
    }

    /** Colours paint as a rise, fall or flat of change (filled text when fill is set). */
    public static void applyChangeStyle(boolean fill, float change, Paint paint, StockChgStyle style) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(style.getColor(change));
    }

    /** The change of price against preClose in percent, e.g. 10.5 on 10 gives "+5.00%". */
    public static String formatPercent(float price, float preClose) {
        if (preClose == 0) {
            return "--";
        }
        float percent = (price - preClose) * 100f / preClose;
        return (percent > 0 ? "+" : "") + String.format(Locale.ROOT, "%.2f", percent) + "%";
    }

    /** Chart text in the current skin (day 333, night 333-night). */
    public static int getTextColor() {
        return skin(com.evdevan.comm.R.color.jyb_base_color_333, com.evdevan.comm.R.color.night_base_text_color_333);
    }

    /** The charts' grid lines in the current skin (the dividers' colour). */
    public static int gridColor() {
        return skin(com.evdevan.comm.R.color.comm_divider_day, com.evdevan.comm.R.color.night_base_item_divide_color);
    }

    /** Chart hint text, e.g. the pie's "no data" label, in the current skin. */
    public static int getHintTextColor() {
        return skin(com.evdevan.comm.R.color.jyb_base_color_999, com.evdevan.comm.R.color.comm_text_666b74_night);
    }

    /** The page background in the current skin (the pies punch their hole with it). */
    public static int getBackgroundColor() {
        return skin(com.evdevan.comm.R.color.jyb_base_white, com.evdevan.comm.R.color.night_base_bg);
    }

    /** The bar charts' zero line in the current skin. */
    public static int getZeroLineColor() {
        return skin(com.evdevan.comm.R.color.jyb_base_color_999, com.evdevan.comm.R.color.comm_text_666b74_night);
    }

    /** The bars' value labels, in the chart text colour. */
    public static int getValueTextColor() {
        return getTextColor();
    }

    /** The highest and lowest value (the second number of each row) of a money-flow trend. */
    public static CapitalValueBean getCapitalValueBean(List<List<Double>> rows) {
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (List<Double> row : rows) {
            max = Math.max(max, row.get(1));
            min = Math.min(min, row.get(1));
        }
        return new CapitalValueBean(max, min);
    }

    private static int skin(int day, int night) {
        return ContextCompat.getColor(BaseApplication.baseContext, BaseConfig.IS_NIGHT_SKIN ? night : day);
    }
}
