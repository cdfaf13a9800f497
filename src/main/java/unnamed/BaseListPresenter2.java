package unnamed;

/** The presenter of a trade list page: its column titles and its rows' load. */
public abstract class BaseListPresenter2 extends ResponseHandler {
    public final ListView2 listView;

    public BaseListPresenter2(ListView2 listView) {
        this.listView = listView;
    }

    public abstract String[] getTitles();

    public abstract void loadData(boolean showLoading);
}
