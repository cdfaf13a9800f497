/*
 * Makes ListPickerPopup work for transfer types. The base class is given the anchor and the items.
 * nameOf supplies each row's label from typeName, and onPicked passes the chosen position and item
 * on to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.TransferTypeItem;

/** The deposit and withdrawal pages' transfer type picker. */
public class TransferTypePopup extends ListPickerPopup<TransferTypeItem> {
    public final TransferTypeSelectListener listener;

    public TransferTypePopup(Context context, View anchorView, List items, TransferTypeSelectListener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(TransferTypeItem item) {
        return item.typeName;
    }

    @Override
    protected void onPicked(int position, TransferTypeItem item) {
        // With a null listener, a pick does nothing.
        if (listener != null) {
            listener.onTypeSelected(position, item);
        }
    }

    public interface TransferTypeSelectListener {
        void onTypeSelected(int position, TransferTypeItem item);
    }
}
