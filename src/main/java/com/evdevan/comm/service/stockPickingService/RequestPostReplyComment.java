/*
 * The argument of IStockPickingService.ReplyComment, which answers with the same
 * ResponsePostSubjectComment as PostComment: the m_code and m_dstr a posted comment carries, plus
 * m_mid2, m_uid2 and m_unm2.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestPostReplyComment extends Request {
    public String m_code;
    public String m_dstr;
    public String m_mid2;
    public String m_uid2;
    public String m_unm2;
}
