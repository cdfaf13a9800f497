/*
 * Serializable code-and-label pair. The constructor stores code in value and text in name.
 */
package com.fennoto.css.app.dataservice.bean;

import java.io.Serializable;

public class CSS_Status implements Serializable {
    public String name;
    public String value;
    public CSS_Status(String code, String text) {
        this.name = text;
        this.value = code;
    }
}
