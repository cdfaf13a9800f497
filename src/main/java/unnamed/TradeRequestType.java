package unnamed;

/**
 * Which session time a setting changes on the trade server (the session-time request's type): the
 * online time is the internet session's, the trade password's unlock time the trade session's
 * (TradeAccountPresenter sends these).
 */
public final class TradeRequestType {
    public static final String ONLINE_TIME = "INTERNET";
    public static final String PASSWORD_VALID_TIME = "TRADE";

    private TradeRequestType() {
    }
}
