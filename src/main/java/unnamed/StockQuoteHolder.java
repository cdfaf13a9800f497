/*
 * A report view holder for a stock quote panel. setView binds the item view, passes the night-skin
 * flag to its data binding and looks up each TextView into a field. setReport then fills those
 * fields from an ItemReport, using inherited setters and holderDelegate. setReport relies on
 * setView having run first, because it writes into the views that setView found.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.JNumber;
import com.ixnelia.quotes.R;

public class StockQuoteHolder extends ReportViewHolder {

    public LinearLayout labelLayout;
    /**
     * Each of these views is assigned from its id in setView and written in setReport.
     */
    public TextView volumeText;
    public TextView totalSharesText;
    public TextView lotSizeText;
    public TextView bidAskText;
    public TextView epsText;
    public TextView msgsText;
    public TextView high52Text;
    public TextView low52Text;
    public TextView peText;
    public TextView peTtmText;
    public TextView pbText;
    public TextView turnoverRateText;
    public TextView changePctText;
    public TextView commissionRatioText;
    public TextView floatValueText;
    public TextView ltgbText;
    public TextView averagePriceText;
    public TextView navText;
    public TextView dividendText;
    public TextView dividendRatioText;
    public TextView jkText;
    public TextView zsText;
    public TextView cjeText;

    public StockQuoteHolder(Context context, String msgType) {
        super(msgType, context);
    }


    @Override
    public void setReport(ItemReport r, int recycleViewPosition) {
        // The base class handles the report before this holder fills its own views.
        super.setReport(r, recycleViewPosition);
        setTopPriceData();
        // high52Text and low52Text take the report's m_h52 and m_l52 through inherited setters.
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
        setSYL(peText, r.m_ssl);
        setSYL(peTtmText, r.m_sslttm);
        // pbText is computed from the nominal price, the previous close and the float parsed from
        // mgjzc; navText below uses the same mgjzc value.
        holderDelegate.setDivisionText(pbText, r.m_nominal, r.m_prevclose, JNumber.getFloat(r.mgjzc));
        setHSL(turnoverRateText, r.m_nominal, r.m_hsl);
        setZF(changePctText, r.m_nominal, r.m_shakePer);
        // commissionRatioText is first written from m_hg here and written again by setComPrice at
        // the end, so the last call decides what is shown.
        holderDelegate.setFloatOrDash(commissionRatioText, (float) r.m_hg);
        holderDelegate.setVolumeText(floatValueText, r.m_ltz);
        // ltgbText and totalSharesText both use setVolumeTextWithUnit with the stock code, taking
        // ltgb and zgb parsed as doubles.
        holderDelegate.setVolumeTextWithUnit(ltgbText, JNumber.getDouble(r.ltgb), r.stockCode);
        holderDelegate.setDividedPriceText(averagePriceText, r.m_turnover, r.m_shares, r.m_lot);
        holderDelegate.setThreeDecimalText(navText, JNumber.getFloat(r.mgjzc));
        holderDelegate.setPriceOrDashNoInf(dividendText,JNumber.getFloat(r.gxttm));
        holderDelegate.setRatioPercentText(dividendRatioText, r.m_zxlttm);
        setCJL(volumeText, r.m_shares);
        holderDelegate.setVolumeTextWithUnit(totalSharesText, JNumber.getDouble(r.zgb), r.stockCode);
        holderDelegate.setPositiveVolumeText(lotSizeText, r.m_lb);
        // The bid/ask view is filled from the buy and sell volume arrays together.
        holderDelegate.setBuySellRatioArrayText(bidAskText, r.m_buyVol, r.m_sellVol);
        holderDelegate.setPriceOrDashNoInf(epsText, r.m_mgsy);
        setMSGS(msgsText, r.m_lot);
        // This has to stay after the earlier write to commissionRatioText, because moving it
        // changes which value is shown.
        setComPrice(commissionRatioText,r.hkus_Rateus);
    }

    @Override
    public void setView(boolean isReCreate, View view, int recycleViewPosition) {
        super.setView(isReCreate, view, recycleViewPosition);
        // A null binding is skipped. Otherwise the layout's night-skin variable takes
        // BaseConfig.IS_NIGHT_SKIN.
        ViewDataBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setVariable(BindingPropertyIds.isNightSkin, BaseConfig.IS_NIGHT_SKIN);
        }
        // mTvXJ, mTvZDL and mTvZDF are inherited fields, assigned here together with this class's
        // own views.
        mTvXJ = (TextView) view.findViewById(R.id.tv_xj);
        mTvZDL = (TextView) view.findViewById(R.id.tv_zdl);
        mTvZDF = (TextView) view.findViewById(R.id.tv_zdf);
        jkText = (TextView) view.findViewById(R.id.tv_jk);
        zsText = (TextView) view.findViewById(R.id.tv_zs);
        cjeText = (TextView) view.findViewById(R.id.tv_cje);
        high52Text = (TextView) view.findViewById(R.id.tv_52zg);
        low52Text = (TextView) view.findViewById(R.id.tv_52zd);
        peText = (TextView) view.findViewById(R.id.tv_syl);
        peTtmText = (TextView) view.findViewById(R.id.tv_sylttm);
        pbText = (TextView) view.findViewById(R.id.tv_sjl);
        turnoverRateText = (TextView) view.findViewById(R.id.tv_hsl);
        changePctText = (TextView) view.findViewById(R.id.tv_zf);
        commissionRatioText = (TextView) view.findViewById(R.id.tv_hgbl);
        floatValueText = (TextView) view.findViewById(R.id.stock_ltsz_value);
        ltgbText = (TextView) view.findViewById(R.id.tv_ltg);
        averagePriceText = (TextView) view.findViewById(R.id.tv_junjia);
        navText = (TextView) view.findViewById(R.id.stock_jzc);
        dividendText = (TextView) view.findViewById(R.id.tv_gx);
        dividendRatioText = (TextView) view.findViewById(R.id.tv_gxl);
        volumeText = (TextView) view.findViewById(R.id.tv_cjl);
        totalSharesText = (TextView) view.findViewById(R.id.tv_zgb);
        bidAskText = (TextView) view.findViewById(R.id.tv_wb);
        lotSizeText = (TextView) view.findViewById(R.id.tv_lb);
        msgsText = (TextView) view.findViewById(R.id.tv_msgs);
        epsText = (TextView) view.findViewById(R.id.tv_mgsy);
        // Called only after every lookup above, so the views it may use are already assigned.
        setCJETitle();
        labelLayout = (LinearLayout) view.findViewById(R.id.ll_stock_label);
        changeSkin();
    }

    /**
     * Resets the top price views to their initial colours each time the holder's view is set up.
     */
    private void changeSkin() {
        setTopPriceInitColor();
    }
}
