/*
 * Lists CurrencyItem rows in a ListPickerPopup, labelling each by currencyName. It hands the
 * picked position and item to the listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.CurrencyItem;

/** The currency picker of the record, deposit, withdrawal and tie-card pages. */
public class CurrencyPickerDialog extends ListPickerPopup<CurrencyItem> {
    public final OnCurrencySelectedListener listener;

    public CurrencyPickerDialog(Context context, View anchorView, List items, OnCurrencySelectedListener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(CurrencyItem item) {
        return item.currencyName;
    }

    @Override
    protected void onPicked(int position, CurrencyItem item) {
        // A null listener is allowed, and a pick then does nothing more here.
        if (listener != null) {
            listener.onCurrencySelected(position, item);
        }
    }

    /**
     * Shows the popup at an anchor passed at call time, which can differ from the constructor's
     * anchorView.
     */
    public void showAtAnchor(View anchor) {
        show(anchor);
    }

    public interface OnCurrencySelectedListener {
        void onCurrencySelected(int position, CurrencyItem item);
    }
}
