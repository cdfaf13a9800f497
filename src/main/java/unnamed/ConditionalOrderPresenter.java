package unnamed;

/**
 * Written (stood nowhere): the condition-order view's host, told the chosen condition (ConditionalOrderView.presenter).
 * Its members come with the classes that call them.
 */
public interface ConditionalOrderPresenter {
}
