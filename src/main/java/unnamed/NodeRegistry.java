/*
 * Records an ordered sequence of XML Nodes and text strings, plus the integer type given to each
 * Node. addNode appends a node and stores its type in a table keyed by the node's identity hash
 * code, and addText appends text only. enumerate walks both kinds of entry in insertion order,
 * typeOf reads a node's type back, and clear empties the list and the table together. toString
 * renders the whole sequence with each node's type.
 */
package unnamed;

import com.hp.hpl.sparta.Node;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NodeRegistry {
    /**
     * Shared Integer instances for types 1 to 10, which addNode reuses instead of allocating; any
     * other type gets a new Integer.
     */
    public static final Integer TYPE_1 = new Integer(1);
    public static final Integer TYPE_10 = new Integer(10);
    public static final Integer TYPE_2 = new Integer(2);
    public static final Integer TYPE_3 = new Integer(3);
    public static final Integer TYPE_4 = new Integer(4);
    public static final Integer TYPE_5 = new Integer(5);
    public static final Integer TYPE_6 = new Integer(6);
    public static final Integer TYPE_7 = new Integer(7);
    public static final Integer TYPE_8 = new Integer(8);
    public static final Integer TYPE_9 = new Integer(9);
    public final Vector entries = new Vector();
    public Hashtable nodeTypes = new Hashtable();

    /**
     * Keys come from System.identityHashCode, so lookup is by object identity, not equals: an
     * equal but distinct Node is a separate key. Distinct objects can share an identity hash code,
     * and they then share one type slot.
     */
    public static Integer identityKey(Node node) {
        return new Integer(System.identityHashCode(node));
    }

    /**
     * Adding the same node twice appends it to entries twice, but the type table keeps only the
     * last type given.
     */
    public void addNode(Node node, int type) {
        entries.addElement(node);
        Integer type0;
        switch (type) {
            case 1:
                type0 = TYPE_1;
                break;
            case 2:
                type0 = TYPE_2;
                break;
            case 3:
                type0 = TYPE_3;
                break;
            case 4:
                type0 = TYPE_4;
                break;
            case 5:
                type0 = TYPE_5;
                break;
            case 6:
                type0 = TYPE_6;
                break;
            case 7:
                type0 = TYPE_7;
                break;
            case 8:
                type0 = TYPE_8;
                break;
            case 9:
                type0 = TYPE_9;
                break;
            case 10:
                type0 = TYPE_10;
                break;
            default:
                type0 = new Integer(type);
                break;
        }
        nodeTypes.put(identityKey(node), type0);
    }

    public void addText(String str) {
        entries.addElement(str);
    }

    public Enumeration enumerate() {
        return entries.elements();
    }

    /**
     * Precondition: node was added through addNode since the last clear; otherwise get returns
     * null and unboxing throws NullPointerException.
     */
    public int typeOf(Node node) {
        return ((Integer) nodeTypes.get(identityKey(node))).intValue();
    }

    public void clear() {
        entries.removeAllElements();
        nodeTypes.clear();
    }

    /**
     * Strings print as String(text) and nodes as Node(their XML)[type]. If node.toXml throws an
     * IOException, the exception text is returned instead of the listing.
     */
    @Override
    public String toString() {
        String stringBuffer;
        StringBuffer stringBuffer2;
        try {
            // Example: after addText("a") and addNode(n, 3), the result is { String(a) Node(<xml
            // of n>)[3] }.
            StringBuffer stringBuffer3 = new StringBuffer("{ ");
            Enumeration enumerate = enumerate();
            while (enumerate.hasMoreElements()) {
                Object nextElement = enumerate.nextElement();
                if (nextElement instanceof String) {
                    stringBuffer2 = new StringBuffer();
                    stringBuffer2.append("String(");
                    stringBuffer2.append(nextElement);
                    stringBuffer2.append(") ");
                } else {
                    Node node = (Node) nextElement;
                    stringBuffer2 = new StringBuffer();
                    stringBuffer2.append("Node(");
                    stringBuffer2.append(node.toXml());
                    stringBuffer2.append(")[");
                    stringBuffer2.append(nodeTypes.get(identityKey(node)));
                    stringBuffer2.append("] ");
                }
                stringBuffer3.append(stringBuffer2.toString());
            }
            stringBuffer3.append("}");
            stringBuffer = stringBuffer3.toString();
        } catch (IOException e) {
            stringBuffer = e.toString();
        }
        return stringBuffer;
    }
}
