/*
 * Request body of two strings, mobile and email, which the constructor takes in that order.
 * Because both are Strings, a swapped call still compiles.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 发送绑定邮箱验证码
 */
public class RequestBindEmailSendCode {
    public String mobile;
    public String email;

    public RequestBindEmailSendCode(String mobile, String email) {
        this.mobile = mobile;
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
