/*
 * Stores a gradient as a float array and an int array read in parallel by index, both held by
 * reference rather than copied, and overwrites them in place with a blend of two other gradients.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;

public class Gradient {

    public final int[] positions;
    public final float[] colors;

    public Gradient(float[] colors, int[] positions) {

        this.colors = colors;
        this.positions = positions;

    }

    public int[] getPositions() {
        return positions;
    }

    public float[] getColors() {
        return colors;
    }

    public int getCount() {
        return positions.length;
    }

    /**
     * Float entries blend via MiscUtils.lerp and int entries via
     * ColorInterpolation.interpolateColor. This gradient's arrays must be at least as long as the
     * inputs. When the input lengths differ, the mismatch is only reported and both arrays are
     * left untouched.
     */
    public void interpolate(Gradient endGradient, Gradient endGradient2, float progress) {

        if (endGradient.positions.length == endGradient2.positions.length) {

            for (int i = 0; i < endGradient.positions.length; i++) {

                colors[i] = MiscUtils.lerp(endGradient.colors[i], endGradient2.colors[i], progress);
                positions[i] = ColorInterpolation.interpolateColor(progress, endGradient.positions[i], endGradient2.positions[i]);

            }

        } else {
            ErrorReporter.report("Cannot interpolate between gradients. Lengths vary (",
                    endGradient.positions.length, " vs ", endGradient2.positions.length, ")");
        }
    }
}
