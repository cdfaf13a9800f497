/*
 * Base component that reports itself as stateful. It holds a mutable ViewState that starts as
 * DEFAULT and is replaced through setState.
 */
package unnamed;

public abstract class StatefulPresenter extends BaseComponent {

    public ViewState state = ViewState.DEFAULT;

    public void setState(ViewState state) {
        this.state = state;
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
