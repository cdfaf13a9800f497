package com.fennoto.module.dataservice.http.request;

import com.evdevan.comm.service.base.Request;

/**
 * A trade-module request that carries only the session fields (TradeRequestComParams puts them in).
 */
public class Broker_RequestSmart extends Request {
}
