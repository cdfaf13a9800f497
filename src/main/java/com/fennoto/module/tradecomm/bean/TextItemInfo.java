package com.fennoto.module.tradecomm.bean;

/** A list header's column title and its colour resource (null: the skin's). */
public class TextItemInfo {
    public String textContent;
    public Integer textColor;

    public TextItemInfo(String textContent) {
        this.textContent = textContent;
    }
}
