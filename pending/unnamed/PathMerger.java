/*
 * Builds one Android Path out of the path contents it gathers, following the merge model's mode.
 * onIterate scans back past this object in a list iterator and moves each earlier PathContent out
 * of that list into contents, while fill forwards its arguments to each gathered content. getPath
 * either appends every gathered path or runs a boolean Path.op between the first content's path
 * and the combined paths of the rest. The three Path fields are reused on every call, so a
 * returned path holds only until the next getPath.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the collected contents according to the mode of the merge model.
 * A hidden merge yields an empty path.
 */
public class PathMerger implements PathContent, ListIteratorCallback {

    public final Path firstPath = new Path();
    public final Path otherPaths = new Path();
    public final Path resultPath = new Path();
    public final List<PathContent> contents = new ArrayList<>();
    public final String name;
    public final MergeModel mergeModel;

    public PathMerger(MergeModel mergeModel) {
        this.name = mergeModel.getName();
        this.mergeModel = mergeModel;
    }

    /**
     * Appends each content's path in list order with no boolean operation, so overlapping areas
     * are simply stacked.
     */
    public final void addAllPaths() {
        for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(contents.get(i).getPath());
        }
    }

    @Override
    public void fill(List sourceList, List sources) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).fill(sourceList, sources);
        }
    }

    @Override
    public void onIterate(ListIterator iterator) {
        // Moves the cursor back until it has passed this element; if this is not in the list, the
        // cursor ends at the start and the next loop collects nothing.
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Seek back to this
        }
        // Walking backward means the element just before this becomes contents[0], the next one
        // back contents[1], and so on.
        while (iterator.hasPrevious()) {
            ItemSource previous = (ItemSource) iterator.previous();
            if (previous instanceof PathContent) {
                contents.add((PathContent) previous);
                iterator.remove();
            }
        }
    }

    /**
     * Requires at least one content, since contents.get(0) is read unconditionally.
     */
    public final void applyOp(Path.Op op) {
        otherPaths.reset();
        firstPath.reset();
        // Indices 1 and up are merged into otherPaths from last to first, and each path inside a
        // group is first moved by that group's matrix.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);
            if (content instanceof ShapeGroup) {
                ShapeGroup group = (ShapeGroup) content;
                final List<PathContent> pathList = group.getPathContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    path.transform(group.getTransformMatrix());
                    otherPaths.addPath(path);
                }
            } else {
                otherPaths.addPath(content.getPath());
            }
        }
        PathContent content = contents.get(0);
        if (content instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup) content;
            final List<PathContent> pathList = group.getPathContents();
            for (int j = 0; j < pathList.size(); j++) {
                Path path = pathList.get(j).getPath();
                path.transform(group.getTransformMatrix());
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(content.getPath());
        }
        // The op takes firstPath as its first operand, so for SUBTRACT, REVERSE_DIFFERENCE leaves
        // otherPaths minus the area of contents[0].
        resultPath.op(firstPath, otherPaths, op);
    }

    @Override
    public Path getPath() {
        // Resetting first is what makes a hidden merge return an empty path.
        resultPath.reset();
        if (mergeModel.isHidden()) {
            return resultPath;
        }

        // No default branch, so a mode not listed here leaves the path empty.
        switch (mergeModel.getMode()) {
            case MERGE:
                addAllPaths();
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
        }
        return resultPath;
    }
}
