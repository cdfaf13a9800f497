/*
 * Holds one authentication mode chosen from three enum values: account, trading market or
 * fingerprint.
 */
package unnamed;

public class TradeAuthConfig {
    public AuthMode authMode;

    public TradeAuthConfig(AuthMode authMode) {
        this.authMode = authMode;
    }


    public enum AuthMode {
        TRADE_ACCOUNT,//账户
        TRADE_MARKET,//交易市场
        TRADE_FINGERPRINT;//指纹

        AuthMode() {
        }

        /**
         * Builds a new array on every call, listing the modes in declaration order.
         */
        public static AuthMode[] allModes() {
            return new AuthMode[]{TRADE_ACCOUNT, TRADE_MARKET, TRADE_FINGERPRINT};
        }
    }
}
