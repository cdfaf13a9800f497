/*
 * Calls addMyStockListRequestApi on the service with default-argument handling through the mask i.
 * Bit 8 replaces successCallBack with null and bit 16 replaces failedCallBack with null, so i = 24
 * passes both as null. A non-null defaultsMarker goes to Unsupported.fail instead, and null is
 * returned if that call returns.
 */
package unnamed;

import com.evdevan.comm.moduleconfig.WatchListOperateService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class WatchListDefaults {
    public static Flow addMyStockListWithDefaults(WatchListOperateService watchListOperateService, List stockCode, List stockGroupID, boolean z, SuccessCallBack successCallBack, FailedCallBack failedCallBack, int i, Object defaultsMarker) {
        if (defaultsMarker == null) {
            return watchListOperateService.addMyStockListRequestApi(stockCode, stockGroupID, z, (i & 8) != 0 ? null : successCallBack, (i & 16) != 0 ? null : failedCallBack);
        }
        Unsupported.fail("Super calls with default arguments not supported in this target, function: addMyStockListRequestApi");
        return null;
    }
}
