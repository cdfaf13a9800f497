/*
 * Reads the header of an ELF32 file through a ByteReader in the given byte order, then serves as
 * the factory that builds IntRecord, RecordEntry and ElfSegment objects sharing this header and
 * source. The offsets 16 to 50 follow the standard ELF32 header layout: e_type, e_phoff, e_shoff,
 * e_phentsize, e_phnum, e_shentsize, e_shnum and e_shstrndx, where half fields take 2 bytes and
 * word fields 4.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF32 文件头
 */
public class ElfFileHeader extends ByteOrderInfo {
    public final ByteReader source;

    public ElfFileHeader(boolean bigEndian, ByteReader source) throws IOException {
        super();
        this.bigEndian = bigEndian;
        this.source = source;

        int elfStructSize = 4;
        // One 4-byte scratch buffer, set to the file's byte order, is reused for every read; 4
        // bytes fits both the half and the word fields.
        ByteBuffer elfStruct = ByteBuffer.allocate(elfStructSize);
        elfStruct.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        elfType = source.readHalf(elfStruct, 16L);
        programHeaderOffset = source.readWord(elfStruct, 28L);
        sectionHeaderOffset = source.readWord(elfStruct, 32L);
        programHeaderEntrySize = source.readHalf(elfStruct, 42L);
        programHeaderCount = source.readHalf(elfStruct, 44L);
        sectionHeaderEntrySize = source.readHalf(elfStruct, 46L);
        sectionHeaderCount = source.readHalf(elfStruct, 48L);
        sectionNameIndex = source.readHalf(elfStruct, 50L);
    }

    @Override
    public TimestampHolder newSymbolSection(int id) throws IOException {
        return new IntRecord(source, this, id);
    }

    @Override
    public TimeRange newSectionHeader(long cmd, int id) throws IOException {
        return new RecordEntry(source, this, cmd, id);
    }

    @Override
    public RecordBase newSegment(long id) throws IOException {
        return new ElfSegment(source, this, id);
    }
}
