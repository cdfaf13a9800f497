/*
 * Fills the shapes of the path contents that follow it in a layer, using an animated color and
 * opacity, with an optional blur mask and drop shadow. The constructor registers each animation
 * with the layer and listens to it, so any value change invalidates the drawable. setContents
 * collects the PathContent items once. draw and getBounds then rebuild one shared Path from them
 * under the given matrix. Value callbacks let callers override the color, opacity, color filter,
 * blur radius or drop-shadow values.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeFillContent implements Content, BaseKeyframeAnimation.AnimationListener, SeriesSource
{
    /**
     * Shared scratch path, reset and rebuilt from pathContents on every getBounds and draw call,
     * so its contents last only until the next such call.
     */
    public final Path path = new Path();
    public final Paint fillPaint = new AnimatablePaint(1);
    /**
     * Filled only by setContents, in the order the following contents appear there.
     */
    public final List pathContents = new ArrayList();
    public final BaseLayer layer;
    public final String contentName;
    public final boolean hidden;
    public final LottieDrawable callback;
    public final BaseKeyframeAnimation colorAnimation;
    public final BaseKeyframeAnimation opacityAnimation;
    public BaseKeyframeAnimation alphaAnimation;
    public BaseKeyframeAnimation colorFilterAnimation;
    /**
     * Last blur radius seen by draw, starting at 0, used to skip building a new mask filter while
     * the radius stays the same.
     */
    public float blurRadius;
    public DropShadowKeyframeAnimation dropShadow;

    public ShapeFillContent(LottieDrawable callback1, BaseLayer layer1, ShapeFill fill)
    {
        layer = layer1;
        contentName = fill.getName();
        hidden = fill.isHidden();
        callback = callback1;
        // Blur animation is added to the layer so the layer drives its progress, and this listens
        // so that changes trigger a redraw.
        if(layer1.getBlurEffect() != null)
        {
            alphaAnimation = layer1.getBlurEffect().a().createAnimation();
            alphaAnimation.addUpdateListener(this);
            layer1.addAnimation(alphaAnimation);
        }
        if(layer1.getDropShadowEffect() != null)
        {
            dropShadow = new DropShadowKeyframeAnimation(this, layer1, layer1.getDropShadowEffect());
        }
        // If either the color or the opacity is missing, both animations stay null and the path's
        // fill type is left at its default.
        if(fill.getColor() == null || fill.getOpacity() == null)
        {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        } else
        {
            path.setFillType(fill.getFillType());
            colorAnimation = fill.getColor().createAnimation();
            colorAnimation.addUpdateListener(this);
            layer1.addAnimation(colorAnimation);
            opacityAnimation = fill.getOpacity().createAnimation();
            opacityAnimation.addUpdateListener(this);
            layer1.addAnimation(opacityAnimation);
            return;
        }
    }

    @Override
    public void onValueChanged()
    {
        callback.invalidateSelf();
    }

    @Override
    public void setContents(List list, List list1)
    {
        // Only the second list, the contents after this one, is scanned; it appends without
        // clearing, keeping only PathContent items.
        for(int i = 0; i < list1.size(); i++)
        {
            ItemSource itemsource = (ItemSource)list1.get(i);
            if(itemsource instanceof PathContent)
            {
                pathContents.add((PathContent)itemsource);
            }
        }

    }

    @Override
    public void getBounds(RectF rectf, Matrix matrix, boolean flag)
    {
        path.reset();
        for(int i = 0; i < pathContents.size(); i++)
        {
            path.addPath(((PathContent)pathContents.get(i)).getPath(), matrix);
        }

        path.computeBounds(rectf, false);
        // Bounds grow by one unit on each side, e.g. computed bounds (10, 10, 50, 50) become (9,
        // 9, 51, 51).
        rectf.set(rectf.left - 1.0F, rectf.top - 1.0F, rectf.right + 1.0F, rectf.bottom + 1.0F);
    }

    @Override
    public void addValueCallback(Object obj, ResultHolder resultholder)
    {
        // Property keys are matched by reference identity; a key matching no branch is ignored.
        if(obj == LottieProperty.COLOR)
        {
            colorAnimation.setValueCallback(resultholder);
            return;
        }
        if(obj == LottieProperty.OPACITY)
        {
            opacityAnimation.setValueCallback(resultholder);
            return;
        }
        if(obj == LottieProperty.COLOR_FILTER)
        {
            // The previous filter animation is detached from the layer first so the layer stops
            // advancing it; a null holder then just removes the override.
            if(colorFilterAnimation != null)
            {
                layer.removeAnimation(colorFilterAnimation);
            }
            if(resultholder == null)
            {
                colorFilterAnimation = null;
                return;
            } else
            {
                colorFilterAnimation = new ProgressValue(resultholder);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
                return;
            }
        }
        if(obj == LottieProperty.BLUR_RADIUS)
        {
            // An existing blur animation, from the layer's effect or an earlier call, is
            // retargeted; otherwise a ProgressValue wrapper is created and registered like the
            // others.
            if(alphaAnimation != null)
            {
                alphaAnimation.setValueCallback(resultholder);
                return;
            } else
            {
                alphaAnimation = new ProgressValue(resultholder);
                alphaAnimation.addUpdateListener(this);
                layer.addAnimation(alphaAnimation);
                return;
            }
        }
        // Drop-shadow keys take effect only when the layer had a drop-shadow effect at
        // construction; otherwise they fall through and are ignored.
        if(obj == LottieProperty.e && dropShadow != null)
        {
            dropShadow.c(resultholder);
            return;
        }
        if(obj == LottieProperty.G && dropShadow != null)
        {
            dropShadow.f(resultholder);
            return;
        }
        if(obj == LottieProperty.H && dropShadow != null)
        {
            dropShadow.d(resultholder);
            return;
        }
        if(obj == LottieProperty.I && dropShadow != null)
        {
            dropShadow.e(resultholder);
            return;
        }
        if(obj == LottieProperty.J && dropShadow != null)
        {
            dropShadow.g(resultholder);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keypath, int i, List list, KeyPath parentkeypath)
    {
        MiscUtils.resolveKeyPath(keypath, i, list, parentkeypath, this);
    }

    @Override
    public String getName()
    {
        return contentName;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i)
    {
        // Returns before Trace.beginSection so begin and end stay paired.
        if(hidden)
        {
            return;
        }
        Trace.beginSection("FillContent#draw");
        int j = ((a80)colorAnimation).p();
        // Combines parent alpha (0–255) with opacity percent (0–100), e.g. i = 255, opacity 50
        // gives 255/255 × 50/100 × 255 = 127.5, truncated to 127.
        int alpha = (int)((float)i / 255F * (float)((Integer)opacityAnimation.getValue()).intValue() / 100F * 255F);
        // Clamped alpha goes into the top byte and the color keeps only its low 24 RGB bits, e.g.
        // alpha 127 with color 0xFF336699 gives 0x7F336699.
        fillPaint.setColor(MiscUtils.clamp(alpha, 0, 255) << 24 | j & 0xffffff);
        if(colorFilterAnimation != null)
        {
            fillPaint.setColorFilter((ColorFilter)colorFilterAnimation.getValue());
        }
        if(alphaAnimation != null)
        {
            float f = ((Float)alphaAnimation.getValue()).floatValue();
            // A zero radius removes the mask; a new filter from the layer is fetched only when the
            // radius differs from the last one drawn.
            if(f == 0.0F)
            {
                fillPaint.setMaskFilter(null);
            } else
            if(f != blurRadius)
            {
                BlurMaskFilter blurmaskfilter = layer.getBlurMaskFilter(f);
                fillPaint.setMaskFilter(blurmaskfilter);
            }
            // Recorded even when zero, so a later return to a nonzero radius builds a fresh
            // filter.
            blurRadius = f;
        }
        if(dropShadow != null)
        {
            dropShadow.applyTo(fillPaint);
        }
        // Rebuilt on each draw because the matrix and the child paths can change between frames.
        path.reset();
        for(int k = 0; k < pathContents.size(); k++)
        {
            path.addPath(((PathContent)pathContents.get(k)).getPath(), matrix);
        }

        canvas.drawPath(path, fillPaint);
        Trace.endSection("FillContent#draw");
    }
}
