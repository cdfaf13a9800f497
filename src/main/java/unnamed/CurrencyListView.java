package unnamed;

import java.util.List;

/** A trade list page (the account's currencies) as its presenter sees it. */
public interface CurrencyListView extends LoadingToast {
    void showItems(List items);

    void showHoverTip(boolean show);

}
