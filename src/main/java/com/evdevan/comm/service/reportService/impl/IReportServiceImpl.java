/*
 * Sends market-data and stock-discussion requests to the price server and turns each reply into a
 * typed response object. Every public query method follows the same steps. It takes the host from
 * ServerManager, adds a fixed or market-dependent path, passes the request to UrlBuilder, logs the
 * url, and sends it with JHttp.getString or JHttp.postString (the POST body is the request's
 * toParams()). The reply body then goes to the shared IReportServiceParser. A BaseException inside
 * the try is copied into the response's m_result and m_msg, and a JSONException becomes m_result
 * -999, so callers check status fields instead of catching. Search replies and the stock-detail
 * payload in parseMySockDetailInfo are parsed inline here.
 */
package com.evdevan.comm.service.reportService.impl;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.request.RequestBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestComment;
import com.evdevan.comm.service.reportService.request.RequestCommentList;
import com.evdevan.comm.service.reportService.request.RequestIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.service.reportService.request.RequestQueryBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestReplyComment;
import com.evdevan.comm.service.reportService.request.RequestSearchStocks;
import com.evdevan.comm.service.reportService.request.RequestStockPraise;
import com.evdevan.comm.service.reportService.request.RequestTradingSignal;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBullishBearish;
import com.evdevan.comm.service.reportService.response.ResponseComment;
import com.evdevan.comm.service.reportService.response.ResponseCommentList;
import com.evdevan.comm.service.reportService.response.ResponseIndexMemberSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.response.ResponseStockPraise;
import com.evdevan.comm.service.reportService.response.ResponseStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.stockdata.IReportService;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TradeLogger;

/**
 * Callers reach it through getInstance, so they share one parser and one ServerManager reference.
 * Each method keeps its reply body in a local variable rather than in an instance field.
 */
public class IReportServiceImpl implements IReportService {

	/**
	 * Logger name passed to TradeLogger.getLogger in every debug line below.
	 */
	public static final String TAG = "IReportServiceImpl";
	
	private static IReportServiceImpl mIReportServiceImpl;
	private String   result;
	
	/**
	 * Turns a raw reply body into the matching response type. A JSONException raised in the parse
	 * step is turned into -999 by each caller's handler.
	 */
	public IReportServiceParser parser = new IReportServiceParser();
	/**
	 * Supplies the url host for every request except searchStocks, which calls
	 * ServerManager.getInstance() directly.
	 */
	public ServerManager mServerM = ServerManager.getInstance();
	
	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static IReportServiceImpl getInstance() {
		if (mIReportServiceImpl == null)
		{
			mIReportServiceImpl = new IReportServiceImpl();
		}
		
		return mIReportServiceImpl;	
	}


	/**
	 * The market code from the request is spliced into the path, for example m_market "mkt_hs"
	 * gives /jybapp/price/mkt_hs/index. A null m_market would put the text "null" into the path.
	 */
	@Override
	public ResponseMarketHeadPage queryMarketHeadPage(RequestMarketHeadPage rmhp) {
		
		String path = "/jybapp/price/"+rmhp.m_market+"/index";
		String url  = new UrlBuilder().setHost(mServerM.getPriceServer())
			   .setPath(path)
			   .append(rmhp)
		       .build();
		
		try {
			String result = JHttp.getString(url);
			return parser.parseMarketHeadPage(result);
			
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseMarketHeadPage result_inter = new ResponseMarketHeadPage();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseMarketHeadPage result_inter = new ResponseMarketHeadPage();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			return result_inter;
		}
		
	}


