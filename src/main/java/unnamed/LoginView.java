package unnamed;

/**
 * View contract of the fingerprint log-in page (AlphaTradeFingerprintLoginFragment), driven by its
 * presenter (BaseDialogPresenter): the account screen's contract plus the broker's name and logo,
 * and the dialog that offers to bind the broker account.
 */
public interface LoginView extends ActivityView {

    void setBrokerName(String name);

    void loadLoginIcon(String url);

    void showBindBrokerDialog(String url, String org, String account, String msg);
}
