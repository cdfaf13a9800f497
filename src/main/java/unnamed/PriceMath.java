package unnamed;

/**
 * Price change arithmetic against the previous close.
 */
public final class PriceMath {
    private PriceMath() {
    }

    /** Change amount: price minus previous close. */
    public static double calcChange(double price, double prevClose) {
        return price - prevClose;
    }

    /** Change in percent of the previous close; 0 when there is no previous close. */
    public static double calcChangePercent(double price, double prevClose) {
        if (prevClose == 0) {
            return 0;
        }
        return (price - prevClose) / prevClose * 100;
    }
}
