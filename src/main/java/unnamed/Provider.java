package unnamed;

/**
 * A refresh footer: told when there is no more data to load; true when it shows that state.
 */
public interface Provider {
    boolean setNoMoreData(boolean noMoreData);
}
