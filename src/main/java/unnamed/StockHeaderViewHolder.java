/*
 * Fills a chart page's headline figures from each ItemReport. setView looks up the text views
 * under a root view. setReport writes the change line and six labelled values, and does nothing
 * for a null report or before setView has found tv_zd. Prices go through ReportBase.formatPrice
 * with the code and type given at construction. Volume and turnover are shortened with K, M or B
 * suffixes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

import java.util.Locale;

/**
 * The big chart's title figures: the change and change % beside the price (tv_zd), and the day's
 * open, high, low, previous close, volume (m_shares) and the day's turnover (m_turnover) (tv_header_*), from each report.
 * Written: it stands nowhere in the first commit; only the members its caller uses.
 */
public class StockHeaderViewHolder {
    private final Context context;
    private final String code;
    private final String type;
    private final StockChgStyle style;
    private TextView tvZd;
    private TextView tvOpen;
    private TextView tvHigh;
    private TextView tvLow;
    private TextView tvPrevClose;
    private TextView tvVolume;
    private TextView tvAmount;

    public StockHeaderViewHolder(Context context, String code, String type) {
        this.context = context;
        this.code = code;
        this.type = type;
        this.style = new StockChgStyle(context);
    }

    /** Finds the figures under root (the page's window); isPortrait is false on the big chart. */
    public void setView(boolean isPortrait, View root, int marketType) {
        tvZd = root.findViewById(R.id.tv_zd);
        tvOpen = root.findViewById(R.id.tv_header_open);
        tvHigh = root.findViewById(R.id.tv_header_high);
        tvLow = root.findViewById(R.id.tv_header_low);
        tvPrevClose = root.findViewById(R.id.tv_header_prevclose);
        tvVolume = root.findViewById(R.id.tv_header_volume);
        tvAmount = root.findViewById(R.id.tv_header_amount);
    }

    public void setReport(ItemReport report, int marketType) {
        if (report == null || tvZd == null) {
            return;
        }
        // A NaN or zero nominal price counts as no price. The change line also needs a positive
        // previous close, which keeps the percentage from dividing by zero.
        boolean hasPrice = !Float.isNaN(report.m_nominal) && report.m_nominal != 0f;
        if (hasPrice && report.m_prevclose > 0f) {
            float change = report.m_nominal - report.m_prevclose;
            // Example: nominal 10.50 and previous close 10.00 give a change of 0.50 and a
            // percentage of 0.50*100/10.00, printed as +5.00%. The price change gets its '+'
            // prefix only when it rises.
            tvZd.setText(String.format(Locale.US, "%s%s %+.2f%%", change > 0 ? "+" : "",
                    ReportBase.formatPrice(code, change, type), change * 100f / report.m_prevclose));
            tvZd.setTextColor(style.getColor(change));
        } else {
            tvZd.setText("--");
        }
        set(tvOpen, R.string.big_chart_open, price(report.m_open));
        set(tvHigh, R.string.big_chart_high, price(report.m_high));
        set(tvLow, R.string.big_chart_low, price(report.m_low));
        set(tvPrevClose, R.string.big_chart_prevclose, price(report.m_prevclose));
        set(tvVolume, R.string.big_chart_volume, amount(report.m_shares));
        set(tvAmount, R.string.big_chart_amount, amount(report.m_turnover));
    }

    private String price(float value) {
        return Float.isNaN(value) || value == 0f ? "--" : ReportBase.formatPrice(code, value, type);
    }

    private static String amount(double value) {
        // Zero, negative and NaN amounts show as '--'. Example: 2,345,678 reaches the M branch and
        // prints 2.35M, while 999 prints 999 with no decimals.
        if (Double.isNaN(value) || value <= 0) {
            return "--";
        }
        if (value >= 1e9) {
            return String.format(Locale.US, "%.2fB", value / 1e9);
        }
        if (value >= 1e6) {
            return String.format(Locale.US, "%.2fM", value / 1e6);
        }
        if (value >= 1e3) {
            return String.format(Locale.US, "%.2fK", value / 1e3);
        }
        return String.format(Locale.US, "%.0f", value);
    }

    private void set(TextView tv, int label, String value) {
        // Views missing from root stay null after setView and are skipped here.
        if (tv != null) {
            tv.setText(context.getString(label) + " " + value);
        }
    }
}
