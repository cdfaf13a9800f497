package unnamed;

/**
 * A condition comparing a node's text with a value; format(op) prints it as [text()op'value'].
 */
public abstract class AttributeNode extends Visitor {
    public final String value;

    public AttributeNode(String value) {
        this.value = value;
    }

    public String format(String op) {
        return "[text()" + op + "'" + value + "']";
    }
}
