package unnamed;

import java.io.IOException;

/**
 * An ELF file's header (ElfFileHeader for 32-bit files, ElfFile64 for 64-bit ones): the byte
 * order, where the program and section header tables start, their entry sizes and counts, and the
 * readers of one entry of each table.
 */
public abstract class ByteOrderInfo {
    public boolean bigEndian;
    public int elfType;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    /** The section header at index in the section header table. */
    public abstract TimestampHolder newSymbolSection(int index) throws IOException;

    /** The dynamic-section entry at index of the dynamic section that starts at offset. */
    public abstract TimeRange newSectionHeader(long offset, int index) throws IOException;

    /** The program header at index in the program header table. */
    public abstract RecordBase newSegment(long index) throws IOException;
}
