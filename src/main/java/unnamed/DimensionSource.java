/*
 * Exposes an object's width, height and depth as float values.
 */
package unnamed;

public interface DimensionSource {
  float getWidth();

  float getHeight();

  float getDepth();
}
