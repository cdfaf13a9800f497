package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A section header of a 64-bit ELF file; only its info field (at 44 in the entry) is read.
 */
public class SectionEntry extends TimestampHolder {
    public SectionEntry(ByteReader reader, ByteOrderInfo header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.timestamp = reader.readWord(buffer, header.sectionHeaderOffset + (long) index * header.sectionHeaderEntrySize + 44);
    }
}
