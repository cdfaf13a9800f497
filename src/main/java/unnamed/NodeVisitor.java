/*
 * Combines the content-model and event-visitor contracts into one type without adding members.
 */
package unnamed;

public interface NodeVisitor extends ContentModel, EventVisitor
{

}
