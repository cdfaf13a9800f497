/*
 * Callbacks for chart presses and drags; each drag step carries an x offset and a cross flag.
 */
package unnamed;

public interface ChartGestureListener {
    void onPressStart(int x, int y);

    void onDragMove(int x, int y, float offsetX, boolean isFromCross);

    void onPressEnd(int x, int y);

    void onDragEnd(int x, int y, float offsetX, boolean isFromCross);
}
