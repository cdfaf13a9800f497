package unnamed;

/**
 * Base of a broker's trade configurations (trade types, order, settings, cash in/out, e-IPO). A
 * broker's trade module registers its own configurations in each one's cache; a broker without
 * them gets the common ones built here.
 */
public abstract class BaseTradeConfig {

    public static Defaults forBroker(String brokerKey) {
        return new Defaults(brokerKey);
    }

    public static Defaults of(String brokerKey) {
        return forBroker(brokerKey);
    }

    /** Builds the common configurations for one broker key. */
    public static class Defaults {
        public final String brokerKey;

        public Defaults(String brokerKey) {
            this.brokerKey = brokerKey;
        }

        public BrokerTradeConfig createTradeConfig() {
            return new BrokerTradeConfig();
        }

        public TradeOrderConfig createTradeOrderConfig() {
            return new TradeOrderConfig() {
            };
        }

        public TradeSettingsConfig createSettingsConfig() {
            return new TradeSettingsConfig();
        }

        public EipoConfig createEipoConfig() {
            return new EipoConfig();
        }

        public CashIoConfig getCashIoConfig() {
            return new CashIoConfig();
        }
    }
}
