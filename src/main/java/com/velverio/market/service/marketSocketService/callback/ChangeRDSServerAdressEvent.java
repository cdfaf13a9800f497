package com.velverio.market.service.marketSocketService.callback;

/**
 * 切换 RDS 站点：isShowLoading 为 true 时重新测速选站
 */
public class ChangeRDSServerAdressEvent {
    public boolean isShowLoading;

    public ChangeRDSServerAdressEvent(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }
}
