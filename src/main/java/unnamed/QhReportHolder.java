package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of a futures contract (market type 10, layout stock_main_report_more_qh):
 * volume, open interest (optionCcl, as the RDS parser fills it), expiry and 52-week high/low.
 * Written: it stands in no file of the first commit.
 */
public class QhReportHolder extends ReportViewHolder {
    private TextView volumeText;
    private TextView openInterestText;
    private TextView expiryText;
    private TextView high52Text;
    private TextView low52Text;

    public QhReportHolder(Context context, String code) {
        super(code, context);
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeText = view.findViewById(R.id.tv_cjl);
        openInterestText = view.findViewById(R.id.tv_ccl);
        expiryText = view.findViewById(R.id.tv_dqr);
        high52Text = view.findViewById(R.id.tv_52zg);
        low52Text = view.findViewById(R.id.tv_52zd);
        setTopPriceInitColor();
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        setTopPriceData();
        setCJL(volumeText, r.m_shares);
        holderDelegate.setVolumeTextFromString(openInterestText, r.optionCcl);
        holderDelegate.setTextOrDash(expiryText, r.m_dq);
        set52ZG(high52Text, r.m_h52);
        set52ZD(low52Text, r.m_l52);
    }
}
