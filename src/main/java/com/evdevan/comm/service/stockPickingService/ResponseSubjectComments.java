/*
 * The answer to querySubjectComments; the parser gives it a fresh m_comments list, and m_total is
 * set only when the result is 1, staying null otherwise.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;

public class ResponseSubjectComments extends Response {
    public Vector<CommentExtInList> m_comments = new Vector<>();
    public String m_total;
}
