package unnamed;

/**
 * Base of the trade module's presenters and data sources (the first commit also names it
 * BaseCallbacks).
 */
public abstract class ResponseHandler {
}
