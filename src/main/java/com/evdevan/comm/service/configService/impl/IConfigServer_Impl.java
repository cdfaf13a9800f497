/*
 * Client side of a configuration service that talks to the price server host reported by
 * ServerManager. Each numbered method builds a URL with UrlBuilder, sends the request through
 * JHttp as a POST or GET, and reads the JSON reply with org.json opt* calls into a response object
 * holding m_result and m_msg plus any data fields. Failures come back as response objects rather
 * than exceptions: a BaseException passes on its own code and message, and a local parse failure
 * gets a fixed code (-999, -500 for the brokerage list) with a fixed message. Instances are
 * normally reached through the lazily created singleton from getInstance. The IP zone, HGT table
 * and server-speed methods return null.
 */
package com.evdevan.comm.service.configService.impl;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.AESOperator;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.configService.IConfigService;
import com.evdevan.comm.service.configService.RequestCheckVersion;
import com.evdevan.comm.service.configService.RequestFeedback;
import com.evdevan.comm.service.configService.RequestHgtTable;
import com.evdevan.comm.service.configService.RequestIpZone;
import com.evdevan.comm.service.configService.RequestMerge;
import com.evdevan.comm.service.configService.RequestMergeList;
import com.evdevan.comm.service.configService.RequestOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.RequestSign;
import com.evdevan.comm.service.configService.RequestSignedList;
import com.evdevan.comm.service.configService.RequestTestServerSpeed;
import com.evdevan.comm.service.configService.RequestYTHList;
import com.evdevan.comm.service.configService.ResponseCheckVersion;
import com.evdevan.comm.service.configService.ResponseHgtTable;
import com.evdevan.comm.service.configService.ResponseIpZone;
import com.evdevan.comm.service.configService.ResponseMerge;
import com.evdevan.comm.service.configService.ResponseMergeList;
import com.evdevan.comm.service.configService.ResponseOpenAccountBrokeragesList;
import com.evdevan.comm.service.configService.ResponseSignedList;
import com.evdevan.comm.service.configService.ResponseTestServerSpeed;
import com.evdevan.comm.service.configService.bean.BeanMergeList;
import com.evdevan.comm.service.configService.bean.BeanSigned;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TradeLogger;

public class IConfigServer_Impl implements IConfigService
{

    /**
     * Starts as null and is set on the first getInstance call; every later call returns this same
     * object.
     */
    private static IConfigServer_Impl mIConfigServer_Impl = null;
    final public static String TAG = IConfigServer_Impl.class.getSimpleName();
    /**
     * Only queryOpenAccountBrokeragesList uses this parser; every other method parses its reply
     * inline.
     */
    public IConfigServer_Parser parser;
    /**
     * Captured once at construction, but the methods below look up the host through
     * ServerManager.getInstance() on every call instead of reading this field.
     */
    public ServerManager mServerM = ServerManager.getInstance();

    /**
     * The constructor is public, so callers can bypass getInstance; each such object gets its own
     * parser.
     */
    public IConfigServer_Impl()
    {
        parser = new IConfigServer_Parser();
    }

    public static IConfigServer_Impl getInstance()
    {
        // Creates the instance on first use only; there is no locking around this check.
        if (mIConfigServer_Impl == null)
        {
            mIConfigServer_Impl = new IConfigServer_Impl();
        }
        return mIConfigServer_Impl;
    }

    /**
     * 合并自选股
     *
     * @param request 请求参数
     */
    @Override
    public ResponseMerge brokerMerge(RequestMerge request)
    {
        ResponseMerge response = null;
        // The request goes to the URL builder and is also sent below as the POST body from
        // toParams().
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/stockpicks/merge").append(request).build();
        TradeLogger.getLogger(TAG).debug("同步自选股post请求", strUrl);
        TradeLogger.getLogger(TAG).debug("同步自选股post请求参数", request.toParams());
        try
        {
            String strResult = JHttp.postString(strUrl, request.toParams());
            TradeLogger.getLogger(TAG).debug("同步自选股post请求结果", strResult);
            response = new ResponseMerge();
            JSONObject jsonObj = new JSONObject(strResult);
            // optInt gives 0 and optString gives an empty string when a key is missing, so a reply
            // without "result" reads as result 0.
            response.m_result = jsonObj.optInt("result");
            response.m_msg = jsonObj.optString("msg");
            //解析data数据
            JSONObject jsonData = jsonObj.optJSONObject("data");
            // When "data" is absent or not an object, merge, orgcode and token keep whatever
            // defaults ResponseMerge gives them.
            if (jsonData != null)
            {
                response.merge = jsonData.optString("merge");
                response.orgcode = jsonData.optString("orgcode");
                response.token = jsonData.optString("token");
            }
        } catch (BaseException e)
        {
            e.printStackTrace();
            // JHttp reports network and HTTP failures as BaseException, and its code and message
            // are copied unchanged into the response.
            response = new ResponseMerge();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new ResponseMerge();
            // -999 marks a reply that arrived but could not be parsed as JSON, which keeps it
            // apart from codes the server sends.
            response.m_result = -999;
            response.m_msg = "同步自选股post请求json数据解析错误";
        }

        return response;
    }

