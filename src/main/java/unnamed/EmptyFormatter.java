/*
 * Adds nothing to ResponseHandler; an abstract type meant for subclasses to extend.
 */
package unnamed;

public abstract class EmptyFormatter extends ResponseHandler {

}
