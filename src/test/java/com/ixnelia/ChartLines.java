/*
 * Records what a chart draws so tests can check geometry instead of pixels. drawLine and drawRect
 * each log the call's coordinates and paint colour before passing the call on to the real Canvas.
 * inColor then filters either list by colour. A test makes a fresh instance for every draw pass,
 * because the lists only grow.
 */
package com.ixnelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that keeps the lines drawn on it (start, end and colour) and its bars (left, top, right,
 * bottom and colour), for the chart pages' tests.
 */
class ChartLines extends Canvas {

    static final class Line {
        final float x0, y0, x1, y1;
        final int color;

        Line(float x0, float y0, float x1, float y1, int color) {
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
            this.color = color;
        }
    }

    final List<Line> lines = new ArrayList<>();
    /**
     * Bars reuse Line: x0 and y0 hold the rect's left and top, x1 and y1 its right and bottom.
     */
    final List<Line> bars = new ArrayList<>();

    ChartLines(int width, int height) {
        // The bitmap gives the super calls a real surface of the chart's size to draw on.
        super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        lines.add(new Line(startX, startY, stopX, stopY, paint.getColor()));
        super.drawLine(startX, startY, stopX, stopY, paint);
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        bars.add(new Line(rect.left, rect.top, rect.right, rect.bottom, paint.getColor()));
        super.drawRect(rect, paint);
    }

    List<Line> inColor(int color) {
        return inColor(lines, color);
    }

    static List<Line> inColor(List<Line> drawn, int color) {
        List<Line> found = new ArrayList<>();
        for (Line line : drawn) {
            // The packed ARGB int from Paint.getColor is compared whole, so alpha must match too.
            if (line.color == color) {
                found.add(line);
            }
        }
        return found;
    }
}
