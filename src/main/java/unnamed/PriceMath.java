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

    /**
     * The bid side's share of the first levels levels of the book (by volume, else by broker
     * count), 0 to 1; -1 when both sides are empty.
     */
    public static double getBuyRatio(com.velverio.market.module.markets.teletext.bean.StockPriceChildren c,
                                     boolean byVolume, int levels) {
        float[] buyVol = {c.buyVolume, c.buyVolume2, c.buyVolume3, c.buyVolume4, c.buyVolume5,
                c.buyVolume6, c.buyVolume7, c.buyVolume8, c.buyVolume9, c.buyVolume10};
        float[] sellVol = {c.sellVolume, c.sellVolume2, c.sellVolume3, c.sellVolume4, c.sellVolume5,
                c.sellVolume6, c.sellVolume7, c.sellVolume8, c.sellVolume9, c.sellVolume10};
        int[] buyBrokers = {c.buyBrokers, c.buyBrokers2, c.buyBrokers3, c.buyBrokers4, c.buyBrokers5,
                c.buyBrokers6, c.buyBrokers7, c.buyBrokers8, c.buyBrokers9, c.buyBrokers10};
        int[] sellBrokers = {c.sellBrokers, c.sellBrokers2, c.sellBrokers3, c.sellBrokers4, c.sellBrokers5,
                c.sellBrokers6, c.sellBrokers7, c.sellBrokers8, c.sellBrokers9, c.sellBrokers10};
        double buy = 0;
        double sell = 0;
        for (int i = 0; i < Math.min(Math.max(levels, 1), 10); i++) {
            buy += byVolume ? buyVol[i] : buyBrokers[i];
            sell += byVolume ? sellVol[i] : sellBrokers[i];
        }
        if (buy + sell <= 0) {
            return -1;
        }
        return buy / (buy + sell);
    }

    /**
     * The change against the previous close (price minus previous close): the teletext's left
     * column colours it and shows it as the change amount beside formatChange's percent.
     */
    public static double calculateChangeRatio(double price, double prevClose) {
        return calcChange(price, prevClose);
    }

    /** The change in percent of the previous close, signed, with decimals places: "+1.25%", "-0.80%". */
    public static String formatChange(double price, double prevClose, int decimals) {
        double percent = calcChangePercent(price, prevClose);
        String text = new java.math.BigDecimal(String.valueOf(percent))
                .setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
        return (percent > 0 ? "+" : "") + text + "%";
    }
}
