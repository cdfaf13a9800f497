/*
 * Bounded queue that stores elements in its own atomic array, with one index advanced by offer and
 * one by poll. Neither side uses compare-and-set, so each index has a single writer. A non-null
 * slot marks an item, and poll clears the slot to hand it back to offer. offer caches how far
 * ahead slots are known to be empty so that it can skip rechecking them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends AtomicReferenceArray implements QueueContract {

  private static final long serialVersionUID = -1296597691183856449L;

  public static final Integer lookAheadLimit;
  public final int lookAheadStep;

  public final int mask;

  public final AtomicLong producerIndex;
  public long producerLimit;

  public final AtomicLong consumerIndex;
  static {
    lookAheadLimit = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
  }

  public SpscArrayQueue(final int capacity) {
    super(PowerOfTwoUtils.nextPowerOfTwo(capacity));
    this.producerIndex = new AtomicLong();
    // mask = length - 1 maps a running index to a slot when the length is a power of two: with
    // length 16, index 17 goes to slot 1.
    this.mask = length() - 1;
    this.consumerIndex = new AtomicLong();
    // Uses the requested capacity, not the rounded length: capacity 100 gives a step of 25.
    // Capacities below 4 give 0, so offer rechecks the slot on every call.
    this.lookAheadStep = Math.min(capacity / 4, lookAheadLimit.intValue());
  }

  public int indexOf(long elmentPos){
    return ((int) elmentPos) & mask;
  }

  public void clear() {
    // Loops until poll finds nothing and both indices match.
    while (this.poll() != null || !this.isEmpty()) {
      ;
    }

  }

  public int maskIndex(long masterIndex, int mask) {
    return ((int) masterIndex) & mask;
  }

  public Object elementAt(int index) {
    return get(index);
  }

  public void setConsumerIndex(long v) {
    this.consumerIndex.lazySet(v);
  }

  public void setElement(int offset, Object e) {
    lazySet(offset, e);
  }

  public void setProducerIndex(long v) {
    this.producerIndex.lazySet(v);
  }

  @Override
  public boolean isEmpty() {
    return this.producerIndex.get() == this.consumerIndex.get();
  }

  public boolean offer(Object e) {

    if (e != null) {
      int mask = this.mask;
      long producerIndex = this.producerIndex.get();
      int offset = maskIndex(producerIndex, mask);
      // Slots below producerLimit are known to be empty because poll frees them in order.
      // Otherwise, if the slot lookAheadStep ahead is empty, the limit moves there. If it is not
      // empty, only the current slot is checked, and a filled slot means the queue is full.
      if (producerIndex >= this.producerLimit) {
        long lookAheadElementIndex = producerIndex + (long) this.lookAheadStep;
        if (elementAt(maskIndex(lookAheadElementIndex, mask)) == null) {
          this.producerLimit = lookAheadElementIndex;
        } else if (elementAt(offset) != null) {
          return false;
        }
      }
      // The element is stored before producerIndex advances.
      setElement(offset, e);
      setProducerIndex(producerIndex + 1L);
      return true;
    }
    Preconditions.throwNullPointer("Null is not a valid element");
    return false;
  }

  public Object poll() {
    long consumerIndex = this.consumerIndex.get();
    int offset = indexOf(consumerIndex);
    Object e = elementAt(offset);
    // A null slot means nothing is ready; poll relies on the slot, not on producerIndex.
    if (e == null) {
      return null;
    }
    // Clearing the slot is what frees it for offer.
    setConsumerIndex(consumerIndex + 1L);
    setElement(offset, null);
    return e;
  }
}
