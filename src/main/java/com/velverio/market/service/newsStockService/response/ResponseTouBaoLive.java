/*
 * Extends BaseResponseBean with a list of DataDTO items. Each item holds a title, a description,
 * image and thumbnail urls, a link url, start and end times as text, and an int source. It has the
 * same flat shape as ResponseRoadshow: the list sits directly in data, and isNotNull checks only
 * the reply and that list.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.List;

public class ResponseTouBaoLive extends BaseResponseBean {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /** The reply carries its list (which may be empty). */
    public static boolean isNotNull(ResponseTouBaoLive response) {
        // Short-circuits on a null reply before reading data. An empty list still passes.
        return response != null && response.data != null;
    }

    public static class DataDTO {
        public String description;
        public String endTime;
        public String imageUrl;
        /**
         * source is an int here, while the source field of ResponseTouBaoReport's rows is a
         * String, so code that handles both must convert. A freshly made item holds 0 until
         * filled.
         */
        public int source;
        public String startTime;
        public String thumbnailUrl;
        public String title;
        public String url;

        public DataDTO() {
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
