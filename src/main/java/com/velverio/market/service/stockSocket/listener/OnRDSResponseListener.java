/*
 * Callback that receives the parsed base response of a successful RDS request; it has no failure
 * path.
 */
package com.velverio.market.service.stockSocket.listener;

import com.velverio.market.service.stockSocket.response.BaseRDSResponse;

public interface OnRDSResponseListener {
    void onSuccess(BaseRDSResponse baseRDSResponse);
}
