package com.ixnelia.options;

import java.util.ArrayList;

/**
 * What one chart area (the top or the bottom one) draws: a series on its left and on its right
 * axis (or lists of them, leftPaintList/rightPaintList, one per value of a point's aaList…ddList),
 * the centre text, and the extra value (aaTop/aaBottom) drawn with otherTop/otherBottom.
 * needOther tells which axis's range takes the extra value in: 1 the left, 2 the right, else none.
 * needCustomize hands the lists to CustomizeDrawChart under customizeFlag ("threeLine",
 * "threeRect").
 */
public class ChartDrawOptions {

    public BaseDrawOptions left;
    public BaseDrawOptions right;
    public BaseDrawOptions center;
    public BaseDrawOptions otherTop;
    public BaseDrawOptions otherBottom;
    public ArrayList<BaseDrawOptions> leftPaintList;
    public ArrayList<BaseDrawOptions> rightPaintList;
    /** Whether the left series is drawn before (under) the right one. */
    public boolean leftDrawFirst = true;
    public int needOther;
    public boolean needCustomize;
    public String customizeFlag = "";

    public boolean isLeftDrawFirst() {
        return leftDrawFirst;
    }

    public void setLeftDrawFirst(boolean leftDrawFirst) {
        this.leftDrawFirst = leftDrawFirst;
    }

    public int isNeedOther() {
        return needOther;
    }

    public boolean isNeedCustomize() {
        return needCustomize;
    }

    public void setNeedCustomize(boolean needCustomize) {
        this.needCustomize = needCustomize;
    }

    public void setLeftPaintList(ArrayList<BaseDrawOptions> leftPaintList) {
        this.leftPaintList = leftPaintList;
    }

    public void setRightPaintList(ArrayList<BaseDrawOptions> rightPaintList) {
        this.rightPaintList = rightPaintList;
    }

    public boolean isNeedLeftPaintList() {
        return leftPaintList != null;
    }

    public boolean isNeedRightPaintList() {
        return rightPaintList != null;
    }
}
