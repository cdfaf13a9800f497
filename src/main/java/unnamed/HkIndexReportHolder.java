package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an HK index (layout stock_main_report_more_hk_index): volume, 52-week
 * high/low and the numbers of members up, flat and down (m_csz, m_cpp, m_cxd, as the socket parsers fill them).
 * Written: it stands in no file of the first commit.
 */
public class HkIndexReportHolder extends ReportViewHolder {
    protected TextView volumeText;
    protected TextView high52Text;
    protected TextView low52Text;
    protected TextView upCountText;
    protected TextView flatCountText;
    protected TextView downCountText;

    public HkIndexReportHolder(Context context, String code) {
        super(code, context);
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeText = view.findViewById(R.id.tv_cjl);
        high52Text = view.findViewById(R.id.tv_52zg);
        low52Text = view.findViewById(R.id.tv_52zd);
        upCountText = view.findViewById(R.id.tv_szjs);
        flatCountText = view.findViewById(R.id.tv_ppjs);
        downCountText = view.findViewById(R.id.tv_xdjs);
        setTopPriceInitColor();
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        setTopPriceData();
        setCJL(volumeText, r.m_shares);
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
        holderDelegate.setIntOrDash(upCountText, r.m_csz);
        holderDelegate.setIntOrDash(flatCountText, r.m_cpp);
        holderDelegate.setIntOrDash(downCountText, r.m_cxd);
    }
}
