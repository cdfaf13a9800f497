/*
 * Exposes a position as x and y floats plus a float rotation.
 */
package unnamed;

public interface FloatPositionProvider {
  float getX();

  float getY();

  float getRotation();
}
