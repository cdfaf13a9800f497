/*
 * Models a response whose data holds a DataBean with an ArrayList of ListBean rows, each a flat
 * record of fourteen String fields. The fields form two groups of seven. The first is chgper,
 * code, industryLedCode, industryLedName, name, netinflow and netinflowRate. The second uses the
 * same names with a set prefix. Every field is public and has its own getter and setter. Nothing
 * is checked, converted or derived, so values stay exactly as the text they were given.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseIndustryFm extends BaseResponseBean {
    /**
     * Null until set, so a reader must check it before reaching into list.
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
         * Returned as the same ArrayList object that was stored, so edits made through getList
         * change the bean itself.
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
         * Numeric-looking values such as netinflow and netinflowRate are Strings here. Any sum,
         * sort or comparison needs the caller to parse them first, and empty or non-numeric text
         * has to be handled there.
         */
        public static class ListBean {
            public String chgper;
            public String code;
            public String industryLedCode;
            public String industryLedName;
            public String name;
            public String netinflow;
            public String netinflowRate;
            /**
             * Start of the set-prefixed group. Each is an independent field, not a setter, and its
             * accessors carry a doubled prefix, for example getSetChgper and setSetChgper.
             */
            public String setChgper;
            public String setCode;
            public String setIndustryLedCode;
            public String setIndustryLedName;
            public String setName;
            public String setNetinflow;
            public String setNetinflowRate;

            public ListBean() {
            }

            public String getChgper() {
                return chgper;
            }

            /**
             * Writes chgper, not the field named setChgper; the two only share a name, and
             * changing one never touches the other.
             */
            public void setChgper(String chgper) {
                this.chgper = chgper;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getIndustryLedCode() {
                return industryLedCode;
            }

            public void setIndustryLedCode(String industryLedCode) {
                this.industryLedCode = industryLedCode;
            }

            public String getIndustryLedName() {
                return industryLedName;
            }

            public void setIndustryLedName(String industryLedName) {
                this.industryLedName = industryLedName;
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

            public String getNetinflowRate() {
                return netinflowRate;
            }

            public void setNetinflowRate(String netinflowRate) {
                this.netinflowRate = netinflowRate;
            }

            public String getSetChgper() {
                return setChgper;
            }

            /**
             * Writes the field setChgper, while setChgper(String) above writes chgper instead, so
             * choose the method by the field you mean.
             */
            public void setSetChgper(String setChgper) {
                this.setChgper = setChgper;
            }

            public String getSetCode() {
                return setCode;
            }

            public void setSetCode(String setCode) {
                this.setCode = setCode;
            }

            public String getSetIndustryLedCode() {
                return setIndustryLedCode;
            }

            public void setSetIndustryLedCode(String setIndustryLedCode) {
                this.setIndustryLedCode = setIndustryLedCode;
            }

            public String getSetIndustryLedName() {
                return setIndustryLedName;
            }

            public void setSetIndustryLedName(String setIndustryLedName) {
                this.setIndustryLedName = setIndustryLedName;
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

            public String getSetNetinflowRate() {
                return setNetinflowRate;
            }

            public void setSetNetinflowRate(String setNetinflowRate) {
                this.setNetinflowRate = setNetinflowRate;
            }
        }
    }
}
