package unnamed;

import android.os.Bundle;

/**
 * The log-in page's two account links for a broker: show() opens the change-account page,
 * hide() the forgotten-password page.
 */
public class BrokerPopupHelper {

    private final String brokerKey;

    private BrokerPopupHelper(String brokerKey) {
        this.brokerKey = brokerKey;
    }

    public static BrokerPopupHelper get(String brokerKey) {
        return new BrokerPopupHelper(brokerKey);
    }

    public void show() {
        Bundle bundle = new Bundle();
        bundle.putString("org", brokerKey);
        bundle.putString("from", "LoginPage");
        RouterUtils.navigateWithBundle("/BrokerLogin/changeAccountActivity", "data", bundle);
    }

    public void hide() {
        Bundle bundle = new Bundle();
        bundle.putString("org", brokerKey);
        RouterUtils.navigateWithBundle("/loginmodule/AlphaTradeResetPwdPwdActivity", "data", bundle);
    }
}
