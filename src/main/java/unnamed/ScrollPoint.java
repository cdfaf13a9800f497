/*
 * Holds an x and y position, optionally tied to the PickerItem it came from, and reads them back
 * through getters.
 */
package unnamed;

public class ScrollPoint {
    public PickerItem origin;
    public float x;
    public float y;

    public ScrollPoint(PickerItem origin , float x, float y) {
        this.origin = origin;
        this.x = x;
        this.y = y;
    }

    public PickerItem getOrigin() {
        return origin;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * This constructor leaves origin null, so getOrigin returns null for such points.
     */
    public ScrollPoint(float x , float y) {
        this.x = x;
        this.y = y;
    }
}
