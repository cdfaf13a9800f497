/*
 * The introduction arrives as a bare string in data, readable directly or through getData.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The user's personal introduction (/jybapp/user/GetPersonalProfile). */
public class ResponsePersonalProfile extends BaseResponseBean {
    public String data;

    public String getData() {
        return data;
    }
}
