/*
 * Callback that receives the Response of a failed request.
 */
package com.evdevan.comm.service.base;

import com.evdevan.comm.service.response.Response;

public interface FailedCallBack {
    void failed(Response response);
}
