package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

/**
 * The codes of the stocks the user has set price alerts for.
 */
public class ResponseAlarmStocksList extends Response {
    public ArrayList<String> m_items = new ArrayList<>();
}
