/*
 * Builds a binary push packet from a BaseCDSPushBean. The constructor copies the bean's JSON,
 * subscription type and message type, and getContentBytesPush lays them out behind a 17-byte
 * header, then passes the bytes to CDSProtocolUtils.addCDSServerHeader with the server type. Only
 * getContentBytesPush produces data; getLength, getContentBytes, getContentBytesZip and
 * getProtocolType return 0 or an empty array. is_mask must be set before getContentBytesPush is
 * called, because it decides both whether the body is masked and the value of the flag byte.
 */
package com.solvanix.crypto.core.protocol

import android.text.TextUtils
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.solvanix.crypto.core.base.BaseCDSPushBean
import unnamed.BaseProtocol

/**

buf 内容包含内容如下：
4,   //包长度
2,   //命令号
4,   //校验码
1,   //实时推送类型
1,   //消息类型
1,  //是否掩码 0：不掩码, 1:是掩码
4,  //uid
 *
 *
 * 推送服务项目专用push协议
 */
class BaseCDSPushProtocol(baseProtocol: BaseCDSPushBean, mCDSServerType: Int) : BaseProtocol(baseProtocol.code) {

    var msgtype: Int//消息类型
    var json: String? = ""
    var typeSubscribe: Int

    /**
     * Read only when the packet is built, so changing it afterwards has no effect on bytes already
     * produced.
     */
    var is_mask = false//是否做掩码

    init {
        cdsServerType = mCDSServerType
        json = baseProtocol.toParams()
        verifyUUID = baseProtocol.verify
        typeSubscribe = baseProtocol.typeSubscribe
        msgtype = baseProtocol.msgtype

    }

    /**
     * Always 0; the real size is written into the first four bytes by getContentBytesPush.
     */
    override fun getLength(): Int {
        return 0

    }

    override fun getContentBytes(): ByteArray {
        return ByteArray(0)
    }


    override fun getContentBytesPush(): ByteArray {
        // Null or empty JSON gives an empty array with no header and no server header.
        if (TextUtils.isEmpty(json)) {
            return ByteArray(0)
        }
        val orgList = json!!.toByteArray()
        var sourceList = orgList
        //判断是否需要掩码
        if (is_mask) {
            //掩码处理
            sourceList = RDSHelpUtils.maskCode(orgList)
        }
        // Header widths add up to 17, and the length counts the header itself. For example, a
        // 10-byte body gives bufLength 27. If the body is masked, the masked size is used.
        val bufLength = 4 + 2 + 4 + 1 + 1 + 1 + 4 + sourceList.size
        val bytePackLength = NumberUtil.intToByteArray(bufLength, 4)
        val byteCommand = NumberUtil.intToByteArray(11117, 2)
        // The four verify bytes always hold the constant 1234.
        val byteVerifyUUID = NumberUtil.intToByteArray(1234, 4)

        val bytePushType = NumberUtil.intToByteArray(typeSubscribe, 1)
        val msgtype = NumberUtil.intToByteArray(msgtype, 1)
        val is_mask = NumberUtil.intToByteArray(if (is_mask) 1 else 0, 1)
        // The uid slot is an empty byte array padded to four bytes.
        val uid = NumberUtil.fillBytesByZero("".toByteArray(), 4)

        val bytes = ByteArray(bufLength)
        // Each offset (0, 4, 6, 10, 11, 12, 13, 17) is the running sum of the widths of the fields
        // before it.
        NumberUtil.arrayCopy(bytePackLength, bytes, 0)
        NumberUtil.arrayCopy(byteCommand, bytes, 4)
        NumberUtil.arrayCopy(byteVerifyUUID, bytes, 6)

        NumberUtil.arrayCopy(bytePushType, bytes, 10)
        NumberUtil.arrayCopy(msgtype, bytes, 11)
        NumberUtil.arrayCopy(is_mask, bytes, 12)
        NumberUtil.arrayCopy(uid, bytes, 13)

        NumberUtil.arrayCopy(sourceList, bytes, 17)

        return CDSProtocolUtils.addCDSServerHeader(bytes, cdsServerType)
    }

    override fun getContentBytesZip(): ByteArray {
        return ByteArray(0)
    }

    override fun getProtocolType(): Int {
        return 0
    }
}
