/*
 * Models a rectangular puzzle cell bounded by four PuzzleLine references and inset by per-side
 * paddings. The four edge getters (getPadding for left, getRotation for top, getTranslateX for
 * right, getTranslateY for bottom) derive coordinates from the lines and paddings. Every size,
 * center, bounds, path and control-point result is built from those four values. getBounds,
 * getPath and getControlPoints fill and return the same RectF, Path and PointF array each time, so
 * the next call on this piece overwrites a caller's earlier result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.huantansheng.easyphotos.models.puzzle.Line;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PuzzlePiece implements PuzzlePiece2 {

    /**
     * Edge lines. isNeighbor and getControlPoints match these by reference identity, not by
     * equality.
     */
    public PuzzleLine leftLine;
    public PuzzleLine topLine;
    public PuzzleLine rightLine;
    public PuzzleLine bottomLine;

    /**
     * Per-side insets applied inside the lines. All four are zero until setPaddings or
     * setBorderWidth runs.
     */
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;

    public PointF[] edgePoints = new PointF[2];

    public Path path = new Path();
    public RectF rectF = new RectF();

    /**
     * Corner radius used by getPath. It is set through setPadding.
     */
    public float radius;

    /**
     * Shares the four line references with the source piece. Paddings and radius are not taken
     * over, so they start at zero.
     */
    public PuzzlePiece(PuzzlePiece copy) {
        leftLine = copy.leftLine;
        topLine = copy.topLine;
        rightLine = copy.rightLine;
        bottomLine = copy.bottomLine;

        edgePoints[0] = new PointF();
        edgePoints[1] = new PointF();
    }

    public PuzzlePiece() {
        edgePoints[0] = new PointF();
        edgePoints[1] = new PointF();
    }

    @Override
    public float getPadding() {
        // Left edge: the left line's maxX pushed right by paddingLeft.
        return leftLine.maxX() + paddingLeft;
    }

    @Override
    public void setPadding(float padding) {
        // Stores the value as the corner radius and leaves the paddings unchanged.
        radius = padding;
    }

    public void setPaddings(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public float getWidth() {
        // Right edge minus left edge, e.g. 110 - 10 = 100.
        return getTranslateX() - getPadding();
    }

    public float getHeight() {
        // Bottom edge minus top edge, e.g. 220 - 20 = 200.
        return getTranslateY() - getRotation();
    }

    @Override
    public float getTranslateX() {
        return rightLine.minX() - paddingRight;
    }

    @Override
    public float getTranslateY() {
        return bottomLine.minY() - paddingBottom;
    }

    @Override
    public float getRotation() {
        return topLine.maxY() + paddingTop;
    }

    @Override
    public void setBorderWidth(float borderWidth) {
        setPaddings(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    @Override
    public float getScale() {
        // Horizontal center, the mean of the left and right edges: (10 + 110) / 2 = 60.
        return (getPadding() + getTranslateX()) / 2.0f;
    }

    @Override
    public float getArea() {
        return (getRotation() + getTranslateY()) / 2.0f;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return getBounds().contains(x, y);
    }

    @Override
    public Path getPath() {
        path.reset();
        path.addRoundRect(getBounds(), radius, radius, Path.Direction.CCW);
        return path;
    }

    @Override
    public RectF getBounds() {
        // Arguments go in the order left, top, right, bottom, as RectF.set expects.
        rectF.set(getPadding(), getRotation(), getTranslateX(), getTranslateY());
        return rectF;
    }

    @Override
    public boolean isNeighbor(Line photoLine) {
        return leftLine == photoLine ||
                topLine == photoLine ||
                rightLine == photoLine ||
                bottomLine == photoLine;
    }

    @Override
    public List getLines() {
        return Arrays.<Line>asList(
                leftLine,
                topLine,
                rightLine,
                bottomLine
        );
    }

    @Override
    public PointF getCenter() {
        // Builds a fresh PointF on each call, unlike getControlPoints.
        return new PointF(getScale(), getArea());
    }

    @Override
    public PointF[] getControlPoints(Line line) {
        // Places two points on the matched edge at one quarter and three quarters of its length.
        // With left 10, top 20, right 110 and bottom 220, the left line gives (10, 70) and (10,
        // 170). A line that matches no edge leaves the array holding the previous call's points.
        if (line == leftLine) {
            edgePoints[0].x = getPadding();
            edgePoints[0].y = getRotation() + getHeight() / 4.0f;
            edgePoints[1].x = getPadding();
            edgePoints[1].y = getRotation() + getHeight() / 4.0f * 3.0f;
        } else if (line == topLine) {
            edgePoints[0].x = getPadding() + getWidth() / 4.0f;
            edgePoints[0].y = getRotation();
            edgePoints[1].x = getPadding() + getWidth() / 4.0f * 3.0f;
            edgePoints[1].y = getRotation();
        } else if (line == rightLine) {
            edgePoints[0].x = getTranslateX();
            edgePoints[0].y = getRotation() + getHeight() / 4.0f;
            edgePoints[1].x = getTranslateX();
            edgePoints[1].y = getRotation() + getHeight() / 4.0f * 3.0f;
        } else if (line == bottomLine) {
            edgePoints[0].x = getPadding() + getWidth() / 4.0f;
            edgePoints[0].y = getTranslateY();
            edgePoints[1].x = getPadding() + getWidth() / 4.0f * 3.0f;
            edgePoints[1].y = getTranslateY();
        }
        return edgePoints;
    }

    public static class PositionComparator implements Comparator<PuzzlePiece> {
        @Override
        public int compare(PuzzlePiece puzzlePieceFirst, PuzzlePiece puzzlePieceSecond) {
            return comparePosition(puzzlePieceFirst, puzzlePieceSecond);
        }

        /**
         * Orders pieces top to bottom by top edge, then left to right by left edge when top edges
         * are equal.
         */
        public int comparePosition(PuzzlePiece puzzlePieceFirst, PuzzlePiece puzzlePieceSecond) {
            if (puzzlePieceFirst.getRotation() < puzzlePieceSecond.getRotation()) {
                return -1;
            } else if (puzzlePieceFirst.getRotation() == puzzlePieceSecond.getRotation() && puzzlePieceFirst.getPadding() < puzzlePieceSecond.getPadding()) {
                return -1;
            }
            return 1;
        }
    }
}
