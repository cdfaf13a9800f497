/*
 * Turns each news, channel, comment and stock-detail request object into an HTTP call and each
 * reply body into a typed response object. Each method that sends a request picks a host from the
 * ServerManager singleton and builds the URL with UrlBuilder: a fixed path, sometimes explicit
 * query pairs, then the request itself. It logs through TradeLogger and sends the request with
 * JHttp, either as a GET or as a POST whose body is toParams() or toParams2(). It then hands the
 * body to one shared INewsServiceParser. BaseException and JSONException are never rethrown; they
 * come back as a response of the method's own type with m_result and m_msg filled in, so callers
 * must check m_result instead of catching. Some methods first pass the request to
 * JybApiUtils.setSnpNewsLanguage, and the two methods taking a Context blank the user id under
 * alone login, both before the URL is built.
 */
package com.evdevan.comm.service.newsService.impl;

import android.content.Context;
import android.net.Uri;

import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.newsService.INewsService;
import com.evdevan.comm.service.newsService.RequestCancelChannel;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequestHotChannels;
import com.evdevan.comm.service.newsService.RequestHotNews;
import com.evdevan.comm.service.newsService.RequestLastestNews;
import com.evdevan.comm.service.newsService.RequestNewsComments;
import com.evdevan.comm.service.newsService.RequestNewsContent;
import com.evdevan.comm.service.newsService.RequestNewsPraise;
import com.evdevan.comm.service.newsService.RequestNewsUnPraise;
import com.evdevan.comm.service.newsService.RequestPostComment;
import com.evdevan.comm.service.newsService.RequestReplyComment;
import com.evdevan.comm.service.newsService.RequestSaveSubscription;
import com.evdevan.comm.service.newsService.RequestSeekChannels;
import com.evdevan.comm.service.newsService.RequestStockDiscussList;
import com.evdevan.comm.service.newsService.RequestStockFinance;
import com.evdevan.comm.service.newsService.RequestStockFundmental;
import com.evdevan.comm.service.newsService.RequestStockGd;
import com.evdevan.comm.service.newsService.RequestStockLabelList;
import com.evdevan.comm.service.newsService.RequestStockNewsList;
import com.evdevan.comm.service.newsService.RequestStockNotice;
import com.evdevan.comm.service.newsService.RequestStockNoticeList;
import com.evdevan.comm.service.newsService.RequestStockZj;
import com.evdevan.comm.service.newsService.RequestSubscripeChannel;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.RequestUpComment;
import com.evdevan.comm.service.newsService.RequestUploadSubscripedChannels;
import com.evdevan.comm.service.newsService.RequstLabelNews;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseHotChannels;
import com.evdevan.comm.service.newsService.ResponseHotNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.ResponseLastestNews;
import com.evdevan.comm.service.newsService.ResponseNewsComments;
import com.evdevan.comm.service.newsService.ResponseNewsContent;
import com.evdevan.comm.service.newsService.ResponseNewsPraise;
import com.evdevan.comm.service.newsService.ResponseNewsUnPraise;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.ResponseStockDiscussList;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;
import com.evdevan.comm.service.newsService.ResponseStockNewsList;
import com.evdevan.comm.service.newsService.ResponseStockNotice;
import com.evdevan.comm.service.newsService.ResponseStockNoticeList;
import com.evdevan.comm.service.newsService.ResponseStockZj;
import com.evdevan.comm.service.newsService.ResponseSubscripeChannel;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseUpComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONException;

import unnamed.TradeLogger;

/**
 * Keeps no per-call state: the two fields are set once in the constructor and only read
 * afterwards, so one instance can serve any number of calls in sequence.
 */
public class INewsServiceImpl implements INewsService {
    /**
     * Logger name for every TradeLogger call below, so all URL, parameter and result lines of this
     * class are filed under this one key; renaming it moves all of them together.
     */
    public static final String TAG = "INewsServiceImpl";

    /**
     * Source of the three hosts used here (getNewsServer3, getJYBServer, getF10Server).
     * queryRecommendChannel, querySeekChannels and querySubscripeChannel call
     * ServerManager.getInstance() directly instead, so replacing this public field does not
     * redirect those three.
     */
    public ServerManager mServerM;

