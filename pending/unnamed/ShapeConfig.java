/*
 * Holds the settings of one shape and turns them into a renderer. Most settings are
 * ShapeKeyframeAnimation values, alongside a type, a TradeDataSource and two flags. All fields are
 * final and set only by the constructor, and each can be read directly or through its getter. The
 * ShapeType enum maps a stored int back to a type, and create hands the whole config to a new
 * ShapeRenderer.
 */
package unnamed;

public class ShapeConfig implements ViewFactory {

    /**
     * Each constant carries an int code that fromSides matches on: STAR is 1 and POLYGON is 2.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        public final int sides;

        ShapeType(int sides) {
            this.sides = sides;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument.
         */
        public static ShapeType fromSides(int sides){
            for (ShapeType shapeType : values()) {
                if (shapeType.sides == sides) {
                    return shapeType;
                }
            }
            // No constant matched, e.g. fromSides(3); callers get null, not an exception.
            return null;
        }
    }

    public final String name;
    public final ShapeType type;
    public final ShapeKeyframeAnimation outline;
    public final TradeDataSource gradient;
    public final ShapeKeyframeAnimation outerRounding;
    public final ShapeKeyframeAnimation outerRadius;
    public final ShapeKeyframeAnimation innerRounding;
    public final ShapeKeyframeAnimation innerRadius;
    public final ShapeKeyframeAnimation rotation;
    public final boolean filled;
    public final boolean closed;

    /**
     * Stores every argument reference as given, with no null checks, so a null passed here comes
     * back from its getter.
     */
    public ShapeConfig(String name, ShapeType shapeType, ShapeKeyframeAnimation outline, TradeDataSource gradient, ShapeKeyframeAnimation outerRounding, ShapeKeyframeAnimation outerRadius, ShapeKeyframeAnimation innerRounding, ShapeKeyframeAnimation innerRadius, ShapeKeyframeAnimation rotation, boolean filled,boolean closed) {
        this.name = name;
        this.type = shapeType;
        this.outline = outline;
        this.gradient = gradient;
        this.outerRounding = outerRounding;
        this.outerRadius = outerRadius;
        this.innerRounding = innerRounding;
        this.innerRadius = innerRadius;
        this.rotation = rotation;
        this.filled = filled;
        this.closed = closed;
    }

    @Override
    public ItemSource create(DrawContext drawContext, BaseLayer layer) {
        // Builds a new ShapeRenderer on each call, passing this config along with the context and
        // layer.
        return new ShapeRenderer(drawContext,layer, this);
    }

    public ShapeKeyframeAnimation getOuterRadius() {
        return this.outerRadius;
    }

    public ShapeKeyframeAnimation getInnerRadius() {
        return this.innerRadius;
    }

    public String getName() {
        return this.name;
    }

    public ShapeKeyframeAnimation getInnerRounding() {
        return this.innerRounding;
    }

    public ShapeKeyframeAnimation getRotation() {
        return this.rotation;
    }

    public ShapeKeyframeAnimation getOutline() {
        return this.outline;
    }

    public TradeDataSource getGradient() {
        return this.gradient;
    }

    public ShapeKeyframeAnimation getOuterRounding() {
        return this.outerRounding;
    }

    public ShapeType getType() {
        return this.type;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public boolean isClosed() {
        return this.closed;
    }
}
