/*
 * Exposes the left, right and bottom coordinates of a shape as floats.
 */
package unnamed;

public interface FloatBounds {

    float getLeft();

    float getRight();

    float getBottom();
}
