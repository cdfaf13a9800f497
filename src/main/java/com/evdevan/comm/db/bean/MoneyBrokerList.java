package com.evdevan.comm.db.bean;

/**
 * A broker seat of the broker-queue file: code, names, and the highlight (light) tag the user gave it.
 */
public class MoneyBrokerList {

    private String code;
    private String simpleName;
    private String traditonName;
    private String enName;
    private int lightTag;
    /** The broker's name as shown, its broker-number group and the initials of its name (for search). */
    private String name;
    private String numbrkname;
    private String startWord = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumbrkname() {
        return numbrkname;
    }

    public void setNumbrkname(String numbrkname) {
        this.numbrkname = numbrkname;
    }

    public String getStartWord() {
        return startWord;
    }

    public void setStartWord(String startWord) {
        this.startWord = startWord;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getTraditonName() {
        return traditonName;
    }

    public void setTraditonName(String traditonName) {
        this.traditonName = traditonName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /** The seat's full English name: the seat list holds one English name, so it is that. */
    public String getEnAllName() {
        return enName;
    }

    public int getLightTag() {
        return lightTag;
    }

    public void setLightTag(int lightTag) {
        this.lightTag = lightTag;
    }

    /** Seats are the same seat when their broker codes are (the seat picker finds them in its lists by this). */
    @Override
    public boolean equals(Object o) {
        return o instanceof MoneyBrokerList && java.util.Objects.equals(code, ((MoneyBrokerList) o).code);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(code);
    }
}