	/**
	 * Fetches a ranked member list, and the endpoint depends on which market the code belongs to.
	 * The request is appended after code and asc, and para is added only when present.
	 */
	@Override
	public ResponseIndexMemberSortInfo queryIndexMemberSortInfo(
			RequestIndexMemberSortInfo rimsi) {
		
		String path = null;
		// Shanghai and Shenzhen codes share one endpoint and Hong Kong codes have their own. Any
		// other code, for example an index that neither test accepts, falls through to the generic
		// consist/rank endpoint.
		if (ReportBase.isSH(rimsi.m_code) || ReportBase.isSZ(rimsi.m_code))
		{
	    	path = "/jybapp/price/mkt_hs/rank";
		}
		else if (ReportBase.isHK(rimsi.m_code))
		{
			path = "/jybapp/price/mkt_hk/rank";
		}
		else
		{
			path = "/jybapp/price/stock/consist/rank";
		}
		
		// The builder is kept in a variable rather than chained straight to build(), because para
		// is appended conditionally before the url is finished.
		UrlBuilder urlBuild = new UrlBuilder();
		urlBuild.setHost(mServerM.getPriceServer())
		           .setPath(path)
		           .append("code", rimsi.m_code)
		           .append("asc", String.valueOf(rimsi.m_asc))
		           .append(rimsi);
		
		// m_para must be non-null, since trim is called on it. A value of only spaces, such as "
		// ", trims to empty and is left out, while the untrimmed value is sent when it has
		// content.
		if (!"".equals(rimsi.m_para.trim()))
		{
			urlBuild.append("para", rimsi.m_para);
		}
		String url = urlBuild.build();
		
		TradeLogger.getLogger(TAG).debug("指数成份股@url:"+ url);
	    
		try {
			// The raw reply is logged before parsing, so a parse failure can be matched against
			// the logged text.
			String result = JHttp.getString(url);
			TradeLogger.getLogger(TAG).debug("指数成份股@结果:"+ result);
			return parser.parseIndexMemberSortInfo(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseIndexMemberSortInfo result_inter = new ResponseIndexMemberSortInfo();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			return result_inter;
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseIndexMemberSortInfo result_inter = new ResponseIndexMemberSortInfo();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			return result_inter;
		}
		
		
	}


	/**
	 * m_blockType chooses one of three endpoints under /jybapp/price/<market>, and each endpoint
	 * takes its own parameter set.
	 */
	@Override
	public ResponseBlockSortInfo queryBlockSortInfo(RequestBlockSortInfo rbsi) {
		
		String url = "";
		String path ="/jybapp/price/"+rbsi.m_market;
		UrlBuilder urlBuild = new UrlBuilder();
		urlBuild.setHost(mServerM.getPriceServer());
		
		// A top of 0 is treated as unset and replaced with 20. The write goes back into the
		// caller's request object, so the caller sees 20 afterwards, even for block types that
		// never send top.
		if (rbsi.m_top == 0)
		{
			rbsi.m_top = 20; 
		}
		
		// Parameter order differs per case, and that order is the order the builder receives them
		// in.
		switch(rbsi.m_blockType)
		{
		   // Type 0 ranks industries and is the only case that sends top. With start 0 and an
		   // unset top, the request asks for start=0 and top=20.
		   case 0:
			   path = path + "/industry/rank";
			   url = urlBuild.setPath(path)
			                 .append(rbsi)
			                 .append("asc", rbsi.m_asc +"")
			                 .append("start", rbsi.m_start+"")
			                 .append("top", rbsi.m_top+"")
			                 .build();
			   break;
		   // Type 1 lists the members of one industry by code and sends no top or group.
		   case 1:
			   path = path + "/industry";
			   urlBuild.setPath(path)
			                 .append("start", rbsi.m_start+"")
			                 .append("code", rbsi.m_code)
			                 .append(rbsi)
			                 .append("asc", rbsi.m_asc + "");
			   // TextUtils.isEmpty treats both null and "" as absent, so para is sent only when it
			   // has at least one character.
			   if (!TextUtils.isEmpty(rbsi.m_para))
			   {
				   urlBuild.append("para", rbsi.m_para);
			   }
			   url = urlBuild.build();
			   break;
		   // Type 2 ranks within a group, and it is the only case that sends group.
		   case 2:
			   path = path + "/rank";
			   urlBuild.setPath(path)
				             .append("start", rbsi.m_start+"")
				             .append("code", rbsi.m_code)
				             .append("asc", rbsi.m_asc + "")
				             .append("group", rbsi.m_group)
				             .append(rbsi);
			   // Only the exact empty string is skipped here, so a null m_para passes this test
			   // and is appended, unlike case 1.
			   if (!"".equals(rbsi.m_para))
			   {
				   urlBuild.append("para", rbsi.m_para);
			   }
			   url = urlBuild.build();
			   break;
		   // For any other block type the url stays "" and is still passed to JHttp.getString
		   // below. The result then depends on how that call treats an empty url.
		   default:
			   break;
		}
		
		
		try {
			String result = JHttp.getString(url);
			return parser.parseBlockSortInfo(result);
			
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseBlockSortInfo result_inter = new ResponseBlockSortInfo();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseBlockSortInfo result_inter = new ResponseBlockSortInfo();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			return result_inter;
		}
		
	}


	/**
	 * Posts a new comment. The request is given to the url builder and also sent as the POST body
	 * through toParams().
	 */
	@Override
	public ResponseComment comment(RequestComment rc) {
		String  path  = "/jybapp/StockDiscussService/PostComment";
		
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		           .setPath(path)
		           .append(rc)
		           .build();
		
		// The url and body are logged separately, since the body does not appear in the url line.
		TradeLogger.getLogger(TAG).debug("股票评论@url:" + url);
		TradeLogger.getLogger(TAG).debug("股票评论@postData:" + rc.toParams());
		try {
			String  result = JHttp.postString(url, rc.toParams());
			TradeLogger.getLogger(TAG).debug("股票评论@结果:" + result);
		    return parser.parseComment(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseComment result_inter = new ResponseComment();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			// Failure messages are logged as well as returned, which this method and the other
			// discussion calls do but the market list queries do not.
			TradeLogger.getLogger(TAG).debug("股票评论@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseComment result_inter = new ResponseComment();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug("股票评论@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Fetches a page of comments by POST, even though it only reads data. The paging and stock
	 * fields travel in rcl.toParams().
	 */
	@Override
	public ResponseCommentList queryCommentList(RequestCommentList rcl) {
		String path = "/jybapp/StockDiscussService/QueryCommentList";
		
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
				                             .setPath(path)
				                             .append(rcl)
				                             .build();
		TradeLogger.getLogger(TAG).debug("  获取股票评论页@url:" + url);
		TradeLogger.getLogger(TAG).debug("  获取股票评论页@postData:" + rcl.toParams());
		try {
			String result = JHttp.postString(url, rcl.toParams());
			TradeLogger.getLogger(TAG).debug("  获取股票评论页@结果:" + result);
			return parser.parseQueryCommentList(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseCommentList result_inter = new ResponseCommentList();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug("  获取股票评论页@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseCommentList result_inter = new ResponseCommentList();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug("  获取股票评论页@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Replies reuse the ResponseComment type of comment, but go through their own parser method,
	 * parseReplyComment.
	 */
	@Override
	public ResponseComment replyComment(RequestReplyComment rrc) {
		String path = "/jybapp/StockDiscussService/ReplyComment";
		
		String url  = new UrlBuilder().setHost(mServerM.getPriceServer())
                              .setPath(path)
                              .append(rrc)
                              .build();
		TradeLogger.getLogger(TAG).debug(" 股票评论回复@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 股票评论回复@postData:" + rrc.toParams());
		try {
			String result = JHttp.postString(url, rrc.toParams());
			TradeLogger.getLogger(TAG).debug(" 股票评论回复@结果:" + result);
			return parser.parseReplyComment(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseComment result_inter = new ResponseComment();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 股票评论回复@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseComment result_inter = new ResponseComment();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 股票评论回复@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}

	/**
	 * bearish, bullish and cancelBullishBearish take the same request type and return the same
	 * response type. They differ only in the service path and the parser method called.
	 */
	@Override
	public ResponseBullishBearish bearish(RequestBullishBearish rbb) {
		
		String path = "/jybapp/StockDiscussService/Bearish";
		String url  = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rbb)
		                                     .build();
		TradeLogger.getLogger(TAG).debug(" 股票看空@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 股票看空@postData:" + rbb.toParams());
		try {
			String result = JHttp.postString(url, rbb.toParams());
			TradeLogger.getLogger(TAG).debug(" 股票看空@结果:" + result);
			return parser.parseBearish(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 股票看空@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 股票看空@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Mirror of bearish against the Bullish path, parsed by parseBullish.
	 */
	@Override
	public ResponseBullishBearish bullish(RequestBullishBearish rbb) {
		
		String path = "/jybapp/StockDiscussService/Bullish";
		String url  = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rbb)
		                                     .build();
		TradeLogger.getLogger(TAG).debug(" 股票看多@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 股票看多@postData:" + rbb.toParams());
		try {
			String result = JHttp.postString(url, rbb.toParams());
			TradeLogger.getLogger(TAG).debug(" 股票看多@结果:" + result);
			return parser.parseBullish(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 股票看多@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 股票看多@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Withdraws a bullish or bearish vote. It uses the same request shape as casting one, so the
	 * server tells the action apart by path alone.
	 */
	@Override
	public ResponseBullishBearish cancelBullishBearish(RequestBullishBearish rbb) {
		
		String path = "/jybapp/StockDiscussService/CancelBullishBearish";
		String url  =  new UrlBuilder().setHost(mServerM.getPriceServer())
		                                      .setPath(path)
		                                      .append(rbb)
		                                      .build();
	    TradeLogger.getLogger(TAG).debug("股票取消看多和看空@url:" + url);
	    TradeLogger.getLogger(TAG).debug("股票取消看多和看空@postData:" + rbb.toParams());
		try {
			String result = JHttp.postString(url, rbb.toParams());
			TradeLogger.getLogger(TAG).debug("股票取消看多和看空@结果:" + result);
			return parser.parseCancelBullishBearish(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug("股票取消看多和看空@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug("股票取消看多和看空@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Reads the current bullish and bearish state using RequestQueryBullishBearish. The reply uses
	 * the same response type as the voting calls.
	 */
	@Override
	public ResponseBullishBearish queryBullishBearish(
			RequestQueryBullishBearish rqbb) {
		
		String path = "/jybapp/StockDiscussService/QueryBullishBearish";
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rqbb)
		                                     .build();
		TradeLogger.getLogger(TAG).debug("查询股票看多和看空@url:" + url);
		TradeLogger.getLogger(TAG).debug("查询股票看多和看空@postData:" + rqbb.toParams());
		try {
			String result = JHttp.postString(url, rqbb.toParams());
			TradeLogger.getLogger(TAG).debug("查询股票看多和看空@结果:" + result);
			return parser.parseQueryBullishBearish(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug("查询股票看多和看空@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseBullishBearish result_inter = new ResponseBullishBearish();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug("查询股票看多和看空@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * stockPraise, stockUnPraise and queryStockPraise all take RequestStockPraise and return
	 * ResponseStockPraise. Each posts to its own path and uses its own parser method.
	 */
	@Override
	public ResponseStockPraise stockPraise(RequestStockPraise rsp) {
		
		String path = "/jybapp/StockDiscussService/Praise";
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rsp)
		                                     .build();
		TradeLogger.getLogger(TAG).debug(" 股票评论点赞@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 股票评论点赞@postData:" + rsp.toParams());
		try {
			String result = JHttp.postString(url, rsp.toParams());
			TradeLogger.getLogger(TAG).debug(" 股票评论点赞@结果:" + result);
			return parser.parseStockPraise(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 股票评论点赞@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 股票评论点赞@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
		
	}


	/**
	 * Removes a praise. It has the same call shape as stockPraise but a different path and parser.
	 */
	@Override
	public ResponseStockPraise stockUnPraise(RequestStockPraise rsp) {
		
		String path = "/jybapp/StockDiscussService/UnPraise";
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rsp)
		                                     .build();
		TradeLogger.getLogger(TAG).debug("股票评论取消点赞@url:" + url);
		TradeLogger.getLogger(TAG).debug("股票评论取消点赞@postData:" + rsp.toParams());
		try {
			String result = JHttp.postString(url, rsp.toParams());
			TradeLogger.getLogger(TAG).debug("股票评论取消点赞@结果:" + result);
			return parser.parseStockUnPraise(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug("股票评论取消点赞@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug("股票评论取消点赞@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Queries praise state by POST with the same request fields used to set or clear it.
	 */
	@Override
	public ResponseStockPraise queryStockPraise(RequestStockPraise rsp) {
		
		String path = "/jybapp/StockDiscussService/QueryPraise";
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(rsp)
		                                     .build();
		TradeLogger.getLogger(TAG).debug(" 股票评论查询点赞@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 股票评论查询点赞@postData:" + rsp.toParams());
		try {
			String result = JHttp.postString(url, rsp.toParams());
			TradeLogger.getLogger(TAG).debug(" 股票评论查询点赞@结果:" + result);
			return parser.parseQueryStockPraise(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 股票评论查询点赞@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseStockPraise result_inter = new ResponseStockPraise();
			result_inter.m_result = -999;
			result_inter.m_msg = "市场首页json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 股票评论查询点赞@异常:" + result_inter.m_msg);
			return result_inter;
		}
		
	}


	/**
	 * Stock search parses its reply inline instead of through the parser, and it uses
	 * JHttp.getStringSocket with a timeout in place of getString.
	 */
	@Override
	public ResponseSearchStocks searchStocks(RequestSearchStocks rss) {
		
		String path = "/jybapp/price/search";
		// Market, key, size, matchno, sectype and ipo are joined onto the built url as raw text,
		// not passed through the builder. A key with spaces or & is therefore sent exactly as
		// typed, and a null field becomes the text "null".
		String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
		                                     .setPath(path)
		                                     .append(rss)
		                                     .build() +"&market="+rss.m_markets
		                                     + "&key=" + rss.m_key
		                                     + "&size=" + rss.m_size
		                                     + "&matchno=" + rss.m_matchNo
		                                     + "&sectype=" + rss.m_sectype
		                                     + "&ipo=" + rss.ipo;
		TradeLogger.getLogger(TAG).debug("股票搜索get请求", url);
		try {
			// The default timeout is 20000. A request whose outTime is nonzero replaces it, so 0
			// means use the default.
			int outTime = 20000;
			if(rss.outTime != 0) {
				outTime = rss.outTime;
			}
			String result = JHttp.getStringSocket(url, outTime);
			TradeLogger.getLogger(TAG).debug("股票搜索get结果", result);
			ResponseSearchStocks result_inter = new ResponseSearchStocks();
			// The result and msg fields are read whatever their values, so a server-side failure
			// still returns a response carrying the server's code and message.
			JSONObject jsonObjBase = new JSONObject(result);
			result_inter.m_result = jsonObjBase.optInt("result");
			result_inter.m_msg = jsonObjBase.optString("msg");
			JSONObject jsonObj = jsonObjBase.optJSONObject("data");
			// With no data object the response keeps only result and msg, and m_items stays as the
			// response was created.
			if (jsonObj != null)
			{
				result_inter.m_searchKey = jsonObj.optString("key");
				// optJSONArray gives null when list is missing or is not an array, and then no
				// items are added.
				JSONArray jsonArray = jsonObj.optJSONArray("list");
				if (jsonArray != null)
				{
					for (int i = 0; i < jsonArray.length(); i++)
					{
						// Each list entry is read as an object. The code, name, type and tmp
						// fields become one ItemSearchInfo, appended in server order.
						JSONObject jsonObj1 = jsonArray.optJSONObject(i);
			            ItemSearchInfo  iSI = new ItemSearchInfo();
			            iSI.m_itemcode      = jsonObj1.optString("code");
			            iSI.m_name          = jsonObj1.optString("name");
			            iSI.m_type          = jsonObj1.optString("type");
			            iSI.setTmp(jsonObj1.optString("tmp"));
			            result_inter.m_items.add(iSI);
					}
				}
			}
			return result_inter;
		} catch (BaseException e1) {
			e1.printStackTrace();
			ResponseSearchStocks result_inter = new ResponseSearchStocks();
			result_inter.m_result = e1.mErrCode;
			result_inter.m_msg = e1.mErrMsg;
			return result_inter;
		} catch (JSONException e2) {
			e2.printStackTrace();
			ResponseSearchStocks result_inter = new ResponseSearchStocks();
			result_inter.m_result = -999;
			result_inter.m_msg = "股票搜索json数据解析错误";
			return result_inter;
		}
		
	}

	/**
	 * Queries buy and sell signals by POST. The url and body are logged before the VIP check runs.
	 */
	@Override
	public ResponseTradingSignal queryTradingSignal(RequestTradingSignal req) {
		
		String path = "/jybapp/PriceService/QueryTradingSignal";
		String url = new UrlBuilder().setHost(mServerM.getPriceServer())
		                                     .setPath(path)
		                                     .append(req)
		                                     .build();
		TradeLogger.getLogger(TAG).debug(" 查询买卖信号@url:" + url);
		TradeLogger.getLogger(TAG).debug(" 查询买卖信号@postData:" + req.toParams());
		try {
			// Trading signals are only queried for VIP accounts
			if (!AccountUtils.isVIP(BaseApplication.baseContext))
			{
				// A non-VIP account gets m_result -999 with the same message as a parse failure,
				// and no network request is sent. Callers cannot tell the two cases apart from the
				// response alone.
				ResponseTradingSignal result_inter = new ResponseTradingSignal();
				result_inter.m_result = -999;
				result_inter.m_msg = "查询买卖信号json数据解析错误";
				return result_inter;
			}
			// Only reached for VIP accounts, and from here the flow matches the other POST
			// methods.
			String result = JHttp.postString(url, req.toParams());
			TradeLogger.getLogger(TAG).debug(" 查询买卖信号@结果:" + result);
			return parser.parseResponseTradingSignal(result);
		} catch (BaseException e) {
			e.printStackTrace();
			ResponseTradingSignal result_inter = new ResponseTradingSignal();
			result_inter.m_result = e.mErrCode;
			result_inter.m_msg = e.mErrMsg;
			TradeLogger.getLogger(TAG).debug(" 查询买卖信号@异常:" + result_inter.m_msg);
			return result_inter;
			
		} catch (JSONException e) {
			e.printStackTrace();
			ResponseTradingSignal result_inter = new ResponseTradingSignal();
			result_inter.m_result = -999;
			result_inter.m_msg = "查询买卖信号json数据解析错误";
			TradeLogger.getLogger(TAG).debug(" 查询买卖信号@异常:" + result_inter.m_msg);
			return result_inter;
		}
	}

	/**
	 * Fills a caller-supplied ResponseStocksInfo from a reply body. It returns true when the
	 * server result is anything but 1, and false once the data section has been read or found
	 * missing. A JSONException is thrown only if the body itself is not a JSON object.
	 */
	public boolean parseMySockDetailInfo(String result,
			ResponseStocksInfo result_inter) throws JSONException {
		
		JSONObject jsonObjBase = new JSONObject(result);
		result_inter.m_result = jsonObjBase.optInt("result");
		result_inter.m_msg    = jsonObjBase.optString("msg");
		
		// For example, {"result":0,"msg":"x"} sets m_result 0 and m_msg "x", then returns true
		// without touching the list, totals or market states.
		if (result_inter.m_result != 1)
		{
			return true;
		}
		
		// When result is 1 but data is absent, nothing more is filled and the method still returns
		// false.
		JSONObject jsonData   = jsonObjBase.optJSONObject("data");
		if (jsonData != null)
		{
			JSONObject jsonTrading = jsonData.optJSONObject("trading");
			if (jsonTrading != null)
			{
				// optDouble yields NaN for a missing key, so after the float cast an absent total
				// shows as NaN, not 0. optInt yields 0 for a missing count.
				result_inter.m_total_amount  = (float) jsonTrading.optDouble("total_amount");
				result_inter.m_total_revenue = (float) jsonTrading.optDouble("total_revenue");
				result_inter.m_count         = jsonTrading.optInt("count");
			}
			
			// Entries are appended to result_inter.m_items, so passing in a response that already
			// holds items adds to them instead of replacing them.
			JSONArray jsonArray   = jsonData.optJSONArray("list");
			if (jsonArray != null)
			{
				for (int i = 0; i < jsonArray.length(); i++) 
				{
					JSONObject jsonItem = jsonArray.optJSONObject(i);
					// Entries that are not JSON objects are skipped, so the item count can be
					// lower than the array length.
					if (jsonItem != null)
					{
						StockInList sInfo = new StockInList();
						sInfo.m_code      = jsonItem.optString("code");
						sInfo.m_name      = jsonItem.optString("name");
						sInfo.m_type      = jsonItem.optString("type");
						// Numeric quote fields become floats, with NaN when the key is absent.
						// Fields kept as strings, such as sz, ze, lt and zl, are copied as text,
						// and a missing one gives an empty string.
						sInfo.m_price     = (float) jsonItem.optDouble("xj");
						sInfo.m_chg       = (float) jsonItem.optDouble("zd");
						sInfo.m_chgRatio  = (float) jsonItem.optDouble("zdf");
						sInfo.m_sz        = jsonItem.optString("sz");
						sInfo.m_cje       = jsonItem.optString("ze");
						sInfo.m_lt        = jsonItem.optString("lt");
						sInfo.m_zs        = (float) jsonItem.optDouble("zs");
						sInfo.m_jk        = (float) jsonItem.optDouble("jk");
						sInfo.m_msje      = (float) jsonItem.optDouble("msje");
						sInfo.m_zg        = (float) jsonItem.optDouble("hi");
						sInfo.m_zd        = (float) jsonItem.optDouble("lo");
						sInfo.m_syl       = (float) jsonItem.optDouble("sy");
						sInfo.m_zf        = (float) jsonItem.optDouble("zf");
						sInfo.m_zxl       = (float) jsonItem.optDouble("zx");
						sInfo.m_hsl       = (float) jsonItem.optDouble("hs");
						sInfo.m_cjl       = jsonItem.optString("zl");
						sInfo.m_msgs      = jsonItem.optString("lot");
						sInfo.m_bbi       = jsonItem.optInt("bbi");
						sInfo.m_org       = jsonItem.optString("org");
						sInfo.m_sgt       = jsonItem.optInt("sgt");
						sInfo.m_hgt       = jsonItem.optInt("hgt");
						// Status is given an explicit fallback of -1, so a missing status is
						// distinct from a status of 0, unlike bbi, sgt, hgt and halt, which fall
						// back to 0.
						sInfo.setStatus(jsonItem.optInt("status", -1));
						sInfo.halt        = jsonItem.optInt("halt");
						
						// The per-item trading block is optional. Without it the quantity and
						// price fields keep whatever values StockInList starts with.
						JSONObject itemTrading = jsonItem.optJSONObject("trading");
						if (itemTrading != null)
						{
							sInfo.m_qty = (float)itemTrading.optDouble("Qty");
							sInfo.m_qty_t1 = (float)itemTrading.optDouble("QtyT1");
							sInfo.m_qty_t2 = (float)itemTrading.optDouble("QtyT2");
							sInfo.m_qty_on_hold = (float)itemTrading.optDouble("QtyOnHold");
							sInfo.m_avg_price = (float)itemTrading.optDouble("AvgPrice");
							sInfo.m_prev_close_price = (float)itemTrading.optDouble("PrevClosePrice");
						}
						
						// Items are added only after all their fields are set, so each appended
						// entry is complete.
						result_inter.m_items.add(sInfo);
					}
				}
			}

			// The mkt_sta object is copied key by key into m_marketStates, which must already
			// exist on the response. Missing keys become empty strings.
			JSONObject jsonObj = jsonData.optJSONObject("mkt_sta");
			if(jsonObj != null) 
			{
				result_inter.m_marketStates.A = jsonObj.optString("A");
				result_inter.m_marketStates.B = jsonObj.optString("B");
				result_inter.m_marketStates.C = jsonObj.optString("C");
				result_inter.m_marketStates.E = jsonObj.optString("E");
				result_inter.m_marketStates.N = jsonObj.optString("N");
				result_inter.m_marketStates.EQ = jsonObj.optString("EQ");
				result_inter.m_marketStates.F = jsonObj.optString("F");
				result_inter.m_marketStates.X = jsonObj.optString("X");
			}
		}
		
		// false means the server reported result 1 and whatever data was present has been copied
		// in.
		return false;
		
	}
}
