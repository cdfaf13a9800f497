package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * A new stock's winning forecast (F10Service/GetWinningForecastes): MusthitSize is the smallest
 * number of lots sure to be allotted (0 when none is), data the forecast rows.
 */
public class GetWinningForecastesBean extends BaseResponseBean {
    public int MusthitSize;
    public List<DataBean> data;

    public static class DataBean {
    }
}
