/*
 * Mutable holder for a touch mode and three gesture flags; reset returns all four to zero or
 * false.
 */
package unnamed;

public class TouchState {
    public int mode;
    public boolean isDragging;
    public boolean isScrolling;
    public boolean isLongPress;
    public void reset() {
        mode = 0; isDragging = false; isLongPress = false; isScrolling = false;
    }
}
