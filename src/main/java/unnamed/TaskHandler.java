/*
 * Abstract task: handle works through a NodeVisitor; isDone reports completion.
 */
package unnamed;

public abstract class TaskHandler{

    public abstract void handle(NodeVisitor visitor) throws RequestException;

    public abstract boolean isDone();

}
