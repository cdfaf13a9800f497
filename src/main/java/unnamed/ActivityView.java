package unnamed;

import android.os.Bundle;

/**
 * View contract for account screens, extending LoadingToast with account, login and error display.
 */
public interface ActivityView extends LoadingToast {

    void finish();

    void showAccountInfo(String accountCode, boolean b, boolean background);

    void refreshData();

    /** The page's log-in data: the "data" bundle it was opened with (a fragment's own arguments hold it under "data"). */
    Bundle getLoginData();

    void showErrorCode(int errorCode);

    String getAccountId();

    void showLoginState(boolean b, String title);
}
