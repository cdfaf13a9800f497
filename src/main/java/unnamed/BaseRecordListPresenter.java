package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The base of a record list's presenter (the bank-securities transfer records,
 * TransferQueryPresenter): the page it fills and what the page asks of it.
 */
public abstract class BaseRecordListPresenter {
    public Context context;
    public MarketListView view;

    public BaseRecordListPresenter(Context context, MarketListView view) {
        this.context = context;
        this.view = view;
    }

    /** Loads the records, with the loading view when hasloading. */
    public abstract void queryRecords(boolean hasloading);

    /** A picker's choice: the list it showed and the index picked. */
    public abstract void onOptionSelected(List list, int index);

    public abstract void showDateOptions();

    public abstract void showBusinessOptions();

    public abstract void onItemClick(int position);
}
