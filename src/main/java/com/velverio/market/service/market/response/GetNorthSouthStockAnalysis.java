package com.velverio.market.service.market.response;

/**
 * The Stock Connect direction the northbound (A-share) analysis panel asks for. The southbound
 * directions are 1 to 3 (HK, Shanghai, Shenzhen: the net flow types of HKAnalysisDataUtils), so the
 * northbound one is the next (a guess: no copy holds its value).
 */
public class GetNorthSouthStockAnalysis {
    public static final int CN = 4;
}