    /**
     * One parser reused by every method; each method calls the parse method matching its response
     * type, and any JSONException it throws is caught by the calling method, not here.
     */
    public INewsServiceParser parser;

    /**
     * Both fields must be set before any service method runs, because every request path
     * dereferences mServerM or parser without a null check.
     */
    public INewsServiceImpl ()
    {
        this.mServerM = ServerManager.getInstance();
        this.parser = new INewsServiceParser();
    }

    @Override
    public Response cancelChannel(RequestCancelChannel request) {
        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/user/rmv_subscription")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("取消订阅频道@url:" + url);
        // toParams2() is called once for this log line and again for the actual POST, so the
        // logged body matches what was sent only while toParams2() returns the same text on
        // repeated calls.
        TradeLogger.getLogger(TAG).logWarn("取消订阅频道@post参数:" + request.toParams2());

        try {
            // postString returns the reply body as text, so this method only reaches the parser
            // after JHttp has handed the full body back.
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("取消订阅频道@结果:" + result);

            Response response = parser.parseResponse(result);

            return response;
        } catch (BaseException e) {
            e.printStackTrace();
            Response response = new Response();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            Response response = new Response();
            response.m_result = -999;
            response.m_msg = "取消订阅频道json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockLabelList getStockLabelList(RequestStockLabelList request) {
        String url = new UrlBuilder().setHost(mServerM.getJYBServer())
                .setPath("/jybapp/F10Service/GetIndustryInfo")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股标签集合@url:" + url);

        try {
            String result = JHttp.postString(url, request.toParams());
            TradeLogger.getLogger(TAG).logWarn("获取个股标签集合@结果:" + result);

            ResponseStockLabelList response = parser.parseStockLabelList(result);

            return response;
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockLabelList response = new ResponseStockLabelList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockLabelList response = new ResponseStockLabelList();
            response.m_result = -999;
            response.m_msg = "上传覆盖订阅频道json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponsePostComment postComment(RequestPostComment request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/NewsService/PostComment")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取评论新闻@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("获取评论新闻@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("获取评论新闻@结果:" + result);

            return parser.parseComment(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponsePostComment response = new ResponsePostComment();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponsePostComment response = new ResponsePostComment();
            response.m_result = -999;
            response.m_msg = "评论新闻json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseNewsPraise postPraise(RequestNewsPraise request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/NewsService/Praise")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论点赞@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论点赞@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("新闻资讯评论点赞@结果:" + result);

            return parser.parsePostPraise(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseNewsPraise response = new ResponseNewsPraise();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseNewsPraise response = new ResponseNewsPraise();
            response.m_result = -999;
            response.m_msg = "新闻资讯评论点赞json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseNewsUnPraise postUnPraise(RequestNewsUnPraise request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/NewsService/UnPraise")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论取消点赞@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论取消点赞@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("新闻资讯评论取消点赞@结果:" + result);

            return parser.parsePostUnPraise(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseNewsUnPraise response = new ResponseNewsUnPraise();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseNewsUnPraise response = new ResponseNewsUnPraise();
            response.m_result = -999;
            response.m_msg = "新闻资讯评论取消点赞json数据解析错误";
            return response;
        }

    }

    @Override
    public ResponseChannelNews queryChannelNews(RequestChannelNews request) {
        // Runs before the URL builder, so anything this call sets on the request is already
        // present when append(request) reads it further down.
        JybApiUtils.setSnpNewsLanguage(request);

        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/channel_news")
                .append("cid", request.m_cid)
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append("sumlen", String.valueOf(request.m_sumlen))
                .append("lastId", request.lastid)
                .append("org", request.m_org)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取频道新闻列表@url:" + url);

        try {
            // A GET with no body; the whole reply arrives as one string and goes straight to
            // parseChannelNews.
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取频道新闻列表@结果:" + result);

            return parser.parseChannelNews(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseChannelNews response = new ResponseChannelNews();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseChannelNews response = new ResponseChannelNews();
            response.m_result = -999;
            response.m_msg = "频道新闻列表json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseHotChannels queryHotChannels(RequestHotChannels request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/hot_channels")
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取热门频道@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取热门频道@结果:" + result);

            return parser.parseHotChannels(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseHotChannels response = new ResponseHotChannels();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseHotChannels response = new ResponseHotChannels();
            response.m_result = -999;
            response.m_msg = "热门频道json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseHotNews queryHotNews(RequestHotNews request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/hot_news")
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append("sumlen", String.valueOf(request.m_sumlen))
                .append("chns", String.valueOf(request.m_chns))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取热点新闻@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取热点新闻@结果:" + result);

            return parser.parseHotNews(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseHotNews response = new ResponseHotNews();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseHotNews response = new ResponseHotNews();
            response.m_result = -999;
            response.m_msg = "热点新闻json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseLabelNews queryLabelNews(RequstLabelNews request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/tag_news")
                .append("uid", request.m_userId)
                .append("tid", request.m_tid)
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append("sumlen", String.valueOf(request.m_sumlen))
                .append("lastId", request.lastid)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取标签新闻列表@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取标签新闻列表@结果:" + result);

            return parser.parseLabelNews(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseLabelNews response = new ResponseLabelNews();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseLabelNews response = new ResponseLabelNews();
            response.m_result = -999;
            response.m_msg = "标签新闻列表json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseLastestNews queryLastestNews(RequestLastestNews request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/latest_news")
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_num))
                .append("sumlen", String.valueOf(request.m_sumlen))
                .append("retchn", String.valueOf(request.m_retchn))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取最新资讯@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取最新资讯@结果:" + result);

            return parser.parseLastestNews(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseLastestNews response = new ResponseLastestNews();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseLastestNews response = new ResponseLastestNews();
            response.m_result = -999;
            response.m_msg = "最新资讯json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseNewsComments queryNewsComments(RequestNewsComments request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/news/comments")
                .append("nid", request.m_nid)
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取新闻评论@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取新闻评论@结果:" + result);

            return parser.parseNewsComments(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseNewsComments response = new ResponseNewsComments();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseNewsComments response = new ResponseNewsComments();
            response.m_result = -999;
            response.m_msg = "新闻评论json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseNewsContent queryNewsContent(RequestNewsContent request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/news/content")
                .append("nid", request.m_nid)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取新闻正文@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取新闻正文@结果:" + result);

            return parser.parseNewsContent(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseNewsContent response = new ResponseNewsContent();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseNewsContent response = new ResponseNewsContent();
            response.m_result = -999;
            response.m_msg = "新闻正文json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseSubscripedChannels queryRecommendChannel(RequestHotChannels request) {
        JybApiUtils.setSnpNewsLanguage(request);

        String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsServer3())
                .setPath("/jybapp/news/my_hot_channels")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取推荐频道@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("获取推荐频道@post参数:" + request.toParams2());
        try {
            String result = JHttp.postString(url, request.toParams2());
            return parser.parsegetSubscripeChannel(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubscripedChannels result = new ResponseSubscripedChannels();
            result.m_result = e.mErrCode;
            result.m_msg = e.mErrMsg;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubscripedChannels result = new ResponseSubscripedChannels();
            result.m_result = -999;
            result.m_msg = "推荐频道json数据解析错误";
            return result;
        }
    }

    @Override
    public ResponseSeekChannels querySeekChannels(RequestSeekChannels request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsServer3())
                .setPath("/jybapp/news/search_channel")
                .build();
        // Only m_key goes through Uri.encode; the other three values are joined as they are. With
        // key "a b", rettag 1, size 10 and lang x this yields ?key=a%20b&rettag=1&size=10&lang=x.
        String params = "?key=" + Uri.encode(request.m_key) + "&rettag=" + request.m_rettag
                + "&size=" + request.m_size + "&lang=" + request.m_lang;
        // The leading "?" in params starts the query, which relies on build() having produced a
        // URL with no query of its own.
        url = url + params;

        // Uses the two-argument logWarn form, passing the URL as a separate argument instead of
        // concatenating it as the other methods do.
        TradeLogger.getLogger(TAG).logWarn("查找频道get请求", url);
        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("查找频道get返回", result);
            return parser.parseSeekChannels(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSeekChannels result = new ResponseSeekChannels();
            result.m_result = e.mErrCode;
            result.m_msg = e.mErrMsg;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSeekChannels result = new ResponseSeekChannels();
            result.m_result = -999;
            result.m_msg = "查找频道json数据解析错误";
            return result;
        }
    }

    @Override
    public ResponseStockDiscussList queryStockDiscuss(RequestStockDiscussList request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/stock/discuss")
                .append("code", request.m_itemcode)
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取股票讨论@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取股票讨论@结果:" + result);

            return parser.parseStockDiscussList(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockDiscussList response = new ResponseStockDiscussList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockDiscussList response = new ResponseStockDiscussList();
            response.m_result = -999;
            response.m_msg = "股票讨论json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockFinance queryStockFinance(RequestStockFinance request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/f10/cw/brief")
                .append("code", request.m_code)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股财务简况@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取个股财务简况@结果:" + result);

            return parser.parseStockFinance(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockFinance response = new ResponseStockFinance();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockFinance response = new ResponseStockFinance();
            response.m_result = -999;
            response.m_msg = "市场首页json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockFundmental queryStockFundmental(RequestStockFundmental request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/f10/jj/content")
                .append("code", request.m_code)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股资料简况@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取个股资料简况@结果:" + result);

            return parser.parseStockFundmental(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockFundmental response = new ResponseStockFundmental();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockFundmental response = new ResponseStockFundmental();
            response.m_result = -999;
            response.m_msg = "市场首页json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockGd queryStockGd(RequestStockGd request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/f10/gd/brief")
                .append("code", request.m_code)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股股东简况@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取个股股东简况@结果:" + result);

            return parser.parseStockGd(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockGd response = new ResponseStockGd();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockGd response = new ResponseStockGd();
            response.m_result = -999;
            response.m_msg = "市场首页json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockNewsList queryStockNewsList(RequestStockNewsList request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/stock/StockNews")
                .append("code", request.m_itemcode)
                .append("type", request.m_type)
                .append("page", String.valueOf(request.m_page))
                .append("num", String.valueOf(request.m_pageNumber))
                .append("sumlen", String.valueOf(request.m_sumlen))
                .append("lastId", String.valueOf(request.lastId))
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取股票新闻@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取股票新闻@结果:" + result);

            return parser.parseStockNewsList(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockNewsList response = new ResponseStockNewsList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockNewsList response = new ResponseStockNewsList();
            response.m_result = -999;
            response.m_msg = "股票新闻json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockNotice queryStockNotice(RequestStockNotice request) {
        JybApiUtils.setSnpNewsLanguage(request);
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/f10/notice/content")
                .append("code", request.m_code)
                .append("nid", request.m_nid)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股指定公告@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取个股指定公告@结果:" + result);

            return parser.parseStockNotice(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockNotice response = new ResponseStockNotice();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockNotice response = new ResponseStockNotice();
            response.m_result = -999;
            response.m_msg = "市场首页json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseStockNoticeList queryStockNoticeList(RequestStockNoticeList request) {
        return null;
    }

    @Override
    public ResponseStockZj queryStockZj(RequestStockZj request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/f10/zj/brief")
                .append("code", request.m_code)
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取个股资金流向@url:" + url);

        try {
            String result = JHttp.getString(url);
            TradeLogger.getLogger(TAG).logWarn("获取个股资金流向@结果:" + result);

            return parser.parseStockZj(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseStockZj response = new ResponseStockZj();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockZj response = new ResponseStockZj();
            response.m_result = -999;
            response.m_msg = "市场首页json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseSubscripedChannels querySubscripeChannel(Context context, RequestSubscripedChannels request) {
        JybApiUtils.setSnpNewsLanguage(request);

        // 独立登录时，userId设置为空
        if (AccountUtils.isAloneLogin(context))  {
            // Must come before URL building and toParams(), so both the appended URL values and
            // the POST body carry the blank id. Moving it later would send the original id.
            request.m_userId = "";
        }

        String url = new UrlBuilder().setHost(ServerManager.getInstance().getNewsServer3())
                .setPath("/jybapp/news/user/get_my_channels_v2")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取用户订阅频道@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("获取用户订阅频道@post参数:" + request.toParams());
        try {
            String result = JHttp.postString(url, request.toParams());
            TradeLogger.getLogger(TAG).logWarn("获取用户订阅频道@结果:" + result);

            return parser.parseMySubscripeChannel(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubscripedChannels result = new ResponseSubscripedChannels();
            result.m_result = e.mErrCode;
            result.m_msg = e.mErrMsg;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubscripedChannels result = new ResponseSubscripedChannels();
            result.m_result = -999;
            result.m_msg = "用户订阅频道json数据解析错误";
            return result;
        }
    }

    @Override
    public ResponseReplyComment replyComment(RequestReplyComment request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/NewsService/ReplyComment")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论回复@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("新闻资讯评论回复@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("获取评论新闻@结果:" + result);

            return parser.parseReplyComment(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseReplyComment response = new ResponseReplyComment();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseReplyComment response = new ResponseReplyComment();
            response.m_result = -999;
            response.m_msg = "新闻资讯评论回复json数据解析错误";
            return response;
        }
    }

    @Override
    public Response saveSubscription(Context context, RequestSaveSubscription request) {

        // 独立登录时，userId设置为空
        if (AccountUtils.isAloneLogin(context))  {
            // Placed before the URL and body are built for the same reason as in
            // querySubscripeChannel: both must see the blank id.
            request.m_userId = "";
        }

        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/user/save_subscription")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("用户订阅或删除频道@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("用户订阅或删除频道@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("用户订阅或删除频道结果@:" + result);

            return parser.parseNormal(result);
        } catch (BaseException e) {
            e.printStackTrace();
            // The declared return type is Response, so callers should rely only on m_result and
            // m_msg from whatever object comes back here.
            ResponseStockLabelList response = new ResponseStockLabelList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseStockLabelList response = new ResponseStockLabelList();
            response.m_result = -999;
            response.m_msg = "用户订阅或删除频道json数据解析错误";
            return response;
        }
    }
    @Override
    public ResponseSubscripeChannel subscripeChannel(RequestSubscripeChannel request) {

        String url = new UrlBuilder().setHost(mServerM.getNewsServer3())
                .setPath("/jybapp/news/user/add_subscription")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("订阅频道@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("订阅频道@post参数:" + request.toParams2());

        try {
            String result = JHttp.postString(url, request.toParams2());
            TradeLogger.getLogger(TAG).logWarn("订阅频道@结果:" + result);

            return parser.parseSubscripeChannel(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubscripeChannel response = new ResponseSubscripeChannel();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubscripeChannel response = new ResponseSubscripeChannel();
            response.m_result = -999;
            response.m_msg = "订阅频道json数据解析错误";
            return response;
        }
    }

    @Override
    public ResponseUpComment upComment(RequestUpComment request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/news/up_comment")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("获取顶新闻评论@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("获取顶新闻评论@post参数:" + request.toParams());

        try {
            String result = JHttp.postString(url, request.toParams());
            TradeLogger.getLogger(TAG).logWarn("获取顶新闻评论@结果:" + result);

            return parser.parseUpComment(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseUpComment response = new ResponseUpComment();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseUpComment response = new ResponseUpComment();
            response.m_result = -999;
            response.m_msg = "顶新闻评论json数据解析错误";
            return response;
        }
    }

    @Override
    public Response uploadSubscripedChannels(RequestUploadSubscripedChannels request) {
        String url = new UrlBuilder().setHost(mServerM.getF10Server())
                .setPath("/jybapp/news/user/upd_subscription")
                .append(request)
                .build();

        TradeLogger.getLogger(TAG).logWarn("上传覆盖订阅频道@url:" + url);
        TradeLogger.getLogger(TAG).logWarn("上传覆盖订阅频道@post参数:" + request.toParams());

        try {
            String result = JHttp.postString(url, request.toParams());
            TradeLogger.getLogger(TAG).logWarn("上传覆盖订阅频道@结果:" + result);

            return parser.parseResponse(result);
        } catch (BaseException e) {
            e.printStackTrace();
            Response response = new Response();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            Response response = new Response();
            response.m_result = -999;
            response.m_msg = "上传覆盖订阅频道json数据解析错误";
            return response;
        }
    }
}
