/*
 * Declares the news calls, each pairing one request class with one response class. cancelChannel,
 * saveSubscription and uploadSubscripedChannels return a plain Response with no call-specific
 * fields. querySubscripeChannel and saveSubscription are the only methods that also take an
 * Android Context.
 */
package com.evdevan.comm.service.newsService;

import android.content.Context;

import com.evdevan.comm.service.response.Response;

/**
 * News and F10 service: channels, channel/tag/stock news, comments and praise, subscriptions,
 * and the stock brief pages. Each call is blocking; a failure comes back in m_result/m_msg.
 */
public interface INewsService {
    Response cancelChannel(RequestCancelChannel request);

    ResponseStockLabelList getStockLabelList(RequestStockLabelList request);

    ResponsePostComment postComment(RequestPostComment request);

    /**
     * postPraise and postUnPraise take request types with the same three fields, m_code, m_mid and
     * m_unm, and differ only in their response types.
     */
    ResponseNewsPraise postPraise(RequestNewsPraise request);

    ResponseNewsUnPraise postUnPraise(RequestNewsUnPraise request);

    ResponseChannelNews queryChannelNews(RequestChannelNews request);

    ResponseHotChannels queryHotChannels(RequestHotChannels request);

    ResponseHotNews queryHotNews(RequestHotNews request);

    ResponseLabelNews queryLabelNews(RequstLabelNews request);

    ResponseLastestNews queryLastestNews(RequestLastestNews request);

    ResponseNewsComments queryNewsComments(RequestNewsComments request);

    ResponseNewsContent queryNewsContent(RequestNewsContent request);

    /**
     * Reuses RequestHotChannels from queryHotChannels but answers with ResponseSubscripedChannels,
     * the same type querySubscripeChannel returns.
     */
    ResponseSubscripedChannels queryRecommendChannel(RequestHotChannels request);

    ResponseSeekChannels querySeekChannels(RequestSeekChannels request);

    ResponseStockDiscussList queryStockDiscuss(RequestStockDiscussList request);

    ResponseStockFinance queryStockFinance(RequestStockFinance request);

    ResponseStockFundmental queryStockFundmental(RequestStockFundmental request);

    ResponseStockGd queryStockGd(RequestStockGd request);

    ResponseStockNewsList queryStockNewsList(RequestStockNewsList request);

    ResponseStockNotice queryStockNotice(RequestStockNotice request);

    ResponseStockNoticeList queryStockNoticeList(RequestStockNoticeList request);

    ResponseStockZj queryStockZj(RequestStockZj request);

    /**
     * Needs a Context, as saveSubscription does, so a caller without one cannot use either method.
     */
    ResponseSubscripedChannels querySubscripeChannel(Context context, RequestSubscripedChannels request);

    ResponseReplyComment replyComment(RequestReplyComment request);

    Response saveSubscription(Context context, RequestSaveSubscription request);

    ResponseSubscripeChannel subscripeChannel(RequestSubscripeChannel request);

    ResponseUpComment upComment(RequestUpComment request);

    Response uploadSubscripedChannels(RequestUploadSubscripedChannels request);

}
