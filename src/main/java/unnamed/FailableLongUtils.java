/*
 * zeroLong returns 0 for every int argument; loading the class also reads
 * FailableIntToLongFunction.NOP.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntToLongFunction;

public abstract class FailableLongUtils {

    static {
        FailableIntToLongFunction failableIntToLongFunction = FailableIntToLongFunction.NOP;
    }

    public static long zeroLong(int i) {
        return 0;
    }

}
