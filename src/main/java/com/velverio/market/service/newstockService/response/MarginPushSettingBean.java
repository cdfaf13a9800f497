/*
 * One switch entry made of a name, an int type and an int state. The same bean serves as the reply
 * list of MarginGetPushSettingList and the saved list of MarginSetPushSettingList. Its only
 * constructor needs all three values.
 */
package com.velverio.market.service.newstockService.response;

/**
 * 孖展推送开关
 */
public class MarginPushSettingBean {
    public String name;
    public int type;
    public int state;

    public MarginPushSettingBean(String name, int type, int state) {
        this.name = name;
        this.type = type;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
