/*
 * Abstract ResponseHandler that declares, without implementing, everything a concrete presenter
 * for pre- and post-market trading must supply. It covers the stock order trade info, and tips and
 * time tips shown through a Context. It also covers a trade-type popup anchored on a TextView,
 * titles, state and read-only mode, and turning an OrderInfoResp into an OrderRecord.
 * Implementations also own an allowed-type string through a getter and setter pair, and receive
 * ObjectEvent callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;

public abstract class BaseProPostTradePresenter extends ResponseHandler  {

    abstract public void setStockOrderTradeInfo(OrderTradeInfo orderTradeInfo);

    abstract public void showTradeTips(Context ctx);

    abstract public void showUSProPostTimeTips(Context ctx);

    abstract public void showTradeTypePop(final TextView tvTradeType);

    abstract public void setPrePostState(String state);

    abstract public void setProPostTitle();

    abstract public void setProPostTitleTip();

    abstract public void clearInfo();

    abstract public String getTradingHoursTitle();

    abstract public String getTradingHoursName(String type);

    abstract public void setOnlyRead(boolean activityLandSale);

    abstract public void supportUSProPostTrade(String marketName, String market, String stockCode);

    abstract public OrderRecord setUsProPostTrade(OrderInfoResp quotePreMarketOrder);

    abstract public boolean isSupportUSProPostTrade(String stockCode);

    abstract public String getAllowType();

    abstract public void setAllowType(String allowType);

    abstract public void onReceiveObjectEvent(ObjectEvent jniEvent);


}
