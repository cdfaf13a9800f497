package unnamed;

/**
 * View contract for an order screen. The caller pushes price, limit, date, tab and menu-state
 * updates through it. Int position arguments pick the item each update applies to.
 */
public interface OrderView4 {
    void setMenuLabel(String label);

    void setPrice(String price);

    void onConfirm(String side, int date);

    String getValue();

    void backWithMenuState(String hktMenuState);

    void updateTitle(int position);

    void refreshMenuState(String hktMenuState);

    void setEnterOrderImd(boolean isEnterOrderImd);

    void updateUpperLimit(int position);

    void updateLowerLimit(int position);

    void loadUpperPrice(int position);

    void loadLowerPrice(int position);

    void updateReferenceLabel(int position);

    void setLimitAt(int position, boolean isLimit);

    void onPriceText(String text);

    void onPriceStepDown(int position);

    void showInputAt(int position);

    void updateSnapPrice(int position);

    void setIconText(String iconText);

    void selectPosition(int position);

    void setBuyText(String buyText, String after);

    void setValidateType(String validateType);

    void setPriceType(String priceType);

    void setDate(String date);

    void onTabDate(String tabName, String date);

    void updateTabDate(String tabName, String date);

    void showTexts(String first, String second);
}
