package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.Calendar;
import java.util.List;

/**
 * The presenter of the delivery-note (trade ticket) list page: the calls the page makes
 * (CommDeliveryListActivity).
 */
public abstract class TradeTicketPresenter extends ResponseHandler {
    public final TradeTicketRequest request;

    public TradeTicketPresenter(TradeTicketRequest request) {
        this.request = request;
    }

    /** The date picker's visibility (a View visibility constant). */
    public abstract int getDatePickerVisibility();

    /** The table's column titles: the fixed first column, then the scrolling ones. */
    public abstract List getHeaderTitles();

    /** Fills the header's scrolling row with the titles after the first. */
    public abstract void bindHeaderLayout(LinearLayout headerRow);

    public abstract void bindRecycler(BaseScrollRecyclerView recyclerView, RecyclerConfig config);

    /** The dates the page starts with: [start, end]. */
    public abstract Calendar[] getDefaultDates();

    public abstract void loadData(boolean showLoading, boolean refresh, String startDate, String endDate);

    public abstract void onItemClick(Context context, ListViewMultiItemBean item, int index);
}
