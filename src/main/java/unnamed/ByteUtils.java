/*
 * Splits an int into a four-byte big-endian array, with the most significant byte at index 0.
 */
package unnamed;

public abstract class ByteUtils {
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (value % 256);
        bytes[2] = (byte) ((value >> 8) % 256);
        bytes[1] = (byte) ((value >> 16) % 256);
        bytes[0] = (byte) ((value >> 24) % 256);
        return bytes;
    }
}
