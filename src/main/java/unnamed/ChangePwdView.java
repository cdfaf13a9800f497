package unnamed;

import android.widget.EditText;

/**
 * The change-password page as ChangePwdPresenter sees it: its three inputs, where it was opened
 * from, its dialogs and toasts.
 */
public interface ChangePwdView extends LoadingToast {

    enum ViewId {
        OLD_EDITTEXT, NEW_EDITTEXT, CONFIRM_EDITTEXT
    }

    EditText getEditText(ViewId id);

    boolean isFirstLogin();

    String getFromPage();

    void closePage();

    void appendLastChangeText(String time);

    void showConfirmDialog(String yes, String content, String confirmTxt, String cancelTxt, CommonDialog.ConfirmCancelListener listener);
}
