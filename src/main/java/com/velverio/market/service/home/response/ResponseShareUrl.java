/*
 * Response bean with one string in data, exposed through a getter only.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 分享图片上传后返回的分享链接
 */
public class ResponseShareUrl extends BaseResponseBean {
    public String data;

    public String getData() {
        return data;
    }
}
