package unnamed;

import java.util.List;

/**
 * The order detail page (CommOrderDetailActivity) as its presenter drives it: the detail rows
 * (OrderRecord), the trades (OrderDetail), the fees (TitledOption) and its three folding panels.
 */
public interface OrderDetailView {
    void setTitle(String string);

    void setEmptyState(boolean isEmpty);

    void setOrderDetail(OrderDetail detail);

    void setHoldings(List holdings);

    void setFundList(List fundInfoList);

    void toggleOrderPanel();

    void toggleExtraPanel();

    void toggleHoldingPanel();

    void dismissLoadingDialog();
}
