package unnamed;

/**
 * The Mtm chart's two lines, one value per bar: the 18-bar line and its 10-bar average.
 */
public class MaValues {
    public float[] values18 = new float[0];
    public float[] values10 = new float[0];
}
