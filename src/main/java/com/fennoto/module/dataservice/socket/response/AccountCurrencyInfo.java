package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The account's currencies.
 */
@Root(name = "currency_response", strict = false)
public class AccountCurrencyInfo extends BaseResponse {

    /** Whether the answer came and succeeded. */
    public static boolean isNotNull(AccountCurrencyInfo info) {
        return info != null && "1".equals(info.result);
    }
}
