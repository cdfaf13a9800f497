/*
 * Recycles byte arrays under a total-byte cap. addBuffer stores each array in two lists: a FIFO
 * eviction queue and a list sorted by length. getBuffer hands back the smallest stored array at
 * least as long as requested. currentSize counts the bytes held by both lists, and the pool's
 * three methods are synchronized so the lists and the counter change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {
    public static final Comparator SIZE_COMPARATOR = new Comparator() {
        public int compare(Object first, Object second) {
            byte[] firstBuffer = (byte[])first;
            byte[] secondBuffer = (byte[])second;
            // Orders arrays by length only; the subtraction cannot overflow because array lengths
            // are never negative.
            return firstBuffer.length - secondBuffer.length;
        }
    };
    public List evictionQueue = new LinkedList();
    public int currentSize = 0;
    public final int sizeLimit;
    public List sizeSortedBuffers = new ArrayList(64);

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public final synchronized void trimToSize() {
        // Evicts oldest first: with limit 16 and arrays of 4 and 8 bytes held, adding 8 gives 20,
        // so the 4-byte array goes and 16 remains.
        while (this.currentSize > this.sizeLimit) {
            byte[] buffer = (byte[])this.evictionQueue.remove(0);
            this.sizeSortedBuffers.remove(buffer);
            this.currentSize -= buffer.length;
        }
    }

    public synchronized void addBuffer(byte[] buffer) {
        if (buffer != null && buffer.length <= this.sizeLimit) {
            this.evictionQueue.add(buffer);
            int searchResult = Collections.binarySearch(this.sizeSortedBuffers, buffer, SIZE_COMPARATOR);
            int insertIndex = searchResult;
            if (searchResult < 0) {
                // Turns binarySearch's negative result into the insertion point: in lengths [4, 8,
                // 8], a 6 yields -2, so index 1.
                insertIndex = -searchResult - 1;
            }

            this.sizeSortedBuffers.add(insertIndex, buffer);
            this.currentSize += buffer.length;
            this.trimToSize();
        }
    }

    public synchronized byte[] getBuffer(int minLength) {
        for (int i = 0; i < this.sizeSortedBuffers.size(); i++) {
            byte[] buffer = (byte[])this.sizeSortedBuffers.get(i);
            // The list is sorted ascending, so the first match is the smallest fitting array, and
            // its old contents are not cleared; with no match a fresh array of exactly minLength
            // is made.
            if (buffer.length >= minLength) {
                this.currentSize -= buffer.length;
                this.sizeSortedBuffers.remove(i);
                this.evictionQueue.remove(buffer);
                return buffer;
            }
        }
        return new byte[minLength];
    }
}
