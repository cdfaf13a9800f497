package unnamed;

/**
 * One row of an order list (today's or history orders): the order with its quote, and one cell per
 * shown column (side and status, name and code, now and order price, order and filled quantity or
 * date and time, the currency) and per menu entry of the row's drop-down (market, cancel, edit,
 * activate). OrderRowsPresenter fills it; CommTodayOrHistoryOrderAdapter shows it.
 */
public class ItemHolder {

    /** One shown text with its style; 0 colour/icon keeps the skin's default. */
    public static class Cell {
        public String text;
        /** A colour resource. */
        public int textColor;
        /** In dip. */
        public float textSize = 14;
        /** A drawable resource shown beside the text. */
        public int iconRes;
        public boolean enabled = true;
        public boolean hidden;
        /** The text is left out (e.g. an option without a name). */
        public boolean hideContent;
    }

    public OrderTradeInfo tradeInfo = new OrderTradeInfo();

    public Cell side = new Cell();
    public Cell status = new Cell();
    public Cell name = new Cell();
    public Cell code = new Cell();
    public Cell nowPriceOrQty = new Cell();
    public Cell orderPrice = new Cell();
    public Cell dateOrOrderQty = new Cell();
    public Cell timeOrFilledQty = new Cell();
    public Cell currency = new Cell();
    public Cell menuMarket = new Cell();
    public Cell cancelMenu = new Cell();
    public Cell editMenu = new Cell();
    public Cell menuShengxiao = new Cell();

    /** The order may be changed (the edit menu; the adapter's priceAdjustVisible). */
    public boolean canEdit;
    /** Its price may be changed (the quick price buttons; the adapter's historyPriceAdjustVisible). */
    public boolean canModifyPrice;
    /** The row's quick price buttons answer taps (greyed once a quick change was sent). */
    public boolean quickModifyEnabled = true;
    public boolean nightMode;
    /** The first row that may be changed quickly (it shows the guide). */
    public boolean flagged;
    /** The grey-market flag shown beside the name (0: none). */
    public int anPanFlagIcon;
    /** The row's menu is open. */
    public boolean expanded;
    public boolean mainVisible = true;
    /** The menu's background drawable (0: the skin's). */
    public int background;
}
