/*
 * Empty abstract base for Runnable types; subclasses must supply run().
 */
package unnamed;

public abstract class RunnableBase implements Runnable {
}
