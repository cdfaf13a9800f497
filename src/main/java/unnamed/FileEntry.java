package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FileEntry extends RecordBase {
    public FileEntry(ByteReader in, ByteOrderInfo byteOrder, long index) throws IOException {
        // Read values in the proper byte order:
        ByteBuffer bb = ByteBuffer.allocate(8);
        // The buffer holds 8 bytes, enough for a long, and fixes the byte order.
        if (byteOrder.bigEndian) bb.order(java.nio.ByteOrder.BIG_ENDIAN);
        else bb.order(java.nio.ByteOrder.LITTLE_ENDIAN);

        /* Start of the entry at the given index: */
        long position = byteOrder.programHeaderOffset + index * byteOrder.programHeaderEntrySize;
        this.type = in.readWord(bb, position);
        this.offset = in.readLong(bb, position + 8);
        this.address = in.readLong(bb, position + 16);
        /* Skip the next 16 bytes. */
        this.size = in.readLong(bb, position + 40);
    }
}
