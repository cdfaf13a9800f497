package com.evdevan.comm.bean;

/**
 * One row of a select pop-up list (brokers, institutions): its code, its name and a second line,
 * with the name's pinyin and the pinyin's first letter, which the sorted pop-up fills in to group
 * and index the rows.
 */
public class CommListItemSelectBean {

    public String code;
    public String name;
    public String name2;
    private String namePinYin;
    private String nameFirstPyWord;

    public CommListItemSelectBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public CommListItemSelectBean(String code, String name, String name2, String namePinYin) {
        this(code, name);
        this.name2 = name2;
        this.namePinYin = namePinYin;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getNameFirstPyWord() {
        return nameFirstPyWord;
    }

    public void setNameFirstPyWord(String nameFirstPyWord) {
        this.nameFirstPyWord = nameFirstPyWord;
    }
}
