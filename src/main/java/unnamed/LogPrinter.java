/*
 * Callback contract that receives a selected position together with a code and a market string.
 */
package unnamed;

public interface LogPrinter {
    void onSelected(int selectPos, String code, String market);
}
