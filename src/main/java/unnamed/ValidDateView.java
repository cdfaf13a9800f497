package unnamed;

/**
 * Written (stood nowhere): the order page's valid-date row as its presenter (BaseOrderPanel) sees
 * it; OrderVaildDateViewHolder implements it.
 */
public interface ValidDateView {

    void setValidTimeText(String validTimeStr);

    void setTipsEnabled(boolean enabled);

    void setValidTimeColor(int color);

    void setTradeType(String tradeType);

    void showLoadingDialog(String msg);

    void showLoadingDialog();

    void dismissLoadingDialog();
}
