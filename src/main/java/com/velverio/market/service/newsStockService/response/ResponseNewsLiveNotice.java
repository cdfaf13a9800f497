/*
 * Holds the parsed live-notice reply: data wraps a list of ListDTO entries, one per coming
 * broadcast. The fields other than totalReserved and yy have only getters. Those two also have
 * setters, so the booking count and state of an entry can be overwritten in place without
 * rebuilding the list.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The live notices (/videoColumn/smallGoose/GetLiveVideoPreviewList): the coming broadcasts, with
 * the booking state and count that GetProgramStatus gives (yy, totalReserved). Written from its
 * callers (NewsLiveController, NewsLiveNoticeAdapter, NewsLiveFragment).
 */
public class ResponseNewsLiveNotice extends BaseResponseBean {
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when the reply has no list; getList returns it as is.
         */
        public List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            public String id;
            public String title;
            public String description;
            public String imageUrl;
            public String videoUrl;
            public String startTime;
            public String endTime;
            public String duration;
            /**
             * A second string beside duration; neither of the two is parsed here.
             */
            public String durationName;
            public int source;
            /**
             * An int, so it reads 0 both when nobody has booked and when the count is absent.
             */
            public int totalReserved;
            /**
             * False by default, so an entry with no status yet reads as not booked.
             */
            public boolean yy;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getDuration() {
                return duration;
            }

            public String getDurationName() {
                return durationName;
            }

            public int getSource() {
                return source;
            }

            public int getTotalReserved() {
                return totalReserved;
            }

            /**
             * Changes this entry in place, so any holder of the same ListDTO sees the new count.
             */
            public void setTotalReserved(int totalReserved) {
                this.totalReserved = totalReserved;
            }

            public boolean isYy() {
                return yy;
            }

            public void setYy(boolean yy) {
                this.yy = yy;
            }
        }
    }
}
