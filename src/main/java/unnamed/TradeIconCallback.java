/*
 * Abstract hooks for a subclass: three take JSON strings, getLoginFuncData takes a
 * TradeResultCallback, and click receives a Context with one icon list entry.
 */
package unnamed;

import android.content.Context;

import com.fennoto.module.dataservice.socket.response.TradeIconListResponse;

public abstract class TradeIconCallback {
    public abstract void getAssetsFuncGridData(String json);

    public abstract void getAssetsOverviewFuncGridData(String json);

    public abstract void getLoginFuncData(TradeResultCallback callback);

    public abstract void getAllBusinessListData(String json);

    public abstract void click(Context context, TradeIconListResponse.DataBean.ListBean data);

}
