package unnamed;

/** A move radar threshold setting: its preset value and the range the user may set. */
public class RadarConfig {
    public final int value;
    public final int min;
    public final int max;

    public RadarConfig(int value, int min, int max) {
        this.value = value;
        this.min = min;
        this.max = max;
    }
}
