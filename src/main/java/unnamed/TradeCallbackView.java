/*
 * Callbacks a trade screen implements on top of ActivityView: tips, warnings, dialogs, loading,
 * counts, messages, tab index, button visibility and title.
 */
package unnamed;

public interface TradeCallbackView extends ActivityView {
    void showTip(String text);
    void showWarning(String text);
    void showDialog(String content);
    void hideLoading();
    void setCount(int count);
    void showMessage(String message);
    void setTabIndex(int index);
    void dismissDialog();
    void setButtons(boolean isConfirmVisible, boolean isCancelVisible);
    void showTitle(String title);
}
