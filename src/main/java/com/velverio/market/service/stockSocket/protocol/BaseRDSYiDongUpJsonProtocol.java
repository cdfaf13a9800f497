/*
 * Passes ext 2 to the parent, so verifyUUID comes from the bean's getVerify when that is non-empty
 * and from verify otherwise.
 */
package com.velverio.market.service.stockSocket.protocol;

import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;

/**
 * 上传异动雷达设置（JSON 在 bean 的 stext 中），ext=2，包结构同 {@link BaseRDSYiDongRequestProtocol}。
 */
public class BaseRDSYiDongUpJsonProtocol extends BaseRDSYiDongRequestProtocol {
    public static final int EXT = 2;

    public BaseRDSYiDongUpJsonProtocol(BaseRDSRequestBean bean, int verify) {
        super(bean, EXT, verify);
    }
}
