/*
 * Holds a fixed shape fill description (name, color, opacity, fill rule, enabled and hidden flags)
 * and, as a ViewFactory, builds a ShapeFillContent for a given drawable and layer, passing itself
 * so that content can read these values through the getters.
 */
package unnamed;

public class ShapeFill implements ViewFactory {
  public final String name;
  public final ColorValue color;
  public final boolean fillEnabled;
  public final android.graphics.Path.FillType fillType;
  public final ListShapeContent opacity;
  public final boolean hidden;

  /**
   * Arguments come in the order name, fillEnabled, fillType, color, opacity, hidden, which differs
   * from the field order, so callers must follow this sequence.
   */
  public ShapeFill(String name, boolean fillEnabled, android.graphics.Path.FillType fillType, ColorValue color, ListShapeContent opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  @Override
  public RenderContent create(DrawableHost drawable, RenderLayer layer) {
    return new ShapeFillContent(drawable, layer, this);
  }

  public ColorValue getColor() {
    return color;
  }

  public android.graphics.Path.FillType getFillType() {
    return fillType;
  }

  public ListShapeContent getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Only color and fillEnabled appear in the text; name, fill type, opacity and hidden are left
   * out.
   */
  @Override public String toString() {
    return "ShapeFill{" +
        "color=" + color +
        ", fillEnabled=" + fillEnabled +
        '}';
  }
}
