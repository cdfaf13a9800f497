package unnamed;

import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;

/**
 * A holdings answer as the holdings LiveData carries it: the page load that asked and the answer.
 */
public class HoldStockResult {
    public PageLoadingBean loadingBean;
    public TradeHoldStockInfo holdStockInfo;

    public HoldStockResult(PageLoadingBean loadingBean, TradeHoldStockInfo holdStockInfo) {
        this.loadingBean = loadingBean;
        this.holdStockInfo = holdStockInfo;
    }
}
