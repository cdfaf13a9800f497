/*
 * Sends stock-picking requests over HTTP POST and turns each reply into a typed response object,
 * covering road-show news, stock tags, subject details and lists, comments and replies, favourites
 * and likes. Each method builds a URL from a server host, a fixed path and the request object,
 * logs the URL and body, posts, and either parses the reply inline (road shows) or hands it to the
 * shared parser. Road shows go to the price server and every other request goes to the subject
 * server. Failures come back as a response object instead of an exception: a BaseException copies
 * its error code and message, and a JSONException becomes result -999 with a fixed message.
 */
package com.evdevan.comm.service.stockPickingService.impl;

import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.IStockPickingService;
import com.evdevan.comm.service.stockPickingService.RequestMarkSubject;
import com.evdevan.comm.service.stockPickingService.RequestPostReplyComment;
import com.evdevan.comm.service.stockPickingService.RequestPostSubjectComment;
import com.evdevan.comm.service.stockPickingService.RequestRoadShow;
import com.evdevan.comm.service.stockPickingService.RequestStocksTags;
import com.evdevan.comm.service.stockPickingService.RequestSubject;
import com.evdevan.comm.service.stockPickingService.RequestSubjectComments;
import com.evdevan.comm.service.stockPickingService.RequestSubjectReplyPraise;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.RequestTag;
import com.evdevan.comm.service.stockPickingService.ResponsePostSubjectComment;
import com.evdevan.comm.service.stockPickingService.ResponseRoadShow;
import com.evdevan.comm.service.stockPickingService.ResponseSubject;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectComments;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectReplyPraise;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseTag;
import com.evdevan.comm.service.stockPickingService.RoadNew;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TradeLogger;

/**
 * 选股服务实现类
 */
public class IStockPickingServiceImpl implements IStockPickingService {
    /**
     * Logger tag, used as the channel name for every debug line below.
     */
    public static final String TAG = IStockPickingServiceImpl.class
            .getSimpleName();
    /**
     * Shared server lookup read on each call, so a host change in ServerManager takes effect on
     * the next request without rebuilding this service.
     */
    public ServerManager mServerM = ServerManager.getInstance();
    /**
     * One parser instance serves every method that does not parse its reply inline; ReplyComment
     * reuses the PostComment parser and queryMySubjects reuses the subject-list parser.
     */
    public IStockPickingServiceParser parser = new IStockPickingServiceParser();

