/*
 * Builds a closed Android Path for a rectangle centred on an animated position, with an animated
 * size and corner radius, and caches it until one of those animations changes. The constructor
 * registers the three animations with the layer and listens to them. Each change then runs
 * onValueChanged, which clears the cache and asks the drawable to redraw. fill, given the sibling
 * contents, collects simultaneous merge-path operations and an optional rounded-corners radius
 * source, and getPath uses both when it rebuilds.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation.AnimationListener, SeriesSource, PathContent {
   public final Path path = new Path();
   public final RectF rect = new RectF();
   public final LottieDrawable lottieDrawable;

   public final String name;
   /**
    * Radius taken from a RoundedCornersContent sibling by fill; getPath reads it only when the
    * shape's own radius is zero.
    */
   public BaseKeyframeAnimation cornerRadiusSource;
   /**
    * Set after each rebuild and cleared by invalidatePath; while true, getPath hands back the same
    * Path object without recomputing it.
    */
   public boolean pathCached;
   public final BaseKeyframeAnimation size;
   public final BaseKeyframeAnimation position;
   public final BaseKeyframeAnimation cornerRadiusAnimation;
   public final boolean hidden;
   /**
    * Holds the merge-path operations collected by fill; they are applied at the end of every
    * rebuild that is not hidden.
    */
   public final PathOpStack pathMerger = new PathOpStack();

   public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape shape) {
      this.cornerRadiusSource = null;
      name = shape.getKey();
      hidden = shape.isClipped();
      this.lottieDrawable = lottieDrawable;
      position = shape.getPosition().createAnimation();
      size = shape.getSize().createAnimation();
      cornerRadiusAnimation = shape.getAnchor().createAnimation();
      layer.addAnimation(position);
      layer.addAnimation(size);
      layer.addAnimation(cornerRadiusAnimation);
      position.addUpdateListener(this);
      size.addUpdateListener(this);
      cornerRadiusAnimation.addUpdateListener(this);
   }

   /**
    * Redrawing alone is not enough: without clearing pathCached, getPath would keep returning the
    * old geometry.
    */
   private void invalidatePath() {
      pathCached = false;
      lottieDrawable.invalidateSelf();
   }

   @Override
   public void onValueChanged() {
      invalidatePath();
   }

   @Override
   public void fill(List contents, List contentsAfter) {
      // Scans siblings in order. A MergePaths in SIMULTANEOUSLY mode joins pathMerger and gets
      // this as its listener, and other modes are skipped. If several RoundedCornersContent items
      // appear, the last one's radius wins.
      for(int index = 0; index < contents.size(); ++index) {
         ItemSource item = (ItemSource)contents.get(index);
         if (item instanceof MergePaths
               && ((MergePaths)item).getMode() == MergePathsShape.MergePathsMode.SIMULTANEOUSLY) {
            MergePaths mergePaths = (MergePaths)item;
            pathMerger.addOp(mergePaths);
            mergePaths.addListener(this);
         } else if (item instanceof RoundedCornersContent) {
            cornerRadiusSource = ((RoundedCornersContent)item).getCornerRadius();
         }
      }
   }

   @Override
   public void onDataUpdate(Object property, ResultHolder callback) {
      BaseKeyframeAnimation animation;
      if (property == LottieProperty.SIZE) {
         animation = size;
         animation.setValueCallback(callback);
      } else if (property == LottieProperty.POSITION) {
         animation = position;
         animation.setValueCallback(callback);
      } else {
         if (property != LottieProperty.CORNER_RADIUS) {
            return;
         }
         animation = cornerRadiusAnimation;
         animation.setValueCallback(callback);
      }
   }

   @Override
   public void onItemsChanged(KeyPath keyPath, int depth, List results, KeyPath resolvedPath) {
      MiscUtils.resolveKeyPath(keyPath, depth, results, resolvedPath, this);
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public Path getPath() {
      if (pathCached) {
         return path;
      } else {
         path.reset();
         // When hidden is set, the path stays reset (empty) but is still cached, so no geometry or
         // merge ops are computed.
         if (hidden) {
            pathCached = true;
            return path;
         } else {
            PointF sizePoint = (PointF)size.getValue();
            // half of the rectangle's width and height
            float halfWidth = sizePoint.x / 2.0F;
            float halfHeight = sizePoint.y / 2.0F;
            BaseKeyframeAnimation radiusAnimation = cornerRadiusAnimation;
            float cornerRadius;
            // A missing radius animation counts as a square corner.
            if (radiusAnimation == null) {
               cornerRadius = 0.0F;
            } else {
               cornerRadius = ((FloatKeyframeAnimation)radiusAnimation).getFloatValue();
            }

            // The sibling radius is consulted only when the shape's own radius is exactly zero,
            // and it is clamped to half the shorter side right away.
            if (cornerRadius == 0.0F) {
               radiusAnimation = cornerRadiusSource;
               if (radiusAnimation != null) {
                  cornerRadius = Math.min((Float)radiusAnimation.getValue(), Math.min(halfWidth, halfHeight));
               }
            }

            // Clamp so opposite arcs never overlap. Size 100×40 gives half sizes 50 and 20, so a
            // radius of 30 becomes 20 and the short ends become half circles.
            float maxRadius = Math.min(halfWidth, halfHeight);
            float radius = cornerRadius;
            if (cornerRadius > maxRadius) {
               radius = maxRadius;
            }

            PointF center = (PointF)position.getValue();
            float x;
            float y;
            // Tracing starts on the right edge just below the top-right corner and runs down,
            // left, up and back right, which is clockwise with y pointing down. With centre (0,0),
            // size 100×40 and radius 10, it moves to (50,-10), draws a line to (50,10), then arcs
            // inside the box (30,0)-(50,20) from 0° through 90°.
            path.moveTo(center.x + halfWidth, center.y - halfHeight + radius);
            path.lineTo(center.x + halfWidth, center.y + halfHeight - radius);
            // With a radius of 0 every arc is skipped and the straight edges meet at sharp
            // corners.
            if (radius > 0.0F) {
               x = center.x;
               y = center.y;
               // Each arc's oval box is a 2r square tucked into its corner, so the arc starts and
               // ends exactly where the neighbouring straight edges stop.
               rect.set(x + halfWidth - radius * 2.0F, y + halfHeight - radius * 2.0F, x + halfWidth, y + halfHeight);
               path.arcTo(rect, 0.0F, 90.0F, false);
            }

            path.lineTo(center.x - halfWidth + radius, center.y + halfHeight);
            if (radius > 0.0F) {
               x = center.x;
               y = center.y;
               rect.set(x - halfWidth, y + halfHeight - radius * 2.0F, x - halfWidth + radius * 2.0F, y + halfHeight);
               path.arcTo(rect, 90.0F, 90.0F, false);
            }

            path.lineTo(center.x - halfWidth, center.y - halfHeight + radius);
            if (radius > 0.0F) {
               x = center.x;
               y = center.y;
               rect.set(x - halfWidth, y - halfHeight, x - halfWidth + radius * 2.0F, y - halfHeight + radius * 2.0F);
               path.arcTo(rect, 180.0F, 90.0F, false);
            }

            path.lineTo(center.x + halfWidth - radius, center.y - halfHeight);
            if (radius > 0.0F) {
               x = center.x;
               y = center.y;
               rect.set(x + halfWidth - radius * 2.0F, y - halfHeight, x + halfWidth, y - halfHeight + radius * 2.0F);
               path.arcTo(rect, 270.0F, 90.0F, false);
            }

            path.close();
            // Merge ops run on the finished, closed outline and before caching, so the cached path
            // already includes them.
            pathMerger.applyAll(path);
            pathCached = true;
            return path;
         }
      }
   }
}
