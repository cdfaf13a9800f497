package unnamed;

/**
 * Declares no members; it only gives subclasses ResponseHandler as their base.
 */
public abstract class TradeBase extends ResponseHandler {
}
