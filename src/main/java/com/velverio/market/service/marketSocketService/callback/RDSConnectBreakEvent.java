package com.velverio.market.service.marketSocketService.callback;

/**
 * RDS 连接断开
 */
public class RDSConnectBreakEvent {
}
