package com.evdevan.comm.trade.utils;

public class TradeAConfigUtils {
}
