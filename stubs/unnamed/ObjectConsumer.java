// Stand-in for the picker library's callback (unnamed.ObjectConsumer, not in the first commit,
// served by no registry): told when an options picker (OnDateSelectListener) closes.
package unnamed;

public interface ObjectConsumer {
    void accept(Object value);
}
