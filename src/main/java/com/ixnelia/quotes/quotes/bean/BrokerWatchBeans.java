package com.ixnelia.quotes.quotes.bean;

/**
 * One row of the broker watch: a stock where the watched broker stands in the queue, on the buy or
 * sell side (type), its level (grade), price and quantity. A row with gradeTag "TAG" only closes
 * its grade's block (the list shows the grade there).
 */
public class BrokerWatchBeans {
    private String code;
    private String name;
    private String type;
    private int grade;
    private float price;
    private int qty;
    private String gradeTag = "";

    public BrokerWatchBeans() {
    }

    public BrokerWatchBeans(int grade, String gradeTag) {
        this.grade = grade;
        this.gradeTag = gradeTag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getGradeTag() {
        return gradeTag;
    }
}
