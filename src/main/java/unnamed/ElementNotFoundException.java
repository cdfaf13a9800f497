/*
 * Unchecked failure whose message lists the searched and available names, e.g. Could not find 'x'.
 * Looked for: [a], but only found: [b].
 */
package unnamed;

import java.util.Arrays;

public class ElementNotFoundException extends RuntimeException {
    public ElementNotFoundException(String targetName, String[] looking, String[] available) {
        super("Could not find '" + targetName + "'. Looked for: " + Arrays.toString(looking) + ", but only found: " + Arrays.toString(available) + ".");
    }
}
