package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * A live broadcast's details for its share card (GetLiveBroadcastDetails): title, description,
 * picture, start and end time ("yyyy-MM-dd HH:mm:ss") and the kind of page it plays in (source;
 * 0 is the broadcast's own address).
 */
public class ResponseLiveShareData extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String title;
        public String description;
        public String imageUrl;
        public String startTime;
        public String endTime;
        public int source;
    }
}