    /**
     * 获取可同步自选股券商列表
     *
     * @param request 请求参数
     */
    @Override
    public ResponseMergeList brokerMergeList(RequestMergeList request)
    {
        ResponseMergeList response = null;
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/userservice/mergelist").append(request).build();
        TradeLogger.getLogger(TAG).debug("获取可同步自选股券商列表post请求", strUrl);
        TradeLogger.getLogger(TAG).debug("获取可同步自选股券商列表post请求参数", request.toParams());
        try
        {
            String strResult = JHttp.postString(strUrl, request.toParams());
            response = new ResponseMergeList();
            JSONObject jsonObj = new JSONObject(strResult);
            response.m_result = jsonObj.optInt("result");
            response.m_msg = jsonObj.optString("msg");
            //解析data数据
            JSONObject jsonData = jsonObj.optJSONObject("data");
            if (jsonData != null)
            {
                // count is kept as a string here, unlike the signed lists, which read count with
                // optInt.
                response.count = jsonData.optString("count");
                JSONArray jsonList = jsonData.optJSONArray("list");
                if (jsonList != null)
                {
                    for (int i = 0; i < jsonList.length(); i++)
                    {
                        // Entries that are not JSON objects are skipped, so a list of three
                        // entries whose second is a bare number gives two items.
                        JSONObject jsonItem = jsonList.optJSONObject(i);
                        if (jsonItem != null)
                        {
                            BeanMergeList item = new BeanMergeList();
                            item.cn = jsonItem.optString("cn");
                            item.bo = jsonItem.optString("bo");
                            item.bp = jsonItem.optString("bp");
                            item.trade = jsonItem.optString("trade");
                            item.market = jsonItem.optString("market");
                            item.tradeNo = jsonItem.optString("tradeno");
                            // isa and sipo are read as ints, so a missing or non-numeric value
                            // becomes 0.
                            item.isA = jsonItem.optInt("isa");
                            item.sipo = jsonItem.optInt("sipo");
                            item.customname = jsonItem.optString("customname");

                            // Items are appended in server order to the list the response object
                            // already holds.
                            response.list.add(item);
                        }
                    }
                }
            }
        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new ResponseMergeList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new ResponseMergeList();
            response.m_result = -999;
            response.m_msg = "获取可同步自选股券商列表post请求json数据解析错误";
        }

        return response;
    }

    /**
     * 检查版本更新
     *
     * @param request 请求参数
     */
    @Override
    public ResponseCheckVersion checkVersion(RequestCheckVersion request)
    {
        ResponseCheckVersion response = null;
        // Unlike the other POST calls, the request is not appended to the URL; it travels only in
        // the body.
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/other/checkversion").build();
        TradeLogger.getLogger(TAG).debug("版本更新post请求", strUrl);
        TradeLogger.getLogger(TAG).debug("版本更新post参数", request.toParams());
        try
        {
            String strResult = JHttp.postString(strUrl, request.toParams());
            TradeLogger.getLogger(TAG).debug("版本更新返回", strResult);
            JSONObject jsonObj = new JSONObject(strResult);

            int result = jsonObj.optInt("result");
            String msg = jsonObj.optString("msg");
            response = new ResponseCheckVersion();
            response.m_result = result;
            response.m_msg = msg;
            // The version fields are filled only when the server reports result 1; on any other
            // result they keep their defaults and only m_result and m_msg are set.
            if (result == 1)
            {
                JSONObject jsonData = jsonObj.optJSONObject("data");
                if (jsonData != null)
                {
                    response.m_ver = jsonData.optString("ver");
                    response.m_date = jsonData.optString("date");
                    response.m_tip = jsonData.optString("tip");
                    response.m_url = jsonData.optString("url");
                }
            }
        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new ResponseCheckVersion();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new ResponseCheckVersion();
            response.m_result = -999;
            response.m_msg = "版本更新接口json数据解析错误";
        }

        return response;
    }

