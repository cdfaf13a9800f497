package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an HK bull/bear contract (CBBC, market type 6, layout
 * stock_main_report_more_nx; the call price is the header's fourth figure): volume, lot size, strike,
 * expiry, last trading day and the days left, outstanding quantity and ratio, conversion ratio, leverage
 * and premium. Written: it stands in no file of the first commit; the rows are filled as the warrant's
 * StockFundamentalHolder and the inline warrant's StockReportView fill the same rows.
 */
public class NxReportHolder extends ReportViewHolder {
    private TextView volumeText;
    private TextView lotText;
    private TextView strikeText;
    private TextView expiryText;
    private TextView lastTradeText;
    private TextView daysLeftText;
    private TextView outstandingText;
    private TextView outstandingRatioText;
    private TextView conversionText;
    private TextView leverageText;
    private TextView premiumText;

    public NxReportHolder(Context context, String code, String marketType) {
        super(code, context);
        stockType = marketType;
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeText = view.findViewById(R.id.tv_cjl);
        lotText = view.findViewById(R.id.tv_msgs);
        strikeText = view.findViewById(R.id.tv_xsj);
        expiryText = view.findViewById(R.id.tv_dqr);
        lastTradeText = view.findViewById(R.id.tv_zhjy);
        daysLeftText = view.findViewById(R.id.tv_syts);
        outstandingText = view.findViewById(R.id.tv_jhl);
        outstandingRatioText = view.findViewById(R.id.tv_jhb);
        conversionText = view.findViewById(R.id.tv_hgbl);
        leverageText = view.findViewById(R.id.tv_ggbl);
        premiumText = view.findViewById(R.id.tv_yijia);
        setTopPriceInitColor();
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        setTopPriceData();
        setCJL(volumeText, r.m_shares);
        setMSGS(lotText, r.m_lot);
        holderDelegate.setPriceNoColor(strikeText, r.m_xsj);
        holderDelegate.setTextOrDash(expiryText, r.m_dq);
        holderDelegate.setTextOrDash(lastTradeText, r.m_zhjyrq);
        int days = JDate.getDateDays(JDate.strToDateFormat(r.m_dq + ""), JDate.getCurrentDateFormat(), 0);
        daysLeftText.setText(days == 0 ? "--" : String.valueOf(days));
        setCJL(outstandingText, r.m_jhl);
        holderDelegate.setFloatOrDash(outstandingRatioText, r.m_jhlb);
        holderDelegate.updateHgCount(conversionText, r);
        holderDelegate.updateGgRatio(leverageText, r);
        holderDelegate.setYieldText(premiumText, r);
    }
}
