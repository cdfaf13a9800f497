/*
 * Reads one timestamp word, in the given byte order, at the section header table offset plus
 * section times entry size plus 28.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntRecord extends TimestampHolder {

    public IntRecord(ByteReader reader, ByteOrderInfo byteOrderInfo, int section) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(byteOrderInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long index = byteOrderInfo.sectionHeaderOffset + section * byteOrderInfo.sectionHeaderEntrySize + 28L;
        this.timestamp = reader.readWord(buffer, index);
    }
}
