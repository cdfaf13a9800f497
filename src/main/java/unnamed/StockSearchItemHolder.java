/*
 * Mutable wrapper holding one StockSearchItem reference, set at construction and reassignable
 * afterwards.
 */
package unnamed;

import com.fennoto.module.tradecomm.bean.local.StockSearchItem;

public class StockSearchItemHolder {
    public StockSearchItem item;

    public StockSearchItemHolder(StockSearchItem item) {
        this.item = item;
    }
}
