package unnamed;

import com.fennoto.loginmodule.config.CommLoginModAllPresenter;

/**
 * The broker's after-log-in navigator: the registered log-in provider's createLoginHandler (this
 * build's broker trades through the CSS module, whose CSS_LoginAllPresenterProvider gives
 * AccountSignChecker: the common BrokerLoginNavigator that asks an account without the HKIDR consent
 * to sign it before the main tab).
 */
public final class HandlerFactory {

    public static LifecycleHandler create(String brokerKey) {
        return ServiceLocator.getInstance().getService(CommLoginModAllPresenter.class).createLoginHandler();
    }
}
