/*
 * Single-method callback through which a caller hands an int index to the implementer.
 */
package unnamed;

public interface ItemIndexListener {
    void onIndexChanged(int index);
}
