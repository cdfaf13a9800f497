/*
 * A report view holder that binds a stock's price fields: setView looks up the text views and
 * colours them, and setReport then writes the latest values into them. setView must run before
 * setReport, since setReport writes into views that only setView assigns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

public class StockPriceHolder extends ReportViewHolder {

    public TextView openView;
    public TextView prevCloseView;
    public TextView highView;
    public TextView lowView;

    public final ItemBaseInfo itemInfo;

    public List valueViews;
    public List titleViews;

    /**
     * itemInfo must be non-null, because its item code is passed to the parent constructor before
     * the field is set.
     */
    public StockPriceHolder(Context context, ItemBaseInfo itemInfo) {
        super(itemInfo.m_itemcode, context);
        this.itemInfo = itemInfo;
    }

    @Override
    public void setReport(ItemReport report, int min) {
        // The parent's update runs first; the price, change and percent views then get the nominal
        // price together with the value each one pairs it with.
        super.setReport(report, min);
        setXJ(mTvXJ, report.m_nominal, report.m_prevclose);
        setZDL(mTvZDL, report.m_nominal, report.m_chg);
        setZDF(mTvZDF, report.m_nominal, report.m_chgPer);
        setJK(openView, report.m_open);
        setZS(prevCloseView, report.m_prevclose);
        setZG(highView, report.m_high);
        setZD(lowView, report.m_low);
    }

    @Override
    public void setView(boolean timeSharing, View view, int size) {
        super.setView(timeSharing, view, size);
        mTvXJ = (TextView) view.findViewById(R.id.tv_xj);
        mTvZDL = (TextView) view.findViewById(R.id.tv_zdl);
        mTvZDF = (TextView) view.findViewById(R.id.tv_zdf);
        openView = (TextView) view.findViewById(R.id.tv_jk);
        prevCloseView = (TextView) view.findViewById(R.id.tv_zs);
        highView = (TextView) view.findViewById(R.id.tv_zg);
        lowView = (TextView) view.findViewById(R.id.tv_zd);
        // Both lists are rebuilt on every setView call, holding four value views and five title
        // views; the fifth title has no matching value view here.
        valueViews = new ArrayList<>();
        titleViews = new ArrayList<>();
        valueViews.add(openView);
        valueViews.add(prevCloseView);
        valueViews.add(highView);
        valueViews.add(lowView);
        titleViews.add((TextView) view.findViewById(R.id.tv_jk_title));
        titleViews.add((TextView) view.findViewById(R.id.tv_zs_title));
        titleViews.add((TextView) view.findViewById(R.id.tv_zg_title));
        titleViews.add((TextView) view.findViewById(R.id.tv_zd_title));
        titleViews.add((TextView) view.findViewById(R.id.tv_cj_title));
        // Values and titles get the two colours named by holderDelegate's methods.
        holderDelegate.applyTextColor333(valueViews);
        holderDelegate.applyTextColor666(titleViews);

    }
}
