/*
 * Keeps three parallel lists of data classes, binders and index functions, where the same position
 * in each holds one registration. getProvider and getInfo read by that position. addType and
 * removeType change all three lists together so the positions stay aligned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的注册表，实现注册表接口
 */
public class ProviderRegistry implements ItemTypePool {
    // 所有注册的类
    public final List types = new ArrayList();
    // 对应的Binder
    public final List providers = new ArrayList();
    // 与注册类一一对应的IndexFunction
    public final List infos = new ArrayList();

    @Override
    public MultiTypeItemBinder getProvider(int index) {
        return (MultiTypeItemBinder) providers.get(index);
    }

    @Override
    public int indexOfType(Class dataClass) {
        NullCheck.checkNotNull(dataClass);
        // An exact class match wins first; failing that, the first registered class that is a
        // supertype or interface of dataClass is used, and -1 means none.
        int index = types.indexOf(dataClass);
        if (index != -1) {
            return index;
        } else {
            int i = 0;

            for (int size = types.size(); i < size; ++i) {
                if (((Class) types.get(i)).isAssignableFrom(dataClass)) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public boolean removeType(Class dataClass) {
        NullCheck.checkNotNull(dataClass);
        boolean result = false;

        int index;
        // Removes every exact registration of the class from all three lists at the same index;
        // subclasses of it are not removed.
        while ((index = types.indexOf(dataClass)) != -1) {
            types.remove(index);
            providers.remove(index);
            infos.remove(index);
            result = true;
        }

        return result;
    }

    @Override
    public IndexFunction getInfo(int viewType) {
        return (IndexFunction) infos.get(viewType);
    }

    @Override
    public void addType(Class dataClass, MultiTypeItemBinder itemViewProvider, IndexFunction indexFunction) {
        NullCheck.checkNotNull(dataClass);
        NullCheck.checkNotNull(itemViewProvider);
        NullCheck.checkNotNull(indexFunction);
        // Adding a class twice keeps both entries, but indexOfType returns the first.
        this.types.add(dataClass);
        this.providers.add(itemViewProvider);
        this.infos.add(indexFunction);
    }
}
