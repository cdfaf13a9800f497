/*
 * Single-method callback that receives the Response of a finished call.
 */
package com.evdevan.comm.service.base;

import com.evdevan.comm.service.response.Response;

public interface SuccessCallBack {
    void success(Response response);
}
