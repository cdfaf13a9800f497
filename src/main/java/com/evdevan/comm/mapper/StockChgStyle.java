package com.evdevan.comm.mapper;

public class StockChgStyle {
}
