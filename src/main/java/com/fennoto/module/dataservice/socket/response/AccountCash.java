package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The account's cash.
 */
@Root(name = "account_cash_response", strict = false)
public class AccountCash extends BaseResponse {

    /** Whether the answer came and succeeded. */
    public static boolean isNotNull(AccountCash info) {
        return info != null && "1".equals(info.result);
    }
}
