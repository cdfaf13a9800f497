package unnamed;

/**
 * The broker's after-log-in navigator (the first commit's provider createLoginHandler): this build's
 * broker trades through the CSS module, whose log-in provider (CSS_LoginAllPresenterProvider) gives
 * AccountSignChecker: the common BrokerLoginNavigator that asks an account without the HKIDR consent
 * to sign it before the main tab.
 */
public final class HandlerFactory {

    public static LifecycleHandler create(String brokerKey) {
        return new com.fennoto.css.app.login.AccountSignChecker();
    }
}
