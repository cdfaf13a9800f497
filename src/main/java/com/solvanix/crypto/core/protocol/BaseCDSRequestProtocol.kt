/*
 * Serializes a BaseCDSRequestBean to JSON once, at construction, and builds command 19100 request
 * packets from it. getContentBytes builds a plain packet and getContentBytesZip a compressed one.
 * Both use the same 12-byte header: length, command, an index byte fixed at 1, a flag byte and
 * four verify bytes. The body follows at offset 12, and the result goes to
 * CDSProtocolUtils.addCDSServerHeader. The flag byte tells the two paths apart: 0 plain, 1 masked,
 * 2 compressed, 3 masked then compressed.
 */
package com.solvanix.crypto.core.protocol

import android.text.TextUtils
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.solvanix.crypto.core.base.BaseCDSRequestBean
import kotlin.text.Charsets
import unnamed.BaseProtocol

/**
 * 推送服务项目专用Request协议
 */
class BaseCDSRequestProtocol(baseRDSRequestBean: BaseCDSRequestBean, mCDSServerType: Int) : BaseProtocol() {
    //是否做掩码
    var is_mask = false

    /**
     * Written as the verify bytes only by getContentBytes; getContentBytesZip always writes 1234
     * there.
     */
    var verify: Int = 1234

    private val packSize = 16

    private val CDS_REQUEST = 19100

    var json = ""

    init {
        this.cdsServerType = mCDSServerType
        // The JSON is computed once here, so the packet shows the bean's state at construction
        // time.
        json = beanToJson(baseRDSRequestBean)
        this.verifyUUID = baseRDSRequestBean.verify
    }

    override fun getLength(): Int {
        return 0
    }

    override fun getContentBytes(): ByteArray {
        // Empty JSON gives an empty array with no server header.
        if (TextUtils.isEmpty(json)) {
            return ByteArray(0)
        }
        val orgList = json.toByteArray()
        var sourceList = orgList
        //判断是否需要掩码
        if (is_mask) {
            //掩码处理
            sourceList = RDSHelpUtils.maskCode(orgList)
        }
        // For example, a 20-byte body gives bufLength 32. That total includes the 12 header bytes
        // and is written at offset 0.
        val bufLength = 4 + 2 + 1 + 1 + 4 + sourceList.size

        val dataLength = bufLength
        val bytePackLength = NumberUtil.intToByteArray(dataLength, 4)
        val byteCommand = NumberUtil.intToByteArray(CDS_REQUEST, 2)
        val index_compress = 1
        val byteIndexCompress = NumberUtil.intToByteArray(index_compress, 1)
        // On this uncompressed path, 1 marks a masked body and 0 a plain one.
        val is_Compress = if (is_mask) 1 else 0
        val byteIsCompress = NumberUtil.intToByteArray(is_Compress, 1)
        val byteVerifyUUID = NumberUtil.intToByteArray(verify, 4)

        val bytes = ByteArray(dataLength)
        NumberUtil.arrayCopy(bytePackLength, bytes, 0)
        NumberUtil.arrayCopy(byteCommand, bytes, 4)
        NumberUtil.arrayCopy(byteIndexCompress, bytes, 6)
        NumberUtil.arrayCopy(byteIsCompress, bytes, 7)
        NumberUtil.arrayCopy(byteVerifyUUID, bytes, 8)

        NumberUtil.arrayCopy(sourceList, bytes, 12)
        return CDSProtocolUtils.addCDSServerHeader(bytes, cdsServerType)
    }

    override fun getProtocolType(): Int {
        return 0

    }

    override fun getContentBytesZip(): ByteArray {
        if (TextUtils.isEmpty(json)) {
            return ByteArray(0)
        }
        //判断是否需要掩码
        var sourceList = if (is_mask) {
            //掩码处理
            val orgList = json.toByteArray(Charsets.UTF_8)
            RDSHelpUtils.maskCode(orgList)
        } else {
            json.toByteArray(Charsets.UTF_8)
        }
        // Masking is done before compression, so a receiver has to decompress first and then
        // unmask.
        sourceList = RDSHelpUtils.compress(sourceList)
        // The length is taken from the compressed size, not the JSON size.
        val bufLength = 4 + 2 + 1 + 1 + 4 + sourceList.size
        val bytePackLength = NumberUtil.intToByteArray(bufLength, 4)
        val byteCommand = NumberUtil.intToByteArray(CDS_REQUEST, 2)
        val index_compress = 1
        val byteIndexCompress = NumberUtil.intToByteArray(index_compress, 1)

        // 2 and 3 mark compressed bodies, unmasked or masked, so they can't be confused with the 0
        // and 1 of getContentBytes.
        val is_Compress = if (is_mask) 3 else 2
        val byteIsCompress = NumberUtil.intToByteArray(is_Compress, 1)
        val byteVerifyUUID = NumberUtil.intToByteArray(1234, 4)

        val bytes = ByteArray(bufLength)
        NumberUtil.arrayCopy(bytePackLength, bytes, 0)
        NumberUtil.arrayCopy(byteCommand, bytes, 4)
        NumberUtil.arrayCopy(byteIndexCompress, bytes, 6)
        NumberUtil.arrayCopy(byteIsCompress, bytes, 7)
        NumberUtil.arrayCopy(byteVerifyUUID, bytes, 8)

        NumberUtil.arrayCopy(sourceList, bytes, 12)
        return CDSProtocolUtils.addCDSServerHeader(bytes, cdsServerType)

    }

}
