/*
 * Plain holder for one broker record: a code and three name strings, each read and written through
 * its own accessor with no check, so any of them may be null.
 */
package com.evdevan.comm.db.bean;

/**
 * A broker of the dark-pool (anpan) broker list: code and its names in three languages.
 */
public class AnpanBrokerageEntity {

    /**
     * No format is enforced, and equals and hashCode are not overridden, so two entities with the
     * same code are still different objects.
     */
    private String code;
    private String simpleName;
    private String traditonName;
    private String enName;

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
}
