/*
 * Immutable description of a gradient element: a name, start and end values of type o9, a
 * TransformContent kept as the gradient color, and a hidden flag, all fixed in the constructor and
 * exposed through getters.
 */
package unnamed;

public class GradientFill2 implements ViewFactory {
    public final String name;
    public final o9 endPoint;
    public final o9 startPoint;
    public final TransformContent gradientColor;
    public final boolean hidden;

    public GradientFill2(String n, o9 startPoint, o9 endPoint, TransformContent g, boolean hidden) {
        this.name = n;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.gradientColor = g;
        this.hidden = hidden;
    }

    /**
     * Each call builds a new RepeaterContent from the drawable, the layer and this description, so
     * every caller gets its own content object.
     */
    @Override
    public ItemSource create(LottieDrawable drawable, BaseLayer layer) {
        return new RepeaterContent(drawable, layer, this);
    }

    public o9 getStartPoint() {
        return this.startPoint;
    }

    public String getName() {
        return this.name;
    }

    public o9 getEndPoint() {
        return this.endPoint;
    }

    public TransformContent getGradientColor() {
        return this.gradientColor;
    }

    public boolean isHidden() {
        return this.hidden;
    }


}
