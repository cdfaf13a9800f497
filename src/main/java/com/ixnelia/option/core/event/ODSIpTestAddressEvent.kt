package com.ixnelia.option.core.event

import com.evdevan.comm.service.configService.ResponseServersDomain

/**
 * @Description    测试地址event
 */
data class ODSIpTestAddressEvent(
    var quickTestServerBeanArrayList: ArrayList<ResponseServersDomain.RdstcpServerBean>? = null,
    val bestCdsIP: ResponseServersDomain.RdstcpServerBean?
)
