/*
 * Blends two packed ARGB colours per channel, where fraction 0 yields the start colour and 1
 * yields the end colour.
 */
package unnamed;

public abstract class ColorBlend {
   public ColorBlend() {
   }

   // Linearly interpolates each ARGB channel from startColor towards endColor
   public static int interpolateColor(float fraction, int startColor, int endColor) {
      int startAlpha = startColor >> 24 & 0xff;
      int startRed = startColor >> 16 & 0xff;
      int startGreen = startColor >> 8 & 0xff;
      int startBlue = startColor & 0xff;
      // Each channel's sum is computed before it is shifted into place; red going from 0x10 to
      // 0x30 at 0.5 gives 0x10 + (int)16.0 = 0x20.
      return startAlpha + (int)(((endColor >> 24 & 0xff) - startAlpha) * fraction) << 24 | startRed + (int)(((endColor >> 16 & 0xff) - startRed) * fraction) << 16 | startGreen + (int)(((endColor >> 8 & 0xff) - startGreen) * fraction) << 8 | startBlue + (int)(fraction * ((endColor & 0xff) - startBlue));
   }
}
