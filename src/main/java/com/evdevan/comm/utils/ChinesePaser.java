package com.evdevan.comm.utils;

/** Chinese text conversions. */
public class ChinesePaser {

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
