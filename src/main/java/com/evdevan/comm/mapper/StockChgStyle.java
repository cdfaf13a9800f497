package com.evdevan.comm.mapper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.R;
import com.evdevan.comm.utils.AccountUtils;

/**
 * Rise/fall colours of price changes, following the user's red-up or green-up choice.
 */
public class StockChgStyle {

    public final int upColor;
    public final int downColor;
    /** The rise and fall colours at half opacity (the crypto ETF chart's secondary bars). */
    public final int upColor_50;
    public final int downColor_50;
    private final int flatColor;
    /** The colour style: 0 red for a rise and green for a fall, 1 the other way round. */
    public final int style;

    public StockChgStyle(Context context) {
        int red = ContextCompat.getColor(context, R.color.jyb_base_color_red);
        int green = ContextCompat.getColor(context, R.color.jyb_base_color_green);
        boolean redUp = AccountUtils.getHZLD(context);
        style = redUp ? 0 : 1;
        upColor = redUp ? red : green;
        downColor = redUp ? green : red;
        upColor_50 = (upColor & 0x00FFFFFF) | 0x80000000;
        downColor_50 = (downColor & 0x00FFFFFF) | 0x80000000;
        flatColor = ContextCompat.getColor(context, R.color.color_FF858B96);
    }

    public int getColor(float change) {
        if (change > 0) {
            return upColor;
        }
        if (change < 0) {
            return downColor;
        }
        return flatColor;
    }

    public int getColor(double change) {
        return getColor((float) change);
    }

    /** Shows the text without a box, coloured as the change it shows ("--" when empty). */
    public void setTextNoBG(TextView view, String text) {
        view.setBackground(null);
        if (TextUtils.isEmpty(text)) {
            view.setText("--");
            view.setTextColor(flatColor);
            return;
        }
        view.setText(text);
        view.setTextColor(getColor(valueOf(text)));
    }

    /** Shows a percent change as given, without a box; its colour stays (callers set it). */
    public void setZDFText(TextView view, String text) {
        view.setBackground(null);
        view.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    private static float valueOf(String text) {
        try {
            return Float.parseFloat(text.replace("%", "").replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the change coloured, with "+" in front of a rise, at the given text size (sp). */
    public void setText(TextView view, String change, int textSizeSp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        show(view, change, "");
    }

    /** Shows a value (e.g. a price) as it is, "--" when it is empty; its colour stays. */
    public void setText(TextView view, String text) {
        view.setText(TextUtils.isEmpty(text) ? "--" : text);
    }

    /** Shows a percent change coloured, with "+" in front of a rise and "%" after it. */
    public void setTextP(TextView view, String change) {
        show(view, change, "%");
    }

    /** Shows the text in the colour of a rise. */
    public void setTextUp(TextView view, String text) {
        view.setText(text);
        view.setTextColor(upColor);
    }

    /** Shows the text in the colour of a fall. */
    public void setTextDown(TextView view, String text) {
        view.setText(text);
        view.setTextColor(downColor);
    }

    /** Shows the text in the colour of no change. */
    public void setTextNormal(TextView view, String text) {
        view.setText(text);
        view.setTextColor(flatColor);
    }

    /** Shows a change (e.g. in price) coloured, with "+" in front of a rise. */
    public void setTextS(TextView view, String change) {
        show(view, change, "");
    }

    /**
     * Shows a percent change as a box: white text ("+" in front of a rise, "%" after it) on the
     * colour of the change.
     */
    public void setTextBP(TextView view, String change) {
        show(view, change, "%");
        view.setBackgroundColor(view.getCurrentTextColor());
        view.setTextColor(Color.WHITE);
    }

    private void show(TextView view, String change, String suffix) {
        if (TextUtils.isEmpty(change)) {
            view.setText("--");
            view.setTextColor(flatColor);
            return;
        }
        float value = valueOf(change);
        String text = change.endsWith(suffix) || suffix.isEmpty() ? change : change + suffix;
        if (value > 0 && !text.startsWith("+")) {
            text = "+" + text;
        }
        view.setText(text);
        view.setTextColor(getColor(value));
    }
}
