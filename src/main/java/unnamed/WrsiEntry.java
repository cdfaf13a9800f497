package unnamed;

/**
 * A bar's WRSI values over 6, 12 and 24 periods.
 */
public interface WrsiEntry {
    float getWrsi6();

    float getWrsi12();

    float getWrsi24();
}
