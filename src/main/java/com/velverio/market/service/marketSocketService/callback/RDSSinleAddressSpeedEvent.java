/*
 * Holds a single public flag, set by the constructor and readable by any receiver.
 */
package com.velverio.market.service.marketSocketService.callback;

/**
 * 单站点测速提示：isDisplay 为 true 时显示测速入口
 */
public class RDSSinleAddressSpeedEvent {
    public boolean isDisplay;

    public RDSSinleAddressSpeedEvent(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }
}
