package unnamed;

/**
 * A K-line bar as the main chart draws it: its prices, volume and amount, its place in the series,
 * and its SMA, EMA, BOLL and SAR values.
 */
public interface KLineDataItem {
    int getPosition();

    double getOpenPrice();

    double getClosePrice();

    double getHighPrice();

    double getLowPrice();

    double getAvgPrice();

    double getVolume();

    double getAmount();

    float getMA5Price();

    float getMA10Price();

    float getMA20Price();

    float getEma5();

    float getEma10();

    float getEma20();

    float getUp();

    float getMb();

    float getDn();

    float getSar();

    float getSarUp();

    float getSarDown();
}
