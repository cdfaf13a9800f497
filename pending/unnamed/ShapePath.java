/*
 * Immutable value object holding a path's name, index, edge source and hidden flag. As a
 * ViewFactory, create passes the draw context, render options and this object to a new
 * ShapePathRenderer.
 */
package unnamed;

public class ShapePath implements ViewFactory {

    public final String name;
    public final int index;
    public final ShapeSource edgeType;
    public final boolean hidden;

    public ShapePath(String name, int index, ShapeSource edgeType, boolean hidden) {
        this.name = name;
        this.index = index;
        this.edgeType = edgeType;
        this.hidden = hidden;
    }

    @Override
    public PathRenderer create(DrawContext context, RenderOptions renderVars) {
        return new ShapePathRenderer(context, renderVars, this);
    }

    @Override
    public String toString() {
        // Only name and index appear in the text; edgeType and hidden are left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }

    public String getName() {
        return name;
    }

    public ShapeSource getEdgeType() {
        return edgeType;
    }

    public boolean isHidden() {
        return hidden;
    }
}
