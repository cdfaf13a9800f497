package unnamed;

/**
 * What a visitor of the path expressions (EventVisitor, TaskHandler) may throw.
 */
public class RequestException extends Exception {
}
