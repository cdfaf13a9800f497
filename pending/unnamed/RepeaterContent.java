/*
 * Draws the sibling contents it has absorbed several times, placing each copy with a repeater
 * transform. absorbContent must run first: it pulls every content listed before this one into
 * innerContent, which addContents, computeBounds, getPath and draw then use. The copies and offset
 * animations and the transform are registered on the layer. Their changes reach onValueChanged,
 * which invalidates the drawable so the next frame redraws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, ListIteratorCallback, BaseKeyframeAnimation.AnimationListener, SeriesSource {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final String name;
    public final BaseKeyframeAnimation copies;
    public final BaseKeyframeAnimation offset;
    public final AnimatableTransform2 transform;
    public final boolean hidden;

    /**
     * Null until absorbContent runs; after that it holds the group of absorbed contents.
     */
    public ShapeGroup innerContent;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientFill2 repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        name = repeater.getName();
        hidden = repeater.isHidden();

        // The copy count comes from the repeater's start-point animation, and the offset comes
        // from its end-point animation.
        copies = repeater.getStartPoint().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);

        offset = repeater.getEndPoint().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);

        transform = repeater.getGradientColor().createTransform();
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }
    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void addContents(List contentsBefore, List contentsAfter) {
        innerContent.addContents(contentsBefore, contentsAfter);
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        innerContent.computeBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContent(ListIterator contentsIterator) {
        if (innerContent != null) {
            // Don't initialize twice.
            return;
        }
        // Move the iterator to just past ourselves.
        while (contentsIterator.hasPrevious()) {
            if (contentsIterator.previous() == this) {
                break;
            }
        }
        List<ItemSource> content = new ArrayList<>();
        // Each content before this one is removed from the shared list and kept only inside
        // innerContent, so the parent no longer draws those items itself.
        while (contentsIterator.hasPrevious()) {
            content.add((ItemSource) contentsIterator.previous());
            contentsIterator.remove();
        }
        // We removed in bottom up order but we need it in top down order.
        Collections.reverse(content);
        innerContent = new ShapeGroup(lottieDrawable, layer, "Repeater", hidden, content, null);
    }

    @Override
    public void addValueCallback(Object property, ResultHolder value) {
        // The transform gets the first chance at the property. Copies and offset are checked only
        // if it declines, and any other property is ignored.
        if (transform.applyValueCallback(property, value)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback(value);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback(value);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator,
                  KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        Path originalPath = innerContent.getPath();

        // The same path object is reused across calls, so it is cleared before the copies are
        // appended.
        path.reset();

        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();

        // copies is truncated toward zero: a value of 3.7 gives indices 2, 1 and 0, and each index
        // is shifted by offset before the transform builds its matrix.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(transform.getMatrixForRepeater(i + offset));
            path.addPath(originalPath, matrix);
        }

        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();
        // Opacities are percentages and are divided by 100 to get fractions that scale the alpha.
        float startOpacity = (Float) transform.getStartOpacity().getValue() / 100f;
        float endOpacity = (Float) transform.getEndOpacity().getValue() / 100f;
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // Each copy's alpha is interpolated from start to end opacity by i / copies. With
            // copies 4, parentAlpha 200, start 1.0 and end 0.5, copy 2 gets 200 × 0.75 = 150.
            float newAlpha = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies);

            innerContent.draw(canvas, matrix, (int) newAlpha);
        }
    }
}
