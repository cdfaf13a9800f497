package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

/**
 * The price header's detail rows of an A-share index (layout stock_main_report_more_hs_index): the HK
 * index's rows (volume, 52-week high/low, members up/flat/down) and the volume ratio.
 * Written: it stands in no file of the first commit.
 */
public class HsIndexReportHolder extends HkIndexReportHolder {
    private TextView volumeRatioText;

    public HsIndexReportHolder(Context context, String code) {
        super(context, code);
    }

    @Override
    public void setView(boolean isEn, View view, int marketType) {
        super.setView(isEn, view, marketType);
        volumeRatioText = view.findViewById(R.id.tv_lb);
    }

    @Override
    public void setReport(ItemReport r, int marketType) {
        super.setReport(r, marketType);
        holderDelegate.setPositiveVolumeText(volumeRatioText, r.m_lb);
    }
}
