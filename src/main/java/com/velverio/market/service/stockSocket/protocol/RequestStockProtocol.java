/*
 * Builds the 28-byte packet that adds or drops one channel of a stock's quotes. Subclasses keep
 * the layout and change only the type, through getProtocolType.
 */
package com.velverio.market.service.stockSocket.protocol;

import com.evdevan.comm.rds.BaseProtocol;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;

/**
 * 个股行情订阅/退订请求（二进制）。
 * 包结构（共 28 字节）：4 总长度、2 类型、4 会话号(0)、4 保留(0)、11 股票代码(UTF-8 补 0)、
 * 1 操作(1 订阅 / 0 退订)、2 订阅通道。
 */
public class RequestStockProtocol extends BaseProtocol {
    public static final int PROTOCOL_TYPE = 11001;
    /**
     * 4 + 2 + 4 + 4 + 11 + 1 + 2 = 28, which gives the offsets 25 and 26 used below.
     */
    protected static final int PACKET_LENGTH = 4 + 2 + 4 + 4 + 11 + 1 + 2;

    protected int subscribeType;
    protected int itemChannel;

    public RequestStockProtocol(String stockCode, int subscribeType, int itemChannel) {
        super();
        this.stockCode = stockCode;
        this.subscribeType = subscribeType;
        this.itemChannel = itemChannel;
    }

    @Override
    public int getProtocolType() {
        return PROTOCOL_TYPE;
    }

    @Override
    public int getLength() {
        return PACKET_LENGTH;
    }

    @Override
    public byte[] getContentBytes() {
        byte[] bytes = new byte[PACKET_LENGTH];
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(PACKET_LENGTH, 4), bytes, 0);
        // Calls getProtocolType instead of the constant, so a subclass's own type is what lands in
        // bytes 4 and 5.
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(getProtocolType(), 2), bytes, 4);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(0, 4), bytes, 6);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(0, 4), bytes, 10);
        TeletextUtil.arrayCopy(TeletextUtil.fillBytesByZero(stockCode == null ? new byte[0] : stockCode.getBytes(), 11), bytes, 14);
        // subscribeType fills the single byte at 25, and itemChannel fills bytes 26 and 27, the
        // last two of the packet.
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(subscribeType, 1), bytes, 25);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(itemChannel, 2), bytes, 26);
        return bytes;
    }

    @Override
    public byte[] getContentBytesZip() {
        return getContentBytes();
    }
}
