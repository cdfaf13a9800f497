package unnamed;

import android.os.Bundle;

/**
 * View contract for account screens, extending LoadingToast with account, login and error display.
 */
public interface ActivityView extends LoadingToast {

    void finish();

    void showAccountInfo(String accountCode, boolean b, boolean background);

    void refreshData();

    Bundle getArguments();

    void showErrorCode(int errorCode);

    String getAccountId();

    void showLoginState(boolean b, String title);
}
