/*
 * Throws an IllegalArgumentException whose message is the template formatted with String.format
 * and the given arguments.
 */
package unnamed;

public abstract class FormattedArgumentErrors {

    public static void illegalArgument(String errorMessageTemplate, Object ... errorMessageArgs) {
        throw new IllegalArgumentException(
            String.format(
                errorMessageTemplate,
                errorMessageArgs));
    }
}
