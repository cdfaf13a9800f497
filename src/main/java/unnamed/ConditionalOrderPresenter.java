package unnamed;

/**
 * Written (stood nowhere): the condition-order view's host, told the chosen condition
 * (ConditionalOrderView.presenter); ConditionalOrderSelector calls it.
 */
public interface ConditionalOrderPresenter {

    void setConditionText(String text);

    void setTextColor(int color);
}
