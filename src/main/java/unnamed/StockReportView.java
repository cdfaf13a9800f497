/*
 * Fills a quote detail panel from an ItemReport. setView sets the night-skin binding variable and
 * looks up each TextView by id, including the inherited price and change views. setReport then
 * writes report fields into those views through inherited setters and holderDelegate helpers.
 * setView must run before setReport, because the view fields stay null until it assigns them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;

public class StockReportView extends ReportViewHolder {
    public TextView jkView;        // 今开
    public TextView zsView;        // 昨收
    public TextView cjlView;        // 成交量
    public TextView zgView;       // 最高
    public TextView zdView;       // 最低
    public TextView xxjView;
    public TextView sxjView;
    public TextView dqrView;       // 到期日
    public TextView cjeView;       // 成交额
    public TextView hslView;       // 换手率
    public TextView msgsView;       // 每手股数
    public TextView jhlView;
    public TextView jhbView;
    public TextView yijiaView;
    public TextView sjggView;
    public TextView ggblView;
    public TextView ysbfView;
    public TextView zhjyView;
    public TextView sytsView;

    public StockReportView(Context context, String code, String marketType) {
        super(code, context);
        // stockType is an inherited field, assigned after the super constructor has run.
        stockType = marketType;
    }


    public void setStockCode(String stockCode) {
    }


    @Override
    public void setReport(ItemReport itemReport, int position) {
        super.setReport(itemReport, position);
        setTopPriceData();
        // The nominal price drives all three top values: setXJ pairs it with the previous close,
        // and setZDL and setZDF pair it with the change amount and the change percent.
        setXJ(mTvXJ, itemReport.m_nominal, itemReport.m_prevclose);
        setZDL(mTvZDL, itemReport.m_nominal, itemReport.m_chg);
        setZDF(mTvZDF, itemReport.m_nominal, itemReport.m_chgPer);
        setJK(jkView, itemReport.m_open);
        setZS(zsView, itemReport.m_prevclose);
        setCJL(cjlView, itemReport.m_shares);
        holderDelegate.setTextOrDash(dqrView, itemReport.m_dq);
        setCJE(cjeView, itemReport.m_turnover);
        setMSGS(msgsView, itemReport.m_lot);
        // jhlView reuses the volume formatter setCJL, fed with m_jhl.
        setCJL(jhlView, itemReport.m_jhl);
        holderDelegate.setFloatOrDash(jhbView, itemReport.m_jhlb);
        // m_yj is turned into text by string concatenation before it is passed in.
        holderDelegate.setPercentFromString(yijiaView, "" + itemReport.m_yj);
        setComPrice(sjggView, itemReport.m_gg);
        holderDelegate.updateGgRatio(ggblView, itemReport);
        holderDelegate.adjustTextSize(ggblView);
        setComPrice(ysbfView, itemReport.implvol);
        // This market titles the cjeView slot Upper/Lower, so the strike pair replaces the
        // turnover written above; the strike rows show each strike on its own.
        holderDelegate.setPriceRemoveFloatText(cjeView, itemReport.limited_price_up, itemReport.limited_price_down);
        setComPrice(sxjView, itemReport.limited_price_up);
        setComPrice(xxjView, itemReport.limited_price_down);

        // Concatenation writes the raw field as text, without the formatting or dash fallback used
        // for the other fields.
        String zhjyText = "" + itemReport.m_zhjyrq;
        zhjyView.setText(zhjyText);

        // remaining days until the expiry date
        int days = JDate.getDateDays(JDate.strToDateFormat(itemReport.m_dq + ""), JDate.getCurrentDateFormat(), 0);
        // A day count of zero shows "--" instead of 0; any other count is shown as given, so 12
        // shows "12".
        if (days == 0) {
            sytsView.setText("--");
        } else {
            sytsView.setText(days + "");
        }

    }


    @Override
    public void setView(boolean isUp, View v, int position) {
        super.setView(isUp, v, position);

        // The skin variable is set only when bind returns a binding object.
        ViewDataBinding binding = DataBindingUtil.bind(v);
        if (binding != null) {
            binding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN);
        }
        // mTvXJ, mTvZDL and mTvZDF are inherited fields that setReport passes to setXJ, setZDL and
        // setZDF.
        mTvXJ = v.findViewById(R.id.tv_xj);
        mTvZDL = v.findViewById(R.id.tv_zdl);
        mTvZDF = v.findViewById(R.id.tv_zdf);
        jkView = v.findViewById(R.id.tv_jk);
        zsView = v.findViewById(R.id.tv_zs);
        cjlView = v.findViewById(R.id.tv_cjl);
        zgView = v.findViewById(R.id.tv_zg);
        zdView = v.findViewById(R.id.tv_zd);
        xxjView = v.findViewById(R.id.tv_xxj);
        sxjView = v.findViewById(R.id.tv_sxj);
        dqrView = v.findViewById(R.id.tv_dqr);
        cjeView = v.findViewById(R.id.tv_cje);
        hslView = v.findViewById(R.id.tv_hsl);
        msgsView = v.findViewById(R.id.tv_msgs);
        jhlView = v.findViewById(R.id.tv_jhl);
        jhbView = v.findViewById(R.id.tv_jhb);
        yijiaView = v.findViewById(R.id.tv_yijia);
        sjggView = v.findViewById(R.id.tv_sjgg);
        ggblView = v.findViewById(R.id.tv_ggbl);
        ysbfView = v.findViewById(R.id.tv_ysbf);
        zhjyView = v.findViewById(R.id.tv_zhjy);
        sytsView = v.findViewById(R.id.tv_syts);
        // mStockCode__ is the inherited code; setStockCode has an empty body in this class, so
        // this call has no effect here.
        setStockCode(mStockCode__);
    }

}
