/*
 * Base request bean whose public fields become the JSON body. Subclasses build stext from the
 * code, the language and their own parameters. lang starts at 1 and vunit at 0 until they are
 * changed.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.utils.language.LanguageUtil;

/**
 * RDS 请求体：序列化成 JSON 后作为 19100 包的内容发送。
 * stext 是 "RDS.do?pkgtype=功能名&参数=值..." 形式的查询串，verify 原样出现在应答里，用来找回调。
 */
public class BaseRDSRequestBean {

    public String stockCode;
    public String verify;
    public String stext;
    public int lang = 1;
    /**
     * 成交量单位，科创板为 1
     */
    public int vunit = 0;

    public BaseRDSRequestBean(String stockCode, String verify) {
        this.stockCode = stockCode;
        this.verify = verify;
    }

    /**
     * Reads the current app language on each call, so an existing stext picks up a language change
     * only when it is rebuilt.
     */
    public void setLang() {
        lang = LanguageUtil.getInstance().getLanguageType();
    }

    public void setStext(String stext) {
        this.stext = stext;
    }

    public String getStext() {
        return stext;
    }

    public String getVerify() {
        return verify;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * 只带代码和成交量单位的查询串
     */
    public void setStextNoLangWithVolUnit(String pkgType) {
        // Example: pkgType ItemKLine and code 00700 give
        // RDS.do?pkgtype=ItemKLine&code=00700&vunit=0. lang is not sent, and a null code appears
        // as the text "null".
        stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&vunit=" + vunit;
    }

    /**
     * 带代码和语言的查询串
     */
    protected void setStextWithLang(String pkgType) {
        // setLang must run first so the string carries the current language rather than the
        // default 1.
        setLang();
        stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&lang=" + lang;
    }
}
