package unnamed;

import com.fennoto.module.tradecomm.bean.local.ListViewMultiItemBean;

import java.util.List;

/** The delivery-note (trade ticket) list page as its presenter sees it. */
public interface TradeTicketRequest extends LoadingToast {

    /** The notes as table rows: the first column, then the scrolling cells in the titles' order. */
    void showList(List<ListViewMultiItemBean> list);

    /** No note in the dates chosen. */
    void showEmptyState();

    /** Ends the pull-to-refresh and shows the list again. */
    void finishRefresh();

    /** Shows or hides the tips bar over the table. */
    void setHeaderVisible(boolean visible);
}
