/*
 * The answer to the subject-list queries (querySubjectsList, queryStocksTags, queryMySubjects):
 * the page's subjects, in a Vector that starts empty, and a page count.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;
import java.util.Vector;

public class ResponseSubjectsList extends Response {
    public Vector<SubjectInList> m_subjects = new Vector<>();
    public int pagecount;
}
