/*
 * View callbacks a presenter calls with market-service results: the full data response, an empty
 * state with a code and message, or one info record.
 */
package unnamed;

import com.evdevan.comm.base.mvp.BaseView;
import com.velverio.market.service.newstockService.response.ResponseCBBCData;
import com.velverio.market.service.stockSocket.response.ResponseCBBCInfo;

public interface CbbcView extends BaseView {
    void showCbbcData(ResponseCBBCData response);

    void showEmptyView(int code, String msg);

    void showCbbcInfo(ResponseCBBCInfo.DataBean dataBean);
}
