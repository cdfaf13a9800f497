/*
 * Holds a reply whose data wraps one list of rows. Every row field is a String, so numbers arrive
 * unparsed and may be null or empty. Each plain field, such as code or day3Chgper, has a twin with
 * a set prefix, such as setCode or setDay3Chgper. Their accessors share names in a confusing way:
 * setCode(String) writes code, while the setCode field is read by getSetCode and written by
 * setSetCode.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockFm extends BaseResponseBean {
    /**
     * Null until set or filled from the reply, so check data before reaching its list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null rather than empty, so check it before iterating. It is declared as
         * ArrayList, so setList needs that class and not just any List.
         */
        public ArrayList<ListBean> list;

        public DataBean() {
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * One row. Every field is public, so the getters and setters below are only one way to
         * reach the same values.
         */
        public static class ListBean {
            /**
             * The twelve plain fields come first. Each has a set-prefixed twin further down that
             * holds its own separate value.
             */
            public String code;
            /**
             * Spans appear as day3, day5 and day20 prefixes. Each span has one Chgper field and
             * one Netinflow field, six fields in all.
             */
            public String day20Chgper;
            public String day20Netinflow;
            public String day3Chgper;
            public String day3Netinflow;
            public String day5Chgper;
            public String day5Netinflow;
            /**
             * mainNetinflow, netinflow and retailNetinflow carry no day prefix.
             */
            public String mainNetinflow;
            public String name;
            public String netinflow;
            public String retailNetinflow;
            /**
             * setCode through setTurnover mirror the twelve plain fields one for one. Because
             * their names already start with set, their accessors come out as getSet* and setSet*.
             */
            public String setCode;
            public String setDay20Chgper;
            public String setDay20Netinflow;
            public String setDay3Chgper;
            public String setDay3Netinflow;
            public String setDay5Chgper;
            public String setDay5Netinflow;
            public String setMainNetinflow;
            public String setName;
            public String setNetinflow;
            public String setRetailNetinflow;
            public String setTurnover;
            /**
             * Fields follow alphabetical order, so turnover lands after its twin setTurnover.
             */
            public String turnover;

            public ListBean() {
            }

            public String getCode() {
                return code;
            }

            /**
             * Writes the code field. The field named setCode is written by setSetCode, so the two
             * are easy to mix up.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public String getDay20Chgper() {
                return day20Chgper;
            }

            public void setDay20Chgper(String day20Chgper) {
                this.day20Chgper = day20Chgper;
            }

            public String getDay20Netinflow() {
                return day20Netinflow;
            }

            public void setDay20Netinflow(String day20Netinflow) {
                this.day20Netinflow = day20Netinflow;
            }

            public String getDay3Chgper() {
                return day3Chgper;
            }

            public void setDay3Chgper(String day3Chgper) {
                this.day3Chgper = day3Chgper;
            }

            public String getDay3Netinflow() {
                return day3Netinflow;
            }

            public void setDay3Netinflow(String day3Netinflow) {
                this.day3Netinflow = day3Netinflow;
            }

            public String getDay5Chgper() {
                return day5Chgper;
            }

            public void setDay5Chgper(String day5Chgper) {
                this.day5Chgper = day5Chgper;
            }

            public String getDay5Netinflow() {
                return day5Netinflow;
            }

            public void setDay5Netinflow(String day5Netinflow) {
                this.day5Netinflow = day5Netinflow;
            }

            public String getMainNetinflow() {
                return mainNetinflow;
            }

            public void setMainNetinflow(String mainNetinflow) {
                this.mainNetinflow = mainNetinflow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNetinflow() {
                return netinflow;
            }

            public void setNetinflow(String netinflow) {
                this.netinflow = netinflow;
            }

            public String getRetailNetinflow() {
                return retailNetinflow;
            }

            public void setRetailNetinflow(String retailNetinflow) {
                this.retailNetinflow = retailNetinflow;
            }

            /**
             * Reads the setCode field, not code.
             */
            public String getSetCode() {
                return setCode;
            }

            /**
             * Writes the setCode field. Calling setCode(...) instead would change code and leave
             * this field as it was.
             */
            public void setSetCode(String setCode) {
                this.setCode = setCode;
            }

            public String getSetDay20Chgper() {
                return setDay20Chgper;
            }

            public void setSetDay20Chgper(String setDay20Chgper) {
                this.setDay20Chgper = setDay20Chgper;
            }

            public String getSetDay20Netinflow() {
                return setDay20Netinflow;
            }

            public void setSetDay20Netinflow(String setDay20Netinflow) {
                this.setDay20Netinflow = setDay20Netinflow;
            }

            public String getSetDay3Chgper() {
                return setDay3Chgper;
            }

            public void setSetDay3Chgper(String setDay3Chgper) {
                this.setDay3Chgper = setDay3Chgper;
            }

            public String getSetDay3Netinflow() {
                return setDay3Netinflow;
            }

            public void setSetDay3Netinflow(String setDay3Netinflow) {
                this.setDay3Netinflow = setDay3Netinflow;
            }

            public String getSetDay5Chgper() {
                return setDay5Chgper;
            }

            public void setSetDay5Chgper(String setDay5Chgper) {
                this.setDay5Chgper = setDay5Chgper;
            }

            public String getSetDay5Netinflow() {
                return setDay5Netinflow;
            }

            public void setSetDay5Netinflow(String setDay5Netinflow) {
                this.setDay5Netinflow = setDay5Netinflow;
            }

            public String getSetMainNetinflow() {
                return setMainNetinflow;
            }

            public void setSetMainNetinflow(String setMainNetinflow) {
                this.setMainNetinflow = setMainNetinflow;
            }

            public String getSetName() {
                return setName;
            }

            public void setSetName(String setName) {
                this.setName = setName;
            }

            public String getSetNetinflow() {
                return setNetinflow;
            }

            public void setSetNetinflow(String setNetinflow) {
                this.setNetinflow = setNetinflow;
            }

            public String getSetRetailNetinflow() {
                return setRetailNetinflow;
            }

            public void setSetRetailNetinflow(String setRetailNetinflow) {
                this.setRetailNetinflow = setRetailNetinflow;
            }

            public String getSetTurnover() {
                return setTurnover;
            }

            public void setSetTurnover(String setTurnover) {
                this.setTurnover = setTurnover;
            }

            /**
             * Reads the plain turnover field. Its twin is read by getSetTurnover above.
             */
            public String getTurnover() {
                return turnover;
            }

            /**
             * Writes the plain turnover field. setSetTurnover writes the twin.
             */
            public void setTurnover(String turnover) {
                this.turnover = turnover;
            }
        }
    }
}
