package unnamed;

import android.content.Context;

import com.evdevan.comm.service.base.RequestSmart;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.stockSocket.response.ResponseCBBCInfo;

/**
 * The CBBC distribution view's presenter (CbbcPresenter), as StockNiuXiongZhengDrawView calls it:
 * load an underlying's distribution for an interval, and turn one interval's bands into the chart's
 * data. Stands in no first-commit file; written from the two sides' use.
 */
public interface CbbcContract extends BasePresenter {
    void loadCbbcInfo(Context context, String code, String interval, RequestSmart smart);

    void showCbbcData(ResponseCBBCInfo.DataBean data, String interval);
}
