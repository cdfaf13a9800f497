package unnamed;

import java.util.Locale;

public abstract class LocaleRanges {

    /**
     * Create an {@link Locale.LanguageRange} instance.
     *
     * @param range the language range string.
     * @return {@link Locale.LanguageRange} instance.
     */
    public static Locale.LanguageRange parseLanguageRange(String range) {
        // Default weight applies; an ill-formed range throws IllegalArgumentException.
        return new Locale.LanguageRange(range);
    }
}
