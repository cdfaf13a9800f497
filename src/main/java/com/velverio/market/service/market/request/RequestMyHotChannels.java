package com.velverio.market.service.market.request;

/**
 * Body of /jybapp/news/my_hot_channels: the channel the user is on.
 */
public class RequestMyHotChannels {
    public String channelId;

    public RequestMyHotChannels(String channelId) {
        this.channelId = channelId;
    }
}
