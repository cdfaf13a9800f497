/*
 * Builds a fixed 25-byte request for one stock code. The packet type comes from the constructor,
 * and subclasses pass their own. Fields are written at offsets 0, 4, 6, 10 and 14, and the two
 * zeroed four-byte fields sit between the type and the code.
 */
package com.velverio.market.service.stockSocket.protocol;

import com.evdevan.comm.rds.BaseProtocol;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;

/**
 * 按代码请求的二进制协议（如 11098 通用行情，应答 11099）。
 * 包结构（共 25 字节）：4 总长度、2 类型、4 会话号(0)、4 保留(0)、11 股票代码(UTF-8 补 0)。
 */
public class RequestCommProtocol extends BaseProtocol {
    /**
     * 4 + 2 + 4 + 4 + 11 = 25, so the code field runs from byte 14 to byte 24, the last byte of
     * the packet.
     */
    protected static final int PACKET_LENGTH = 4 + 2 + 4 + 4 + 11;
    protected int protocolType;

    public RequestCommProtocol(String stockCode, int protocolType) {
        super();
        this.stockCode = stockCode;
        this.protocolType = protocolType;
    }

    @Override
    public int getProtocolType() {
        return protocolType;
    }

    @Override
    public int getLength() {
        return PACKET_LENGTH;
    }

    @Override
    public byte[] getContentBytes() {
        byte[] bytes = new byte[PACKET_LENGTH];
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(PACKET_LENGTH, 4), bytes, 0);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(getProtocolType(), 2), bytes, 4);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(0, 4), bytes, 6);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(0, 4), bytes, 10);
        // A null code is passed on as an empty array, to be padded into the 11-byte field.
        TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(stockCode == null ? new byte[0] : stockCode.getBytes(), 11), bytes, 14);
        return bytes;
    }

    @Override
    public byte[] getContentBytesZip() {
        // No compression is applied; the same bytes are returned.
        return getContentBytes();
    }
}
