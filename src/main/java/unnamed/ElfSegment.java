package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A program header of a 32-bit ELF file: its type, file offset, virtual address and size in memory.
 */
public class ElfSegment extends RecordBase {
    public ElfSegment(ByteReader reader, ByteOrderInfo header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long position = header.programHeaderOffset + index * header.programHeaderEntrySize;
        this.type = reader.readWord(buffer, position);
        this.offset = reader.readWord(buffer, position + 4);
        this.address = reader.readWord(buffer, position + 8);
        this.size = reader.readWord(buffer, position + 20);
    }
}
