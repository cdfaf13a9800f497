/*
 * With the one-argument constructor, captcha and phone stay null. The three-argument constructor
 * fills all three fields.
 */
package com.velverio.market.service.personalService.request;

/**
 * 注销账户：查询注销信息只带用户ID，申请注销再带验证码和手机号
 */
public class PersonalRequestLogout {
    public String userId;
    public String captcha;
    public String phone;

    public PersonalRequestLogout(String userId) {
        this.userId = userId;
    }

    public PersonalRequestLogout(String userId, String captcha, String phone) {
        this.userId = userId;
        this.captcha = captcha;
        this.phone = phone;
    }
}
