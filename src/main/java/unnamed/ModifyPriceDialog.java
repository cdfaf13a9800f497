package unnamed;

import android.content.Context;

/** Asks to confirm a quick price change of an order (the tips name the new price). */
public class ModifyPriceDialog extends CommonDialog {

    public interface ModifyPriceDialogListener extends CommonDialog.ConfirmCancelListener {
    }

    public ModifyPriceDialog(Context context, String tips, ModifyPriceDialogListener listener) {
        super(context, tips, "", listener);
    }
}
