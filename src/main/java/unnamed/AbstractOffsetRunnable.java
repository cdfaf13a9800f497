/*
 * An abstract Runnable that carries mutable X and Y float offsets, both starting at zero.
 */
package unnamed;

public abstract class AbstractOffsetRunnable implements Runnable {

    public float offsetX = 0;
    public float offsetY = 0;

}
