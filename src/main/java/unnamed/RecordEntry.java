/*
 * Reads one record's start and end times from a table of fixed 8-byte records, in the byte order
 * given by byteOrderInfo.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 记录条目对象类
 */
public class RecordEntry extends TimeRange {
    public RecordEntry(ByteReader dataInput, ByteOrderInfo byteOrderInfo, long baseTableDirectoryOffset, int recordIndex)
        throws IOException {
        long offset = baseTableDirectoryOffset;
        int index = recordIndex;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        ByteOrder order;
        if (byteOrderInfo.bigEndian) {
            order = ByteOrder.BIG_ENDIAN;
        } else {
            order = ByteOrder.LITTLE_ENDIAN;
        }

        buffer.order(order);
        ByteReader reader = dataInput;
        // 每条记录占 8 字节，前 4 字节为开始，后 4 字节为结束
        offset += index * 8;
        // Record 3 of a table at offset 100 is read at 124 for the start and at 128 for the end.
        this.startTime = reader.readWord(buffer, offset);
        offset += 4;
        this.endTime = reader.readWord(buffer, offset);
    }

}
