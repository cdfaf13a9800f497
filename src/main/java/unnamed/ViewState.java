package unnamed;

/**
 * Written (stood nowhere): the state a StatefulPresenter holds; only DEFAULT is named.
 */
public enum ViewState {
    DEFAULT
}
