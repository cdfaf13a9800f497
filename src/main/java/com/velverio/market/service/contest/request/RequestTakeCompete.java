/*
 * Holds the four strings of a contest sign-up request. The constructor sets all four at once. The
 * fields are public and also have getter and setter pairs, so both paths read and write the same
 * values. Nothing here is checked or converted, and null passes through unchanged.
 */
package com.velverio.market.service.contest.request;

/**
 * 报名参赛
 */
public class RequestTakeCompete {
    public String name;
    public String describe;
    /**
     * The team number is kept as text, and nothing in this class parses or checks it.
     */
    public String teamNum;
    public String source;

    public RequestTakeCompete(String name, String describe, String teamNum, String source) {
        this.name = name;
        this.describe = describe;
        this.teamNum = teamNum;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, it overwrites the field, and null is accepted.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
