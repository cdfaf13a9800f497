/*
 * Fills a stock quote panel from an ItemReport. setView must run first: it binds the night-skin
 * flag into the layout's data binding, finds the price and statistic TextViews into inherited and
 * own fields, and recolors those that are present. setReport then calls the superclass and writes
 * each quote field into its view through inherited setters and holderDelegate formatters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

public class ReportHolder extends ReportViewHolder {

    public TextView turnoverView;
    public TextView highView;
    public TextView lowView;
    public TextView amplitudeView;
    public TextView netAssetView;
    public TextView volumeView;
    public TextView high52View;
    public TextView low52View;
    public TextView avgPriceView;
    public TextView outerVolumeView;
    public TextView volumeRatioView;

    /**
     * Rebuilt on every setView call with the twelve statistic views, nulls included, so they can
     * be recolored in one loop.
     */
    public List<TextView> textViews;

    public ReportHolder(Context context, String market) {
        super(market, context);
    }

    @Override
    public void setView(boolean isNightSkin, View view, int position) {
        // The superclass gets the caller's isNightSkin, but the binding and the recoloring below
        // read BaseConfig.IS_NIGHT_SKIN instead.
        super.setView(isNightSkin, view, position);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        // The null check lets setView go on when bind yields no binding for this view.
        if (binding != null) {
            binding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN);
        }
        /*价格*/
        mTvXJ = (TextView) view.findViewById(R.id.tv_xj);
        mTvZDL = (TextView) view.findViewById(R.id.tv_zdl);
        mTvZDF = (TextView) view.findViewById(R.id.tv_zdf);
        mTvJK = (TextView) view.findViewById(R.id.tv_jk);
        mTvZS = (TextView) view.findViewById(R.id.tv_zs);
        turnoverView = (TextView) view.findViewById(R.id.tv_cje);
        volumeView = (TextView) view.findViewById(R.id.tv_cjl);
        highView = (TextView) view.findViewById(R.id.tv_zg);
        lowView = (TextView) view.findViewById(R.id.tv_zd);
        amplitudeView = (TextView) view.findViewById(R.id.tv_zf);
        netAssetView = (TextView) view.findViewById(R.id.tv_dwjz);
        high52View = (TextView) view.findViewById(R.id.stock_52g_value);
        low52View = (TextView) view.findViewById(R.id.stock_52d_value);
        avgPriceView = (TextView) view.findViewById(R.id.tv_junjia);
        outerVolumeView = (TextView) view.findViewById(R.id.tv_wb);
        volumeRatioView = (TextView) view.findViewById(R.id.tv_lb);

        textViews = new ArrayList<>();
        textViews.add(turnoverView);
        textViews.add(mTvZS);
        textViews.add(highView);
        textViews.add(lowView);
        textViews.add(amplitudeView);
        textViews.add(volumeView);
        textViews.add(high52View);
        textViews.add(low52View);
        textViews.add(avgPriceView);
        textViews.add(netAssetView);
        textViews.add(outerVolumeView);
        textViews.add(volumeRatioView);

        // 布局中可能没有某些控件，需判空
        for(int i=0;i<textViews.size();i++){
            TextView textView = textViews.get(i);
            if (textView != null) {
                ChangeSkinUtils.getInstance(BaseApplication.baseContext).setBase333Color(textView,BaseConfig.IS_NIGHT_SKIN);
            }
        }

    }

    @Override
    public void setReport(ItemReport report, int requestStatus) {
        // Every view used below is assigned only in setView, so setView must have run on this
        // holder first.
        super.setReport(report, requestStatus);

        setXJ(mTvXJ, report.m_nominal, report.m_prevclose);
        setZDL(mTvZDL, report.m_nominal,report.m_chg);
        setZDF(mTvZDF, report.m_nominal,report.m_chgPer);
        setJK(mTvJK, report.m_open);
        setZS(mTvZS, report.m_prevclose);

        // Day high and low are written to the inherited views tv_zuigao_value and tv_zuidi_value;
        // highView and lowView are not written here.
        setZG(tv_zuigao_value, report.m_high);
        setZD(tv_zuidi_value, report.m_low);
        setZF(amplitudeView, report.m_nominal,report.m_shakePer);
        // Net asset value is shown with three decimals from its string form.
        holderDelegate.setThreeDecimalFromString(netAssetView, report.dwjz);

        setCJE(turnoverView, report.m_turnover);
        setCJL(volumeView, report.m_shares);
        holderDelegate.setPositiveVolumeText(volumeRatioView, report.m_lb);
        // The ratio text is built from both the buy and the sell volume.
        holderDelegate.setBuySellRatioArrayText(outerVolumeView, report.m_buyVol, report.m_sellVol);
        set52ZG(high52View, report.m_h52);
        set52ZD(low52View, report.m_l52);
        // The average price is computed by holderDelegate from turnover, shares and lot, all taken
        // from the same report.
        holderDelegate.setDividedPriceText(avgPriceView, report.m_turnover, report.m_shares, report.m_lot);
    }
}
