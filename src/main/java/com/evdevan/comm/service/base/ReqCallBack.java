/*
 * Request callback: success gets the typed response, fail the base Response.
 */
package com.evdevan.comm.service.base;

import com.evdevan.comm.service.response.Response;

public interface ReqCallBack<T extends Response> {
    void success(T response);

    void fail(Response response);
}
