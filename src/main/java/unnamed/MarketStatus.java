/*
 * Global static status store: the flags are public fields with no setters here, and most getters
 * answer false or empty until initialized is true. The error code and error check are also gated
 * by sessionValid, while isBusy and isInitialized read their fields directly.
 */
package unnamed;

/**
 * 各开关仅在 initialized 为 true 时生效
 */
public abstract class MarketStatus {

    public static boolean initialized;

    public static boolean cmspEnabled;
    public static boolean marketEnabled;
    public static boolean quoteEnabled;
    public static boolean tradeEnabled;
    public static boolean h5Enabled;
    public static boolean pushEnabled;
    public static boolean loggedIn;
    public static boolean networkReady;
    public static boolean marketTypeEnabled;
    public static boolean offline;
    public static boolean sessionValid;
    public static boolean busy;
    public static boolean debugEnabled;
    public static String versionName;

    /**
     * errorState names the module the current errorCode belongs to, and isErrorOf compares against
     * it.
     */
    public static ModuleType errorState;
    public static int errorCode;

    public enum ModuleType {
        CMSP_TYPE,
        MARKET_TYPE,
        H5_ERROR
    }

    public static boolean isTradeEnabled() {
        if (!initialized) return false;
        return tradeEnabled;
    }

    public static boolean isMarketEnabled() {
        if (!initialized) return false;
        return marketEnabled;
    }

    public static boolean isCmspEnabled() {
        if (!initialized) return false;
        return cmspEnabled;
    }

    public static String getVersionName() {
        if (!initialized) return "";
        return versionName;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The busy flag. */
    public static boolean isBusy() {
        // Unlike the other getters, this ignores initialized and reads busy directly.
        return busy;
    }

    public static boolean isDebugEnabled() {
        if (!initialized) return false;
        return debugEnabled;
    }

    public static boolean isNetworkReady() {
        if (!initialized) return false;
        return networkReady;
    }

    public static boolean isOffline() {
        if (!initialized) return false;
        return offline;
    }

    public static boolean isLoggedIn() {
        if (!initialized) return false;
        return loggedIn;
    }

    public static boolean isPushEnabled() {
        if (!initialized) return false;
        return pushEnabled;
    }

    public static boolean isH5Enabled() {
        if (!initialized) return false;
        return h5Enabled;
    }

    public static boolean isMarketTypeEnabled() {
        if (!initialized) return false;
        return marketTypeEnabled;
    }

    public static boolean isSessionValid() {
        return false;
    }

    public static boolean isQuoteEnabled() {
        if (!initialized) return false;
        return quoteEnabled;
    }

    public static boolean tryStart() {
        synchronized (MarketStatus.class) {
            if (!isSessionValid() || busy) {
                return false;
            }
            busy = true;
        }
        return true;
    }

    /**
     * Reads 0 unless both initialized and sessionValid hold, whatever errorCode contains.
     */
    public static int getErrorCode() {
        return (initialized && sessionValid) ? errorCode : 0;
    }

    /**
     * Writes are dropped silently under the same condition, so a code set before initialization is
     * lost.
     */
    public static void setErrorCode(int errorCode) {
        if (!initialized || !sessionValid) return;
        MarketStatus.errorCode = errorCode;
    }

    /**
     * True only for a matching module with a positive code, e.g. errorState MARKET_TYPE with
     * errorCode 3 matches MARKET_TYPE but not H5_ERROR; a code of 0 or less never matches.
     */
    public static boolean isErrorOf(ModuleType type) {
        return initialized && sessionValid && type == errorState && errorCode > 0;
    }
}
