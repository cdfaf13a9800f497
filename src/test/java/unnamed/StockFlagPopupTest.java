package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The flag popup (opened from the quote row's label icons) shows the badges the report and the row's
 * flags call for: the Shanghai-connect badge, the outside-the-limits row and the A/H counterpart row,
 * whose arrow is hidden for an invalid counterpart (404); a US stock's caption names its exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFlagPopupTest {

    @Test
    public void showsTheBadgesTheReportCallsFor() {
        ItemReport hk = new ItemReport();
        hk.stockCode = "E00700";
        hk.m_hgt = 1;
        StockFlagPopup.FlagData data = new StockFlagPopup.FlagData();
        data.report = hk;
        data.jnzType = 2;
        data.isAHStockShown = true;
        data.ahStockInfo = new StockFlagPopup.FlagData.FlagNotice();
        data.ahStockInfo.displayName = "Test A(600000)";
        data.ahStockInfo.statusIndex = 404;
        StockFlagPopup popup = new StockFlagPopup(RuntimeEnvironment.getApplication(), data);
        assertEquals(View.VISIBLE, popup.binding.llHgt.getVisibility());
        assertEquals(View.GONE, popup.binding.llGukong.getVisibility());
        assertEquals(View.GONE, popup.binding.llJnzJn.getVisibility());
        assertEquals(View.VISIBLE, popup.binding.llJnzJw.getVisibility());
        assertEquals(View.VISIBLE, popup.binding.rlAhStock.getVisibility());
        assertEquals("Test A(600000)", popup.binding.tvName.getText().toString());
        assertEquals(View.GONE, popup.binding.ivArrowSecond.getVisibility());

        ItemReport us = new ItemReport();
        us.stockCode = "NAAPL";
        us.exchangetype = "1";
        data = new StockFlagPopup.FlagData();
        data.report = us;
        popup = new StockFlagPopup(RuntimeEnvironment.getApplication(), data);
        assertEquals(View.VISIBLE, popup.binding.llUs.getVisibility());
        assertEquals(View.GONE, popup.binding.rlAhStock.getVisibility());
        assertEquals("US: a stock listed on Nasdaq.",
                ((TextView) popup.rootView.findViewById(R.id.us_tv)).getText().toString());
    }
}
