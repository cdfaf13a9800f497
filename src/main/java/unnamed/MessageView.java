package unnamed;

/**
 * Adds a login check and message, dialog, keyboard and page-closing calls to LoadingToast.
 */
public interface MessageView extends LoadingToast {
    boolean isLoggedIn();

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showToast(String message);

    void showInfo(String message);

    void showWarning(String message);

    void showError(String message);

    void showMessage(String message);

    void showDialog(String title, String message);

    void hideKeyboard();

    void closePage();
}
