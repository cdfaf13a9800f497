package unnamed;

/**
 * Makes the trade log-in page's presenter for a broker. Every broker logs in through
 * BrokerLoginPresenter2 (the CSS module's own log-in presenter provider,
 * CSS_LoginAllPresenterProvider, names a LoginSessionPresenter that the first commit does not have).
 */
public class TradeViewFactory {

    public static TradeViewBase create(String brokerKey, TradeSession2 view) {
        return new BrokerLoginPresenter2(brokerKey, view);
    }
}
