/*
 * Request bean carrying a single integer type, fixed at construction and changeable afterwards
 * through its setter.
 */
package com.velverio.market.service.home.request;

/**
 * 提示配置查询
 */
public class RequestConfigPrompt {
    public int type;

    public RequestConfigPrompt(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
