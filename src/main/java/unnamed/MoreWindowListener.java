package unnamed;

/**
 * Hears the stock page's "more" sheet (StockBottomMoreWindowViewHolder): the share, stock
 * diagnosis, risk magnifier, comment and price-alert entries. The remark and group entries are
 * handled by the sheet itself.
 */
public interface MoreWindowListener {
    void onShareClick();

    void onGgzdClick();

    void onRiskClick();

    void onCommentClick();

    void onRemindClick();
}
