package unnamed;

/**
 * Key suffixes of the trade settings that TradePrefs stores under an account's scoped key.
 */
public class TradeKeys {
    public static final String SECOND_CONFIRM = "_second_confirm";
    public static final String SCOPED_VALUE = "_scoped_value";
    public static final String SCOPED_TOKEN = "_scoped_token";
    public static final String SCOPED_SECRET = "_scoped_secret";
    public static final String SCOPED_INT = "_scoped_int";
    public static final String ACCOUNT_SERVER_INFO = "_account_server_info";
}
