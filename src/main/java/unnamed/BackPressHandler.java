package unnamed;

/**
 * The H5 cash in/out page as its bridge (CashIoPresenter) sees it: the page's back handling, its
 * toasts and its loading dialog (the bridge's AccountSession calls: the page holds the dialog).
 */
public interface BackPressHandler {
    void handleBackPressed();

    void back();

    void showToastString(String text);

    void dismissLoadingDialog();
}
