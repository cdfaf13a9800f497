/*
 * Leaf task node holding a string: handle dispatches to the visitor's visitStringLiteral, isDone
 * is always true, and toString prefixes @, so abc prints as @abc.
 */
package unnamed;

public class StringLiteral extends TaskHandler {
    public final String value;
    
    public StringLiteral(String value) {
        this.value = value;
    }
    
    @Override
    public void handle(NodeVisitor vis) {
        vis.visitStringLiteral(this);
    }
    
    @Override
    public boolean isDone() {
        return true;
    }
    
    public String getValue() {
        return value;
    }
    
    @Override
    public String toString() {
        return new StringBuffer().append("@").append(value).toString();
    }
}
