package com.evdevan.comm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking to share as a picture (the market share-rank page): its rows (name, code and the
 * columns' texts), whether it is the falling (down) side, its title, date and source.
 */
public class MarketNewShareBean implements Serializable {
    public List<MarketNewShareBeanList> list;
    private boolean down;
    public String titleText;
    public String dateText;
    public String sourceText;

    /** Whether this is the falling side of the ranking (Kotlin: isDown or down). */
    public boolean isDown() {
        return down;
    }

    public boolean getDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public List<MarketNewShareBeanList> getList() {
        return list;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getDateText() {
        return dateText;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setList(List<MarketNewShareBeanList> list) {
        this.list = list;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    /** A row of the ranking to share. */
    public static class MarketNewShareBeanList implements Serializable {
        public String code;
        public String name;
        public String text1;
        public String text2;
        public String text3;

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }
    }
}
