/*
 * Unbounded linked queue: head is a dummy node whose next link holds the oldest element, and tail
 * is the newest node. offer can run on several threads, because getAndSet on tail gives each
 * producer its own predecessor to link. poll moves head with a plain lazySet, so it assumes one
 * consumer at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue implements QueueContract {

    public final AtomicReference tail = new AtomicReference();

    /**
     * One empty node starts as both head and tail, so the head == tail test in isEmpty holds.
     */
    public LinkedQueue() {
        Node node = new Node();
        setHead(node);
        swapTail(node);
    }

    public Node getHeadNode() {
        return (Node) head.get();
    }

    public Node peekHeadNode() {
        return (Node) head.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    public Node getTailNode() {
        return (Node) tail.get();
    }

    public void setHead(Node node) {
        head.lazySet(node);
    }

    public Node swapTail(Node node) {
        return (Node) tail.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        return peekHeadNode() == getTailNode();
    }

    @Override
    public boolean offer(Object obj) {
        if (obj == null) {
            Preconditions.throwNullPointer("Null is not a valid element");
            return false;
        }
        Node node = new Node(obj);
        swapTail(node).setNext(node);
        return true;
    }

    @Override
    public Object poll() {
        Node headNode = getHeadNode();
        Node next = headNode.getNext();
        if (next != null) {
            // consume clears the value so the node, now the new dummy head, stops holding the
            // element.
            Object consume = next.consume();
            setHead(next);
            return consume;
        } else if (headNode != getTailNode()) {
            do {
                next = headNode.getNext();
            } while (next == null);
            Object consume = next.consume();
            setHead(next);
            return consume;
        } else {
            return null;
        }
    }

    /**
     * Declared after the constructor, but field initializers still run before the constructor
     * body, so head exists when setHead is called.
     */
    public final AtomicReference head = new AtomicReference();

    public static final class Node extends AtomicReference {
        private static final long serialVersionUID = 2404266111789071508L;
        public Object value;

        public Node() {
        }

        public Node(Object obj) {
            setValue(obj);
        }

        public Object consume() {
            Object value = getValue();
            setValue(null);
            return value;
        }

        public Object getValue() {
            return value;
        }

        public Node getNext() {
            return (Node) get();
        }

        public void setNext(Node node) {
            lazySet(node);
        }

        public void setValue(Object obj) {
            value = obj;
        }
    }
}
