package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;
import com.evdevan.comm.service.reportService.stockdata.StockInList;

public class ResponseMyStocks extends Response {
    public ArrayList<StockInList> myStockList;
}
