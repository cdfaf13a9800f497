package com.ixnelia.module_newstock.bean;

/**
 * The head of a block of the SPAC page: its title, the column titles of its list (up to four,
 * empty for none), whether it offers the analysis switch, the deadline question mark and the
 * more button, and the skin.
 */
public class ItemHeadBean {
    public String title;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public boolean showExpand;
    public boolean showQuestion;
    public boolean showGoMore;
    public boolean night;

    public ItemHeadBean(String title, String text1, String text2, String text3, String text4) {
        this.title = title;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    public ItemHeadBean(String title, String text1, String text2, String text3, String text4, boolean showExpand) {
        this(title, text1, text2, text3, text4);
        this.showExpand = showExpand;
    }

    public ItemHeadBean(String title, String text1, String text2, String text3, String text4, boolean showExpand,
                        boolean showQuestion) {
        this(title, text1, text2, text3, text4, showExpand);
        this.showQuestion = showQuestion;
    }

    public void setShowGoMore(boolean showGoMore) {
        this.showGoMore = showGoMore;
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
