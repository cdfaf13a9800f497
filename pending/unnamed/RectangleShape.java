/*
 * Holds a rectangle's key, position, size, anchor and clipping flag in final fields set once by
 * the constructor; a passes the drawable and layer, together with this object, into a new ls4.
 */
package unnamed;

public class RectangleShape implements fx0 {

    public final String key;

    public final ca size;

    public final ca position;

    public final boolean clipped;

    public final o9 anchor;

    /**
     * Parameters come position before size, the reverse of the field declarations, so callers must
     * pass them in this order.
     */
    public RectangleShape(
            String key,
            ca position,
            ca size,
            o9 anchor,
            boolean clipped) {
        this.key = key;
        this.position = position;
        this.size = size;
        this.anchor = anchor;
        this.clipped = clipped;
    }

    public String getKey() {
        return key;
    }

    public ca getSize() {
        return size;
    }

    public ca getPosition() {
        return position;
    }

    @Override
    public hw0 a(sx2 drawable, wn layer) {
        return new ls4(drawable, layer, this);
    }

    public o9 getAnchor() {
        return anchor;
    }

    public boolean isClipped() {
        return clipped;
    }

    @Override public String toString() {
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
