/*
 * Exposes a width and a height as float values.
 */
package unnamed;

public interface SizeProvider {
  float getWidth();

  float getHeight();
}
