/*
 * Models a response that nests three levels deep. data holds a DataBean, whose list is an
 * ArrayList of ListBeanX entries. Each entry holds a name, two String fields named setList and
 * setName, and a nested ListBean with two String totals, TotalNZS and TotalXZS. Each field is
 * public with a matching getter and setter, and nothing is parsed or computed.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseMarketHKNiuXiong extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public ArrayList<ListBeanX> list;

        public DataBean() {
        }

        public ArrayList<ListBeanX> getList() {
            return list;
        }

        public void setList(ArrayList<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Reaching a total goes through data, then list, then one entry, then its list, then
         * TotalNZS or TotalXZS, and any link in that chain may be null.
         */
        public static class ListBeanX {
            public ListBean list;
            public String name;
            /**
             * A String field separate from list, with its own accessors getSetList and setSetList.
             */
            public String setList;
            public String setName;

            public ListBeanX() {
            }

            public ListBean getList() {
                return list;
            }

            /**
             * Writes list, the nested ListBean, not the String field setList.
             */
            public void setList(ListBean list) {
                this.list = list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSetList() {
                return setList;
            }

            public void setSetList(String setList) {
                this.setList = setList;
            }

            public String getSetName() {
                return setName;
            }

            public void setSetName(String setName) {
                this.setName = setName;
            }

            public static class ListBean {
                /**
                 * Both totals are Strings, so adding or comparing them needs parsing first.
                 */
                public String TotalNZS;
                public String TotalXZS;

                public ListBean() {
                }

                public String getTotalNZS() {
                    return TotalNZS;
                }

                public void setTotalNZS(String TotalNZS) {
                    this.TotalNZS = TotalNZS;
                }

                public String getTotalXZS() {
                    return TotalXZS;
                }

                public void setTotalXZS(String TotalXZS) {
                    this.TotalXZS = TotalXZS;
                }
            }
        }
    }
}
