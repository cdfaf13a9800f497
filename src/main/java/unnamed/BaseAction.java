/*
 * Response handler whose subclasses supply a single execute step.
 */
package unnamed;

public abstract class BaseAction extends ResponseHandler {

    public abstract void execute();
}
