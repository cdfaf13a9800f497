/*
 * Holds one shared painter with anti-aliased Paint objects and int colours for the up, down and
 * normal cases, taken from StockChgStyle.getColor with 1, -1 and 0, plus a line Paint coloured
 * from ThemeColors. getInstance creates that instance lazily behind a null check repeated under a
 * class lock. Every colour and paint getter calls refreshStyle first. That call builds a new
 * StockChgStyle and resets all four paints and three colours before the value is returned, so a
 * style change takes effect without replacing the instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.evdevan.comm.mapper.StockChgStyle;

public class StockChgPainter {

    public static StockChgPainter instance = null;

    public StockChgStyle chgStyle;

    public Context context;

    public Paint downPaint;

    public Paint upPaint;

    public Paint normalPaint;

    public Paint linePaint;

    public int normalColor;

    public int downColor;

    public int upColor;

    public int paddingSmall = 5;

    public int paddingMedium = 10;

    public int textSize = 13;

    public int markerX = 0;

    public int markerY = 0;

    public int labelWidth = 0;

    public int labelHeight = 0;

    public int barWidth = 0;

    public int barGap = 0;

    public String priceFormat = "%.2f";

    public StockChgPainter(Context context) {
        // The application context is kept instead of the passed one, so the shared instance does
        // not hold the caller's context. Each StockChgStyle is built from it.
        this.context = context.getApplicationContext();
        upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paints are created first because refreshStyle sets colours on them.
        refreshStyle();
    }

    /**
     * Only the first call's context matters; later calls return the same instance whatever context
     * they pass.
     */
    public static StockChgPainter getInstance(Context context) {
        if (instance == null) {
            synchronized (StockChgPainter.class) {
                if (instance == null) {
                    instance = new StockChgPainter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 刷新风格
     */
    public final void refreshStyle() {

        // A new style object is built on every call, so colours never come from an earlier
        // StockChgStyle. Paint colours and int colours are read separately, with the same
        // arguments.
        this.chgStyle = new StockChgStyle(context);
        upPaint.setColor(chgStyle.getColor(1f));
        downPaint.setColor(chgStyle.getColor(-1f));
        normalPaint.setColor(chgStyle.getColor(0f));

        linePaint.setColor(ThemeColors.getLineColor());
        upColor = chgStyle.getColor(1f);
        downColor = chgStyle.getColor(-1f);
        normalColor = chgStyle.getColor(0f);
    }

    public int getDownColor() {
        refreshStyle();
        return downColor;
    }

    public Paint getDownPaint() {
        refreshStyle();
        return downPaint;
    }

    public Paint getNormalPaint() {
        refreshStyle();
        return normalPaint;
    }

    public int getUpColor() {
        refreshStyle();
        return upColor;
    }

    public Paint getUpPaint() {
        refreshStyle();
        return upPaint;
    }
}
