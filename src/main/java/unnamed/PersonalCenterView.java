package unnamed;

/**
 * The broker personal-centre pages as their presenters see them (written from the pages and
 * presenters: the pages implement close, showSubtitle and showConfirmDialog; the loading dialog
 * and toasts come from TradeBaseActivity).
 */
public interface PersonalCenterView extends LoadingToast {

    void close();

    void showSubtitle(CharSequence subtitle);

    /** Asks whether to log out; the page's confirm runs the presenter's logout. */
    void showConfirmDialog();

    /** The menu's logout row: asks first. */
    default void logout() {
        showConfirmDialog();
    }

    /** The logout went through: the page closes. */
    default void onLogoutCompleted() {
        close();
    }
}
