package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * ListBinderAdapter's default row factory: the row view class registered for the item's class, made
 * with its (Context) constructor.
 */
public class DefaultItemViewProvider implements ItemViewProvider {

    @Override
    public View createItemView(ViewGroup parent, int viewType, Object item, ClassBindings bindings) {
        Class c = bindings.viewClassFor(item);
        try {
            return (View) c.getConstructor(android.content.Context.class).newInstance(parent.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no row view for " + item.getClass(), e);
        }
    }

    @Override
    public Class getItemViewClass(Object item, int position, ClassBindings bindings) {
        return bindings.viewClassFor(item);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
