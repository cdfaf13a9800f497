package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The special quota codes of the Stock Connect links (north- and southbound), which show the
 * market state of the exchange they link to rather than that of their own market letter.
 */
public final class AnpanSpecialCodes {

    public static final Set<String> codes = new HashSet<>(Arrays.asList("AHKSQB", "BHKDQB", "ESHDQB", "ESZDQB"));

    private AnpanSpecialCodes() {
    }
}
