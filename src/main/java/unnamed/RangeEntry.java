/*
 * Reads one start/end pair from a table of 16-byte entries, using the byte order from bom.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RangeEntry extends TimeRange {
    public RangeEntry(ByteReader reader, ByteOrderInfo bom, long offset, int index) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(bom.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry occupies 16 bytes: two consecutive 8-byte values.
        long rangeOffset = offset + index * 16;
        this.startTime = reader.readLong(buf, rangeOffset);
        this.endTime = reader.readLong(buf, rangeOffset + 8);
    }
}
