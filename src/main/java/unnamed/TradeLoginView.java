/*
 * Adds screen callbacks for a login view on top of LoadingToast: showing messages, notices,
 * warnings, labels, an error code, items, three time values, and dismissing a popup.
 */
package unnamed;

import java.util.ArrayList;

public interface TradeLoginView extends LoadingToast {
    public void showMessage(String title);

    public void showNotice(String tip);

    public void showTitleAndMessage(String message, String tip);

    public void showErrorCode(int angle);

    public void setTime(int min, int max, int center);

    public void dismissPopup();

    public void showWarning(String warning);

    public void showLabel(String label);

    public void showItems(ArrayList items);
}
