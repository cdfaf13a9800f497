/*
 * The view contract a trade-order presenter drives, extending LoadingToast. It covers showing
 * accounts and order results, toggling the button, refresh, loading and progress states, reporting
 * success, failure and total counts, and showing tips, errors, toasts and dialogs. Some of the
 * dialogs can offer a login action.
 */
package unnamed;

import java.util.List;

/**
 * View interface for trade order operations.
 */
public interface TradeOrderView extends LoadingToast {

    void showAccountList(List accounts);

    void showOrderResult(String orderNo, String message, String orderStr);

    void setButtonEnabled(boolean enabled);

    void setRefreshEnabled(boolean enabled);

    void setLoadingState(boolean loading);

    void setProgressVisible(boolean visible);

    /**
     * Reports the success count, the failure count and the total, in that parameter order.
     */
    void updateCounts(int success, int fail, int total);

    void showTitle(String title);

    void showTip(String code, String message);

    void setEmptyState(boolean empty);

    void showErrorMessage(String message);

    void showConfirmDialog(String title, String message, boolean showGoLogin);

    void showWarningDialog(String title, String message, boolean showGoLogin);

    void hideLoading();

    void showToast(String message);
}
