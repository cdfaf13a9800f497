package unnamed;

import android.widget.AbsListView;

import java.util.List;

/**
 * Binds a list of items to a list view: with(items).register(itemClass, rowViewClass).bindTo(view)
 * makes an ListBinderAdapter over the items (each row a view of the class registered for its item)
 * and sets it on the view.
 */
public class ListBinder {

    private final List items;
    private final ClassBindings bindings = new ClassBindings();

    private ListBinder(List items) {
        this.items = items;
    }

    public static ListBinder with(List items) {
        return new ListBinder(items);
    }

    public ListBinder register(Class itemClass, Class viewClass) {
        bindings.put(itemClass, viewClass);
        return this;
    }

    public ListBinderAdapter bindTo(AbsListView view) {
        ListBinderAdapter adapter = new ListBinderAdapter(bindings, items, null);
        view.setAdapter(adapter);
        return adapter;
    }
}
