package com.evdevan.comm.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * View helpers shared by the screens.
 */
public class CommViewUtils {

    private static final CommViewUtils instance = new CommViewUtils();
    /** Clicks closer than this (ms) count as a double click. */
    private static final long DOUBLE_CLICK_MS = 800;
    private static long lastClickTime;

    public static CommViewUtils getInstance() {
        return instance;
    }

    /** Shows the view (and its children) in gray, or normal again. */
    public static void setWindosGray(View view, boolean gray) {
        if (view == null) {
            return;
        }
        if (gray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /** True when this click follows the previous one too closely. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    private static int lastClickViewId;

    /** True when this click on the view follows the previous click on the same view within 800 ms. */
    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DOUBLE_CLICK_MS);
    }

    /** True when this click on the view follows the previous click on the same view within interval ms. */
    public static synchronized boolean isFastDoubleClick(int viewId, long interval) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastClickViewId && now - lastClickTime < interval;
        lastClickTime = now;
        lastClickViewId = viewId;
        return fast;
    }

    /**
     * Lets the item view fly from where it stands to (toX, toY) in the list (where it is added or
     * put back); the list itself moves the row. removing: the row leaves "my apps".
     */
    public void startAnimation(boolean removing, ViewGroup list, View itemView, int toX, int toY) {
        if (list == null || itemView == null) {
            return;
        }
        android.view.animation.TranslateAnimation fly = new android.view.animation.TranslateAnimation(
                0, toX - itemView.getLeft(), 0, toY - itemView.getTop());
        fly.setDuration(removing ? 300 : 250);
        itemView.startAnimation(fly);
    }

    /** Makes the text of the given view bold. */
    public void setTextBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.invalidate();
        }
    }

    public void setTextUnBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(false);
            textView.invalidate();
        }
    }

    /** The pull-up-to-load footer of the lists, in the current skin. */
    public ClassicsFooter getClassicsFooter(Context context) {
        ClassicsFooter footer = new ClassicsFooter(context);
        if (com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN) {
            footer.setAccentColor(androidx.core.content.ContextCompat.getColor(context, com.evdevan.comm.R.color.night_base_text_color_666));
        }
        return footer;
    }

    /** Puts the drawable left of the text. */
    public void setTVLeftDrawable(TextView textView, Drawable drawable) {
        if (textView == null || drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** Texts of the pull-up-to-load footers in the display language. */
    public void setSmartRefreshFooterText(Context context) {
        LanguageTransferUtils texts = LanguageTransferUtils.getInstance(context);
        ClassicsFooter.REFRESH_FOOTER_PULLING = texts.BASE_LOAD_MORE;
        ClassicsFooter.REFRESH_FOOTER_RELEASE = texts.BASE_LOAD_MORE;
        ClassicsFooter.REFRESH_FOOTER_FAILED = texts.BASE_NET_WORK_ERROR;
        ClassicsFooter.REFRESH_FOOTER_NOTHING = texts.BASE_LAST_DATA;
    }

    /** Gives a recycler-view item the width of dp display pixels (its height stays). */
    public static void setViewWidthByDpRecyclerView(View view, int dp) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new androidx.recyclerview.widget.RecyclerView.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = DensityUtil.dip2px(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    /** Gives a view in a LinearLayout the width of dp display pixels (its height stays). */
    public static void setViewWidthByDPLinearLayout(View view, float dp) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = DensityUtil.dip2px(view.getContext(), dp);
        view.setLayoutParams(params);
    }

    /** Sets a view's width in dp (the warrant/CBBC tabs' title cells in a RelativeLayout). */
    public static void setViewWidthByDpRelativeLayout(View view, float dp) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new android.widget.RelativeLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = DensityUtil.dip2px(view.getContext(), dp);
        view.setLayoutParams(params);
    }
}
