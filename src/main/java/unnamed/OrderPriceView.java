package unnamed;

/**
 * View contract for an order screen. The caller pushes price, limit, date, tab and menu-state
 * updates through it. Int position arguments pick the item each update applies to.
 * (Its methods are named as OrderPricePresenter calls them; the page's price/quantity holder
 * OrderInputPriceNumberViewHolder implements them: the int arguments are View visibilities.)
 */
public interface OrderPriceView {
    void setTargetPriceText(String text);

    void setTargetSLPriceText(String text);

    void setPriceTypeTitle(String title, int colorRes);

    String getPriceInput();

    void setTarget22PriceText(String text);

    void setTrailingStopVisibility(int visibility);

    void setTrailingStopHint(String text);

    void setOrderPriceEnabled(boolean enable);

    void setConditionVisibility(int visibility);

    void setPriceConditionVisibility(int visibility);

    void setOrderSpreadVisibility(int visibility);

    void setTargetSLSpreadVisibility(int visibility);

    void setTargetSpreadVisibility(int visibility);

    void setQuantityIcon(int resId, boolean isClose);

    void setConditionHint(String text);

    void setTarget22SpreadVisibility(int visibility);

    void setLotSizeHintVisibility(int visibility);

    void setPriceInputVisibility(int visibility);

    void setPriceUpDownText(String title);

    void setUpDownRangeVisibility(int visibility);

    void setOrderSpread(String add, String sub);

    void setOrderPriceText(String text);

    void setQuantityText(String text);

    void setLotSizeText(String value);

    void setTargetSpread(String add, String sub);

    void setTarget22Spread(String add, String sub);

    void setTargetSLSpread(String add, String sub);
}
