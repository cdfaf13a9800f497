/*
 * Blends two packed ARGB colors. RGB is interpolated in linear light using the sRGB transfer
 * curves, while alpha is interpolated directly.
 */
package unnamed;

public abstract class ColorInterpolation {

    public static float toLinear(float c) {
        return c > 0.04045f ? (float) Math.pow((c + 0.055f) / 1.055f, 2.4f) : c / 12.92f;
    }

    public static float toSrgb(float c) {
        return c > 0.0031308f ? (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f) : c * 12.92f;
    }

    /**
     * Identical colors return at once. Halfway from opaque black to opaque white, each channel
     * becomes linear 0.5, toSrgb gives about 0.735, and ×255 rounds to 188. The result is
     * 0xFFBCBCBC rather than the 128 that plain byte averaging would give.
     */
    public static int interpolateColor(float fraction, int start, int end) {
        if (start == end) {
            return start;
        }
        float startA = ((start >> 24) & 0xff) / 255.f;
        float startR = toLinear(((start >> 16) & 0xff) / 255.f);
        float startG = toLinear(((start >> 8) & 0xff) / 255.f);
        float startB = toLinear(((start) & 0xff) / 255.f);

        float endA = ((end >> 24) & 0xff) / 255.f;
        float endR = toLinear(((end >> 16) & 0xff) / 255.f);
        float endG = toLinear(((end >> 8) & 0xff) / 255.f);
        float endB = toLinear(((end) & 0xff) / 255.f);

        float r = toSrgb(startR + (endR - startR) * fraction) * 255.f;
        float g = toSrgb(startG + (endG - startG) * fraction) * 255.f;
        float b = toSrgb(startB + (endB - startB) * fraction) * 255.f;
        float a = (startA + (endA - startA) * fraction) * 255.f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 |
                Math.round(b);
    }
}
