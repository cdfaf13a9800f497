package com.evdevan.comm.service.base;

import com.evdevan.comm.service.response.Response;

/**
 * Called when a broker login succeeded for an account other than the one bound, so the user has
 * to confirm the binding first.
 */
public interface NeedBindCallBack {
    void needBind(Response response, String first, String second);
}
