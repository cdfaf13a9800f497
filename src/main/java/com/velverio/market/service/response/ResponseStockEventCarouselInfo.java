/*
 * Response bean for a stock's event carousel. It holds the inherited base response fields plus one
 * data object, whose list has a row per event with the text to show, an event type code and an H5
 * page URL. Each field is public and also has a plain getter and setter, so both ways of access
 * read and write the same value.
 */
package com.velverio.market.service.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseStockEventCarouselInfo extends BaseResponseBean {
    /**
     * Stays null until setData runs or the public field is filled directly, so readers should
     * check both this and its list for null.
     */
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Typed as ArrayList, not List, so the setter accepts only an ArrayList.
         */
        public ArrayList<EventCarouselListDTO> eventCarouselList;

        public DataDTO() {
        }

        public ArrayList<EventCarouselListDTO> getEventCarouselList() {
            return eventCarouselList;
        }

        public void setEventCarouselList(ArrayList<EventCarouselListDTO> eventCarouselList) {
            this.eventCarouselList = eventCarouselList;
        }

        public static class EventCarouselListDTO {
            public String eventCarouselContent;
            /** 1 results release, 2 dividend, 3 cornerstone lock-up expiry, 4 Stock Connect adjustment. */
            public int eventType;
            /**
             * Kept exactly as given, with no check on its form.
             */
            public String h5Url;

            public EventCarouselListDTO() {
            }

            public String getEventCarouselContent() {
                return eventCarouselContent;
            }

            public void setEventCarouselContent(String eventCarouselContent) {
                this.eventCarouselContent = eventCarouselContent;
            }

            public int getEventType() {
                return eventType;
            }

            public void setEventType(int eventType) {
                this.eventType = eventType;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }
        }
    }
}
