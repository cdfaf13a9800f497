/*
 * The answer to querySubject; m_subject stays null unless the result is 1 and the reply's "data"
 * is an object.
 */
package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.response.Response;

public class ResponseSubject extends Response {
    public SubjectInList m_subject;
}
