package unnamed;

/** The volume traded in the latest minute of the trade ticks, shared by the tick lists that show it. */
public class TradeVolumeHolder {
    public static double totalVolume;
}
