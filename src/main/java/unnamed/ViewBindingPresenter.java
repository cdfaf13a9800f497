package unnamed;

/**
 * Presenter base holding a RefreshableBrokerList fixed at construction. Subclasses react to the
 * toggle.
 */
public abstract class ViewBindingPresenter extends ResponseHandler {
    public final RefreshableBrokerList binding;

    public ViewBindingPresenter(RefreshableBrokerList refreshableBrokerList) {
        this.binding = refreshableBrokerList;
    }

    public abstract void onToggle(boolean enabled);
}
