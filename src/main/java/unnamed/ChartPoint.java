package unnamed;

/**
 * A bar's Williams %R value.
 */
public interface ChartPoint {
    float getWr();
}
