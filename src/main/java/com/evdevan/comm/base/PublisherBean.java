package com.evdevan.comm.base;

/**
 * One choice of a filter list (a type name), and whether it is checked.
 */
public class PublisherBean {

    private String name;
    private boolean check;

    public PublisherBean() {
    }

    public PublisherBean(String name, boolean check) {
        this.name = name;
        this.check = check;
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
