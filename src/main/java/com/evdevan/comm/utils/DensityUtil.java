/*
 * Static helpers in three groups: converting between dp, sp and px with a Context's display
 * metrics, reading the window size in pixels and bucketing it, and doing BigDecimal arithmetic on
 * decimal strings that returns a double. Conversions returning int add 0.5 and cast, which rounds
 * non-negative values to the nearest pixel. Conversions returning float are unrounded. The
 * arithmetic methods other than round treat a null or empty string as zero, while any other
 * non-numeric text makes the BigDecimal constructor throw NumberFormatException.
 */
package com.evdevan.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.math.BigDecimal;

import unnamed.ArgumentChecks;

public class DensityUtil {

    /**
     * Decimal places used by the two-argument div.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dp2px(Context context, float dpValue) {
        // TypedValue multiplies by density without rounding: 10dp at density 2.0 gives 20.0f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        //返回当前屏幕的缩放因子
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 3.0, 46px gives 15.33 + 0.5, cast to 15, while 47px gives 16.17, cast to 16.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 把以 dp 为单位的数值，转成以 px 为单位的数值
     * @param value  以 dp 为单位的值
     * @return 以 px 为单位的值
     */
    public static int dip2px(Context context, float value) {
        // At density 1.5, 7dp gives 10.5 + 0.5 = 11.0, cast to 11.
        return (int)(value * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    public static float dp2Px_ll(Context contexts, float dpValue) {
        //获取当前屏幕的密度
        float density = contexts.getResources().getDisplayMetrics().densityDpi;
        //dp2px/sp2px 公式都是一样的
        return	dpValue * (density/ DisplayMetrics.DENSITY_DEFAULT);
    }

    /**将 sp 的单位 转成为 px(像素)
     * @param spValue  以 sp 为单位的值
     * @return 以 px 为单位的值
     */
    public static float dip2sp(Context context, float spValue) {

        //会根据手机的分辨率和 sp 的单位 转成为 px(像素)
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        // Only this method accepts a null context; it falls back to the system Resources, while
        // the other helpers dereference context directly.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        float fontScale = resources.getDisplayMetrics().scaledDensity;
        // At a scaledDensity of 3.0, 14sp gives 42.5, cast to 42.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px: 42px at a scaledDensity of 3.0 gives 14.5, cast to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }


    public static final int getWindowsWidth(Activity activity) {
        final DisplayMetrics metric = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display; the Context overloads below do
        // the same through the window service.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }


    public static final int getWindowsHeight(Activity activity) {
        final DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    public static final int getWindowsWidth(Context ctx) {
        final WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public static final int getWindowsHeight(Context ctx) {
        final WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metric = new DisplayMetrics();

        // If the window service is missing, metric keeps its default fields and the method returns
        // 0; the width overload has no such guard.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        return metric.heightPixels;
    }

    public static boolean isNomarlScreenWidth(Context context) {
        int nWidth = getWindowsWidth(context);
        // True for widths that divide by 120, such as 720, 1080 or 1440, and false for 800.
        if (nWidth % 120 == 0) {
            return true;
        } else {
            return false;
        }

    }

    public static String getADWidthByScreen(Context ctx) {
        int nScreenWidth = getWindowsWidth(ctx);
        // Pixel width for the current orientation picks the bucket: up to 720 gives "720p", 721 to
        // 1080 gives "1080p", and anything wider gives "2k".
        if (nScreenWidth <= 720) {
            return "720p";
        } else if (nScreenWidth <= 1080) {
            return "1080p";
        } else {
            return "2k";
        }
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定 精度，以后的数字四舍五入。
     *
     * @return 两个参数的商
     */
    public static double div(String v1, String v2) {
        // With ten places, div("1","3") returns 0.3333333333.
        return div(v1,v2,DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @return 两个参数的相乘
     */
    public static double mul(String v1, String v2) {
        // Empty or null operands become "0", so mul("", "5") returns 0.0.
        if(TextUtils.isEmpty(v1)){
            v1="0";
        }

        if(TextUtils.isEmpty(v2)){
            v2="0";
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The product is exact in BigDecimal; only the final doubleValue can lose digits.
        return b1.multiply(b2).doubleValue();
    }


    /**
     * 提供（相对）精确的加法运算。
     */
    public static double add(String v1, String v2) {
        if(TextUtils.isEmpty(v1)){
            v1="0";
        }

        if(TextUtils.isEmpty(v2)){
            v2="0";
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @return 两个参数的差
     */
    public static double sub(String v1, String v2) {
        if(TextUtils.isEmpty(v1)){
            v1="0";
        }

        if(TextUtils.isEmpty(v2)){
            v2="0";
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定 精度，以后的数字四舍五入。
     *
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(String v1, String v2, int scale) {
        // If ArgumentChecks.fail returns, a negative scale makes the method yield 0.
        if (scale < 0) {
            ArgumentChecks.fail("The scale must be a positive integer or zero");
            return 0;
        }

        if(TextUtils.isEmpty(v1)){
            v1="0";
        }

        // A null or empty divisor, or one equal to zero such as "0.00", returns 0 instead of
        // letting divide throw ArithmeticException.
        if(TextUtils.isEmpty(v2) || new BigDecimal(v2).signum() == 0){
            return 0;
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Half-up rounding at the given scale: div("2","3",2) gives 0.67 and div("1","8",2) gives
        // 0.13.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v  需要四舍五入的数字
     * @param scale  小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(String v, int scale) {
        if (scale < 0) {
            ArgumentChecks.fail("The scale must be a positive integer or zero");
            return 0;
        }
        // Unlike the other helpers, v is not defaulted, so null or empty input throws from the
        // BigDecimal constructor.
        BigDecimal b = new BigDecimal(v);
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale with half-up rounding: round("2.345",2) gives
        // 2.35 before conversion to double.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
