package com.evdevan.comm.rds;

/**
 * State of the teletext (stock socket) session.
 */
public class TeletextGlobal {
    /** Session id the server gave at login, copied into every request frame. */
    public static byte[] sessionId = new byte[4];

    /** The user's rise/fall colour style: 0 rises red, 1 rises green (the teletext page sets it). */
    public static int usage;

    /** Whether the teletext asks for ten levels of the order book (else five). */
    public static boolean isTenPrice;

    /** The language the teletext requests ask for (the teletext page sets it). */
    public static int language;

    /**
     * 1 when the teletext pages subscribe to pushes (prices, broker queue) besides asking snapshots, else
     * snapshots only. Nothing in the first commit sets it: pushes on.
     */
    public static int pushFlag = 1;

    /** Whether the user's quotes are delayed (the trade list then keeps only the last four trades). */
    public static boolean isDelayedService;

    /** The language the warrant/CBBC list requests ask for: the app's language type (LanguageUtil), as for the AH names. */
    public static int getRDSLang() {
        return getAHRDSLang();
    }
    /**
     * HK futures codes whose teletext quotes have futures rows (trade list of five, no broker queue).
     * A guess: the HKEX index futures' commodity codes.
     */
    public static final String[] HK_FUTURES_CODES = {"HSI", "HHI", "MHI", "MCH"};

    /** The language the AH stock names come in: the app's language type (LanguageUtil). */
    public static int getAHRDSLang() {
        return com.evdevan.comm.utils.language.LanguageUtil.getInstance().getLanguageType();
    }
}
