/*
 * Builds the 11107 packet. The constructor turns the bean into JSON once, and each getContentBytes
 * call wraps that JSON in a 12-byte header of total length, type, ext, mask flag and the int
 * verify. The constructor also sets the inherited verifyUUID, which is the bean's verify string,
 * or the int verify as text when ext is 5, 6 or 7 or when the bean has no verify. Subclasses do
 * nothing but fix ext.
 */
package com.velverio.market.service.stockSocket.protocol;

import android.text.TextUtils;

import com.evdevan.comm.rds.BaseProtocol;
import com.evdevan.comm.rds.RDSHelpUtils;
import com.velverio.market.module.markets.teletext.utils.TeletextUtil;
import com.velverio.market.service.stockSocket.request.BaseRDSRequestBean;

/**
 * 异动雷达/席位 实时推送请求 11107（应答 11108）。
 * 包结构：4 总长度、2 类型 11107、1 扩展类型 ext、1 格式(0 明文 / 1 掩码)、4 校验值 verify，之后是 JSON。
 * 应答按 data.randomNumber 找回调；ext 为 5、6、7 时应答不带 JSON 标识，按校验值找回调。
 */
public class BaseRDSYiDongRequestProtocol extends BaseProtocol {
    public static final int PROTOCOL_TYPE = 11107;
    /**
     * 默认：请求实时推送全量数据
     */
    public static final int EXT_REQUEST = 1;

    private final String json;
    private final int ext;
    private final int verify;
    /**
     * False here, so the format byte is 0 and the JSON is sent as is. When true, the bytes pass
     * through RDSHelpUtils.maskCode and the format byte is 1.
     */
    boolean is_mask = false;

    public BaseRDSYiDongRequestProtocol(BaseRDSRequestBean bean, int verify) {
        this(bean, EXT_REQUEST, verify);
    }

    public BaseRDSYiDongRequestProtocol(Object bean, int ext, int verify) {
        super();
        this.ext = ext;
        this.verify = verify;
        // An argument that is not a BaseRDSRequestBean has no verify string, so it falls to the
        // int branch.
        String beanVerify = bean instanceof BaseRDSRequestBean ? ((BaseRDSRequestBean) bean).getVerify() : null;
        if (ext == 5 || ext == 6 || ext == 7 || TextUtils.isEmpty(beanVerify)) {
            verifyUUID = String.valueOf(verify);
        } else {
            verifyUUID = beanVerify;
        }
        json = super.beanToJson(bean);
    }

    @Override
    public int getProtocolType() {
        return PROTOCOL_TYPE;
    }

    @Override
    public int getLength() {
        // Builds the whole packet only to measure it, so the length includes the 12-byte header.
        // Empty JSON gives 0.
        byte[] bytes = getContentBytes();
        return bytes == null ? 0 : bytes.length;
    }

    @Override
    public byte[] getContentBytes() {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] data = json.getBytes();
        if (is_mask) {
            data = RDSHelpUtils.maskCode(data);
        }
        // Example: 20 bytes of JSON give 12 + 20 = 32, and 32 is written into bytes 0 to 3.
        int totallength = (4 + 2 + 1 + 1 + 4) + data.length;
        byte[] bytes = new byte[totallength];
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(totallength, 4), bytes, 0);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(PROTOCOL_TYPE, 2), bytes, 4);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(ext, 1), bytes, 6);
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(is_mask ? 1 : 0, 1), bytes, 7);
        // verify fills bytes 8 to 11, so the JSON starts at 12. These offsets must change together
        // with the header sizes.
        TeletextUtil.arrayCopy(TeletextUtil.intToByteArray(verify, 4), bytes, 8);
        TeletextUtil.arrayCopy(data, bytes, 12);
        return bytes;
    }

    @Override
    public byte[] getContentBytesZip() {
        // No compression is applied; the same bytes are returned.
        return getContentBytes();
    }
}
