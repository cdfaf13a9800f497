/*
 * Holds a ShapeKeyframeAnimation fixed at construction and hands it back through getWrapped.
 */
package unnamed;

public class HolderWrapper {
    public final ShapeKeyframeAnimation wrapped;

    public HolderWrapper(ShapeKeyframeAnimation shapeKeyframeAnimation) {
        wrapped = shapeKeyframeAnimation;
    }

    public ShapeKeyframeAnimation getWrapped() {
        return wrapped;
    }
}
