/*
 * Performs a key-exchange handshake over the trade socket and frames later requests.
 * challenge_info makes a fresh AES key, RSA-encrypts it inside a 76-byte block and frames it as
 * command 31304. sendChangeInfo takes the 31305 reply, decrypts it with that same AES key, pulls a
 * 32-byte session key from it and sends the body back under that key as command 31306.
 * commonMakePackage wraps each later request as command 31307. AesCipher.key is shared static
 * state, so challenge_info must run before sendChangeInfo, and any later challenge_info replaces
 * the key.
 */
package unnamed;

import android.os.SystemClock;

import com.evdevan.comm.utils.NumberUtil;
import com.fennoto.module.dataservice.R;

public abstract class ChallengeSocketProtocol extends AbstractTradeApi {
    public ChallengeSocketProtocol(){
        // The RSA public key is a modulus read from a string resource plus a fixed exponent
        // string; challenge_info uses both.
        receiveDataTimeout = 15000;
        RSA_N = ResourceUtils.getString(R.string.comm_AES256_client_key);
        RSA_E = "010001";
    }
    /* 打包挑战信息 */
    @Override
    public byte[] challenge_info() {
        // 262 bytes: a 4-byte length and a 2-byte command header, then the 256-byte RSA output.
        // The length field holds the full packet size, header included.
        int bpSize = 258 + 2 + 2;
        byte[] bp = new byte[bpSize];

        byte[] headLen = NumberUtil.intToByteArray(bpSize, 4);
        byte[] headCmm = NumberUtil.intToByteArray(31304, 2);

        byte[] exchange = NumberUtil.fillBytesByZero("asia".getBytes(), 4);

        byte[] seqno = NumberUtil.fillBytesByZero(new byte[0], 4);

        byte[] sessionid = NumberUtil.fillBytesByZero(new byte[0], 32);

        // A new random key is made on every call. sendChangeInfo later decrypts the server reply
        // with this same key, so the key must not change in between.
        AesCipher.randomizeKey();
        byte[] key = AesCipher.key;
        byte[] preBuff = new byte[32];

        // 密钥不足 32 字节时用 '0' 补齐
        if (key.length < 32) {
            System.arraycopy(key, 0, preBuff, 0, key.length);
            for (int i = key.length; i < 32; i++) {
                preBuff[i] = 0x30;
            }
            key = preBuff;
        }

        // exchange(4) + seqno(4) + sessionid(32) + key(32) + exchange(4)
        byte[] buff = new byte[76];

        int length = 0;

        NumberUtil.arrayCopy(exchange, buff, length);
        length = length + exchange.length;

        NumberUtil.arrayCopy(seqno, buff, length);
        length = length + seqno.length;

        NumberUtil.arrayCopy(sessionid, buff, length);
        length = length + sessionid.length;

        NumberUtil.arrayCopy(key, buff, length);
        // Advances by a fixed 32 rather than key.length, so the trailing exchange always lands at
        // offset 72.
        length = length + 32;

        NumberUtil.arrayCopy(exchange, buff, length);

        RsaEncryptor rsa_client = RsaEncryptor.getInstance();
        // Starts as 256 zero bytes. If key setup or encryption throws, the error is only logged
        // and this zero block is what gets framed.
        byte[] RsaNEO = new byte[256];
        try {
            rsa_client.initPublicKey(RSA_N, RSA_E);
            RsaNEO = rsa_client.encrypt(buff);
        } catch (Exception e1) {
            AppLogger.tag(TAG).e("challenge_info", e1);
        }

        int pos = 0;

        NumberUtil.arrayCopy(headLen, bp, pos);
        pos = pos + headLen.length;

        NumberUtil.arrayCopy(headCmm, bp, pos);
        pos = pos + headCmm.length;

        NumberUtil.arrayCopy(RsaNEO, bp, pos);

        return bp;
    }
    @Override
    public byte[] commonMakePackage(byte[] buffer, String level2Data) {
        byte[] bodyBuffer = null;
        try {
            // getBytes() uses the platform default charset and is called three times. The length
            // fields match the copied bytes because each call gives the same encoding.
            byte[] level2dataLen = NumberUtil.intToByteArray(level2Data.getBytes().length, 4);

            // The inner frame has 10 header bytes: a 4-byte total size, a 2-byte command 51000 and
            // a 4-byte payload length. For a 3-byte level2Data the frame is 13 bytes, with size
            // field 13 and length field 3.
            byte[] bpStep1 = new byte[10 + level2Data.getBytes().length];
            int bpStep1Length = 0;
            int BpStep1SizeLength = 4;

            NumberUtil.arrayCopy(NumberUtil.intToByteArray(bpStep1.length, BpStep1SizeLength), bpStep1, bpStep1Length);
            bpStep1Length = bpStep1Length + BpStep1SizeLength;

            byte[] headLen = NumberUtil.intToByteArray(51000, 2);

            NumberUtil.arrayCopy(headLen, bpStep1, bpStep1Length);
            bpStep1Length = bpStep1Length + headLen.length;

            NumberUtil.arrayCopy(level2dataLen, bpStep1, bpStep1Length);
            bpStep1Length = bpStep1Length + level2dataLen.length;

            NumberUtil.arrayCopy(level2Data.getBytes(), bpStep1, bpStep1Length);

            //对数据进行AES加密
            byte[] body = AesCipher.encrypt(buffer, bpStep1);

            // The encrypted inner frame, with buffer used as the key, gets a 6-byte outer header
            // whose size field counts the header itself.
            int length = body.length + 2 +4;
            bodyBuffer = new byte[length];
            int bodyBufferLength = 0;
            byte[] headLen1 = NumberUtil.intToByteArray(length, 4);

            byte[] headCmm = NumberUtil.intToByteArray(31307, 2);

            NumberUtil.arrayCopy(headLen1, bodyBuffer, bodyBufferLength);
            int HeadLengthSize = 4;
            bodyBufferLength = bodyBufferLength + HeadLengthSize;

            NumberUtil.arrayCopy(headCmm, bodyBuffer, bodyBufferLength);
            bodyBufferLength = bodyBufferLength + 2;

            NumberUtil.arrayCopy(body, bodyBuffer, bodyBufferLength);
            return bodyBuffer;
        } catch (Exception e) {
            AppLogger.tag(TAG).e("commonMakePackage", e);
            // If the exception came before bodyBuffer was allocated this returns null; otherwise
            // it returns a partly filled buffer.
            return bodyBuffer;
        }
    }

