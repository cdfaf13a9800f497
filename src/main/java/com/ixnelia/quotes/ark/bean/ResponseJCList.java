package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/GetArkBuildingList and of /arkTracking/ark/GetArkCleaningList (code: a fund,
 * empty for all): the stocks the ARK funds newly built a position in, or sold out of, with the day, the value and shares (held when built, sold when cleared) and the
 * day's price; the page fills in the latest price (xj) and change (zdf) from the market socket.
 */
public class ResponseJCList extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuildpostnVosBean> buildpostnVos;

        public List<BuildpostnVosBean> getBuildpostnVos() {
            return buildpostnVos;
        }

        public static class BuildpostnVosBean {
            private String code;
            private String name;
            private String date;
            private String value;
            private String volume;
            private String price;
            private String xj;
            private float zdf;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getDate() {
                return date;
            }

            public String getValue() {
                return value;
            }

            public String getVolume() {
                return volume;
            }

            public String getPrice() {
                return price;
            }

            public String getXj() {
                return xj;
            }

            public void setXj(String xj) {
                this.xj = xj;
            }

            public float getZdf() {
                return zdf;
            }

            public void setZdf(float zdf) {
                this.zdf = zdf;
            }
        }
    }
}
