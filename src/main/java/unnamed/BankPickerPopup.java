/*
 * Adapts the generic ListPickerPopup to CSS bank records. Each row shows the text from
 * getBankNameCn, and a pick is forwarded with its position to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import com.fennoto.css.app.dataservice.bean.CSS_CsvBankInfo;

/** The tie-card page's bank picker (the banks of the CSS bank lists). */
public class BankPickerPopup extends ListPickerPopup<CSS_CsvBankInfo> {
    public final OnBankSelectedListener listener;

    /**
     * items is a raw List handed to the superclass; its elements must be CSS_CsvBankInfo, the type
     * that nameOf and onPicked take.
     */
    public BankPickerPopup(Context context, View anchorView, List items, OnBankSelectedListener listener) {
        super(context, anchorView, items);
        this.listener = listener;
    }

    @Override
    protected String nameOf(CSS_CsvBankInfo item) {
        return item.getBankNameCn();
    }

    @Override
    protected void onPicked(int position, CSS_CsvBankInfo item) {
        // With a null listener, picking a bank does nothing.
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    public void showAtAnchor(View anchor, int dimenRes) {
        // Forwards to the inherited show with the caller's dimension resource.
        show(anchor, dimenRes);
    }

    public interface OnBankSelectedListener {
        void onItemSelected(int position, CSS_CsvBankInfo item);
    }
}