    /**
     * 发送挑战信息
     */
    @Override
    public void sendChangeInfo(byte[] rsp)  {
        byte[] Buffer = rsp;
        int pos = 2;

        // The reply must begin directly with the 2-byte command, with no length prefix. Anything
        // other than 31305 is ignored without a log or error.
        int respHeadLen = NumberUtil.byteArrayToInt(Buffer, 0, 2);

        if (respHeadLen != 31305) {
            return;
        }
        byte[] dataUnpack = NumberUtil.byteArrayToByte(Buffer, pos, Buffer.length - pos);

        // Decrypted with the key made by the last challenge_info.
        byte[] body = AesCipher.decryptPadded(AesCipher.key, dataUnpack);

        int ResquestSessionIdPos =40;
        int ResquestSessionLenght= 32;
        // Bytes 40 through 71 of the decrypted body become the session key, kept in serviceDesKey.
        serviceDesKey = NumberUtil.byteArrayToByte(body,ResquestSessionIdPos,ResquestSessionLenght);

        // Sends the whole decrypted body back, re-encrypted under the session key. The frame size
        // is that ciphertext plus the 6 header bytes.
        byte[] ResultBuffer = AesCipher.encrypt(serviceDesKey, body);
        byte[] resultData = new byte[ResultBuffer.length + 6];
        byte[] resultLen = NumberUtil.intToByteArray(ResultBuffer.length + 6, 4);


        byte[] resultCmm = NumberUtil.intToByteArray(31306, 2);
        int resultDataPos = 0;
        NumberUtil.arrayCopy(resultLen, resultData, resultDataPos);
        int resultLenSize = 4;
        resultDataPos += resultLenSize;

        NumberUtil.arrayCopy(resultCmm, resultData, resultDataPos);
        resultDataPos += resultCmm.length;

        NumberUtil.arrayCopy(ResultBuffer, resultData, resultDataPos);

        ISRECEIVEDATAOVER = false;
        socket_conn.send(resultData);
        AppLogger.tag(TAG).d("发送挑战信息31306");
        // challengeSuccess rests on a local check only: if the socket is still connected after a
        // 200 ms pause, the handshake counts as done, and the log records that the server has not
        // confirmed it. The pause blocks the calling thread.
        SystemClock.sleep(200);
        if(socket_conn.isSocketConnected()) {
            challengeSuccess = true;
            AppLogger.tag(TAG).i("CMSP_SEND challenge_local_ready"
                    + ",protocol=" + 31306
                    + ",serverConfirmed=" + false
                    + ",conn=" + System.identityHashCode(socket_conn));
        }
    }
}
