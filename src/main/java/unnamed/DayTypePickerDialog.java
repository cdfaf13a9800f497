/*
 * Lists StatementTypeDayItem rows in a ListPickerPopup, labelled by statementDayName. It reports
 * the picked position and item to the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.StatementTypeDayItem;

/** The bill query page's period picker. */
public class DayTypePickerDialog extends ListPickerPopup<StatementTypeDayItem> {
    public final Listener listener;

    public DayTypePickerDialog(Context context, View anchorView, List items, Listener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(StatementTypeDayItem item) {
        return item.statementDayName;
    }

    @Override
    protected void onPicked(int position, StatementTypeDayItem item) {
        // A null listener is allowed, and a pick is then ignored here.
        if (listener != null) {
            listener.onDaySelected(position, item);
        }
    }

    public interface Listener {
        void onDaySelected(int position, StatementTypeDayItem item);
    }
}
