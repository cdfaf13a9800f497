package unnamed;

/**
 * The watchlist editing rows' actions: a row's selection toggled, a row moved to the top.
 */
public interface OnItemActionListener {
    void onSelectItem(int position);

    void onToTopClick(int position);
}
