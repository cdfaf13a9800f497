package com.evdevan.comm.utils;

import android.net.Uri;
import android.text.TextUtils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Text helpers.
 */
public class StringHelper {

    /** The text as a number, or def when it is empty or not a number. */
    public static double getDouble(String text, double def) {
        try {
            return text == null ? def : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the text is missing: null, blank, or the word "null" a server sent for it. */
    public static boolean isNullText(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }


    /** Whether the text is one English letter, a to z in either case. */
    public static boolean isEnglishLetter(String text) {
        return text != null && text.matches("[a-zA-Z]");
    }

    /** Whether the text is all digits (and not empty). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    public static boolean isHasDigit(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text has the form of an email address: name@domain.tld, no spaces. */
    public static boolean isRightEmail(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    }

    /** Counts of ten thousand and more as "1.2w", smaller ones as they are. */
    public static String changeNumber(int number) {
        if (number >= 10000) {
            return new DecimalFormat("0.#").format(number / 10000.0) + "w";
        }
        return String.valueOf(number);
    }

    /** The link with its session value replaced by the value's MD5, so the session does not leave the app. */
    public static String urlSessionMD5(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String session = uri.getQueryParameter("session");
        if (TextUtils.isEmpty(session)) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, "session".equals(name) ? md5(value) : value);
            }
        }
        return builder.build().toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The value, or "" when it is null. */
    public static String getValueNotNull(String value) {
        return value == null ? "" : value;
    }

