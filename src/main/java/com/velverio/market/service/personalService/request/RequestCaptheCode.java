/*
 * Request body whose two public fields are set only through the constructor, with no check for
 * null or format.
 */
package com.velverio.market.service.personalService.request;

/**
 * 获取验证码：手机号和设备标识
 */
public class RequestCaptheCode {
    public String phone;
    public String deviceId;

    public RequestCaptheCode(String phone, String deviceId) {
        this.phone = phone;
        this.deviceId = deviceId;
    }
}
