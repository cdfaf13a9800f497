package com.evdevan.comm.rds;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Body helpers of the RDS JSON frames: masking, zlib compression, text.
 */
public class RDSHelpUtils {

    /** Key of the byte mask; masking twice gives the data back. */
    private static final byte[] MASK = {0x4a, 0x59, 0x42, 0x52, 0x44, 0x53};

    /** Masks (or unmasks) the data: each byte XOR the repeating key. Returns a new array. */
    public static byte[] maskCode(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ MASK[i % MASK.length]);
        }
        return out;
    }

    /** zlib-compresses the data. */
    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }

    /** Reverses compress. */
    public static byte[] decompress(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buf, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /** Text of length bytes from offset in the given charset; "" when out of range. */
    public static String byteToString(byte[] data, int offset, int length, String charset) {
        if (data == null || offset < 0 || length <= 0 || offset >= data.length) {
            return "";
        }
        int len = Math.min(length, data.length - offset);
        try {
            return new String(data, offset, len, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data, offset, len);
        }
    }
}
