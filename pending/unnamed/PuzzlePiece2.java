/*
 * Declares what a puzzle piece exposes: padding and border width, its outline Path and bounds,
 * center, area, rotation, scale and translation, a point hit test, its lines, and control point
 * and neighbor queries that take an argument of type a.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public interface PuzzlePiece2 {
    void setPadding(float padding);

    float getPadding();

    void setBorderWidth(float width);

    List getLines();

    PointF getCenter();

    PointF[] getControlPoints(com.huantansheng.easyphotos.models.puzzle.a target);

    float getArea();

    float getRotation();

    float getScale();

    Path getPath();

    RectF getBounds();

    boolean isNeighbor(com.huantansheng.easyphotos.models.puzzle.a other);

    boolean containsPoint(float x, float y);

    float getTranslateX();

    float getTranslateY();
}
