/*
 * Stand-in for the TagTextView library (com.view.text, not served by Maven Central), written from
 * the app's calls: the look of one tag put before a text.
 */
package com.view.text.config;

public class TagConfig {
    public float textSize;
    public String text = "";
    public int textColor;
    public int padding;
    public float radius;
    public int marginRight;
    public int backgroundColor;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
