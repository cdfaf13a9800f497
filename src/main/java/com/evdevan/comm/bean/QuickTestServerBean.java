package com.evdevan.comm.bean;

/**
 * An RDS site in the speed test: address, measured response time and load, and whether it
 * is the chosen ("down") one. Sites sort best first: the higher score, then the faster answer.
 */
public class QuickTestServerBean implements Comparable<QuickTestServerBean> {

    private String name;
    private String ip;
    private int port;
    private int resptime;
    private int total;
    private int userCount;
    private boolean down;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getResptime() {
        return resptime;
    }

    public void setResptime(int resptime) {
        this.resptime = resptime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public int compareTo(QuickTestServerBean other) {
        return total != other.total ? Integer.compare(other.total, total) : Integer.compare(resptime, other.resptime);
    }
}
