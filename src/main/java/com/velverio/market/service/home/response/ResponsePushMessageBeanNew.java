/*
 * Response bean that can hold a list of ListBean messages in two places: nested under data, or
 * directly in the top-level list, next to a top-level extras object. Each ListBean carries alert
 * text, a creation date, a title and its own ExtrasBean, so the same extras shape appears both per
 * message and at the top. Every bean is a plain field holder with a no-argument constructor; none
 * fills one place from another.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponsePushMessageBeanNew extends BaseResponseBean {
    public DataBean data;
    public ExtrasBean extras;
    /**
     * Independent of data.list; setting one does not affect the other, so a reader must know which
     * the reply fills.
     */
    public ArrayList<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(ExtrasBean extras) {
        this.extras = extras;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class DataBean {
        // a page of messages (PersonalPushListActivity iterates it), each with its extras as an object
        public ArrayList<ListBean> list;

        public DataBean() {
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Shared by ListBean.Extras and the top-level extras; all its fields are strings and default
     * to null.
     */
    public static class ExtrasBean {
        public String detail;
        public String dtitle;
        public String pushid;
        public String tp;
        /** A reply push (PersonalReplyMeFragment): the replied item's type, the reply's id, the item's id. */
        public String sub_type;
        /**
         * sub_type, replyId and id are reached only through their public fields.
         */
        public String replyId;
        public String id;

        public ExtrasBean() {
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public String getPushid() {
            return pushid;
        }

        public void setPushid(String pushid) {
            this.pushid = pushid;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }
    }

    public static class ListBean {
        /**
         * Capitalized names are kept as they stand; with a reflective JSON mapper the key case
         * must match them exactly.
         */
        public String Alert;
        public String Createdate;
        /**
         * A nested object per message; null when that message has no extras.
         */
        public ExtrasBean Extras;
        public String Title;

        public ListBean() {
        }

        public String getAlert() {
            return Alert;
        }

        public void setAlert(String Alert) {
            this.Alert = Alert;
        }

        public String getCreatedate() {
            return Createdate;
        }

        public void setCreatedate(String Createdate) {
            this.Createdate = Createdate;
        }

        public ExtrasBean getExtras() {
            return Extras;
        }

        public void setExtras(ExtrasBean Extras) {
            this.Extras = Extras;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