    /**
     * 意见反馈
     *
     * @param request 请求参数
     */
    @Override
    public Response feedback(RequestFeedback request)
    {
        Response response = null;
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/other/feedback").append(request).build();
        TradeLogger.getLogger(TAG).debug("意见反馈post请求", strUrl);
        TradeLogger.getLogger(TAG).debug("意见反馈post参数", request.toParams());
        try
        {
            String strResult = JHttp.postString(strUrl, request.toParams());
            TradeLogger.getLogger(TAG).debug("意见反馈返回", strResult);
            JSONObject jsonObj = new JSONObject(strResult);

            int result = jsonObj.optInt("result");
            String msg = jsonObj.optString("msg");
            response = new Response();
            response.m_result = result;
            response.m_msg = msg;
            // Returns on the success path, so the lines after the catch blocks run only when one
            // of the two exceptions was caught.
            return response;
        } catch (BaseException e)
        {
            e.printStackTrace();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Both kinds of failure end here; the exception's own code and message are dropped, and
        // the caller sees only what setError(-500) puts in the response.
        response = new Response();
        response.setError(-500);
        TradeLogger.getLogger(TAG).error("意见反馈失败", response.m_msg);
        return response;
    }


    /***
     * 强制检查版本更新
     */
    public ResponseCheckVersion forcecheckVersion(Request request, boolean isNeedEncrypt, String postData)
    {
        ResponseCheckVersion response = null;
        // The isNeedEncrypt flag is sent to the server as a query parameter and also decides below
        // how the "data" field is read.
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/Config/cv").append(request).append("isNeedEncrypt", isNeedEncrypt).build();
        TradeLogger.getLogger(TAG).debug("版本更新post请求", strUrl + "   " + postData);
        try
        {
            // The mobile parameter is added with a plain '&', so the built URL must already carry
            // a query string. The body is the caller's postData string, not request.toParams().
            String strResult = JHttp.postString(strUrl + "&mobile=Android", postData);
            TradeLogger.getLogger(TAG).debug("版本更新返回", strResult);
            JSONObject jsonObj = new JSONObject(strResult);

            int result = jsonObj.optInt("result");
            String msg = jsonObj.optString("msg");
            response = new ResponseCheckVersion();
            response.m_result = result;
            response.m_msg = msg;
            if (result == 1)
            {
                JSONObject jsonData;
                // In plain mode "data" is read as a JSON object. In encrypted mode it is read as a
                // string, decrypted by AESOperator and then parsed, so the decrypted text must
                // itself be a JSON object.
                if (!isNeedEncrypt)
                {
                    jsonData = jsonObj.optJSONObject("data");
                } else
                {
                    String str = jsonObj.optString("data");
                    str = AESOperator.getInstance().decrypt(str);
                    LogUtils.d(str);
                    jsonData = new JSONObject(str);
                }
                if (jsonData != null)
                {
                    response.m_ver = jsonData.optString("ver");
                    response.m_date = jsonData.optString("date");
                    response.m_tip = jsonData.optString("tip");
                    response.m_url = jsonData.optString("url");
                    // The force flag is taken from the "sign" key of the data object and kept as a
                    // string.
                    response.m_force = jsonData.optString("sign");
                }
            }
        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new ResponseCheckVersion();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (Exception e)
        {
            e.printStackTrace();
            response = new ResponseCheckVersion();
            response.m_result = -999;
            response.m_msg = "版本更新接口json数据解析错误";
        }

        return response;
    }

    @Override
    public ResponseIpZone parseIpZone(RequestIpZone request)
    {
        // Returns null, so callers must handle a null response.
        return null;
    }

    @Override
    public ResponseHgtTable queryHgtTable(RequestHgtTable request)
    {
        // Returns null, so callers must handle a null response.
        return null;
    }

    @Override
    public ResponseOpenAccountBrokeragesList queryOpenAccountBrokeragesList(RequestOpenAccountBrokeragesList request)
    {
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/Register/list").append(request).build();
        // The paging and filter fields are joined as text after the built URL. A null field
        // becomes the literal text "null" in the query.
        strUrl += "&uid=" + request.m_userId + "&market=" + request.m_martket + "&mode=" + request.m_mode + "&page=" + request.m_page + "&num=" + request.m_pageNumber;
        TradeLogger.getLogger(TAG).debug("获取开户券商列表get请求", strUrl);
        try
        {
            String strResult = JHttp.getString(strUrl);
            // Parsing is left to the parser, whose JSONException is caught below.
            return parser.parseOpenAccountBrokeragesList(strResult);
        } catch (BaseException e)
        {
            e.printStackTrace();
            ResponseOpenAccountBrokeragesList response = new ResponseOpenAccountBrokeragesList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
            return response;
        } catch (JSONException e)
        {
            e.printStackTrace();
            ResponseOpenAccountBrokeragesList response = new ResponseOpenAccountBrokeragesList();
            // A parse failure here is reported as -500, not the -999 used by the other methods.
            response.m_result = -500;
            response.m_msg = "获取开户券商列表json数据解析错误";
            return response;
        }

    }

    /**
     * 获取已签约券商列表
     *
     * @param request 请求参数
     */
    @Override
    public ResponseSignedList querySignedList(RequestSignedList request)
    {
        ResponseSignedList response = null;
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/broker/signtreatylist").append(request).build();
        TradeLogger.getLogger(TAG).debug("获取已签约券商列表post请求", strUrl);
        try
        {
            // The reply is fetched with a GET even though the log text says post.
            String strResult = JHttp.getString(strUrl);
            TradeLogger.getLogger(TAG).debug("获取已签约券商列表post请求结果", strResult);
            response = new ResponseSignedList();
            JSONObject jsonObj = new JSONObject(strResult);
            response.m_result = jsonObj.optInt("result");
            response.m_msg = jsonObj.optString("msg");
            //解析data数据
            if (response.m_result == 1)
            {
                JSONObject jsonData = jsonObj.optJSONObject("data");
                if (jsonData != null)
                {
                    response.m_count = jsonData.optInt("count");
                    response.m_pageCount = jsonData.optInt("pageCount");
                    JSONArray jsonList = jsonData.optJSONArray("list");
                    if (jsonList != null)
                    {
                        for (int i = 0; i < jsonList.length(); i++)
                        {
                            JSONObject jsonItem = jsonList.optJSONObject(i);
                            if (jsonItem != null)
                            {
                                BeanSigned item = new BeanSigned();
                                item.cn = jsonItem.optString("cn");
                                item.cc = jsonItem.optString("cc");
                                item.mp = jsonItem.optString("mp");
                                item.ct = jsonItem.optString("ct");
                                item.iu = jsonItem.optString("iu");
                                item.tel = jsonItem.optString("tel");
                                item.sv = jsonItem.optString("sv");
                                item.cd = jsonItem.optString("cd");
                                item.ri = jsonItem.optString("ri");
                                item.bd = jsonItem.optString("bd");
                                item.bp = jsonItem.optString("bp");
                                item.pn = jsonItem.optString("pn");
                                item.bo = jsonItem.optString("bo");
                                item.hl = jsonItem.optString("hl");
                                item.ip = jsonItem.optString("ip");
                                item.tag = jsonItem.optString("tag");
                                // companyId is filled from the same "cc" key as cc, so both fields
                                // always hold the same value.
                                item.companyId = jsonItem.optString("cc");
                                // jwl_url starts as Constants.URL and is replaced only when the
                                // split below yields exactly two parts.
                                item.jwl_url = Constants.URL;
                                JSONArray jsonTradeUrlArr = jsonItem.optJSONArray("typelist");
                                if (jsonTradeUrlArr != null)
                                {
                                    for (int index = 0; index < jsonTradeUrlArr.length(); index++)
                                    {
                                        JSONObject jsonTradeUrl = jsonTradeUrlArr.optJSONObject(index);
                                        if (jsonTradeUrl != null)
                                        {
                                            String type = jsonTradeUrl.optString("type");
                                            String mk = jsonTradeUrl.optString("mk");
                                            // Only a typelist entry with type "android" and mk "A"
                                            // sets trade_url; if several entries match, the last
                                            // one wins.
                                            if (type != null && "android".equals(type))
                                            {
                                                if ("A".equals(mk))
                                                {
                                                    item.trade_url = jsonTradeUrl.optString("ul");
                                                }
                                            }
                                        }
                                        // Runs once per typelist entry but reads the broker's own
                                        // "ul", not the entry's. A two-part value such as
                                        // "a!!==!!b" sets trade_url to "a" and jwl_url to "b",
                                        // replacing any URL picked from typelist. If typelist is
                                        // missing or empty, this never runs and trade_url keeps
                                        // its default.
                                        String[] split = jsonItem.optString("ul").split("!!==!!");
                                        if (split.length == 2)
                                        {
                                            item.trade_url = split[0];
                                            item.jwl_url = split[1];
                                        }
                                    }
                                }

                                // Signed brokers are collected into ythList, the same field
                                // queryYTHList fills.
                                response.ythList.add(item);
                            }
                        }
                    }
                }
            }

        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new ResponseSignedList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new ResponseSignedList();
            response.m_result = -999;
            response.m_msg = "获取已签约券商列表post请求json数据解析错误";
        }

        return response;
    }

    /**
     * 获取一体化券商列表
     *
     * @param request 请求参数
     */
    @Override
    public ResponseSignedList queryYTHList(RequestYTHList request)
    {
        ResponseSignedList response = null;
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/integrat/list").append(request).build();
        // Market, mode, page and num are joined as text after the built URL, the same way as in
        // the brokerage list query.
        strUrl += "&market=" + request.market + "&mode=" + request.mode + "&page=" + request.page + "&num=" + request.num;
        TradeLogger.getLogger(TAG).debug("获取一体化券商列表get请求", strUrl);
        try
        {
            String strResult = JHttp.getString(strUrl);
            TradeLogger.getLogger(TAG).debug("获取一体化券商列表get结果", strResult);
            response = new ResponseSignedList();
            JSONObject jsonObj = new JSONObject(strResult);
            response.m_result = jsonObj.optInt("result");
            response.m_msg = jsonObj.optString("msg");
            //解析data数据
            if (response.m_result == 1)
            {
                JSONObject jsonData = jsonObj.optJSONObject("data");
                if (jsonData != null)
                {
                    response.m_count = jsonData.optInt("count");
                    response.m_pageCount = jsonData.optInt("pageCount");
                    JSONArray jsonList = jsonData.optJSONArray("list");
                    if (jsonList != null)
                    {
                        for (int i = 0; i < jsonList.length(); i++)
                        {
                            JSONObject jsonItem = jsonList.optJSONObject(i);
                            if (jsonItem != null)
                            {
                                BeanSigned item = new BeanSigned();
                                item.cn = jsonItem.optString("cn");
                                item.cc = jsonItem.optString("cc");
                                item.mp = jsonItem.optString("mp");
                                item.ct = jsonItem.optString("ct");
                                item.iu = jsonItem.optString("iu");
                                item.tel = jsonItem.optString("tel");
                                item.sv = jsonItem.optString("sv");
                                item.cd = jsonItem.optString("cd");
                                item.ri = jsonItem.optString("ri");
                                item.bd = jsonItem.optString("bd");
                                item.bp = jsonItem.optString("bp");
                                item.pn = jsonItem.optString("pn");
                                item.bo = jsonItem.optString("bo");
                                item.hl = jsonItem.optString("hl");
                                item.ip = jsonItem.optString("ip");
                                item.tag = jsonItem.optString("tag");
                                item.companyId = jsonItem.optString("cc");
                                // trade_url defaults to the whole "ul" value, so a value with no
                                // separator is used as is and jwl_url stays Constants.URL.
                                item.trade_url = jsonItem.optString("ul");
                                item.jwl_url = Constants.URL;
                                // String.split drops trailing empty parts, so "a!!==!!" gives one
                                // part and leaves both defaults in place, while "x!!==!!y!!==!!z"
                                // gives three parts and is also ignored.
                                String[] split = jsonItem.optString("ul").split("!!==!!");
                                if (split.length == 2)
                                {
                                    item.trade_url = split[0];
                                    item.jwl_url = split[1];
                                }
                                response.ythList.add(item);
                            }
                        }
                    }
                }
            }

        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new ResponseSignedList();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new ResponseSignedList();
            response.m_result = -999;
            response.m_msg = "获取一体化券商列表json数据解析错误";
        }

        return response;
    }

    @Override
    public Response signBroker(RequestSign request)
    {
        Response response = null;
        String strUrl = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer()).setPath("/jybapp/broker/signtreaty").append(request).build();
        TradeLogger.getLogger(TAG).debug("签约券商post请求", strUrl);
        TradeLogger.getLogger(TAG).debug("签约券商post请求参数", request.toParams());
        try
        {
            String strResult = JHttp.postString(strUrl, request.toParams());
            TradeLogger.getLogger(TAG).debug("签约券商post请求结果", strResult);
            response = new Response();
            JSONObject jsonObj = new JSONObject(strResult);
            // Only the result code and message are read from the reply; any "data" is ignored.
            response.m_result = jsonObj.optInt("result");
            response.m_msg = jsonObj.optString("msg");
        } catch (BaseException e)
        {
            e.printStackTrace();
            response = new Response();
            response.m_result = e.mErrCode;
            response.m_msg = e.mErrMsg;
        } catch (JSONException e)
        {
            e.printStackTrace();
            response = new Response();
            response.m_result = -999;
            // -999 again marks a reply that could not be parsed, as opposed to a failed request.
            response.m_msg = "签约券商post请求json数据解析错误";
        }

        return response;
    }

    @Override
    public ResponseTestServerSpeed testServerSpeed(RequestTestServerSpeed request)
    {
        // Returns null, so callers must handle a null response.
        return null;
    }
}
