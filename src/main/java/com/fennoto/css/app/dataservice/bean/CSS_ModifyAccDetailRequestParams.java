/*
 * Request body for modify_acc_detail that sends only the fields inherited from BaseRequestParams.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Root;

@Root(name = "modify_acc_detail", strict = false)
public class CSS_ModifyAccDetailRequestParams extends BaseRequestParams {

}
