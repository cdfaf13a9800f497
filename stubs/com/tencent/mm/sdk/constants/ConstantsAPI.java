/*
 * Plain stand-in for the WeChat SDK's (com.tencent.mm.sdk, not served) command types: the one the
 * app reads, a payment's answer.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {

    int COMMAND_PAY_BY_WX = 5;
}
