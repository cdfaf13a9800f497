package unnamed;

/**
 * A K-line bar as the volume and KDJ sub-charts draw it.
 */
public interface KLineEntry {
    float getOpenPrice();

    float getClosePrice();

    float getVolume();

    float getMA5Volume();

    float getMA10Volume();

    float getK();

    float getD();

    float getJ();
}
