package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The new-stocks summary (/jybapp/F10Service/NewStocksHomeNew). */
public class EipoNewStockHomeResponse extends BaseResponseBean {
    public Object data;

    public Object getData() {
        return data;
    }
}
