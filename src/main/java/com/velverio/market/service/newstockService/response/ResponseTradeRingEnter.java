/*
 * Reply for entering a trade ring. Its data names the room through groupId, roomNum, stockCode and
 * stockId, and carries the message history as MessageRecord items. Each record is a list of Elem,
 * whose Content holds the text, together with the sender's head URL. The outer bean also has the
 * strings applystocks, elapsedMilliseconds, listedstocks, listingstocks and messageRecord.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseTradeRingEnter extends BaseResponseBean {
    public String applystocks;
    public DataBean data;
    /**
     * A String, so it must be parsed before any arithmetic.
     */
    public String elapsedMilliseconds;
    public String listedstocks;
    public String listingstocks;
    /**
     * A String, unlike DataBean.messageRecord, which is the list of records. The two share a name
     * but not a type.
     */
    public String messageRecord;

    public String getApplystocks() {
        return applystocks;
    }

    public void setApplystocks(String applystocks) {
        this.applystocks = applystocks;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public String getListedstocks() {
        return listedstocks;
    }

    public void setListedstocks(String listedstocks) {
        this.listedstocks = listedstocks;
    }

    public String getListingstocks() {
        return listingstocks;
    }

    public void setListingstocks(String listingstocks) {
        this.listingstocks = listingstocks;
    }

    public String getMessageRecord() {
        return messageRecord;
    }

    public void setMessageRecord(String messageRecord) {
        this.messageRecord = messageRecord;
    }

    public static class DataBean {
        public String groupId;
        /**
         * The record list. It may be null, and so may each record's elems, so text is reached as
         * data.messageRecord.get(i).elems.get(j).content.text, with a null check at each step.
         */
        public ArrayList<MessageRecord> messageRecord;
        public String roomNum;
        public String stockCode;
        public String stockId;

        public DataBean() {
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public ArrayList<MessageRecord> getMessageRecord() {
            return messageRecord;
        }

        public void setMessageRecord(ArrayList<MessageRecord> messageRecord) {
            this.messageRecord = messageRecord;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockId() {
            return stockId;
        }

        public void setStockId(String stockId) {
            this.stockId = stockId;
        }

        public static class MessageRecord {
            /**
             * Declared as List, while the list of records above is an ArrayList. A setter here
             * accepts any List.
             */
            public List<Elem> elems;
            public String fromAccountHeadurl;

            public MessageRecord() {
            }

            public List<Elem> getElems() {
                return elems;
            }

            public void setElems(List<Elem> elems) {
                this.elems = elems;
            }

            /** One element of a message; its content holds the text. */
            public static class Elem {
                /**
                 * Content has no accessors, so callers read content.text directly. Either content
                 * or text may be null.
                 */
                public Content content;

                public static class Content {
                    public String text;
                }
            }

            /**
             * The head URL sits on the record, not on each Elem, so all elements of one record
             * share it.
             */
            public String getFromAccountHeadurl() {
                return fromAccountHeadurl;
            }

            public void setFromAccountHeadurl(String fromAccountHeadurl) {
                this.fromAccountHeadurl = fromAccountHeadurl;
            }
        }
    }
}
