package unnamed;

/**
 * A single listener type covering both refresh and load-more callbacks.
 */
public interface CombinedCallback extends OnRefreshListener, OnLoadMoreListener {
}
