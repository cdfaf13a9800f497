package com.evdevan.comm.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of a number field: at most the given count of digits after the decimal point
 * (0: whole numbers, no point at all).
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimals;

    public DecimalDigitsInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        if (decimals == 0 || result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > decimals) {
            return "";
        }
        return null;
    }
}
