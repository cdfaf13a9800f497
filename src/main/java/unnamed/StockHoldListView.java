package unnamed;

import com.fennoto.module.tradeassets.adapter.HoldingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the holdings screen. Loading display comes from LoadingToast, and data and
 * header updates come from the methods below.
 */
public interface StockHoldListView extends LoadingToast {

    public void showData();

    public void showNoData(String msg);

    /**
     * 固定头部
     */
    public void updateFixedHeadView(HoldingItem.HoldingItemInfo itemInfo);

    /**
     * 头部列表
     */
    public void updateHeadListView(ArrayList<HoldingItem.HoldingItemInfo> list);

    /**
     * 持仓列表
     */
    public void updateStockHoldListView(List<HoldingItem> list);

    public void updateStockHoldListView(List<HoldingItem> grid, int type);

    public void setCurrMktType(String mktType);

    public void setMarketTypeView(String mktType);

    public void setHoldSettingVisible(int pos);

    public List<HoldingItem> getAdapterItems();

}
