package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an A-share stock (layout stock_main_report_more_hs, also the STAR
 * market's type 14): volume, turnover rate, P/E (static and TTM), P/B, amplitude, volume ratio, bid ratio,
 * inner and outer volume, limit-up and limit-down prices, 52-week high/low, total shares, float value,
 * average price and EPS. Written: it stands in no file of the first commit; the rows are filled as the
 * A-share ETF's StockReportViewHolder and the US StockQuoteHolder fill the same rows.
 */
public class StockDetailHolder extends ReportViewHolder {
    private TextView volumeText;
    private TextView turnoverRateText;
    private TextView peText;
    private TextView peTtmText;
    private TextView pbText;
    private TextView amplitudeText;
    private TextView volumeRatioText;
    private TextView bidAskText;
    private TextView innerText;
    private TextView outerText;
    private TextView limitUpText;
    private TextView limitDownText;
    private TextView high52Text;
    private TextView low52Text;
    private TextView totalSharesText;
    private TextView floatValueText;
    private TextView averagePriceText;
    private TextView epsText;

    public StockDetailHolder(Context context, String code) {
        super(code, context);
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeText = view.findViewById(R.id.tv_cjl);
        turnoverRateText = view.findViewById(R.id.tv_hsl);
        peText = view.findViewById(R.id.tv_syl);
        peTtmText = view.findViewById(R.id.tv_sylttm);
        pbText = view.findViewById(R.id.tv_sjl);
        amplitudeText = view.findViewById(R.id.tv_zf);
        volumeRatioText = view.findViewById(R.id.tv_lb);
        bidAskText = view.findViewById(R.id.tv_wb);
        innerText = view.findViewById(R.id.tv_np);
        outerText = view.findViewById(R.id.tv_wp);
        limitUpText = view.findViewById(R.id.tv_ztj);
        limitDownText = view.findViewById(R.id.tv_dtj);
        high52Text = view.findViewById(R.id.tv_52zg);
        low52Text = view.findViewById(R.id.tv_52zd);
        totalSharesText = view.findViewById(R.id.tv_zgb);
        floatValueText = view.findViewById(R.id.stock_ltsz_value);
        averagePriceText = view.findViewById(R.id.tv_junjia);
        epsText = view.findViewById(R.id.tv_mgsy);
        setTopPriceInitColor();
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        setTopPriceData();
        setCJL(volumeText, r.m_shares);
        setHSL(turnoverRateText, r.m_nominal, r.m_hsl);
        setSYL(peText, r.m_ssl);
        setSYL(peTtmText, r.m_sslttm);
        holderDelegate.setDivisionText(pbText, r.m_nominal, r.m_prevclose, JNumber.getFloat(r.mgjzc));
        setZF(amplitudeText, r.m_nominal, r.m_shakePer);
        holderDelegate.setPositiveVolumeText(volumeRatioText, r.m_lb);
        holderDelegate.setBuySellRatioArrayText(bidAskText, r.m_buyVol, r.m_sellVol);
        holderDelegate.setBigNumText(innerText, r.m_lp);
        holderDelegate.setBigNumText(outerText, r.m_wp);
        set52ZG(limitUpText, r.zt);
        set52ZG(limitDownText, r.dt);
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
        holderDelegate.setVolumeTextWithUnit(totalSharesText, JNumber.getDouble(r.zgb), r.stockCode);
        holderDelegate.setVolumeText(floatValueText, r.m_ltz);
        holderDelegate.setDividedPriceText(averagePriceText, r.m_turnover, r.m_shares, r.m_lot);
        holderDelegate.setPriceOrDashNoInf(epsText, r.m_mgsy);
    }
}
