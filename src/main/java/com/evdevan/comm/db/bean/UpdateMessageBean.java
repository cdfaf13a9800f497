package com.evdevan.comm.db.bean;

/**
 * One line of the update prompt: its position and text.
 */
public class UpdateMessageBean {

    private int number;
    private String content;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
