package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Written (stood nowhere): the order panel's buy/sell buttons as their presenter (a
 * ViewEventTracker) drives them; TradeOrderPanel implements it. It is the trade-password check's
 * LoadingToast (the buttons unlock once the password is verified).
 */
public interface OrderPanelView extends LoadingToast {

    void setOrderEnabled(boolean enabled);

    void setButtonBackgrounds(Drawable buyBackground, Drawable sellBackground);

    void setButtonTextColors(int buyTextColor, int sellTextColor);

    void setFastOrderVisibility(int visibility);

    void setBuyButtonVisibility(int visibility);

    void setButtonTexts(String buyText, String sellText);
}
