/*
 * Request body of two strings, email then code, set together by the constructor. Because both
 * share a type, passing them in the wrong order still compiles.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 校验绑定邮箱验证码
 */
public class RequestCheckBindEmailCode {
    public String email;
    public String code;

    public RequestCheckBindEmailCode(String email, String code) {
        this.email = email;
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