    /** The value, or "--" when it is null or empty. */
    public static String getValueNotNullReturnGG(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /** The value for display: "--" when it is null, empty or already "--". */
    public static String getBeanStringSpecification(String value) {
        return TextUtils.isEmpty(value) || "--".equals(value) ? "--" : value;
    }

    /** The value for display with each semicolon (a list of names, e.g. the auditors) starting a new line; "--" when empty. */
    public static String getBeanStringSpecificationChangeSemicolon(String value) {
        return getBeanStringSpecification(value).replace("；", "\n").replace(";", "\n");
    }

    /** The value with its unit (e.g. "%"); the unit is never added to the "--" placeholder. */
    public static String getBeanStringSpecification(String value, String unit) {
        String text = getBeanStringSpecification(value);
        return "--".equals(text) ? text : text + unit;
    }

    /** The text, or "0" when it is null or empty. */
    public static String getValueNotNullReturnZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /** a - b as exact decimals ("" counts as 0). */
    public static String sub(String a, String b) {
        return decimal(a).subtract(decimal(b)).toPlainString();
    }

    /** a - b as exact decimals ("" counts as 0), as a double. */
    public static double subDouble(String a, String b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    /** a + b as exact decimals ("" counts as 0). */
    public static String add(String a, String b) {
        return decimal(a).add(decimal(b)).toPlainString();
    }

    /** a * b as exact decimals ("" counts as 0), as a double. */
    public static double multiplyDouble(String a, String b) {
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    /** a * b as exact decimals ("" counts as 0). */
    public static String multiply(String a, String b) {
        return decimal(a).multiply(decimal(b)).toPlainString();
    }

    /** a / b rounded half-up to scale decimals; "0" when b is 0. */
    public static String divide(String a, String b, int scale) {
        BigDecimal divisor = decimal(b);
        if (divisor.signum() == 0) {
            return "0";
        }
        return decimal(a).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b rounded half-up to scale decimals, as a float; 0 when b is 0. */
    public static float divideFloat(String a, String b, int scale) {
        return Float.parseFloat(divide(a, b, scale));
    }

    /** The whole part of the number, as text ("" counts as 0). */
    public static String cutInteger(String value) {
        return decimal(value).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** The number cut (not rounded) to scale decimals ("" counts as 0). */
    public static String keepDecimal(String value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal decimal(String value) {
        try {
            return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A label's text size by its length: 14sp up to four characters, smaller for longer ones. */
    public static void setLabelTextSizeForCount(TextView view, String text, Context context) {
        int length = text == null ? 0 : text.length();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, length <= 4 ? 14 : length <= 6 ? 12 : 10);
    }

    /** A stock name in a list row: the name, 16sp, smaller as it grows longer. */
    public static void myStockWidthAdpater(TextView view, String name) {
        int length = name == null ? 0 : name.length();
        view.setText(name);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, length <= 8 ? 16 : length <= 12 ? 14 : 12);
    }

    /** A stock name in the price-alert page's header: the name, 18sp, smaller as it grows longer. */
    public static void alertWidthAdpater(TextView view, String name) {
        int length = name == null ? 0 : name.length();
        view.setText(name);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, length <= 8 ? 18 : length <= 12 ? 15 : 13);
    }

    /** The same sizing, for callers without a context. */
    public static void setLabelTextSizeForCount(TextView view, String text) {
        setLabelTextSizeForCount(view, text, view.getContext());
    }

    /**
     * Groups the phone number typed into edit with spaces as it is typed: a +86 number as
     * 3-4-4 ("138 0013 8000"), others in fours ("9123 4567"). The text is set again only when the
     * grouping changes it; the cursor goes after the digit that was typed or to the end.
     */
    public static void formatEditext(CharSequence s, int start, int before, EditText edit, String areaCode, Context context) {
        String digits = s.toString().replace(" ", "");
        boolean china = "+86".equals(areaCode) || "86".equals(areaCode);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (china ? (i == 3 || i == 7) : (i > 0 && i % 4 == 0)) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        String text = grouped.toString();
        if (text.equals(s.toString())) {
            return;
        }
        int typedDigits = s.subSequence(0, Math.min(s.length(), start + (before == 0 ? 1 : 0))).toString().replace(" ", "").length();
        int cursor = 0;
        for (int seen = 0; cursor < text.length() && seen < typedDigits; cursor++) {
            if (text.charAt(cursor) != ' ') {
                seen++;
            }
        }
        edit.setText(text);
        edit.setSelection(Math.min(cursor, edit.getText().length()));
    }

    /**
     * The text with every occurrence of keyword coloured (color as "#rrggbb"); text as it is when
     * keyword is empty. Null text gives "".
     */
    public static CharSequence highlight(String text, String keyword, String color) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        android.text.SpannableString span = new android.text.SpannableString(text);
        int colorValue = android.graphics.Color.parseColor(color);
        for (int at = text.indexOf(keyword); at >= 0; at = text.indexOf(keyword, at + keyword.length())) {
            span.setSpan(new android.text.style.ForegroundColorSpan(colorValue), at, at + keyword.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** As highlight, with the keyword found whatever its letters' case. */
    public static CharSequence highlightCaseInsensitive(String text, String keyword, String color) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        android.text.SpannableString span = new android.text.SpannableString(text);
        int colorValue = android.graphics.Color.parseColor(color);
        String lower = text.toLowerCase(java.util.Locale.ROOT), key = keyword.toLowerCase(java.util.Locale.ROOT);
        for (int at = lower.indexOf(key); at >= 0; at = lower.indexOf(key, at + key.length())) {
            span.setSpan(new android.text.style.ForegroundColorSpan(colorValue), at, at + key.length(),
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Whether the text holds a Chinese (CJK unified ideograph) character. */
    public static boolean isContainsChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /** Whether the text is a mainland China mobile number: 11 digits starting with 1. */
    public static boolean isRightCNNum(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /** Whether the text is a Hong Kong phone number: 8 digits. */
    public static boolean isRightHKNum(String text) {
        return text != null && text.matches("\\d{8}");
    }

    /** Whether the text is all digits (and not empty). */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    /** The JSON text read into the class (Gson); null when the text is no such JSON. */
    public static <T> T jsonToBean(String json, Class<T> type) {
        try {
            return new com.google.gson.Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Text for a TextView: escaped line breaks ("\\n" as two characters) become real ones. */
    public static String formatTextViewContent(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }

    /** The value with the given number of decimals (half up), without grouping. */
    public static String decimalFormat(double value, int scale) {
        return new java.math.BigDecimal(Double.toString(value)).setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
