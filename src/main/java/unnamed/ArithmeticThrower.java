/*
 * Throws an ArithmeticException with the given message and never returns normally.
 */
package unnamed;

public final class ArithmeticThrower {
    public static void throwArithmetic(String message) {
        throw new java.lang.ArithmeticException(message);
    }
}
