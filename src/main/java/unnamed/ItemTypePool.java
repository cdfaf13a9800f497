package unnamed;

/**
 * The multi-type list's type pool that ProviderRegistry implements: each registered item class with
 * its row binder and its index function.
 */
public interface ItemTypePool {
    void addType(Class dataClass, MultiTypeItemBinder itemViewProvider, IndexFunction indexFunction);

    boolean removeType(Class dataClass);

    int indexOfType(Class dataClass);

    MultiTypeItemBinder getProvider(int index);

    IndexFunction getInfo(int viewType);
}
