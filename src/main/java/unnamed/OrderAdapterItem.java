package unnamed;

/**
 * Written (stood nowhere): an order list's row as the order presenters hand it to bindItem: a
 * condition order's row (OrderListPresenter builds it, CommConditionOrderAdapter shows it): the
 * order with its quote, one style per shown cell and per menu entry of the row's drop-down.
 */
public class OrderAdapterItem {

    /** One shown cell or menu entry: its text, colour and icon resources. */
    public static class ItemStyle {
        public String text;
        /** A colour resource (0: the skin's). */
        public int color;
        /** A drawable resource (0: none). */
        public int icon;
        public boolean enabled = true;
        /** An option without a name: the name is left out. */
        public boolean nameMissing;
    }

    public OrderTradeInfo itemInfo = new OrderTradeInfo();

    public ItemStyle stockName = new ItemStyle();
    public ItemStyle stockCode = new ItemStyle();
    public ItemStyle tradeType = new ItemStyle();
    public ItemStyle orderStatus = new ItemStyle();
    public ItemStyle orderSide = new ItemStyle();
    public ItemStyle orderPrice = new ItemStyle();
    public ItemStyle orderQty = new ItemStyle();
    public ItemStyle triggerCondition = new ItemStyle();

    public ItemStyle marketMenu = new ItemStyle();
    public ItemStyle cancelMenu = new ItemStyle();
    public ItemStyle editMenu = new ItemStyle();
    public ItemStyle againMenu = new ItemStyle();
    public ItemStyle detailMenu = new ItemStyle();

    /** The row's and its drop-down's background drawables. */
    public int itemBackground;
    public int menuBackground;
    /** The order may be changed; without its price (the quick price buttons stay hidden). */
    public boolean modifyEnabled;
    public boolean modifyWithoutPrice;
    /** The row's drop-down is open. */
    public boolean selected;
}
