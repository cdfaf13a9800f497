package com.velverio.market.module.base.event;

/**
 * Asks the quote tab to scroll its chart row to the top (under the price header), at the offset of
 * the chart type shown.
 */
public class KlineScrollToTopEvent {
}
