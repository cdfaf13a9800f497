package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

/** Written (stood nowhere): a condition order's trigger as its list row shows it (OrderListPresenter). */
public class TriggerCondition {
    public String title;
    public OrderInfoResp order;
    /** The order is no condition order (no trigger to show). */
    public boolean notCondition;
    public String text;
}
