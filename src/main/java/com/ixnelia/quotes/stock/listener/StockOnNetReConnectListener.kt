/*
 * Declares a listener for market reconnect events. Its two deprecated default methods forward to
 * ReconnectListenerHelper with the listener itself (and the address-change event), so implementers
 * only need to supply onReConnectGetAllData.
 */
package com.ixnelia.quotes.stock.listener

import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent

import unnamed.ReconnectListenerHelper

interface StockOnNetReConnectListener {
    /**
     * 旧接口方法。后续业务代码尽量不要再实现该方法，纯内部函数，不建议外部使用。
     */
    @Deprecated(message = "老接口方法，后续不要再使用", replaceWith = ReplaceWith("不建议使用，纯内部函数"))
    fun onNetReConnect() {
        ReconnectListenerHelper.dispatchReconnect(this)
    }

    /**
     * 某些场景下获取服务器所有数据
     *
     * @param isFromTime 是否从某个时间点开始
     */
    fun onReConnectGetAllData(isRefresh: Boolean, isFromTime: Boolean)

    /**
     * 行情服务器地址变化时的回调方法。后续业务代码尽量不要再实现该方法
     */
    @Deprecated(message = "老接口方法，后续不要再使用", replaceWith = ReplaceWith("不要再处理该方法"))
    fun onChangeRDSServerAddressEvent(event: ChangeRDSServerAdressEvent) {
        ReconnectListenerHelper.dispatchServerAddressChange(this, event)
    }

}
