/*
 * Groups a list of child content items under one optional transform and acts for them as a single
 * drawable, path source and key-path node. The secondary constructor turns a shape's item models
 * into children and takes the first TransformContent among them as the group transform, whose
 * value changes invalidate the owning drawable. draw, computeBounds and getPath walk the children
 * from last to first through the shared matrix field, so each call overwrites the matrix the
 * previous one left.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements DrawableContent, PathProvider, KeyframeAnimation.UpdateListener, DataListener {

    public final Paint paint = new AnimatablePaint();
    public final RectF offscreenRect = new RectF();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final List<ItemSource> contents;
    public final AnimatedDrawable drawable;
    public final String name;
    public final boolean hidden;
    public final AnimatableTransform2 transform;
    public List<PathProvider> pathContents;
    public final RectF boundsRect = new RectF();

    public ShapeGroup(AnimatedDrawable drawable, DrawingLayer layer, String str, boolean viewFactories, List<ItemSource> list, TransformContent transformContent) {
        this.name = str;
        this.drawable = drawable;
        this.hidden = viewFactories;
        this.contents = list;
        if (transformContent != null) {
            this.transform = transformContent.createTransform();
            this.transform.attachTo(layer);
            this.transform.addListener(this);
        } else {
            this.transform = null;
        }
        // ListIteratorCallback children are collected from the end of the list backwards and then
        // called from the end of that collection, so onIterate runs in ascending list order; each
        // gets an iterator positioned past the last element.
        List<ListIteratorCallback> arrayList = new ArrayList<>();
        for (int size = list.size() - 1; size >= 0; size--) {
            ItemSource contentGroup = (ItemSource) list.get(size);
            if (contentGroup instanceof ListIteratorCallback) {
                arrayList.add((ListIteratorCallback) contentGroup);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((ListIteratorCallback) arrayList.get(size2)).onIterate(list.listIterator(list.size()));
        }
    }

    public ShapeGroup(AnimatedDrawable drawable, DrawingLayer layer, Shape2 shape) {
        this(drawable, layer, shape.getName(), shape.isHidden(), createContents(drawable, layer, shape.getItems()), findContainerTransform(shape.getItems()));
    }

    /**
     * Builds one child per model through its create method; models that return null are dropped,
     * so the result can be shorter than the input.
     */
    public static List<ItemSource> createContents(AnimatedDrawable drawable, DrawingLayer layer, List<ViewFactory> list) {
        List arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ItemSource create = ((ViewFactory) list.get(i)).create(drawable, layer);
            if (create != null) {
                arrayList.add(create);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first TransformContent in list order, or null when there is none, in which case
     * the group has no transform of its own.
     */
    public static TransformContent findContainerTransform(List<ViewFactory> list) {
        for (int i = 0; i < list.size(); i++) {
            ViewFactory contentModel = (ViewFactory) list.get(i);
            if (contentModel instanceof TransformContent) {
                return (TransformContent) contentModel;
            }
        }
        return null;
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void fill(List<ItemSource> list, List<ItemSource> list2) {
        // Each child, visited from last to first, receives the caller's items plus the children
        // already visited, along with the children before it in the list, and is then appended to
        // the running list.
        List<ItemSource> arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemSource content = (ItemSource) this.contents.get(size);
            content.fill(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }

    @Override
    public void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        // preConcat makes the group transform apply before the parent matrix, so child coordinates
        // map into the group first and then into parent space.
        this.matrix.set(matrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        // Each drawable child writes its bounds into boundsRect, which is then unioned into the
        // caller's rect, so rectF grows to cover every drawable child and keeps what it held
        // before.
        this.boundsRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemSource content = (ItemSource) this.contents.get(size);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).computeBounds(this.boundsRect, this.matrix, z);
                rectF.union(this.boundsRect);
            }
        }
    }

    @Override
    public void setValueCallback(Object obj, ResultHolder callback) {
        // Only the group transform takes value callbacks here; without a transform the call does
        // nothing.
        if (this.transform != null) {
            this.transform.applyValueCallback(obj, callback);
        }
    }

    @Override
    public void onItemsChanged(ElementPath keyPath, int field, List<ElementPath> list, ElementPath other) {
        // A group named "__container" passes every key path through: it never adds itself to the
        // results and its name is not appended to the path before its children are visited.
        if (keyPath.matches(this.getName(), field) || "__container".equals(this.getName())) {
            if (!"__container".equals(this.getName())) {
                other = other.append(this.getName());
                if (keyPath.fullyMatches(getName(), field)) {
                    list.add(other.bindTo(this));
                }
            }
            if (keyPath.shouldDescend(getName(), field)) {
                field = field + keyPath.depthIncrement(getName(), field);
                for (int i = 0; i < this.contents.size(); i++) {
                    ItemSource item = (ItemSource) this.contents.get(i);
                    if (item instanceof DataListener) {
                        ((DataListener) item).onItemsChanged(keyPath, field, list, other);
                    }
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Unlike draw, only the group transform is applied here, not a parent matrix; a hidden
        // group returns the reset, empty path.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ItemSource content = (ItemSource) this.contents.get(size);
            if (content instanceof PathProvider) {
                this.path.addPath(((PathProvider) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (!this.hidden) {
            this.matrix.set(matrix);
            if (this.transform != null) {
                this.matrix.preConcat(this.transform.getMatrix());
                // Opacity is a percentage that scales the incoming 0..255 alpha; with opacity 50
                // and alpha 200 the result is 50/100 * 200/255 * 255 = 100, and a missing opacity
                // counts as 100.
                alpha = (int) (((float) (this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getValue()).intValue())) / 100.0f * ((float) alpha) / 255.0f * 255.0f);
            }
            // Draw into an offscreen layer so the alpha applies to the group as a whole
            boolean z = this.drawable.isOffscreenAlphaEnabled() && hasMultipleDrawables() && alpha != 255;
            if (z) {
                this.offscreenRect.set(0.0f, 0.0f, 0.0f, 0.0f);
                // The parent matrix is passed because computeBounds applies the group transform
                // itself; the saved layer's paint then carries the group alpha.
                computeBounds(this.offscreenRect, matrix, true);
                this.paint.setAlpha(alpha);
                CanvasUtils.saveLayer(canvas, this.offscreenRect, this.paint);
            }
            // When a layer was saved, children draw at 255 and the layer's paint supplies the
            // alpha once for all of them.
            int i = z ? 255 : alpha;
            for (int size = this.contents.size() - 1; size >= 0; size--) {
                ItemSource content = (ItemSource) this.contents.get(size);
                if (content instanceof DrawableContent) {
                    ((DrawableContent) content).draw(canvas, this.matrix, i);
                }
            }
            if (z) {
                canvas.restore();
            }
        }
    }

    public List<PathProvider> getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ItemSource content = (ItemSource) this.contents.get(i);
                if (content instanceof PathProvider) {
                    this.pathContents.add((PathProvider) content);
                }
            }
        }
        return this.pathContents;
    }

    public Matrix getTransformMatrix() {
        if (this.transform != null) {
            return this.transform.getMatrix();
        }
        // With no transform the shared matrix is reset to identity and returned, so a later draw,
        // computeBounds or getPath call changes it.
        this.matrix.reset();
        return this.matrix;
    }

    public final boolean hasMultipleDrawables() {
        // Counting stops at the second DrawableContent, so a group with one drawable child and any
        // number of other children returns false.
        int i = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            if ((this.contents.get(i2) instanceof DrawableContent) && (i = i + 1) >= 2) {
                return true;
            }
        }
        return false;
    }
}
