/*
 * Request body holding one userLang string, passed through unchecked.
 */
package com.velverio.market.service.personalService.request;

/**
 * 修改用户语言
 */
public class RequestUserLanguage {
    public String userLang;

    public RequestUserLanguage(String userLang) {
        this.userLang = userLang;
    }
}
