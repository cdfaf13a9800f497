package unnamed;

import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;

/** The presenter of a trade list page: its column titles and its rows' load. */
public abstract class BaseCurrencyListPresenter extends ResponseHandler {
    public final CurrencyListView listView;

    public BaseCurrencyListPresenter(CurrencyListView listView) {
        this.listView = listView;
    }

    public abstract String[] getTitles();

    public abstract void loadData(boolean showLoading);

    /** The header's scroll view stops its fling while the list scrolls. */
    public void bindRecycler(BaseScrollRecyclerView recyclerView, RecyclerConfig config) {
        recyclerView.setOnScrollListener((dx, dy, oldX, oldY) -> {
            if (config.scrollView != null) {
                config.scrollView.fling(0);
            }
        });
    }
}
