/*
 * Builds the same 11107 packet as its parent with the ext byte fixed at 4; a non-empty verify on
 * the bean becomes verifyUUID.
 */
package com.velverio.market.service.stockSocket.protocol;

import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;

/**
 * 上传经纪商席位设置（JSON 在 bean 的 stext 中），ext=4，包结构同 {@link BaseRDSYiDongRequestProtocol}。
 */
public class BaseRDSBrokerSeatUpJsonProtocol extends BaseRDSYiDongRequestProtocol {
    public static final int EXT = 4;

    public BaseRDSBrokerSeatUpJsonProtocol(BaseRDSRequestBean bean, int verify) {
        super(bean, EXT, verify);
    }
}
