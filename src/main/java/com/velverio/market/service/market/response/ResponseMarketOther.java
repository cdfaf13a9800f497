/*
 * Models the indicator index page as data, then sections, then items; callers walk the sections,
 * read each item's name, code, block and asc, and may set code, asc, start and top on an item
 * before sending it on as a rank request.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * 市场综合指标 (/jybapp/price/mkt_other/index): sections of index lists; a list item is also the
 * body of the rank request (/jybapp/price/mkt_other/rank) with its asc, start, top and code.
 */
public class ResponseMarketOther extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Sections has a setter, but a section's type, name and list have only getters, so a
         * section is read as received.
         */
        private List<SectionsBean> sections;

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public static class SectionsBean {
            private String type;
            private String name;
            private List<ListBean> list;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                private String code;
                private String block;
                /**
                 * asc, start and top are ints and read 0 until set.
                 */
                private int asc;
                private int start;
                private int top;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getBlock() {
                    return block;
                }

                public int getAsc() {
                    return asc;
                }

                public void setAsc(int asc) {
                    this.asc = asc;
                }

                /**
                 * start and top have setters and no getters: in this class they are only written,
                 * to go out with the request.
                 */
                public void setStart(int start) {
                    this.start = start;
                }

                public void setTop(int top) {
                    this.top = top;
                }
            }
        }
    }
}
