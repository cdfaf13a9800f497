package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

public class GetWinningForecastesBean extends BaseResponseBean {
}
