package com.evdevan.comm.base;

/**
 * Failure of a server call, with the error code and message to hand to the caller.
 */
public class BaseException extends Exception {

    public int mErrCode;
    public String mErrMsg;

    public BaseException(int errCode, String errMsg) {
        super(errMsg);
        mErrCode = errCode;
        mErrMsg = errMsg;
    }
}
