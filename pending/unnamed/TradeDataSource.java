package unnamed;

import java.util.List;

public interface TradeDataSource {

    un getSource();

    /**
     * Returns a raw List, so callers cast each element themselves.
     */
    List getRecords();

    boolean isReady();
}
