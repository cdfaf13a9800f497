package com.fennoto.module.dataservice.socket.response;

import com.fennoto.module.tradecomm.bean.BaseModule;

/**
 * Common part of the trade server's responses (result, errMsg, msgnum in BaseModule); orginResult
 * keeps the server's raw result when it was altered.
 */
public class BaseResponse extends BaseModule {
    public String orginResult;
}
