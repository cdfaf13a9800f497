package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.ReportBase;

import java.util.Locale;

/**
 * Colours and labels the charts share for the time-sharing line.
 */
public class ThemeColors {

    /** The colour of the charts' labels. */
    public static int getTextColor() {
        return Color.rgb(0x85, 0x8B, 0x96);
    }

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
}
