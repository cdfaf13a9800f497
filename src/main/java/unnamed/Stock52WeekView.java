/*
 * A report view holder showing three values from a stock report. setView binds the layout, sets
 * the nightSkin binding variable from BaseConfig.IS_NIGHT_SKIN and looks up the three text views.
 * setReport then fills those views from the report's m_h52, m_l52 and m_shares fields, after the
 * superclass and setTopPriceData have run. setView must therefore run before setReport, or the
 * view fields are still null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

public class Stock52WeekView extends ReportViewHolder {
    public TextView tvHigh52;
    public TextView tvLow52;
    public TextView tvVolume;

    public Stock52WeekView(Context context, String str) {
        super(str, context);
    }

    @Override
    public void setReport(ItemReport itemReport, int i) {
        super.setReport(itemReport, i);
        // Runs after super.setReport, so the superclass state is set before the top price data is
        // set.
        setTopPriceData();
        set52ZG(this.tvHigh52, itemReport.m_h52);
        set52ZD(this.tvLow52, itemReport.m_l52);
        setCJL(this.tvVolume, itemReport.m_shares);
    }

    @Override
    public void setView(boolean z, View view, int i) {
        super.setView(z, view, i);
        ViewDataBinding bind = DataBindingUtil.bind(view);
        // The variable is set only when a binding exists for the view.
        if (bind != null) {
            bind.setVariable(BindingPropertyIds.nightSkin, BaseConfig.IS_NIGHT_SKIN);
        }
        this.tvHigh52 = (TextView) view.findViewById(R.id.tv_52zg);
        this.tvLow52 = (TextView) view.findViewById(R.id.tv_52zd);
        this.tvVolume = (TextView) view.findViewById(R.id.tv_cjl);
    }
}
