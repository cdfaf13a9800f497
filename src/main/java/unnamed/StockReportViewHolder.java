/*
 * Binds one stock quote report into the text views of a list row. setView must run first: it binds
 * the views, applies the night-skin flag and assigns the fields that setReport later fills from an
 * ItemReport. On an unbound holder, setReport would write into null views. Number formatting is
 * handed to the base class and to holderDelegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

public class StockReportViewHolder extends ReportViewHolder{

    public TextView jkText;
    public TextView zsText;
    public TextView cjlText;
    public TextView zfText;
    public TextView npText;
    public TextView wpText;
    public TextView dwjzText;
    public TextView cjeText;
    public TextView ztjText;
    public TextView dtjText;
    public TextView high52Text;
    public TextView low52Text;
    public TextView avgPriceText;
    public TextView wbText;
    public TextView lbText;
    public TextView cjlTitleText;




    public StockReportViewHolder(Context context, String code) {
        // The base constructor takes the code before the context.
        super(code , context);
    }

    @Override
    public void setReport(ItemReport itemReport, int position) {
        super.setReport( itemReport, position);
        //数据填充

        setTopPriceData();  //价格 与 涨跌幅等数据

        setZF(zfText, itemReport.m_nominal, itemReport.m_shakePer);
        holderDelegate.setBigNumText(npText, itemReport.m_lp);
        holderDelegate.setBigNumText(wpText, itemReport.m_wp);
        //单位净值
        holderDelegate.setThreeDecimalFromString(dwjzText, itemReport.dwjz);
        set52ZG(high52Text, itemReport.m_h52);  //52周高
        set52ZD(low52Text, itemReport.m_l52);  //52周低
        setCJL(cjlText, itemReport.m_shares);

        // The average price is computed by holderDelegate from turnover, shares and lot size, not
        // read from the report.
        holderDelegate.setDividedPriceText(avgPriceText, itemReport.m_turnover, itemReport.m_shares, itemReport.m_lot);
        holderDelegate.setPositiveVolumeText(lbText, itemReport.m_lb);

        holderDelegate.setBuySellRatioArrayText(wbText, itemReport.m_buyVol, itemReport.m_sellVol);


        // The limit-up and limit-down prices reuse set52ZG, the 52-week-high formatter.
        set52ZG(ztjText, itemReport.zt);  //涨停价
        set52ZG(dtjText, itemReport.dt);  //跌停价

    }

    @Override
    public void setView(boolean registerListener, View itemView, int position) {
        super.setView(registerListener, itemView, position);


        ViewDataBinding binding = DataBindingUtil.bind(itemView);
        if (binding != null) {
            // The layout's nightSkin variable comes from BaseConfig.IS_NIGHT_SKIN, while the
            // volume title colour below uses MarketTabConfig.isNightSkin. These are two separate
            // flags.
            binding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN);
        }

        // mTvXJ, mTvZDL and mTvZDF are inherited fields, bound here for the price header.
        mTvXJ = itemView.findViewById(R.id.tv_xj);
        mTvZDL = itemView.findViewById(R.id.tv_zdl);

        mTvZDF = itemView.findViewById(R.id.tv_zdf);
        jkText = itemView.findViewById(R.id.tv_jk);
        zsText = itemView.findViewById(R.id.tv_zs);
        cjlText = itemView.findViewById(R.id.tv_cjl);
        zfText = itemView.findViewById(R.id.tv_zf);
        npText = itemView.findViewById(R.id.tv_np);
        wpText = itemView.findViewById(R.id.tv_wp);
        dwjzText = itemView.findViewById(R.id.tv_dwjz);
        cjeText = itemView.findViewById(R.id.tv_cje);
        ztjText = itemView.findViewById(R.id.tv_ztj);
        dtjText = itemView.findViewById(R.id.tv_dtj);
        high52Text = itemView.findViewById(R.id.tv_52g);
        low52Text = itemView.findViewById(R.id.tv_52d);
        avgPriceText = itemView.findViewById(R.id.tv_junjia);
        wbText = itemView.findViewById(R.id.tv_wb);
        lbText = itemView.findViewById(R.id.tv_lb);
        cjlTitleText = itemView.findViewById(R.id.tv_cjl_title);

        ChangeSkinUtils.getInstance().setBase666Color(cjlTitleText, MarketTabConfig.isNightSkin);

        // Runs last, so the header views found above exist when their initial colours are applied.
        setTopPriceInitColor(); //价格 与 涨跌幅等数据
    }
}
