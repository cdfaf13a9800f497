/*
 * Holds the parsed broker detail answer: data carries the broker's pictures, short name,
 * reference, contact lists and website, and two helper getters turn the contact lists into values
 * ready to display. Both helpers cope with a missing list, returning an empty string or an empty
 * list instead of failing.
 */
package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/** The broker's details (/jybapp/broker/detail): logo, short name, CE reference, e-mails and phones. */
public class BrokerDetailResponse extends BaseResponseBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String brokerPic;
        public String brokerPicOss;
        public String brokerShortName;
        public String ceref;
        public List<String> linkEmailList;
        public List<TelAreaList> telAreaList;
        public String brokerOfficialWebsite;

        public List<String> getLinkEmailList() {
            return linkEmailList;
        }

        public List<TelAreaList> getTelAreaList() {
            return telAreaList;
        }

        public String getBrokerOfficialWebsite() {
            return brokerOfficialWebsite;
        }

        public String getBrokerPic() {
            return brokerPic;
        }

        public String getBrokerPicOss() {
            return brokerPicOss;
        }

        public String getBrokerShortName() {
            return brokerShortName;
        }

        public String getCeref() {
            return ceref;
        }

        /**
         * Returns "" for a null or empty list, otherwise the first entry, which may itself be
         * null; for example ["x", "y"] gives "x".
         */
        public String getFirstLinkEmail() {
            return linkEmailList == null || linkEmailList.isEmpty() ? "" : linkEmailList.get(0);
        }

        /** Each phone as "area：number". */
        public ArrayList<String> getTelAreaToStringList() {
            // Builds a fresh list on each call, empty when telAreaList is null; string
            // concatenation turns a null area or tel into the text "null", so area "852" with tel
            // null gives "852：null".
            ArrayList<String> list = new ArrayList<>();
            if (telAreaList != null) {
                for (TelAreaList tel : telAreaList) {
                    list.add(tel.area + "\uff1a" + tel.tel);
                }
            }
            return list;
        }

        public static class TelAreaList {
            public String area;
            public String tel;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getTel() {
                return tel;
            }
        }
    }
}
