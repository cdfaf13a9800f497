/*
 * Data holder in which the server fields (period dates and per-stock rows) sit beside count fields
 * that no code here computes. Callers fill the three- and six-month counts and the two cut-off
 * dates through setters, and the whole-period counts by writing the public fields, since those
 * have getters only. Nothing ties a count to data, so replacing the rows through setData leaves
 * the old counts in place until the caller works them out again.
 */
package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

/**
 * Answer of the dish-road analysis request (`/jybapp/F10Service/GetDishRoadAnalysisData`,
 * `NewStockApi.getDishRoadAnalysis`): the listed new stocks of the period with their grey-market
 * and first-day changes. The grade tab counts them (up, flat, down, total) for the whole period
 * and for the last three and six months, and keeps those counts on the same bean.
 */
public class NewStockAnalyseBean extends BaseResponseBean {
    /**
     * Period bounds kept as the server's text; nothing here parses or compares them.
     */
    public String startDate;
    public String endDate;
    /**
     * Null until set; getData returns it as is, with no empty-list fallback, so check before
     * iterating.
     */
    public List<Data> data;

    // The counts the page works out from data.
    public int total;
    /**
     * Whole-period grey-market counts; unlike the three- and six-month groups there is no grey
     * total of their own, only the shared total field.
     */
    public int grayUp;
    public int grayDown;
    public int grayImpartial;
    /**
     * Whole-period first-day counts, likewise without a total of their own.
     */
    public int firstDayUp;
    public int firstDayDown;
    public int firstDayImpartial;
    /**
     * Three-month counts each have a getter and setter and stay 0 until set.
     */
    public int threeMonthGrayUp;
    public int threeMonthGrayDown;
    public int threeMonthGrayImpartial;
    public int threeMonthGrayTotal;
    public int threeMonthFirstDayUp;
    public int threeMonthFirstDayDown;
    public int threeMonthFirstDayImpartial;
    public int threeMonthFirstDayTotal;
    /**
     * Six-month counts mirror the three-month group field for field.
     */
    public int sixMonthGrayUp;
    public int sixMonthGrayDown;
    public int sixMonthGrayImpartial;
    public int sixMonthGrayTotal;
    public int sixMonthFirstDayUp;
    public int sixMonthFirstDayDown;
    public int sixMonthFirstDayImpartial;
    public int sixMonthFirstDayTotal;
    /** The cut-off dates shown under the first-day and grey-market blocks. */
    public String firstDayLastDay;
    public String grayLastDay;

    /** One listed new stock. */
    public static class Data {
        /**
         * Every row value is text, so the reader must parse subscribed and the two changes and
         * allow for non-numeric entries.
         */
        public String code;
        public String name;
        public String industry;
        /** Subscription multiple, as text. */
        public String subscribed;
        /** Grey-market and first-day change in percent, as text ("--" when there is none). */
        public String graypricechg;
        public String fistdaychg;
        /**
         * Dates stay raw strings; no format is fixed or checked here.
         */
        public String listeddate;
        public String resultDate;
        /** The cell the user picked in the grid (not from the server). */
        public transient boolean choose;

        /**
         * Server fields are read-only through getters; choose is the one field with a setter.
         */
        public String getCode() { return code; }
        public String getName() { return name; }
        public String getIndustry() { return industry; }
        public String getSubscribed() { return subscribed; }
        public String getGraypricechg() { return graypricechg; }
        public String getFistdaychg() { return fistdaychg; }
        public String getListeddate() { return listeddate; }
        public String getResultDate() { return resultDate; }
        /**
         * choose is transient, so serializers that honour the modifier skip it, and it starts
         * false on each new row; nothing here keeps only one row chosen, so the caller must clear
         * the others.
         */
        public boolean isChoose() { return choose; }
        public void setChoose(boolean choose) { this.choose = choose; }
    }

    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public List<Data> getData() { return data; }
    /**
     * Swaps the row list only; no count is reset or recomputed.
     */
    public void setData(List<Data> data) { this.data = data; }

