package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.base.Request;

/** Deletes the price alerts of the stocks listed (body: listCode). */
public class RequestDeletePriceTip extends Request {
    public java.util.ArrayList<String> listCode = new java.util.ArrayList<>();
}
