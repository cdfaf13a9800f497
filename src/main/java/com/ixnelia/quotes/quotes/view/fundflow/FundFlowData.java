/*
 * Holds the figures for one fund-flow chart as plain public fields with no behaviour. There is one
 * FlowGroup per order-size class, plus inflow, outflow, net, turnover and index groups, along with
 * value bounds and display flags. The nested FlowSeries, FlowGroup and KlineGroup types carry
 * their points in untyped lists that start null. The top-level group fields and the upper and
 * lower lists are created empty at construction, so readers need no null check for those.
 */
package com.ixnelia.quotes.quotes.view.fundflow;

import java.util.ArrayList;
import java.util.List;

import unnamed.KlineChartPrefs;

/**
 * FundFlowData 数据结构
 */
public class FundFlowData {
    /** 名称 */
    public String title;
    /**
     * Null until assigned, and its items list also starts null.
     */
    public FlowSeries series;
    /** 单位 */
    public String unit = KlineChartPrefs.CHART_TYPE_FENSHI;
    /** 是否可见 */
    public boolean visible = true;
    /** 超大单 */
    public FlowGroup superLargeGroup = new FlowGroup();
    /** 大单 */
    public FlowGroup largeGroup = new FlowGroup();
    /** 中单 */
    public FlowGroup mediumGroup = new FlowGroup();
    /** 小单 */
    public FlowGroup smallGroup = new FlowGroup();
    /** 总流入 */
    public FlowGroup totalGroup = new FlowGroup();
    /**流入 */
    public FlowGroup inflowGroup = new FlowGroup();
    /** 流出*/
    public FlowGroup outflowGroup = new FlowGroup();
    /** 净额 */
    public FlowGroup netGroup = new FlowGroup();
    /** 总成交 */
    public FlowGroup turnoverGroup = new FlowGroup();
    /** 是否已被展开 */
    public boolean expanded;
    /** 最大值 */
    public float maxValue;
    /** 最小值 */
    public float minValue;
    public boolean hasData;
    public int colorIndex;
    /** The index line over the minute chart, and over the day/week/month chart (MarketFundFlowModel). */
    public FlowGroup indexGroup = new FlowGroup();
    public KlineGroup indexKlineGroup = new KlineGroup();
    /**
     * Raw lists created empty at construction; the element type is not fixed here, so readers must
     * cast what they take out.
     */
    public List upperItems = new ArrayList();
    public List lowerItems = new ArrayList();

    public static class FlowSeries {

        public static class FlowPoint {
            public int status;
            public int count;
            /**
             * A point's placement is stored as four separate floats rather than a Rect.
             */
            public float left, top, width, height;
            public float offsetX;
            public float offsetY;
            public float scale;
            public float weight;
            public float ratio;
            public String caption;
            public int rank;
            public int sequence;
        }

        public List items;
    }

    public static class FlowGroup {

        public static class FlowItem {
            public double amount;
            public String label;
            public boolean isNet;
            public int index = 0;
            /**
             * Bar edges default to 0 until assigned.
             */
            public float barLeft;
            public float barTop;
            public float barRight;
            public float barBottom;

        }

        public boolean visible;
        public boolean highlighted;
        public int level;
        /**
         * 被选中
         */
        public boolean selected;
        public String name;
        /**
         * Unlike FundFlowData's own group fields, entries starts null, as do FlowSeries.items and
         * KlineGroup.entries, so each must be assigned before it is iterated.
         */
        public List entries;
    }

    /** A line of the day/week/month chart: a point per period (MarketFundFlowModel's index kline). */
    public static class KlineGroup {

        public static class KlineItem {
            public String time;
            public double value;
        }

        public List entries;
    }

}
