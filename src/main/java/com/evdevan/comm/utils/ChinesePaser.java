package com.evdevan.comm.utils;

/** Chinese text conversions. */
public class ChinesePaser {

    /** Whether the text holds Latin letters, digits, spaces and punctuation only (no Chinese). */
    public static boolean isEnglish(String text) {
        return text != null && text.matches("[\\x20-\\x7E]*");
    }

    /** The text with its simplified Chinese characters in their traditional form (ICU's transliterator); as it is when that fails. */
    public static String simple2Traditional(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            return android.icu.text.Transliterator.getInstance("Simplified-Traditional").transliterate(text);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
