/*
 * A serializable record of one order: its key, order info, title, and cancelled and submitted
 * flags that both start false.
 */
package unnamed;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

import java.io.Serializable;

public class OrderRecord implements Serializable {
    public String orderKey;
    public OrderInfoResp orderInfo;
    public String orderTitle;
    public boolean cancelled = false;
    public boolean submitted = false;
}
