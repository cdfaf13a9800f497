package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;

/**
 * Stock-picking (subject) service: subjects, stock labels, comments, favourites and road-show news.
 * Each call is synchronous (run it off the main thread); a failure comes back as the response's
 * m_result and m_msg.
 */
public interface IStockPickingService {

    ResponseRoadShow queryRoadShows(RequestRoadShow param);

    ResponseTag queryTag(RequestTag param);

    ResponseSubjectsList queryStocksTags(RequestStocksTags param);

    ResponseSubject querySubject(RequestSubject param);

    ResponseSubjectsList querySubjectsList(RequestSubjectsList param);

    ResponseSubjectComments querySubjectComments(RequestSubjectComments param);

    ResponsePostSubjectComment PostComment(RequestPostSubjectComment param);

    ResponsePostSubjectComment ReplyComment(RequestPostReplyComment param);

    Response markSubject(RequestMarkSubject param);

    ResponseSubjectReplyPraise praiseComments(RequestSubjectReplyPraise param);

    ResponseSubjectsList queryMySubjects(RequestSmart param);
}
