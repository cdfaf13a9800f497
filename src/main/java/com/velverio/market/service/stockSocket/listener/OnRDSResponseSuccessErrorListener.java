/*
 * Adds a failure callback, which receives an error message, to the success-only listener.
 */
package com.velverio.market.service.stockSocket.listener;

public interface OnRDSResponseSuccessErrorListener extends OnRDSResponseListener {
    void onFailure(String errorMsg);
}
