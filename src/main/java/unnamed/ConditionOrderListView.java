package unnamed;

import android.view.View;

import java.util.List;

/** The page an order list presenter (OrderRowsPresenter) fills. */
public interface ConditionOrderListView extends LoadingToast {
    /** Shows these rows (ItemHolders). */
    void updateData(List list);

    /** Redraws one row of the rows given. */
    void updateOrderList(List list, int position);

    /** The filter's title with its count ("All(3)"). */
    void setButtonText(String title);

    void showEmptyView(String message);

    /** Points at the quick price change of a row. */
    void showGuideView(View refView);
}
