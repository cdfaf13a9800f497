package unnamed;

/**
 * A bar's momentum (MTM) values over 10 and 18 periods.
 */
public interface MtmEntry {
    float getValue10M();

    float getValue18M();
}
