/*
 * Holds a mobile number, a verification code and a country code for login by SMS code. The
 * constructor sets all three, and each has a getter and setter.
 */
package com.velverio.market.service.market.request;

/**
 * 手机验证码登录
 */
public class RequestMobileVerificationLogin {
    public String mobile;
    public String code;
    public String countryCode;

    /**
     * Nothing here checks or trims a value, so empty or null inputs pass through unchanged.
     */
    public RequestMobileVerificationLogin(String mobile, String code, String countryCode) {
        this.mobile = mobile;
        this.code = code;
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
