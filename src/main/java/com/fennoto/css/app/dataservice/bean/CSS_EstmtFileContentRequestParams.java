/*
 * Request body for estmt_file_content. It asks for one statement's content, identified by
 * statement_date and statement_type.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "estmt_file_content", strict = false)
public class CSS_EstmtFileContentRequestParams extends BaseRequestParams {

    @Element(name = "statement_date", required = false)
    public String statement_date;

    @Element(name = "statement_type", required = false)
    public String statement_type;

}
