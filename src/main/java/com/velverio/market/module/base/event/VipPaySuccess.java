package com.velverio.market.module.base.event;

/**
 * Posted after a VIP purchase went through.
 */
public class VipPaySuccess {
}