    /**
     * Fetches paged road-show news and parses it here instead of in the parser. With result/msg at
     * the top level and code, page, total_num and list inside "data", a reply with no "data"
     * object returns only result and msg, and a reply with "data" but no "list" keeps the page
     * fields and adds no items.
     */
    @Override
    public ResponseRoadShow queryRoadShows(RequestRoadShow param) {
        // 设置语言
        JybApiUtils.setSnpNewsLanguage(param);
        // Road shows use the price server, unlike every other method here, which uses the subject
        // server through mServerM.
        String host = ServerManager.getInstance().getPriceServer();
        UrlBuilder builder = new UrlBuilder().setHost(host)
                .setPath("/jybapp/news/rscnews") // 设置url的path
                .append(param);
        // The URL is built after setSnpNewsLanguage has run, so both the URL and the POST body
        // built from param see the language it sets.
        String url = builder.build();
        TradeLogger.getLogger(TAG).debug("个股报价页面推出路演新闻post请求", url);
        TradeLogger.getLogger(TAG).debug("个股报价页面推出路演新闻post参数",
                param.toParams());
        // Declared outside the try only for scope; the failure paths do not read it.
        String result = null;
        try {
            // This call and queryMySubjects send toParams(), while the subject-server calls send
            // toParams2().
            result = JHttp.postString(url, param.toParams());
            TradeLogger.getLogger(TAG).debug("个股报价页面推出路演新闻post结果", result);
            ResponseRoadShow response = new ResponseRoadShow();
            // A reply that is not a JSON object throws JSONException here and ends in the -999
            // branch.
            JSONObject obj = new JSONObject(result);
            // The opt* getters return 0 or an empty string for missing keys, so absent fields
            // never throw and just leave defaults in the response.
            response.m_result = obj.optInt("result");
            response.m_msg = obj.optString("msg");

            JSONObject data = obj.optJSONObject("data");
            if(data !=null){
                response.m_code = data.optString("code");
                response.m_page = data.optInt("page");
                response.m_total_num = data.optInt("total_num");
                JSONArray roadnews = data.optJSONArray("list");
                // Returning here keeps the code, page and total_num already copied from "data".
                if(roadnews==null)return response;
                for (int i = 0; i < roadnews.length(); i++) {
                    JSONObject roadjobj = roadnews.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the result can hold fewer
                    // items than the array; a three-element list with a null middle entry yields
                    // two RoadNew objects.
                    if(roadjobj!=null){
                        RoadNew roadsnew = new RoadNew();
                        roadsnew.m_nid = roadjobj.optString("nid");
                        roadsnew.m_title = roadjobj.optString("title");
                        roadsnew.m_time = roadjobj.optString("time");
                        roadsnew.m_views = roadjobj.optInt("views");
                        roadsnew.m_reviews = roadjobj.optInt("reviews");
                        roadsnew.m_source = roadjobj.optString("source");
                        roadsnew.m_summary = roadjobj.optString("summary");
                        roadsnew.m_img = roadjobj.optString("img");

                        response.m_roadnews.add(roadsnew);
                    }
                }
            }
            return response;
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseRoadShow response = new ResponseRoadShow();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
            // -999 marks a reply that arrived but could not be parsed, which tells it apart from
            // codes carried by BaseException.
            ResponseRoadShow response = new ResponseRoadShow();
            response.m_result = -999;
            response.m_msg = "个股报价页面推出路演新闻json数据解析错误";
            return response;
        }
    }

    /**
     * Fetches the label data for a stock from the subject server and delegates parsing to
     * parseTag.
     */
    @Override
    public ResponseTag queryTag(RequestTag param) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/StockService/GetStockLabel").append(param)
                .build();
        TradeLogger.getLogger(TAG).debug("获取个股标签@url:" + url);
        // The same toParams2() string is logged and then posted, so the log shows exactly what the
        // server received.
        TradeLogger.getLogger(TAG).debug("获取个股标签@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("获取个股标签@结果:" + result);
            // JSONException thrown inside the parser is caught below, so a malformed reply still
            // yields a ResponseTag.
            return parser.parseTag(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseTag r = new ResponseTag();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseTag r = new ResponseTag();
            r.m_result = -999;
            r.m_msg = "获取个股标签son数据解析错误";
            return r;
        }
    }

    /**
     * Always returns null without contacting any server, so callers must check for null before
     * using the result.
     */
    @Override
    public ResponseSubjectsList queryStocksTags(RequestStocksTags param) {
        return null;
    }

    /**
     * Fetches one subject's detail; the request goes both into the URL builder and, as
     * toParams2(), into the POST body.
     */
    @Override
    public ResponseSubject querySubject(RequestSubject param) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/SubjectService/GetStockSubject")
                .append(param)
                .build();
        TradeLogger.getLogger(TAG).debug("查询题材详情@url:" + url);
        TradeLogger.getLogger(TAG).debug("查询题材详情@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("查询题材详情@结果:" + result);
            return parser.parseSubject(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubject r = new ResponseSubject();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubject r = new ResponseSubject();
            r.m_result = -999;
            r.m_msg = "题材详情json数据解析错误";
            return r;
        }
    }

