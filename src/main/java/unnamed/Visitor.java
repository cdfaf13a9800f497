/*
 * Abstract visitor whose single visit step takes an EventVisitor and may throw RequestException.
 */
package unnamed;

public abstract class Visitor {
  public abstract void visit(EventVisitor visitor2) throws RequestException;
}
