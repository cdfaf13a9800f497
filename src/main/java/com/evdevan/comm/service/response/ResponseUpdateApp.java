/*
 * Extends Response, so the result code and message come with it. version, url and content sit
 * behind getters and setters, while the other fields are public. m_force and showFrequency are
 * held as strings, not numbers or booleans, and isShowDialog is false until set.
 */
package com.evdevan.comm.service.response;

/**
 * A new app version as UpdateUtils reads it from the version-check reply.
 */
public class ResponseUpdateApp extends Response {
    public String apkName;
    public boolean isShowDialog;
    public String m_date;
    public String m_force;
    public String newsUrl;
    public String showFrequency;
    public String showPageType;
    private String version;
    private String url;
    private String content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
