package com.evdevan.comm.base;

/**
 * One choice of a filter list (a type name), and whether it is checked.
 */
public class PublisherBean {

    private String name;
    private boolean check;
    /** The choice's code (a broker's number) and the kind of code it is, for choices that carry one. */
    private String text;
    private String codeType;
    /** A value the choice carries besides its name (the option chain's expiry groups: the quote date). */
    private String value;

    public PublisherBean() {
    }

    public PublisherBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public PublisherBean(String name, String text, String codeType, boolean check) {
        this.name = name;
        this.text = text;
        this.codeType = codeType;
        this.check = check;
    }

    public String getText() {
        return text;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
