/*
 * Fills one stock quote view from an ItemReport. setView looks up the widgets, applies night-skin
 * state and sizes the volume title, and setReport then writes the report fields into those
 * widgets. It uses formatters from the parent class and its holderDelegate. setView has to run on
 * a view before setReport, because the TextView fields stay null until it binds them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

public class StockReportHolder extends ReportViewHolder {
    public TextView openPriceView;// 今开
    public TextView prevClosePriceView;// 昨收
    public TextView volumeView;// 成交量
    public TextView highPriceView;// 最高
    public TextView lowPriceView;// 最低
    /**
     * Bound to R.id.tv_np and filled from report.m_lp as big-number text.
     */
    public TextView latestPriceView;// 内盘
    public TextView outerVolumeView;// 外盘
    public TextView turnoverView;// 成交额
    public TextView volumeRatioView;// 量比
    public LinearLayout labelLayout;//股票标签
    public HorizontalScrollView scrollView;//股票标签滑动
    public TextView volumeTitleView;//成交量标题

    /**
     * The parent constructor takes the key content first and the context second.
     */
    public StockReportHolder(Context context, String keyContent) {
        super(keyContent,context);
    }

    @Override
    public void setView(boolean isNewView, View convertView, final int position) {
        super.setView(isNewView, convertView, position);

        ViewDataBinding binding = DataBindingUtil.bind(convertView);
        if (binding != null) {
            // When the view has a data binding, the night-skin flag from BaseConfig is pushed into
            // it.
            binding.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN);
        }
        // 最新价
        mTvXJ = (TextView) convertView.findViewById(R.id.tv_xj);
        // 涨跌额
        mTvZDL = (TextView) convertView.findViewById(R.id.tv_zdl);
        // 涨跌幅
        mTvZDF = (TextView) convertView.findViewById(R.id.tv_zdf);
        // 今开
        openPriceView = (TextView) convertView.findViewById(R.id.tv_jk);
        // 昨收
        prevClosePriceView= (TextView) convertView.findViewById(R.id.tv_zs);
        // 成交量
        volumeView = (TextView) convertView.findViewById(R.id.tv_cjl);
        // 最高
        highPriceView= (TextView) convertView.findViewById(R.id.tv_zg);
        // 最低
        lowPriceView = (TextView) convertView.findViewById(R.id.tv_zd);
        // 内盘
        latestPriceView= (TextView) convertView.findViewById(R.id.tv_np);
        // 外盘
        outerVolumeView= (TextView) convertView.findViewById(R.id.tv_wp);
        // 成交额
        turnoverView=(TextView) convertView.findViewById(R.id.tv_cje);
        // 量比
        volumeRatioView = (TextView) convertView.findViewById(R.id.tv_lb);

        labelLayout=(LinearLayout) convertView.findViewById(R.id.ll_stock_label);

        scrollView=(HorizontalScrollView) convertView.findViewById(R.id.hsv);

        changeSkin();
        volumeTitleView=(TextView) convertView.findViewById(R.id.tv_cjl_title);
        // Example: a title of 3 characters or fewer gets 12sp, and a longer one gets 10sp.
        int size=volumeTitleView.getText().toString().length();
        if(size>3){
            volumeTitleView.setTextSize(10);
        }else {
            volumeTitleView.setTextSize(12);
        }
        // The colour here follows MarketTabConfig.isNightSkin, which is a different flag from the
        // BaseConfig one used for the binding.
        ChangeSkinUtils.getInstance().setBase666Color(volumeTitleView, MarketTabConfig.isNightSkin);
    }

    @Override
    public void setReport(ItemReport report, int position) {
        // The parent class handles the report first, then the top price area is refreshed before
        // the detail fields are filled.
        super.setReport(report, position);

        setTopPriceData();

        // 最新价
        setXJ(mTvXJ, report.m_nominal, report.m_prevclose);
        // 涨跌额
        setZDL(mTvZDL, report.m_nominal, report.m_chg);
        // 涨幅
        setZDF(mTvZDF, report.m_nominal, report.m_chgPer);

        setJK(openPriceView,report.m_open);

        setZS(prevClosePriceView,report.m_prevclose);

        setCJL(volumeView,report.m_shares);

        setZG(highPriceView,report.m_high);

        setZD(lowPriceView,report.m_low);

        // The m_lp and m_wp fields are shown through the delegate's big-number formatting, and
        // m_lb below through its positive-volume formatting.
        holderDelegate.setBigNumText(latestPriceView,report.m_lp);

        holderDelegate.setBigNumText(outerVolumeView,report.m_wp);

        setCJE(turnoverView,report.m_turnover);

        holderDelegate.setPositiveVolumeText(volumeRatioView,report.m_lb);


    }

    public final void changeSkin() {
    }
}
