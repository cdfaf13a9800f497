package unnamed;

/**
 * A bar's MACD values: the histogram value and the DEA and DIF lines.
 */
public interface MacdEntry {
    float getMacd();

    float getDea();

    float getDif();
}
