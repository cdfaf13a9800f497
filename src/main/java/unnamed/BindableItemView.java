/*
 * Contract for item views that render data at a position and report events.
 */
package unnamed;

public interface BindableItemView
{

    public abstract void bind(Object obj, int i);

    public abstract void setViewEventListener(ViewEventListener vieweventlistener);
}
