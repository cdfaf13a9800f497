/*
 * Declares the report service's calls, each taking one request object and returning a typed reply.
 * They cover the market head page, index member and block rankings, comments, bullish and bearish
 * votes, praise, stock search and trading signals. Implementations decide the transport, and
 * nothing here says whether a call blocks.
 */
package com.evdevan.comm.service.reportService.stockdata;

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
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;

public interface IReportService {
    ResponseMarketHeadPage queryMarketHeadPage(RequestMarketHeadPage rmhp);

    /**
     * Index members come back as CommonRow rank rows, while block rankings come back as
     * ResponseBlockSortInfo.
     */
    ResponseIndexMemberSortInfo queryIndexMemberSortInfo(RequestIndexMemberSortInfo rimsi);

    ResponseBlockSortInfo queryBlockSortInfo(RequestBlockSortInfo rbsi);

    /**
     * Posting a comment and replying to one share ResponseComment, which adds no fields of its
     * own.
     */
    ResponseComment comment(RequestComment rc);

    ResponseCommentList queryCommentList(RequestCommentList rcl);

    ResponseComment replyComment(RequestReplyComment rrc);

    /**
     * bearish, bullish and cancelBullishBearish all take the same RequestBullishBearish, while the
     * query uses its own request type and returns the same reply type.
     */
    ResponseBullishBearish bearish(RequestBullishBearish rbb);

    ResponseBullishBearish bullish(RequestBullishBearish rbb);

    ResponseBullishBearish cancelBullishBearish(RequestBullishBearish rbb);

    ResponseBullishBearish queryBullishBearish(RequestQueryBullishBearish rqbb);

    /**
     * Praise, unpraise and query all take RequestStockPraise and return ResponseStockPraise, so
     * one request object can serve all three calls.
     */
    ResponseStockPraise stockPraise(RequestStockPraise rsp);

    ResponseStockPraise stockUnPraise(RequestStockPraise rsp);

    ResponseStockPraise queryStockPraise(RequestStockPraise rsp);

    ResponseSearchStocks searchStocks(RequestSearchStocks rss);

    ResponseTradingSignal queryTradingSignal(RequestTradingSignal req);
}
