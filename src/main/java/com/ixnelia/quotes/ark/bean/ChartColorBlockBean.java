package com.ixnelia.quotes.ark.bean;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of a colour-block (treemap) chart, biggest first: each block's size (value), its
 * name, the lines drawn in it, whether it shows a rise (buy colour), and the area the chart gave
 * it (rectF, set when the chart lays the blocks out).
 */
public class ChartColorBlockBean {
    public List<DataBean> beanList = new ArrayList<>();
    /** The trade day the blocks are of ("yyyy-MM-dd"; the ARK charts). */
    public String tradeDate;

    /** Ordered biggest block (value) first. */
    public static class DataBean implements Comparable<DataBean> {
        public String code;
        public String name;
        /** The block's size (e.g. the absolute change in percent). */
        public double value;
        /** Which text-size set the chart draws the block's lines with (2, 3 or 5; else the default). */
        public int textSize;
        public boolean isBuyColor;
        /** The line under the name (e.g. the change in percent). */
        public String text1;
        /** A change in percent drawn at the block's foot when isText4Zdf is set. */
        public String text4;
        public boolean isText4Zdf;
        public RectF rectF = new RectF();
        /** Further lines of the block (e.g. the change and the net inflow). */
        public String text2;
        public String text3;
        /** A second code of the block (e.g. its index code for the minute chart). */
        public String code1;
        /** An option block's put/call flag ("PUT"/"CALL"; 13F holdings), else null. */
        public String flag;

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

        @Override
        public int compareTo(DataBean other) {
            return Double.compare(other.value, value);
        }
    }
}
