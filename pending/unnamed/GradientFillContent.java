/*
 * Draws a linear or radial gradient fill over the union of the paths supplied by PathContent
 * items. The constructor turns the fill's color, opacity, start point and end point values into
 * keyframe animations, registers each with the layer and listens for their changes; a change only
 * invalidates the drawable. At draw time the current animation values build an Android shader,
 * cached per quantized animation progress in one of two sparse arrays, and the paint also picks up
 * any color filter, blur, drop shadow and opacity. onDataUpdate swaps in callback-driven values
 * for these properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, SeriesSource {
    public final String name;
    public final boolean hidden;
    /**
     * Shader caches keyed by getCacheKey, so a gradient is reused whenever the quantized progress
     * values match; only a COLOR_OVERRIDE update clears them.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final Path path = new Path();
    public final Paint paint = new AnimatablePaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final List<PathContent> pathContents = new ArrayList<>();
    public final GradientType gradientType;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    public final int cacheSteps;
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public BaseKeyframeAnimation<Float, Float> blurAnimation;
    /**
     * Blur radius applied at the last draw; a new BlurMaskFilter is built only when the current
     * radius differs from it.
     */
    public float cachedBlurRadius = 0f;
    public DropShadowKeyframeAnimation dropShadow;
    /**
     * Set by a COLOR_OVERRIDE update; while non-null its value replaces the gradient colors in
     * resolveColors.
     */
    public ProgressValue colorOverrideAnimation;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.lottieDrawable = drawable;
        this.hidden = fill.isHidden();
        this.gradientType = fill.getGradientType();
        this.path.setFillType(fill.getFillType());
        // Number of quantization steps for animation progress, about one per 32 frames and at
        // least 1: a 100-frame composition gives (int)(100/32f) = 3, and a 20-frame one gives 0,
        // which max raises to 1.
        this.cacheSteps = Math.max(1, (int) (drawable.getComposition().getDurationFrames() / 32f));
        // Each animation is made from the fill's value, reports changes to this object and is
        // added to the layer; the four blocks below follow the same three steps.
        this.colorAnimation = fill.getGradientColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
        this.opacityAnimation = fill.getOpacity().createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        layer.addAnimation(this.opacityAnimation);
        this.startPointAnimation = fill.getStartPoint().createAnimation();
        this.startPointAnimation.addUpdateListener(this);
        layer.addAnimation(this.startPointAnimation);
        this.endPointAnimation = fill.getEndPoint().createAnimation();
        this.endPointAnimation.addUpdateListener(this);
        layer.addAnimation(this.endPointAnimation);

        // Blur is animated only when the layer carries a blur effect; otherwise blurAnimation
        // stays null until a BLUR_RADIUS callback creates it.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = layer.getBlurEffect().getBlurriness().createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        // Without a drop shadow effect on the layer, dropShadow stays null and every DROP_SHADOW_*
        // update in onDataUpdate is ignored.
        if (layer.getDropShadowEffect() != null) {
            dropShadow = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
        }
    }

    /**
     * With no override the input array is returned untouched. With one, its Integer values are
     * unboxed into the given array when the lengths match, overwriting it in place, or else into a
     * new array of the override's length; a 3-color gradient with a 2-color override returns a new
     * 2-element array.
     */
    private int[] resolveColors(int[] colors) {
        if (this.colorOverrideAnimation != null) {
            Integer[] overrrideColors = (Integer[]) this.colorOverrideAnimation.getValue();
            if (colors.length == overrrideColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = overrrideColors[i];
                }
            } else {
                colors = new int[overrrideColors.length];
                for (int i = 0; i < overrrideColors.length; i++) {
                    colors[i] = overrrideColors[i];
                }
            }
        } else {
            return colors;
        }
        return colors;
    }

    /**
     * Multiplies 17 by 31 and each nonzero rounded progress value, skipping zeros. With cacheSteps
     * 3 and progress start 0.5, end 0.0, color 1.0, these round to 2, 0 and 3, so hash = 17*31*2 =
     * 1054, then 1054*31*3 = 98022; all three at zero give 17.
     */
    private int getCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * Returns the cached shader for the current key, or builds one from the current start point,
     * end point and possibly overridden colors with CLAMP tiling, so areas beyond the end points
     * keep the edge colors.
     */
    private android.graphics.LinearGradient getLinearGradient() {
        int gradientHash = getCacheKey();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = this.resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    /**
     * Centers the gradient on the start point and uses the distance to the end point as its
     * radius: start (0,0) and end (3,4) give hypot(3,4) = 5.
     */
    private android.graphics.RadialGradient getRadialGradient() {
        int gradientHash = getCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        int[] colors = this.resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        float r = (float) Math.hypot(x1 - x0, y1 - y0);
        // RadialGradient rejects a non-positive radius with IllegalArgumentException, so
        // coincident points fall back to a tiny radius.
        if (r <= 0) {
            r = 0.001f;
        }
        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    /**
     * Any registered animation change, including override and filter values, just asks the
     * drawable to redraw.
     */
    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    /**
     * Only PathContent items from contentsAfter are kept; other content types are ignored, and the
     * list is appended to without being cleared here.
     */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            ItemSource content = (ItemSource) contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.pathContents.add((PathContent) content);
            }
        }
    }

    /**
     * Rebuilds the shared path from every collected path transformed by parentMatrix, takes its
     * bounds and grows them by one unit per side, so bounds (0,0,10,10) become (-1,-1,11,11).
     */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(outBounds, false);
        outBounds.set(outBounds.left - 1f, outBounds.top - 1f, outBounds.right + 1f, outBounds.bottom + 1f);
    }

    /**
     * Routes a property key to its value source. OPACITY keeps the existing animation and only
     * sets its callback, while COLOR_FILTER and COLOR_OVERRIDE replace their animation after
     * removing the old one from the layer; a null holder just clears them.
     */
    @Override
    public void onDataUpdate(Object property, ResultHolder objectHolder) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(objectHolder);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (objectHolder == null) {
                colorFilterAnimation = null;
                return;
            }

            colorFilterAnimation = new ProgressValue(objectHolder);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        } else if (property == LottieProperty.COLOR_OVERRIDE) {
            if (colorOverrideAnimation != null) {
                layer.removeAnimation(colorOverrideAnimation);
            }
            if (objectHolder == null) {
                colorOverrideAnimation = null;
                return;
            }

            // Cached shaders hold the previous colors and their keys depend only on progress, so
            // both caches are emptied before the override takes effect.
            linearGradientCache.clear();
            radialGradientCache.clear();

            colorOverrideAnimation = new ProgressValue(objectHolder);
            colorOverrideAnimation.addUpdateListener(this);
            layer.addAnimation(colorOverrideAnimation);
        } else if (property == LottieProperty.BLUR_RADIUS) {
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(objectHolder);
            } else {
                blurAnimation = new ProgressValue(objectHolder);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        }
        // Drop shadow properties are separate ifs after the chain above and take effect only when
        // the layer had a drop shadow effect at construction.
        if (property == LottieProperty.DROP_SHADOW_COLOR && dropShadow != null) {
            dropShadow.setColorCallback(objectHolder);
        }
        if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadow != null) {
            dropShadow.setOpacityCallback(objectHolder);
        }
        if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadow != null) {
            dropShadow.setDirectionCallback(objectHolder);
        }
        if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadow != null) {
            dropShadow.setDistanceCallback(objectHolder);
        }
        if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadow != null) {
            dropShadow.setRadiusCallback(objectHolder);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Rebuilds the path, picks a shader, configures the paint and draws; hidden fills return
     * before tracing or touching the path.
     */
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        Trace.beginSection("GradientFillContent#draw");
        this.path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(((PathContent) this.pathContents.get(i)).getPath(), parentMatrix);
        }
        this.path.computeBounds(this.bounds, false);
        // Any gradient type other than LINEAR is drawn as radial.
        Shader shader = gradientType == GradientType.LINEAR ? this.getLinearGradient() : this.getRadialGradient();

        // The gradient points share the local coordinates of the paths, so the shader gets the
        // same parentMatrix the paths were transformed with.
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        // A color filter is applied only while a COLOR_FILTER value is set.
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        if (blurAnimation != null) {
            float radius = blurAnimation.getValue();
            // Radius 0 removes the mask filter; a nonzero radius builds a new NORMAL
            // BlurMaskFilter only when it differs from the last one used, which avoids an
            // allocation every frame.
            if (radius == 0f) {
                paint.setMaskFilter(null);
            } else if (cachedBlurRadius != radius) {
                BlurMaskFilter blur = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
                paint.setMaskFilter(blur);
            }
            cachedBlurRadius = radius;
        }
        if (this.dropShadow != null) {
            this.dropShadow.applyTo(this.paint);
        }
        // Opacity is treated as a percentage and parentAlpha as 0-255: parentAlpha 255 with
        // opacity 50 gives 255/255*50/100*255 = 127.5, truncated to 127, and the result is clamped
        // to 0-255.
        int alpha = (int) ((float) parentAlpha / 255f * ((Integer) this.opacityAnimation.getValue()).intValue() / 100f * 255f);
        this.paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        canvas.drawPath(this.path, this.paint);
        Trace.endSection("GradientFillContent#draw");
    }

}
