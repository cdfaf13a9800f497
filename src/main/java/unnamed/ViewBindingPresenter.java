/*
 * Abstract ResponseHandler presenter keeping its constructor's V-typed view in the final binding
 * field; subclasses implement onToggle.
 */
package unnamed;

public abstract class ViewBindingPresenter<V extends RefreshableBrokerList> extends ResponseHandler {
    public final V binding;

    public ViewBindingPresenter(V refreshableBrokerList) {
        this.binding = refreshableBrokerList;
    }

    public abstract void onToggle(boolean enabled);
}
