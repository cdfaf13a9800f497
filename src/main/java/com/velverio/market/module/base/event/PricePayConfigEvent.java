package com.velverio.market.module.base.event;

/**
 * Posted when the paid price-package configuration has been loaded.
 */
public class PricePayConfigEvent {
}
