/*
 * Holds the fixed settings of a gradient fill (gradient type, path fill rule, color and opacity
 * keyframes, start and end points, inner and outer radii, name and hidden flag). They are set once
 * in the constructor and exposed as public final fields, most of them also through getters. As a
 * ViewFactory, create turns this model into a GradientFillContent tied to a drawable and a layer.
 */
package unnamed;

import android.graphics.Path;

/**
 * Model class for a gradient fill.
 */
public class GradientFill implements ViewFactory {
  public final GradientType gradientType;
  public final Path.FillType fillType;
  public final GradientColorValue colorKeyframes;
  public final OpacityValue opacityKeyframes;
  public final PointValue startPoint;
  public final PointValue endPoint;
  public final String name;
  public final RadiusValue innerRadius;
  public final RadiusValue outerRadius;
  public final boolean hidden;

  /**
   * Parameter order differs from field order: name comes first, and gradientColor and opacity fill
   * colorKeyframes and opacityKeyframes.
   */
  public GradientFill(
      String name, GradientType gradientType, Path.FillType fillType, GradientColorValue gradientColor, OpacityValue opacity,
      PointValue startPoint, PointValue endPoint, RadiusValue innerRadius, RadiusValue outerRadius, boolean hidden) {
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.colorKeyframes = gradientColor;
    this.opacityKeyframes = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.name = name;
    this.innerRadius = innerRadius;
    this.outerRadius = outerRadius;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  public GradientColorValue getColorKeyframes() {
    return colorKeyframes;
  }

  public OpacityValue getOpacityKeyframes() {
    return opacityKeyframes;
  }

  public PointValue getStartPoint() {
    return startPoint;
  }

  public PointValue getEndPoint() {
    return endPoint;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public ItemSource create(LottieDrawable drawable, BaseLayer layer) {
    // Each call builds a new content object and passes this model along with the drawable and
    // layer.
    return new GradientFillContent(drawable, layer, this);
  }
}
