package unnamed;

public interface StatusCallback2 {
    /**
     * Reports the selected position with that item's code and market.
     */
    void onSelected(int selectPos, String code, String market);
}
