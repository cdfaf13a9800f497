/*
 * Stand-in for alibaba vlayout's Range (not served by Maven Central): a closed range of positions,
 * getLower() the lower and getUpper() the upper end.
 */
package com.alibaba.android.vlayout;

public final class Range<T extends Comparable<? super T>> {
    private final T lower;
    private final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public T getLower() {
        return lower;
    }

    public T getUpper() {
        return upper;
    }
}
