/*
 * One no-argument callback; each implementer decides how to react.
 */
package com.velverio.market.service.marketSocketService.callback;

/**
 * 选站完成后通知关闭加载并重连
 */
public interface NoticeCloseLoadCallBackListener {
    void noticeCloseLoad();
}
