package com.ixnelia.option.core.protocol

import android.text.TextUtils
import com.evdevan.comm.rds.BaseProtocol
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.utils.ODSProtocolUtils

/**
 * The ODS subscribe / unsubscribe frame (11117), laid out like the CDS push request: length 4,
 * command 2, check 4, subscribe type 1 (1 on, 2 off), message type 1, mask flag 1, uid 4, then
 * the bean's JSON; behind the ODS server header.
 */
class BaseODSPushProtocol(bean: BaseODSPushBean) : BaseProtocol() {

    var typeSubscribe: Int = bean.typeSubscribe
    var msgtype: Int = bean.msgtype
    var json: String = bean.toParams()
    var is_mask = false

    init {
        stockCode = bean.code
        verifyUUID = bean.verify
    }

    override fun getContentBytes(): ByteArray {
        if (TextUtils.isEmpty(json)) return ByteArray(0)
        val body = if (is_mask) RDSHelpUtils.maskCode(json.toByteArray()) else json.toByteArray()
        val bytes = ByteArray(17 + body.size)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(bytes.size, 4), bytes, 0)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(11117, 2), bytes, 4)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(1234, 4), bytes, 6)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(typeSubscribe, 1), bytes, 10)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(msgtype, 1), bytes, 11)
        NumberUtil.arrayCopy(NumberUtil.intToByteArray(if (is_mask) 1 else 0, 1), bytes, 12)
        NumberUtil.arrayCopy(body, bytes, 17)
        return ODSProtocolUtils.addCDSServerHeader(bytes)
    }

    override fun getContentBytesZip(): ByteArray = ByteArray(0)

    override fun getLength(): Int = getContentBytes().size

    override fun getProtocolType(): Int = 0
}
