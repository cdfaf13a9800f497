/*
 * Shows a STAR-market quote's after-hours fixed-price volume and turnover in three text views of a
 * given row. The constructor looks the views up and colours them once for the day or night skin.
 * Each update call then rewrites the two value texts from a report.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.StockUtil;
import com.ixnelia.quotes.R;

/**
 * Written (stood nowhere; only the quote tab's price header makes it): the STAR-market stock's after-hours
 * fixed-price trading row, its volume and turnover as the market socket's push carries them
 * ({@link ItemReport#kcPanHouCJL}, {@link ItemReport#kcPanHouCJE}).
 */
public class KcbPanHouPanel {
    public final Context context;
    public final ItemBaseInfo baseInfo;
    public final View rootView;
    public final TextView titleView;
    public final TextView volumeView;
    public final TextView amountView;

    public KcbPanHouPanel(Context context, ItemBaseInfo baseInfo, View rootView) {
        this.context = context;
        this.baseInfo = baseInfo;
        this.rootView = rootView;
        // rootView must hold all three ids. If the volume or amount view is missing, its field
        // stays null and update throws on it.
        titleView = rootView.findViewById(R.id.kcb_panhou_title);
        volumeView = rootView.findViewById(R.id.kcb_panhou_cjl);
        amountView = rootView.findViewById(R.id.kcb_panhou_cje);
        // The skin is read from MarketTabConfig.isNightSkin only here. The row keeps these colours
        // until a new panel is built, because update changes text alone.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(titleView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(volumeView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(amountView, MarketTabConfig.isNightSkin);
    }

    public void update(ItemReport report) {
        // Each value goes through StockUtil.formatValueWithUnit before it fills the string
        // resource's placeholder. report must be non-null.
        volumeView.setText(context.getString(R.string.h_unref_kcb_panhou_cjl, StockUtil.formatValueWithUnit(report.kcPanHouCJL)));
        amountView.setText(context.getString(R.string.h_unref_kcb_panhou_cje, StockUtil.formatValueWithUnit(report.kcPanHouCJE)));
    }
}
