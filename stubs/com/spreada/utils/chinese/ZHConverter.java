/*
 * Stand-in for com.spreada.utils.chinese.ZHConverter (a simplified/traditional Chinese converter
 * that no registry serves). Only the members the app calls: getInstance(0) converts to simplified,
 * getInstance(1) to traditional (as unnamed.ChineseLocaleUtils uses them), through the platform's
 * ICU transliterator.
 */
package com.spreada.utils.chinese;

import android.icu.text.Transliterator;

public class ZHConverter {

    private static final ZHConverter[] converters = new ZHConverter[2];

    private final Transliterator transliterator;

    private ZHConverter(int type) {
        transliterator = Transliterator.getInstance(type == 0 ? "Hant-Hans" : "Hans-Hant");
    }

    public static synchronized ZHConverter getInstance(int type) {
        if (converters[type] == null) {
            converters[type] = new ZHConverter(type);
        }
        return converters[type];
    }

    public String convert(String in) {
        return transliterator.transliterate(in);
    }
}
