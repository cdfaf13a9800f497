/*
 * Stand-in for alibaba vlayout (not served by Maven Central): a closed range of positions,
 * d() the lower and e() the upper end, under the short names the app's code calls.
 */
package com.alibaba.android.vlayout;

public final class Range<T extends Comparable<? super T>> {
    private final T lower;
    private final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public T d() {
        return lower;
    }

    public T e() {
        return upper;
    }
}
