package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.CurrencyItem;

/** The deposit page's currency picker. */
public class CurrencyPopup extends ListPickerPopup<CurrencyItem> {
    public final CurrencySelectListener listener;

    public CurrencyPopup(Context context, View anchorView, List items, CurrencySelectListener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(CurrencyItem item) {
        return item.currencyName;
    }

    @Override
    protected void onPicked(int position, CurrencyItem item) {
        if (listener != null) {
            listener.onCurrencySelected(position, item);
        }
    }

    public interface CurrencySelectListener {
        void onCurrencySelected(int position, CurrencyItem item);
    }
}
