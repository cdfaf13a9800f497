/*
 * Abstract binding for the page showing one industry a SPAC invests in. It keeps the get-it-now
 * row and text, three lists, the included status bar binding and five text views as final fields,
 * plus the isNight flag and the IndustryDetail being shown. A subclass fills the fields through
 * the protected constructor and implements the two setters; the getters return what the last
 * setter stored. Instances come from inflate, which builds the layout, or from bind, which wraps
 * an existing view, both through the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACTouXiangBean;

/**
 * Binding of layout/activity_new_stock_hkspac_touxiang_look_more_info: one industry a SPAC invests in (its
 * definition, categories and characteristics, the report's chapters and the "get it now" row).
 */
public abstract class ActivityNewStockHkspacTouxiangLookMoreInfoBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llGetItNow;

    public final androidx.recyclerview.widget.RecyclerView rv1;

    public final androidx.recyclerview.widget.RecyclerView rv2;

    public final androidx.recyclerview.widget.RecyclerView rv3;

    /**
     * This is the included layout's binding, not a view, so the status bar's own views are reached
     * through it.
     */
    public final NewstockIncludeStatusBarBinding statusBarView;

    public final android.widget.TextView tvGetItNow;

    public final android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoCylfx;

    public final android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoFzlc;

    public final android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoHygm;

    public final android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoJzgj;

    public final android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoZcsl;

    /**
     * Returned by getIsNight; whether setting it changes anything on screen depends on the
     * subclass.
     */
    protected boolean mIsNight;

    /**
     * Null until setThisData is called; getThisData returns it as stored.
     */
    protected ResponseNewStockHKSPACTouXiangBean.IndustryDetail mThisData;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass the
     * views in exactly this order.
     */
    protected ActivityNewStockHkspacTouxiangLookMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llGetItNow, androidx.recyclerview.widget.RecyclerView rv1, androidx.recyclerview.widget.RecyclerView rv2, androidx.recyclerview.widget.RecyclerView rv3, NewstockIncludeStatusBarBinding statusBarView, android.widget.TextView tvGetItNow, android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoCylfx, android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoFzlc, android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoHygm, android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoJzgj, android.widget.TextView tvNewStockHkspacTouXiangLookMoreInfoZcsl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGetItNow = llGetItNow;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.statusBarView = statusBarView;
        this.tvGetItNow = tvGetItNow;
        this.tvNewStockHkspacTouXiangLookMoreInfoCylfx = tvNewStockHkspacTouXiangLookMoreInfoCylfx;
        this.tvNewStockHkspacTouXiangLookMoreInfoFzlc = tvNewStockHkspacTouXiangLookMoreInfoFzlc;
        this.tvNewStockHkspacTouXiangLookMoreInfoHygm = tvNewStockHkspacTouXiangLookMoreInfoHygm;
        this.tvNewStockHkspacTouXiangLookMoreInfoJzgj = tvNewStockHkspacTouXiangLookMoreInfoJzgj;
        this.tvNewStockHkspacTouXiangLookMoreInfoZcsl = tvNewStockHkspacTouXiangLookMoreInfoZcsl;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass both stores the detail and writes its industry name to a text view at once; a
     * null detail clears that text.
     */
    public abstract void setThisData(ResponseNewStockHKSPACTouXiangBean.IndustryDetail thisData);

    public ResponseNewStockHKSPACTouXiangBean.IndustryDetail getThisData() {
        return mThisData;
    }

    /**
     * attachToRoot follows LayoutInflater's rule: when true, the new layout is added to root; when
     * false, root only supplies layout parameters.
     */
    public static ActivityNewStockHkspacTouxiangLookMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityNewStockHkspacTouxiangLookMoreInfoBinding>inflateInternal(inflater, R.layout.activity_new_stock_hkspac_touxiang_look_more_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewStockHkspacTouxiangLookMoreInfoBinding bind(View view) {
        return (ActivityNewStockHkspacTouxiangLookMoreInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_stock_hkspac_touxiang_look_more_info);
    }
}
