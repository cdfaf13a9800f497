package unnamed;

import android.content.Context;

/** The cancel confirmation for an overseas broker's cancel of its condition orders (cancel-all). */
public class ConditionalOrderDialog extends CancelOrderDialog {
    public interface ConditionalOrderCallback extends CancelOrderDialog.CancelOrderCallback {
    }

    public ConditionalOrderDialog(Context context, CancelOrderData cancelData, ConditionalOrderCallback callback) {
        super(context, "", callback);
    }
}
