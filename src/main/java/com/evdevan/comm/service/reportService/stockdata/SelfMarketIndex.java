/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evdevan.comm.service.reportService.stockdata;

public class SelfMarketIndex {
}
