package unnamed;

import android.widget.EditText;

import com.fennoto.module.tradecomm.view.dialog.CommListDialog;

import java.util.List;

/** The rights issue subscription page as its presenter sees it. */
public interface ChartDataSource extends LoadingToast {

    /** The subscription dialog's buttons. */
    enum Listener {
        cancel, confirm
    }

    /** The page's two quantity fields. */
    class InputHolder {
        public EditText subscriptionInput;
        public EditText excessInput;
    }

    InputHolder getInputHolder();

    void showConfirmListDialog(String title, List items, CommListDialog.DialogActionListener listener);

    void showUsableBalance(String balance);

    void close();
}
