/*
 * Holds two lists of per-language entries, one of quotation notes and one of disclaimers. Each
 * entry is a plain bean with public fields, a no-argument constructor and a getter and setter per
 * field. The outer class only stores the two lists and hands them out.
 */
package com.velverio.market.service.market.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 暗盘免责声明与实盘报价说明（按语言 en/chs/cht 各一条）
 */
public class AnpanDisclaimerResponse {
    /**
     * This field holds ActualQuotationBean entries, not instances of the nested class that shares
     * its name. Nothing initialises it, so it stays null until set, and readers must check it
     * before looping.
     */
    public ArrayList<ActualQuotationBean> ActualQuotation;
    /**
     * This field shares its name with the nested AnPanDisclaimer class and holds instances of it.
     * Like the other list, it starts null.
     */
    public ArrayList<AnPanDisclaimer> AnPanDisclaimer;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this response.
     */
    public ArrayList<ActualQuotationBean> getActualQuotation() {
        return ActualQuotation;
    }

    public void setActualQuotation(ArrayList<ActualQuotationBean> ActualQuotation) {
        this.ActualQuotation = ActualQuotation;
    }

    public ArrayList<AnPanDisclaimer> getAnPanDisclaimer() {
        return AnPanDisclaimer;
    }

    public void setAnPanDisclaimer(ArrayList<AnPanDisclaimer> AnPanDisclaimer) {
        this.AnPanDisclaimer = AnPanDisclaimer;
    }

    public static class ActualQuotation {

        public ActualQuotation() {
        }
    }

    /**
     * Holds one language's quotation note, its title and content, with the email and mobile
     * fields, tagged by lang.
     */
    public static class ActualQuotationBean {
        public String content;
        public String email;
        public String lang;
        public String mobile;
        public String title;

        public ActualQuotationBean() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds one language's disclaimer, its title and content plus a separate confirm_content text,
     * tagged by lang.
     */
    public static class AnPanDisclaimer {
        public String confirm_content;
        public String content;
        public String lang;
        public String title;

        public AnPanDisclaimer() {
        }

        public String getConfirm_content() {
            return confirm_content;
        }

        public void setConfirm_content(String confirm_content) {
            this.confirm_content = confirm_content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
