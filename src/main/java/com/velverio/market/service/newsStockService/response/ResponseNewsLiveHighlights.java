/*
 * Holds a parsed reply listing live-broadcast highlights. data wraps a list of ListDTO entries,
 * each with an id, title, description, picture and video addresses, start and end time, duration,
 * view count, a sort number, a source number and a yy flag. Every field is public and also has a
 * getter and setter that store and return it unchanged, so the bean can be filled either field by
 * field or through setters.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseNewsLiveHighlights extends BaseResponseBean {
    public DataDTO data;
    /**
     * A String field that shares its name with the ResponseNewsLiveNotice class; it holds text,
     * not that response object, and is null unless set.
     */
    public String ResponseNewsLiveNotice;
    /**
     * A String field that shares its name with the ResponseNewsLiveStatus class; it holds text
     * only and is null unless set.
     */
    public String ResponseNewsLiveStatus;

    /**
     * Null when the reply carried no data object, so callers check it before reading the list.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getResponseNewsLiveNotice() {
        return ResponseNewsLiveNotice;
    }

    public void setResponseNewsLiveNotice(String ResponseNewsLiveNotice) {
        this.ResponseNewsLiveNotice = ResponseNewsLiveNotice;
    }

    public String getResponseNewsLiveStatus() {
        return ResponseNewsLiveStatus;
    }

    public void setResponseNewsLiveStatus(String ResponseNewsLiveStatus) {
        this.ResponseNewsLiveStatus = ResponseNewsLiveStatus;
    }

    public static class DataDTO {
        /**
         * Not initialised here, so getList returns null until a list is parsed or set.
         */
        public ArrayList<ListDTO> list;

        /**
         * No-argument constructor that leaves the list null.
         */
        public DataDTO() {
        }

        public ArrayList<ListDTO> getList() {
            return list;
        }

        public void setList(ArrayList<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            public String description;
            public String duration;
            /**
             * Start and end times are kept as strings; nothing here parses or compares them.
             */
            public String endTime;
            public String id;
            public String imageUrl;
            /**
             * sort and source are ints, so an absent value reads as 0 rather than null.
             */
            public int sort;
            public int source;
            public String startTime;
            public String title;
            /**
             * The view count is kept as a string, so any number formatting is left to the reader.
             */
            public String totleViews;
            public String videoUrl;
            /**
             * Defaults to false when absent; it is read through isYy and written through setYy.
             */
            public boolean yy;

            /**
             * No-argument constructor that leaves every field at its default: null, 0 or false.
             */
            public ListDTO() {
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTotleViews() {
                return totleViews;
            }

            public void setTotleViews(String totleViews) {
                this.totleViews = totleViews;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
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
