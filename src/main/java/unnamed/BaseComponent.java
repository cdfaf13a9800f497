package unnamed;

/**
 * Written (stood nowhere): the common base of the order page's presenters (LifecycleComponent).
 * Its members come with the classes that use them.
 */
public abstract class BaseComponent {

    /** StatefulPresenter overrides this to say it keeps a state; a plain component keeps none. */
    public boolean isStateful() {
        return false;
    }
}
