package unnamed;

import com.fennoto.loginmodule.config.CommLoginModAllPresenter;

/**
 * Makes the trade log-in page's presenter for a broker: the registered log-in provider's
 * createSessionPresenter (the CSS one's own session presenter is in no file, so every broker logs
 * in through TradeLoginPagePresenter).
 */
public class TradeViewFactory {

    public static TradeViewBase create(String brokerKey, TradeLoginFormView view) {
        return ServiceLocator.getInstance().getService(CommLoginModAllPresenter.class).createSessionPresenter(brokerKey, view);
    }
}
