package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The special quota codes of the Stock Connect links (north- and southbound), which show the
 * market state of the exchange they link to rather than that of their own market letter.
 */
public final class AnpanSpecialCodes {

    public static final Set<String> codes = new HashSet<>(Arrays.asList("AHKSQB", "BHKDQB", "ESHDQB", "ESZDQB"));

    private AnpanSpecialCodes() {
    }

    /*
     * The connect's flow codes on the market socket (as MarketListViewModel reads them): the
     * southbound net buying through Shanghai / Shenzhen (ESHSBN / ESZSBN) and their quotas
     * (BHKDQB / AHKSQB, whose used part is the net inflow); the northbound ones likewise (ESHNBN /
     * ESZNBN, ESHDQB / ESZDQB).
     */

    /** The southbound net buying, Shanghai then Shenzhen. */
    public static String southNetBuyType() {
        return "ESHSBN,ESZSBN";
    }

    /** The southbound net inflow (the quotas), Shanghai then Shenzhen. */
    public static String southNetInflowType() {
        return "BHKDQB,AHKSQB";
    }

    /** The northbound net buying, Shanghai then Shenzhen. */
    public static String northNetBuyType() {
        return "ESHNBN,ESZNBN";
    }

    /** The northbound net inflow (the quotas), Shanghai then Shenzhen. */
    public static String northNetInflowType() {
        return "ESHDQB,ESZDQB";
    }

    /** The HK connect list's quotes: each link's net buying and quota. */
    public static String getMarketCode() {
        return "ESHSBN,BHKDQB,ESZSBN,AHKSQB";
    }

    /** The China connect list's quotes: each link's net buying and quota. */
    public static String getFundTrendsMarket() {
        return "ESHNBN,ESHDQB,ESZNBN,ESZDQB";
    }

    /** The China connect list's fund flow card: its net inflow history decides whether it shows. */
    public static String getFundFlowMarket() {
        return northNetInflowType();
    }

    /** The HK connect list's second fund tab (net inflow): its history decides whether it shows. */
    public static String getDefaultCode() {
        return southNetInflowType();
    }
}
