/*
 * Builds the same 11107 packet as its parent with the ext byte fixed at 3; a non-empty verify on
 * the bean becomes verifyUUID.
 */
package com.velverio.market.service.stockSocket.protocol;

import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;

/**
 * 下载异动雷达设置，ext=3，包结构同 {@link BaseRDSYiDongRequestProtocol}。
 */
public class BaseRDSYiDongDownJsonProtocol extends BaseRDSYiDongRequestProtocol {
    public static final int EXT = 3;

    public BaseRDSYiDongDownJsonProtocol(BaseRDSRequestBean bean, int verify) {
        super(bean, EXT, verify);
    }
}
