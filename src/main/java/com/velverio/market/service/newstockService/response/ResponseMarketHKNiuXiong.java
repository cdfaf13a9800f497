package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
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
        public List<ListBeanX> list;

        public DataBean() {
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            public List<ListBean> list;
            public String name;

            public ListBeanX() {
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class ListBean {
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