    /**
     * Getters only: these counts are written through the public fields.
     */
    public int getTotal() { return total; }
    public int getGrayUp() { return grayUp; }
    public int getGrayDown() { return grayDown; }
    public int getGrayImpartial() { return grayImpartial; }
    public int getFirstDayUp() { return firstDayUp; }
    public int getFirstDayDown() { return firstDayDown; }
    public int getFirstDayImpartial() { return firstDayImpartial; }

    /**
     * Plain assignments with no range check, so any int, even a negative one, is stored.
     */
    public int getThreeMonthGrayUp() { return threeMonthGrayUp; }
    public void setThreeMonthGrayUp(int v) { threeMonthGrayUp = v; }
    public int getThreeMonthGrayDown() { return threeMonthGrayDown; }
    public void setThreeMonthGrayDown(int v) { threeMonthGrayDown = v; }
    public int getThreeMonthGrayImpartial() { return threeMonthGrayImpartial; }
    public void setThreeMonthGrayImpartial(int v) { threeMonthGrayImpartial = v; }
    public int getThreeMonthGrayTotal() { return threeMonthGrayTotal; }
    public void setThreeMonthGrayTotal(int v) { threeMonthGrayTotal = v; }
    public int getThreeMonthFirstDayUp() { return threeMonthFirstDayUp; }
    public void setThreeMonthFirstDayUp(int v) { threeMonthFirstDayUp = v; }
    public int getThreeMonthFirstDayDown() { return threeMonthFirstDayDown; }
    public void setThreeMonthFirstDayDown(int v) { threeMonthFirstDayDown = v; }
    public int getThreeMonthFirstDayImpartial() { return threeMonthFirstDayImpartial; }
    public void setThreeMonthFirstDayImpartial(int v) { threeMonthFirstDayImpartial = v; }
    public int getThreeMonthFirstDayTotal() { return threeMonthFirstDayTotal; }
    public void setThreeMonthFirstDayTotal(int v) { threeMonthFirstDayTotal = v; }

    public int getSixMonthGrayUp() { return sixMonthGrayUp; }
    public void setSixMonthGrayUp(int v) { sixMonthGrayUp = v; }
    public int getSixMonthGrayDown() { return sixMonthGrayDown; }
    public void setSixMonthGrayDown(int v) { sixMonthGrayDown = v; }
    public int getSixMonthGrayImpartial() { return sixMonthGrayImpartial; }
    public void setSixMonthGrayImpartial(int v) { sixMonthGrayImpartial = v; }
    public int getSixMonthGrayTotal() { return sixMonthGrayTotal; }
    public void setSixMonthGrayTotal(int v) { sixMonthGrayTotal = v; }
    public int getSixMonthFirstDayUp() { return sixMonthFirstDayUp; }
    public void setSixMonthFirstDayUp(int v) { sixMonthFirstDayUp = v; }
    public int getSixMonthFirstDayDown() { return sixMonthFirstDayDown; }
    public void setSixMonthFirstDayDown(int v) { sixMonthFirstDayDown = v; }
    public int getSixMonthFirstDayImpartial() { return sixMonthFirstDayImpartial; }
    public void setSixMonthFirstDayImpartial(int v) { sixMonthFirstDayImpartial = v; }
    public int getSixMonthFirstDayTotal() { return sixMonthFirstDayTotal; }
    public void setSixMonthFirstDayTotal(int v) { sixMonthFirstDayTotal = v; }

    /**
     * Cut-off texts are stored as given.
     */
    public String getFirstDayLastDay() { return firstDayLastDay; }
    public void setFirstDayLastDay(String firstDayLastDay) { this.firstDayLastDay = firstDayLastDay; }
    public String getGrayLastDay() { return grayLastDay; }
    public void setGrayLastDay(String grayLastDay) { this.grayLastDay = grayLastDay; }
}
