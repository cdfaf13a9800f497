package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an HK stock (layout stock_main_report_more_hk): volume, turnover rate,
 * P/E (static and TTM), P/B, amplitude, 52-week high/low, lot size, bid ratio, volume ratio, total and HK
 * shares, HK market value, average price, EPS, net assets per share, dividend and yield.
 * Written: it stands in no file of the first commit (StockTopReportPriceViewHolder makes it for market
 * types other than the ones it names); the rows are filled as StockQuoteHolder fills the same rows.
 */
public class HkStockReportHolder extends ReportViewHolder {
    private TextView volumeText;
    private TextView turnoverRateText;
    private TextView peText;
    private TextView peTtmText;
    private TextView pbText;
    private TextView amplitudeText;
    private TextView high52Text;
    private TextView low52Text;
    private TextView lotText;
    private TextView bidAskText;
    private TextView volumeRatioText;
    private TextView totalSharesText;
    private TextView hkSharesText;
    private TextView hkValueText;
    private TextView averagePriceText;
    private TextView epsText;
    private TextView navText;
    private TextView dividendText;
    private TextView dividendRatioText;

    public HkStockReportHolder(Context context, String code) {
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
        high52Text = view.findViewById(R.id.tv_52zg);
        low52Text = view.findViewById(R.id.tv_52zd);
        lotText = view.findViewById(R.id.tv_msgs);
        bidAskText = view.findViewById(R.id.tv_wb);
        volumeRatioText = view.findViewById(R.id.tv_lb);
        totalSharesText = view.findViewById(R.id.tv_zgb);
        hkSharesText = view.findViewById(R.id.tv_ltg);
        hkValueText = view.findViewById(R.id.stock_ltsz_value);
        averagePriceText = view.findViewById(R.id.tv_junjia);
        epsText = view.findViewById(R.id.tv_mgsy);
        navText = view.findViewById(R.id.stock_jzc);
        dividendText = view.findViewById(R.id.tv_gx);
        dividendRatioText = view.findViewById(R.id.tv_gxl);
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
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
        setMSGS(lotText, r.m_lot);
        holderDelegate.setBuySellRatioArrayText(bidAskText, r.m_buyVol, r.m_sellVol);
        holderDelegate.setPositiveVolumeText(volumeRatioText, r.m_lb);
        holderDelegate.setVolumeTextWithUnit(totalSharesText, JNumber.getDouble(r.zgb), r.stockCode);
        holderDelegate.setVolumeTextWithUnit(hkSharesText, JNumber.getDouble(r.ltgb), r.stockCode);
        holderDelegate.setVolumeText(hkValueText, r.m_ltz);
        holderDelegate.setDividedPriceText(averagePriceText, r.m_turnover, r.m_shares, r.m_lot);
        holderDelegate.setPriceOrDashNoInf(epsText, r.m_mgsy);
        holderDelegate.setThreeDecimalText(navText, JNumber.getFloat(r.mgjzc));
        holderDelegate.setPriceOrDashNoInf(dividendText, JNumber.getFloat(r.gxttm));
        holderDelegate.setRatioPercentText(dividendRatioText, r.m_zxlttm);
    }
}