    /**
     * Fetches the subject list; parseSubjectsList is also used by queryMySubjects, so changes to
     * it affect both.
     */
    @Override
    public ResponseSubjectsList querySubjectsList(RequestSubjectsList param) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/SubjectService/GetStockSubjects")
                .append(param)
                .build();
        // Uses the two-argument debug form, with the label repeated inside the second argument.
        TradeLogger.getLogger(TAG).debug("查询题材列表@url:", "查询题材列表@url:" + url);
        TradeLogger.getLogger(TAG).debug("查询题材@post参数",
                "查询题材@post参数" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("查询题材列表@结果:", "查询题材列表@结果" + result);
            return parser.parseSubjectsList(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubjectsList r = new ResponseSubjectsList();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubjectsList r = new ResponseSubjectsList();
            r.m_result = -999;
            r.m_msg = "题材列表json数据解析错误";
            return r;
        }
    }

    /**
     * Fetches the comment list of a subject through QueryCommentList and parses it with
     * parseSubjectComments.
     */
    @Override
    public ResponseSubjectComments querySubjectComments(
                    RequestSubjectComments param) {
        String url = new UrlBuilder().setHost(mServerM.getSubjectServer())
                        .setPath("/jybapp/SubjectService/QueryCommentList")
                        .append(param).build();

        TradeLogger.getLogger(TAG).debug("查询题材评论@url:" + url);
        TradeLogger.getLogger(TAG)
                        .debug("查询题材评论@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("查询题材评论@结果:" + result);
            return parser
                            .parseSubjectComments(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubjectComments r = new ResponseSubjectComments();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubjectComments r = new ResponseSubjectComments();
            r.m_result = -999;
            r.m_msg = "题材评论json数据解析错误";
            return r;
        }
    }

    /**
     * Posts a new comment on a subject; the reply is parsed into ResponsePostSubjectComment.
     */
    @Override
    public ResponsePostSubjectComment PostComment(RequestPostSubjectComment param) {
        String url = new UrlBuilder()
                        .setHost(mServerM.getSubjectServer())
                        .setPath("/jybapp/SubjectService/PostComment")
                        .append(param)
                        .build();
        TradeLogger.getLogger(TAG).debug("题材评论@url:" + url);
        TradeLogger.getLogger(TAG)
                        .debug("题材评论@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("对题材评论@结果:" + result);
            // Shares parsePostComment with ReplyComment, so both calls expect the same reply
            // layout.
            return parser.parsePostComment(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponsePostSubjectComment r = new ResponsePostSubjectComment();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponsePostSubjectComment r = new ResponsePostSubjectComment();
            r.m_result = -999;
            r.m_msg = " 题材评论Json数据解析错误";
            return r;
        }
    }

    /**
     * Posts a reply to an existing comment and returns the same response type as PostComment.
     */
    @Override
    public ResponsePostSubjectComment ReplyComment(RequestPostReplyComment param) {
        String url = new UrlBuilder()
                        .setHost(mServerM.getSubjectServer())
                        .setPath("/jybapp/SubjectService/ReplyComment")
                        .append(param)
                        .build();
        TradeLogger.getLogger(TAG).debug("2.12.8 题材评论回复@url:" + url);
        TradeLogger.getLogger(TAG)
                        .debug("2.12.8 题材评论回复@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("2.12.8 题材评论回复@结果:" + result);
            // Reuses the comment parser, so a reply result is read with the same fields as a new
            // comment.
            return parser.parsePostComment(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponsePostSubjectComment r = new ResponsePostSubjectComment();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponsePostSubjectComment r = new ResponsePostSubjectComment();
            r.m_result = -999;
            r.m_msg = " 2.12.8 题材评论回复Json数据解析错误";
            return r;
        }
    }

    /**
     * Adds or removes a subject from the user's favourites; m_operType picks the endpoint, and
     * only 1 (favour) and 0 (unfavour) choose a path.
     */
    @Override
    public Response markSubject(RequestMarkSubject param) {
        int type = param.m_operType;
        String path = "";
        // 1: 收藏, 0: 取消收藏
        if (type == 1) {
            // With m_operType 1 the request goes to FavorSubject on the subject server.
            path = "/jybapp/SubjectService/FavorSubject";
        } else if (type == 0) {
            path = "/jybapp/SubjectService/UnFavorSubject";
        }
        // The path chosen above is set on the builder before param is appended, so the operation
        // type decides the endpoint while param still supplies the rest.
        String url = new UrlBuilder().setHost(mServerM.getSubjectServer())
                        .setPath(path).append(param).build();
        TradeLogger.getLogger(TAG).debug("收藏、取消@url:" + url);
        TradeLogger.getLogger(TAG)
                        .debug("收藏、取消@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("收藏、取消@结果:" + result);
            // A favour or unfavour reply carries only a status, so the generic parser fills a
            // plain Response.
            return parser.parseNormalRsp4Rqst(result);
        } catch (BaseException e) {
            e.printStackTrace();
            Response r = new Response();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            Response r = new Response();
            r.m_result = -999;
            r.m_msg = "题材评论son数据解析错误";
            return r;
        }
    }

    /**
     * Likes or unlikes a comment; here 0 means like and 1 means unlike, the reverse of
     * markSubject's coding.
     */
    @Override
    public ResponseSubjectReplyPraise praiseComments(
                    RequestSubjectReplyPraise param) {
        int type = param.operaType;
        String path = "";
        // 0: 点赞, 1: 取消点赞
        if (type == 0) {
            path = "/jybapp/SubjectService/Praise";
        } else if (type == 1) {
            path = "/jybapp/SubjectService/UnPraise";
        }
        // The URL uses whichever of Praise or UnPraise was chosen from operaType.
        String url = new UrlBuilder().setHost(mServerM.getSubjectServer())
                        .setPath(path).append(param).build();
        TradeLogger.getLogger(TAG).debug("对评论点赞@url:" + url);
        TradeLogger.getLogger(TAG)
                        .debug("对评论点赞@post参数:" + param.toParams2());
        try {
            String result = JHttp.postString(url, param.toParams2());
            TradeLogger.getLogger(TAG).debug("对评论点赞@结果:" + result);
            // The parsed like result is returned as ResponseSubjectReplyPraise; parse errors fall
            // through to the -999 branch.
            return parser
                            .parseReplyPraise(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubjectReplyPraise r = new ResponseSubjectReplyPraise();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubjectReplyPraise r = new ResponseSubjectReplyPraise();
            r.m_result = -999;
            r.m_msg = "对评论点赞son数据解析错误";
            return r;
        }
    }

    /**
     * Lists the subjects the user has marked as favourites, taking a generic RequestSmart rather
     * than a subject-specific request type.
     */
    @Override
    public ResponseSubjectsList queryMySubjects(RequestSmart param) {
        String url = new UrlBuilder()
                .setHost(mServerM.getSubjectServer())
                .setPath("/jybapp/SubjectService/GetMySubjects")
                .append(param)
                .build();
        TradeLogger.getLogger(TAG).debug("查询用户收藏的题材列表post请求", url);
        TradeLogger.getLogger(TAG).debug("查询用户收藏的题材列表post参数",
                param.toParams());
        try {
            // Like queryRoadShows, this call posts toParams(), not toParams2().
            String result = JHttp.postString(url, param.toParams());
            TradeLogger.getLogger(TAG).debug("查询用户收藏的题材列表@结果:" + result);
            // The favourites reply is parsed with the same routine as the full subject list, so
            // both replies are read with the same field layout.
            return parser.parseSubjectsList(result);
        } catch (BaseException e) {
            e.printStackTrace();
            ResponseSubjectsList r = new ResponseSubjectsList();
            r.m_result = e.mErrCode;
            r.m_msg = e.mErrMsg;
            return r;
        } catch (JSONException e) {
            e.printStackTrace();
            ResponseSubjectsList r = new ResponseSubjectsList();
            r.m_result = -999;
            r.m_msg = "用户收藏的题材列表json数据解析错误";
            return r;
        }
    }
}
