/*
 * Callbacks an order screen implements on top of LoadingToast: messages by severity, a confirm
 * prompt, toasts, enabled and loading state, option lists, hint, title and a result string.
 */
package unnamed;

import java.util.List;

public interface OrderView extends LoadingToast {
    void showTip(String text);
    void showWarning(String text);
    void showError(String text);
    void showInfo(String text);
    void showConfirm(String title, String message, boolean fullBtn);
    void showToast(String toast);
    void setEnabled(boolean enabled);
    void hideDialog();
    void setSelected(String name, boolean isChange);
    void setLoading(boolean loading);
    void showList(List options);
    void setHint(String hint);
    void setTitle(String title);
    void onResult(String resultBean);
}
