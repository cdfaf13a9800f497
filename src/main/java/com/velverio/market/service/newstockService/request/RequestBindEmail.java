/*
 * Request body pairing a user id and an email address with an int type. The constructor sets all
 * three, and the public fields may be changed afterwards, directly or by setter.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 绑定邮箱
 */
public class RequestBindEmail {
    public String userId;
    public String email;
    public int type;

    public RequestBindEmail(String userId, String email, int type) {
        this.userId = userId;
        this.email = email;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
