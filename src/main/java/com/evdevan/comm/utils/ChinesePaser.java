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

    /**
     * The text's first-letter spelling: each Chinese character as the first letter of its pinyin
     * (lower case, pinyin4j), other characters as they are.
     */
    public static String converterToFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            if (c > 128) {
                try {
                    pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            spell.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return spell.toString();
    }
}
