package com.velverio.market;

import java.util.Iterator;

/**
 * The tests' waits: a test runs the main looper until what it checks holds (the value, the row, the dialog),
 * for up to a generous wall-clock limit, so a loaded machine slows a test without failing it.
 */
public final class Waits {

    /** How long one wait lasts at most, in milliseconds of the wall clock. */
    public static final long LIMIT_MS = 60_000;

    private Waits() {
    }

    /** The wall-clock time at which a wait that starts now gives up. */
    public static long deadline() {
        return System.currentTimeMillis() + LIMIT_MS;
    }

    /** The steps of one wait (Kotlin's {@code for (i in Waits.steps())}): they go on until the limit has passed. */
    public static Iterable<Integer> steps() {
        return () -> new Iterator<Integer>() {
            private final long end = deadline();
            private int step;

            @Override
            public boolean hasNext() {
                return System.currentTimeMillis() < end;
            }

            @Override
            public Integer next() {
                return step++;
            }
        };
    }
}
