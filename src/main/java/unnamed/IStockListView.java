package unnamed;

import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo;

/**
 * The view of IndexMemberSortPresenter (written: it stands in no first-commit file; the members
 * are those the presenter calls and its two views, the quote tab's constituent list holder and
 * adapter, override).
 */
public interface IStockListView {

    /** Whether the view still shows (the views answer with their host's state). */
    boolean isActive();

    /** No constituents: the empty state of the given style with the server's message. */
    void showEmptyView(int emptyType, String tips);

    /** The constituents (or the Stock Connect rank) as rank rows in m_rows. */
    void updateIndexMemberSortInfoView(ResponseIndexMemberSortInfo response);
}
