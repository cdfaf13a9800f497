package unnamed;

/**
 * The broker personal centre page as its presenters see it (CommBrokerPersonalActivity; the
 * pending privacy and system pages too). In no file of the first commit; written from the callers:
 * the presenters call logout (the logout row), onLogoutCompleted, the loading dialog and toasts.
 */
public interface PersonalCenterView {

    void close();

    void showSubtitle(CharSequence subtitle);

    /** Asks to confirm the logout; confirmed, the page calls the presenter's logout. */
    void showConfirmDialog();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showToastString(String msg);

    /** The logout row: asks first. */
    default void logout() {
        showConfirmDialog();
    }

    /** The session ended at the server: the page closes. */
    default void onLogoutCompleted() {
        close();
    }
}
