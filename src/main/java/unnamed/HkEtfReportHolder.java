package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an HK ETF (layout stock_main_report_more_hketf): volume, turnover rate,
 * amplitude, 52-week high/low, lot size, bid ratio, volume ratio, average price and the unit net value.
 * Written: it stands in no file of the first commit; the rows are filled as the A-share ETF's
 * StockReportViewHolder fills the same rows.
 */
public class HkEtfReportHolder extends ReportViewHolder {
    private TextView volumeText;
    private TextView turnoverRateText;
    private TextView amplitudeText;
    private TextView high52Text;
    private TextView low52Text;
    private TextView lotText;
    private TextView bidAskText;
    private TextView volumeRatioText;
    private TextView averagePriceText;
    private TextView navText;

    public HkEtfReportHolder(Context context, String code) {
        super(code, context);
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeText = view.findViewById(R.id.tv_cjl);
        turnoverRateText = view.findViewById(R.id.tv_hsl);
        amplitudeText = view.findViewById(R.id.tv_zf);
        high52Text = view.findViewById(R.id.tv_52zg);
        low52Text = view.findViewById(R.id.tv_52zd);
        lotText = view.findViewById(R.id.tv_msgs);
        bidAskText = view.findViewById(R.id.tv_wb);
        volumeRatioText = view.findViewById(R.id.tv_lb);
        averagePriceText = view.findViewById(R.id.tv_junjia);
        navText = view.findViewById(R.id.tv_dwjz);
        setTopPriceInitColor();
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        setTopPriceData();
        setCJL(volumeText, r.m_shares);
        setHSL(turnoverRateText, r.m_nominal, r.m_hsl);
        setZF(amplitudeText, r.m_nominal, r.m_shakePer);
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
        setMSGS(lotText, r.m_lot);
        holderDelegate.setBuySellRatioArrayText(bidAskText, r.m_buyVol, r.m_sellVol);
        holderDelegate.setPositiveVolumeText(volumeRatioText, r.m_lb);
        holderDelegate.setDividedPriceText(averagePriceText, r.m_turnover, r.m_shares, r.m_lot);
        holderDelegate.setThreeDecimalFromString(navText, r.dwjz);
    }
}
