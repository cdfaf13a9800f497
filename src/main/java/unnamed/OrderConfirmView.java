package unnamed;

import java.util.ArrayList;

/**
 * Written (stood nowhere): the order confirm view that the confirm presenter (LifecycleComponent) drives
 * (the members OrderConfirmPresenter calls).
 */
public interface OrderConfirmView {

    void setSubmitTitle(String title);

    /** A tip in the given colour (a colour resource). */
    void showTipWithColor(String tip, int colorRes);

    /** The confirmation's rows (ListViewItemBean). */
    void setItems(ArrayList items);

    /** The order was sent (or refused): the page reloads its data. */
    void reload();

    void close();

    void setQuickOrderEnabled(boolean enabled);

    void setReferenceText(String text);

    void setCurrency(String currency);

    /** The order's total with its colour (a colour resource). */
    void setTotalAmount(String amount, int colorRes);

    /** The submit button's text and background (a drawable resource). */
    void setSubmitButton(String text, int backgroundRes);
}
