package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The fingerprint log-in page as its presenter (BrokerLoginPresenter) sees it: besides the
 * log-in view's calls, the broker's name and logo, the bind-broker dialog
 * and the reset-password hint.
 */
public interface LoginView extends ActivityView {

    void setBrokerName(String name);

    void loadLoginIcon(String url);

    void showBindBrokerDialog(String url, String org, String account, String msg);

    void showResetPassword(boolean resetAllowed, String resetUrl);

    Context getContext();
}
