/*
 * Turns a request bean into the binary frame sent over the RDS socket. The bean is turned into
 * JSON once in the constructor, and getContentBytes or getContentBytesZip wraps it each time they
 * are called. Each frame has a 12-byte header followed by the payload from offset 12. The header
 * holds 4 bytes of total length, 2 bytes of packet type 19100, 1 byte of version 1, 1 byte of
 * format flag and 4 bytes of check value. The format flag records what was done to the payload: 0
 * plain, 1 masked, 2 compressed, 3 masked then compressed.
 */
package com.velverio.market.service.stockSocket.protocol;

import android.text.TextUtils;

import com.evdevan.comm.rds.BaseProtocol;
import com.evdevan.comm.rds.RDSHelpUtils;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;

import unnamed.TradeLogger;

public class BaseRDSRequestProtocol extends BaseProtocol {
    private String json;  // 报文字符串
    /**
     * Defaults to true, which masks the payload and selects format flag 1 or 3.
     */
    boolean is_mask = true;
    /**
     * Written into header bytes 8 to 11. The single-bean constructor keeps the default 1234 here
     * and copies the bean's verify into verifyUUID instead.
     */
    private int verify = 1234;


    @Override
    public int getProtocolType() {
        return 0;
    }

    @Override
    public int getLength() {
        return 0;
    }

    public BaseRDSRequestProtocol(BaseRDSRequestBean bean) {
        super();
        verifyUUID = bean.getVerify();
        json = super.beanToJson(bean);
    }

    public BaseRDSRequestProtocol(BaseRDSRequestBean bean, int verify) {
        super();
        this.verify = verify;
        json = super.beanToJson(bean);
    }

    /**
     * 获取后台请求内容字节码
     */
    @Override
    public byte[] getContentBytes() {
        // A null or empty JSON string yields no frame at all, so callers must handle a null
        // result.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        if (json.contains("ItemTimeSharingBrief")) {//特殊处理，数据太长会造成卡顿
            TradeLogger.getLogger("MarketRDS").verbose("RDS请求参数 " + json);
        } else {
            TradeLogger.getLogger("MarketRDS").debug("RDS请求参数 " + json);
        }
        // data
        byte[] data = json.getBytes();

        if (is_mask) {
            data = RDSHelpUtils.maskCode(data);
        }

        // 总 长度
        int totallength = (4 + 2 + 1 + 1 + 4) + data.length;
        byte[] bytes = new byte[totallength];
        // 总长度
        byte[] clen = TeletextUtil.intToByteArray(totallength, 4);

        /* --- 协议头信息 --- */
        // 类型 2
        byte[] ptype = TeletextUtil.intToByteArray(19100, 2);
        // 版本
        byte[] version = TeletextUtil.intToByteArray(1, 1);
        // 格式
        byte[] jsonformat = TeletextUtil.intToByteArray(is_mask ? 1 : 0, 1);
        // 校验位
        byte[] validcode = TeletextUtil.intToByteArray(verify, 4);

        // paste 总长度
        TeletextUtil.arrayCopy(clen, bytes, 0);
        // paste 类型
        TeletextUtil.arrayCopy(ptype, bytes, 4);
        // paste 版本
        TeletextUtil.arrayCopy(version, bytes, 6);
        // paste 后续内容格式
        TeletextUtil.arrayCopy(jsonformat, bytes, 7);
        // paste 校验位
        TeletextUtil.arrayCopy(validcode, bytes, 8);


         /* --- 请求内容 --- */

        // paste json字节码
        TeletextUtil.arrayCopy(data, bytes, 12);

        return bytes;
    }

    /**
     * 获取后台请求内容字节码    压缩格式
     */
    @Override
    public byte[] getContentBytesZip() {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        byte[] data = json.getBytes();
        if (is_mask) {
            data = RDSHelpUtils.maskCode(data);
        }
        // data
        data = RDSHelpUtils.compress(data);
        // 总 长度
        int totallength = (4 + 2 + 1 + 1 + 4) + data.length;
        byte[] bytes = new byte[totallength];
        // 总长度
        byte[] clen = TeletextUtil.intToByteArray(totallength, 4);

        /* --- 协议头信息 --- */
        // 类型 2
        byte[] ptype = TeletextUtil.intToByteArray(19100, 2);
        // 版本
        byte[] version = TeletextUtil.intToByteArray(1, 1);
        // 格式
        byte[] jsonformat = TeletextUtil.intToByteArray(is_mask ? 3 : 2, 1);
        // 校验位
        byte[] validcode = TeletextUtil.intToByteArray(verify, 4);

        // paste 总长度
        TeletextUtil.arrayCopy(clen, bytes, 0);
        // paste 类型
        TeletextUtil.arrayCopy(ptype, bytes, 4);
        // paste 版本
        TeletextUtil.arrayCopy(version, bytes, 6);
        // paste 后续内容格式
        TeletextUtil.arrayCopy(jsonformat, bytes, 7);
        // paste 校验位
        TeletextUtil.arrayCopy(validcode, bytes, 8);


         /* --- 请求内容 --- */

        // paste json字节码
        TeletextUtil.arrayCopy(data, bytes, 12);

        return bytes;
    }


}
