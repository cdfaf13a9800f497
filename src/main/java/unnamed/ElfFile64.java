/*
 * Reads the fixed fields of a 64-bit ELF header through a ByteReader, in the file's byte order. It
 * also creates segment, section-header and symbol-section entries that share this reader and
 * header. The constructor reads every header field, so they are set before any factory method
 * runs.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile64 extends ByteOrderInfo {

    public final ByteReader reader;

    public ElfFile64(boolean bigEndian, ByteReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One 8-byte scratch buffer, ordered to match the file, is passed to every read. The
        // offsets follow the ELF64 header layout, e.g. the program header offset at 0x20.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        elfType = reader.readHalf(buffer, 0x10);
        programHeaderOffset = reader.readLong(buffer, 0x20);
        sectionHeaderOffset = reader.readLong(buffer, 0x28);
        programHeaderEntrySize = reader.readHalf(buffer, 0x36);
        programHeaderCount = reader.readHalf(buffer, 0x38);
        sectionHeaderEntrySize = reader.readHalf(buffer, 0x3a);
        sectionHeaderCount = reader.readHalf(buffer, 0x3c);
        sectionNameIndex = reader.readHalf(buffer, 0x3e);
    }

    @Override
    public RecordBase newSegment(long offset) throws IOException {
        return new FileEntry(reader, this, offset);
    }

    @Override
    public TimeRange newSectionHeader(long offset, int size) throws IOException {
        return new RangeEntry(reader, this, offset, size);
    }

    @Override
    public TimestampHolder newSymbolSection(int index) throws IOException {
        return new SectionEntry(reader, this, index);
    }
}
