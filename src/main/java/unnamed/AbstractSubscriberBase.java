/*
 * Empty abstract subtype of ResponseHandler that adds no members and inherits all of its
 * behaviour.
 */
package unnamed;

public abstract class AbstractSubscriberBase extends ResponseHandler {
}
