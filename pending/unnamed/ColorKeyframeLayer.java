/*
 * Draws a keyframe layer whose paint colour comes from an animated colour value, with an optional
 * animated colour filter. The constructor builds the colour animation, registers this layer as its
 * update listener and hands it to the owning BaseLayer. addValueCallback swaps in a callback for
 * COLOR, or rebuilds the colour-filter animation for COLOR_FILTER. draw pushes both values into
 * the paint before the superclass draws, and skips all of this when the layer is hidden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class ColorKeyframeLayer extends BaseKeyframeLayer {
    public final BaseKeyframeAnimation colorAnimation;
    /**
     * Null until a COLOR_FILTER callback is supplied, and replaced or cleared on each later
     * COLOR_FILTER call.
     */
    public BaseKeyframeAnimation colorFilterAnimation;
    public final boolean hidden;
    public final BaseLayer layer;
    public final String layerName;

    public ColorKeyframeLayer(LottieDrawable lottieDrawable, BaseLayer baseLayer, LayerParams layerParams) {
        super(lottieDrawable, baseLayer, layerParams.getFill().getKeyframes(), layerParams.getStroke().getKeyframes(), layerParams.getStrokeWidth(), layerParams.getOpacity(), layerParams.getLineCap(), layerParams.getLineJoin(), layerParams.getMiterLimit());
        this.layer = baseLayer;
        this.layerName = layerParams.getName();
        this.hidden = layerParams.isHidden();
        this.colorAnimation = layerParams.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T t, ResultHolder<T> lottieValueCallback) {
        super.addValueCallback(t, lottieValueCallback);
        if (t == LottieProperty.COLOR) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from the layer first, so at most one filter
            // animation stays attached.
            BaseKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                this.layer.removeAnimation(baseKeyframeAnimation);
            }
            // A null callback only clears the field, and draw then sets no filter on the paint.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(lottieValueCallback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public String getName() {
        return this.layerName;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden layer updates no paint state and does not call super.draw, so nothing is drawn.
        if (!this.hidden) {
            // The cast requires createAnimation on the colour value to return a
            // ColorKeyframeAnimation.
            this.paint.setColor(((ColorKeyframeAnimation) this.colorAnimation).getIntValue());
            BaseKeyframeAnimation baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                this.paint.setColorFilter((ColorFilter) baseKeyframeAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }
}
