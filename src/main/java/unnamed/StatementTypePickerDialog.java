/*
 * Supplies the statement types to a ListPickerPopup: the popup asks nameOf for each row's text and
 * reports a choice through onPicked, which passes the position and item on to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.StatementTypeItem;

/** The bill query page's statement type picker (daily or monthly). */
public class StatementTypePickerDialog extends ListPickerPopup<StatementTypeItem> {
    public final Listener listener;

    public StatementTypePickerDialog(Context context, View anchorView, List items, Listener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(StatementTypeItem item) {
        return item.statementName;
    }

    @Override
    protected void onPicked(int position, StatementTypeItem item) {
        // With no listener, a pick is dropped here.
        if (listener != null) {
            listener.onStatementSelected(position, item);
        }
    }

    public interface Listener {
        void onStatementSelected(int position, StatementTypeItem item);
    }
}
