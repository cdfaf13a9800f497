/*
 * Turns a request bean into a binary ODS packet. The constructor converts the bean to JSON and
 * passes its verify text and stext to setVerifyUUID and setStext. getContentBytes then puts the
 * JSON behind a 12-byte header and hands the result to ODSProtocolUtils.addCDSServerHeader.
 */
package com.ixnelia.option.core.protocol

import android.text.TextUtils
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.utils.ODSProtocolUtils
import unnamed.TradeLogger
import java.io.ByteArrayOutputStream

/* KK交易请求协议
 * ODS 发送参数协议请求
 * ODS 交易协议请求构造方法
 */
class BaseODSRequestProtocol(baseRDSRequestBean: BaseODSRequestBean) : IBaseODSProtocol() {
    //ODS请求协议 类型
    val ODS_REQUEST: Int = 0x4A9C
    var verify: Int = 1234
    var json: String = ""
    var is_mask = false

    init {
        json = beanToJson(baseRDSRequestBean)
        setVerifyUUID(baseRDSRequestBean.verify)
        setStext(baseRDSRequestBean.stext)
    }

    private fun getContentBytesArray(): ByteArray {
        if (TextUtils.isEmpty(json)) {
            return ByteArray(0)
        }
        TradeLogger.getLogger("ODS").logWarn("ODS发起请求 $json")
        var jsonbyte =
            if (is_mask) RDSHelpUtils.maskCode(json.toByteArray()) else json.toByteArray()
        // The length counts the 12 header bytes plus the body, so a 20-byte body gives 32. is_mask
        // decides both whether the body is masked and the value of the flag byte.
        var len = 4 + 2 + 1 + 1 + 4 + jsonbyte.size
        var bos = ByteArrayOutputStream(len)
        //总长度
        bos.write(NumberUtil.intToByteArray(len, 4))
        //协议类型
        bos.write(NumberUtil.intToByteArray(ODS_REQUEST, 2))
        //协议版本(一改都要改)
        bos.write(NumberUtil.intToByteArray(1, 1))
        //加密位
        bos.write(NumberUtil.intToByteArray(if (is_mask) 1 else 0, 1))
        //验证
        bos.write(NumberUtil.intToByteArray(verify, 4))
        //请求类型+body
        bos.write(jsonbyte)
        bos.close()
        return ODSProtocolUtils.addCDSServerHeader(bos.toByteArray())
    }

    private fun getContentBytesZipArray(): ByteArray {
        return ByteArray(0)
    }

    override fun getContentBytes(): ByteArray {
        return getContentBytesArray()
    }

    override fun getContentBytesZip(): ByteArray {
        return getContentBytesZipArray()
    }

    /**
     * Measuring the size builds the whole packet again, and logs it again.
     */
    override fun getLength(): Int {
        return getContentBytes().size
    }

    override fun getProtocolType(): Int {
        return 0
    }
}
