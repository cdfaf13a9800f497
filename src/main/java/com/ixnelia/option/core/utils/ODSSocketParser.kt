/*
 * Decodes push traffic. parseToJson checks the 8-byte frame header, takes the payload after it,
 * decompresses and unmasks it according to the attribute bits, and returns JSON text.
 * parseStockCode reads stext.list[0].code from that JSON, and parseItemResponse deserializes the
 * item only when that code is among the subscribed codes from getSubscribeCodes. parseJsonResponse
 * then hands the item to a callback. The parsers catch their own errors and return "", null or
 * ("", "") instead of throwing.
 */
package com.ixnelia.option.core.utils

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.rds.RDSHelpUtils
import com.evdevan.comm.utils.NumberUtil
import com.ixnelia.option.core.protocol.BaseODSPushProtocol
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSPushItemResponse

import org.json.JSONObject

import unnamed.TradeLogger

object ODSSocketParser {
    /**
     * 从协议中解析出需要订阅的标的列表
     */
    fun getSubscribeCodes(protocol: BaseODSPushProtocol): List<String> {
        val stockCode = protocol.stockCode
        // For example, "AAPL,TSLA" gives ["AAPL", "TSLA"], and a code without a comma gives a
        // one-element list. Parts are not trimmed, so spaces after commas stay in the codes.
        return if (stockCode.contains(",")) {
            stockCode.split(",").toList()
        } else {
            listOf(stockCode)
        }
    }

    /**
     * 解析返回对象
     * 只有 订阅列表中包含 stockcode =list[0].code 才进行返回
     * 异常不做处理
     *
     * @param json
     * @param codes
     */
    fun parseItemResponse(
        json: String,
        codes: List<String>
    ): ODSPushItemResponse? {

        // The code is extracted before the try block. parseStockCode handles its own failures and
        // returns "" when the JSON or its list is missing.
        val stockCode = parseStockCode(json)

        try {
            //list[0].code 表示需要解析的码
            if (codes.contains(stockCode)) {
                // A JSON that passes the code filter but fails Gson mapping is caught below and
                // yields null.
                return Gson().fromJson(json, ODSPushItemResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析成对象之后
     */
    fun parseJsonResponse(
        result: ODSJsonResponse,
        codes: List<String>,
        onReceived: (ODSPushItemResponse) -> Unit
    ) {
        // The log line and the callback run only when an item passed the filter and parsed.
        // Otherwise nothing happens.
        parseItemResponse(result.json, codes)?.let {
            LogUtils.d(" observeEvent +$result")
            onReceived.invoke(it)
        }
    }

    fun parseProtocolType(data: ByteArray): Int {
        // The protocol type is read from the first two bytes through NumberUtil.
        return NumberUtil.byteArrayToInt(data, 0, 2)
    }

    /**
     * 解析 stockCode，取 stext.list[0].code
     */
    fun parseStockCode(json: String?): String {
        return if (json != null) {
            try {
                val root = JSONObject(json)
                val pkgType = root.optString("pkgtype")

                val stext = root.optJSONObject("stext")
                val list = stext?.optJSONArray("list")
                // getJSONObject(0) throws on an empty list. The catch below turns that into "",
                // the same result as a missing stext or list.
                val dataRoot = list?.getJSONObject(0)

                val stockcode = dataRoot?.optString("code") ?: ""
                stockcode
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 接受订阅之后的结果，打印对应其信息
     */
    fun parseSubscribeResult(receivedData: ByteArray) {
        //发送码
        val keyLength = NumberUtil.byteArrayToInt(receivedData, 0, 2)
        //内容长度
        val json_length = NumberUtil.byteArrayToInt(receivedData, 2, 4)
        //发送码
        val recvKeyType = NumberUtil.byteArrayToChar(receivedData, 6)

        //内容
        val content = RDSHelpUtils.byteToString(receivedData, 13, receivedData.size - 13, "UTF-8")

        // Key type 1 is logged as a successful subscription, and any other value as a
        // cancellation. The content is read from byte 13 to the end of the array. The length field
        // read above does not bound it.
        TradeLogger.getLogger("ODS_push")
            .i("${if (recvKeyType == 1) "${recvKeyType}=订阅成功" else "${recvKeyType}=取消订阅"} $content")
    }

    /**
     * 解析推送字节流
     */
    fun parseToJson(data: ByteArray): String {
        // A frame shorter than 8 bytes cannot hold the header, so it yields "".
        if (data.size < 8) return ""
        //最小8
        // 解析推送回包格式 Length字节(2) + type(1) + attr(1) + JsonSize(4)
        val keyLength = NumberUtil.byteArrayToInt(data, 0, 2)
        //1=行情推送数据 (one byte each, as laid out above: the build's NumberUtil.byteArrayToChar reads two)
        val recvKeyType = NumberUtil.byteArrayToInt(data, 2, 1)
        //标志位
        val attr = NumberUtil.byteArrayToInt(data, 3, 1)
        //内容长度
        val json_length = NumberUtil.byteArrayToInt(data, 4, 4)

        // Only type 1 (market push) is decoded. Frames of any other type fall through and return
        // "".
        if (recvKeyType == 1) {
            // Json字节
            try {
                // The payload is everything after the 8-byte header. The json_length field is read
                // but not used to cut it.
                var jsonBytes = data.copyOfRange(8, data.size)
                // 压缩标志
                val compress = (attr.toInt() shr 1 and 1) != 0
                // 加密标志
                val encrypt = (attr.toInt() shr 0 and 1) != 0
                // Bit 1 of attr marks compression and bit 0 marks masking. For example, attr 3
                // triggers both, attr 2 only decompression, and attr 0 neither. Decompression runs
                // before unmasking.
                if (compress) {
                    jsonBytes = RDSHelpUtils.decompress(jsonBytes)
                }
                // 如果有加密，解密
                if (encrypt) {
                    jsonBytes = RDSHelpUtils.maskCode(jsonBytes)
                }
                // 字节转换json字符串
                return RDSHelpUtils.byteToString(jsonBytes, 0, jsonBytes.size, "UTF-8")
            } catch (e: Exception) {
                // After logging, the method falls through and returns "".
                TradeLogger.getLogger("ODSSocketClient").e("推送解析异常:$e== json=\n字节包==$data")
            }
        }
        return ""
    }


    /**
     * 解析 verify
     */
    fun parseVerify(json: String?): Pair<String, String> {
        return if (json != null) {
            try {
                val root = JSONObject(json)
                val pkgType = root.optString("pkgtype")
                val verify = root.optString("verify")
                val stext = root.optJSONObject("stext")
                // The result defaults to "1" only when stext is absent. If stext exists without a
                // result key, optString returns "". Malformed JSON yields ("", "") instead.
                Pair(verify, stext?.optString("result") ?: "1")
            } catch (e: Exception) {
                e.printStackTrace()
                Pair("", "")
            }
        } else {
            Pair("", "")
        }
    }

}
