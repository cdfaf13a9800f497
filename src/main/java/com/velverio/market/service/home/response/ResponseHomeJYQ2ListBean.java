package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * The trading circle (交易圈) of the home page: pinned topics and the chat rooms shown at its entry.
 */
public class ResponseHomeJYQ2ListBean extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public ArrayList<TopicBean> topicHomeVos = new ArrayList<>();
        public ArrayList<ChatroomBean> homePageEntranceChatrooms = new ArrayList<>();
    }

    /** A pinned topic: a stock's question with its votes. */
    public static class TopicBean {
        public String id;
        public String symbol;
        public String stockId;
        public String shortName;
        public String title;
        public String content;
        public int agree;
        public int disagree;
        public int priorityLevel;
        public int numPeo;
        public String replyDate;
        public String stage;
    }

    /** A stock's chat room with its last message. */
    public static class ChatroomBean {
        public String stockId;
        public String stockCode;
        public String name;
        public String roomNum;
        public String mainContent;
        public int stockCodeStatus;
        public String messageRecord;
        public int priorityLevel;
    }
}
