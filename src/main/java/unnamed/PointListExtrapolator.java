/*
 * Returns the point at an index, or for an index past either end builds a new point whose x values
 * are shifted from the nearest end point. The shift is that point's step times the distance, and
 * the y values are copied unchanged. An empty list throws.
 */
package unnamed;

import java.util.List;

public abstract class PointListExtrapolator {

    public static QuadCoordinates getPointAt(List<QuadCoordinates> points, int index) {
        if (index >= 0 && index <= points.size() - 1) {
            return points.get(index);
        }

        QuadCoordinates result = new QuadCoordinates();

        QuadCoordinates previous;
        if (index < 0) {
            previous = points.get(0);
        } else {
            // The index becomes the distance past the last point, e.g. size 5 and index 7 give 3.
            // A negative index is used as is, e.g. -2 shifts two steps left of the first point.
            index = index - points.size() + 1;
            previous = points.get(points.size() - 1);
        }

        // Out-of-range points are shifted from the nearest known point by its step times the distance.

        int offset = index;

        result.x1 = previous.x1 + previous.getStep() * offset;
        result.y1 = previous.y1;
        result.x2 = previous.x2 + previous.getStep() * offset;
        result.y2 = previous.y2;
        result.x3 = previous.x3 + previous.getStep() * offset;
        result.y3 = previous.y3;
        result.x4 = previous.x4 + offset * previous.getStep();
        result.y4 = previous.y4;

        return result;
    }
}
