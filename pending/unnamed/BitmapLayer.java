/*
 * Draws one bitmap as an animation layer. resolveBitmap picks the image from a value-callback
 * animation, then a cache lookup by file name, then the layer's image entry. draw scales that
 * bitmap by screen density into a destination rectangle under the parent matrix, and getBounds
 * reports the entry's density-scaled size mapped through boundsMatrix. addValueCallback installs
 * or clears the color-filter and bitmap overrides that draw and resolveBitmap read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapLayer extends BaseLayer {
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public BaseKeyframeAnimation<Bitmap, Bitmap> bitmapAnimation;
    /**
     * Shared by every draw call: the alpha is overwritten each frame, but the color filter is
     * assigned only while colorFilterAnimation is set.
     */
    public final Paint paint = new AnimatablePaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * src and dst are rewritten on every draw call instead of being allocated per frame.
     */
    public final Rect src = new Rect();
    public final Rect dst = new Rect();
    public final ImageEntry imageEntry;

    public BitmapLayer(LottieDrawable lottieDrawable, ChartStyle chartStyle) {
        super(lottieDrawable, chartStyle);
        // May be null; when it is, getBounds keeps the superclass result and draw paints nothing.
        this.imageEntry = lottieDrawable.getImageAsset(chartStyle.getImageId());
    }

    // Prefers the animated bitmap, then the named cached bitmap, then the image entry's bitmap.
    public final Bitmap resolveBitmap() {
        if (this.bitmapAnimation != null) {
            // An override that yields null falls through to the cache and entry lookups.
            Bitmap bitmap = this.bitmapAnimation.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }
        String imageName = this.assetNamer.getImageFileName();
        Bitmap bitmap = this.imageCache.getBitmapByName(imageName);
        if (bitmap != null) {
            return bitmap;
        }
        ImageEntry imageEntry = this.imageEntry;
        return imageEntry != null ? imageEntry.getBitmap() : null;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentMatrix) {
        // The superclass result is kept only when there is no image entry. Otherwise it is
        // replaced, e.g. a 100x50 entry at density 2 gives 0,0,200,100 before mapping.
        super.getBounds(outBounds, parentMatrix, applyParentMatrix);
        if (this.imageEntry != null) {
            float scale = CanvasUtils.getDensity();
            outBounds.set(0.0f, 0.0f, this.imageEntry.getWidth() * scale, this.imageEntry.getHeight() * scale);
            this.boundsMatrix.mapRect(outBounds);
        }
    }

    @Override
    public void addValueCallback(Object val, ResultHolder callback) {
        super.addValueCallback(val, callback);
        // The keys are compared by reference. A null callback clears the override so the default
        // source is used again.
        if (val == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ProgressValue(callback);
            }
        } else if (val == LottieProperty.IMAGE) {
            if (callback == null) {
                this.bitmapAnimation = null;
            } else {
                this.bitmapAnimation = new ProgressValue(callback);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = resolveBitmap();
        // Recycled bitmaps are skipped because Canvas throws when asked to draw them.
        if (bitmap != null && !bitmap.isRecycled() && this.imageEntry != null) {
            float scale = CanvasUtils.getDensity();
            this.paint.setAlpha(parentAlpha);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            // save/restore keeps the concatenated parent matrix from leaking into later drawing on
            // the same canvas.
            canvas.save();
            canvas.concat(parentMatrix);
            this.src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // With filtering on, the target size comes from the entry's declared size, so a bitmap
            // of a different pixel size is stretched to fit. For example, a 200x200 bitmap with a
            // 100x100 entry at density 2 gets dst 200x200 here, or 400x400 in the else branch. The
            // casts truncate fractions.
            if (this.imageCache.isFilterBitmap()) {
                this.dst.set(0, 0, (int) (this.imageEntry.getWidth() * scale), (int) (this.imageEntry.getHeight() * scale));
            } else {
                this.dst.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
            }
            canvas.drawBitmap(bitmap, this.src, this.dst, this.paint);
            canvas.restore();
        }
    }
}
