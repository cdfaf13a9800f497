/*
 * Abstract presenter base that keeps a RefreshableBrokerView and leaves recycler binding, record
 * count and list, and date-bounded loading to subclasses. createDefaultRange supplies a
 * two-element window ending at the current moment.
 */
package unnamed;

import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

import java.util.Calendar;
import java.util.List;

public abstract class DateRangePresenterBase extends ResponseHandler {
    public final RefreshableBrokerView presenter;

    public abstract void bindRecycler(BaseScrollRecyclerView baseScrollRecyclerView, RecyclerConfig recyclerConfig);

    public abstract int getCount();

    public abstract List getRecords();

    public abstract void loadData(boolean refresh, boolean showLoading, String startDate, String endDate);

    public DateRangePresenterBase(RefreshableBrokerView refreshableBrokerView) {
        this.presenter = refreshableBrokerView;
    }

    /**
     * Both calendars start at Calendar.getInstance, so they keep the current time of day. Only
     * start moves back 7 days; adding 0 leaves end unchanged. A call on day 10 of a month gives
     * day 3 to day 10, and Calendar.add rolls across month ends. Index 0 is start and index 1 is
     * end.
     */
    public Calendar[] createDefaultRange() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -7);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 0);
        return new Calendar[]{start, end};
    }
}
