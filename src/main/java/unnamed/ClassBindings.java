package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Which row view class shows which item class (ListBinder.register), in the order registered;
 * ListBinderAdapter takes a view class's index as the row's view type.
 */
public class ClassBindings {

    private final List<Class> itemClasses = new ArrayList<>();
    private final List<Class> viewClasses = new ArrayList<>();

    public void put(Class itemClass, Class viewClass) {
        itemClasses.add(itemClass);
        viewClasses.add(viewClass);
    }

    /** The view class registered for this item's class (or a class it extends), else null. */
    public Class viewClassFor(Object item) {
        for (int i = 0; i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isInstance(item)) {
                return viewClasses.get(i);
            }
        }
        return null;
    }

    public int indexOf(Class viewClass) {
        return viewClasses.indexOf(viewClass);
    }

    /** The number of view types. */
    public int size2() {
        return Math.max(1, viewClasses.size());
    }
}
