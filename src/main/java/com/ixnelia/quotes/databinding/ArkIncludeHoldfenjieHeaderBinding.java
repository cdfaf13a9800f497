/*
 * Holds the header views of an ARK position's stock table and two independent nullable Boolean
 * variables, isNight and isEnglish. Subclasses implement the setters and the getters read back the
 * stored fields. Both inflate overloads and bind use layout ark_include_holdfenjie_header through
 * DataBindingUtil. The one-argument inflate builds a detached view with no parent.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/ark_include_holdfenjie_header: the header of an ARK position's stock table: name, code, share of the position, market value.
 */
public abstract class ArkIncludeHoldfenjieHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvTitleZhanbi;
    @NonNull
    public final android.widget.TextView tvTitleShizhi;

    /**
     * Null until assigned; getIsNight returns it as is.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Separate from mIsNight, with its own abstract setter and getter; both start as null.
     */
    @Nullable
    protected java.lang.Boolean mIsEnglish;

    /**
     * Six views in a fixed order. Four are TextViews, so a subclass that swaps two of them
     * compiles but binds the wrong header cell.
     */
    protected ArkIncludeHoldfenjieHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout llRight,
            android.widget.RelativeLayout rootLayout,
            android.widget.TextView tvName,
            android.widget.TextView tvDetail,
            android.widget.TextView tvTitleZhanbi,
            android.widget.TextView tvTitleShizhi) {
        super(bindingComponent, root, localFieldCount);
        this.llRight = llRight;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.tvDetail = tvDetail;
        this.tvTitleZhanbi = tvTitleZhanbi;
        this.tvTitleShizhi = tvTitleShizhi;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEnglish(@Nullable java.lang.Boolean isEnglish);

    @Nullable
    public java.lang.Boolean getIsEnglish() {
        return mIsEnglish;
    }

    /**
     * Use this form when a parent is at hand, so the root's layout_width and layout_height become
     * real LayoutParams.
     */
    @NonNull
    public static ArkIncludeHoldfenjieHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_include_holdfenjie_header, root, attachToRoot);
    }

    @NonNull
    public static ArkIncludeHoldfenjieHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the XML layout params of the root are dropped. A caller adding this
        // view somewhere, such as a list header, must supply its own LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.ark_include_holdfenjie_header, null, false);
    }

    /**
     * Returns an existing binding for the view if one is set, otherwise builds one for this
     * layout.
     */
    public static ArkIncludeHoldfenjieHeaderBinding bind(@NonNull View view) {
        return (ArkIncludeHoldfenjieHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_include_holdfenjie_header);
    }
}
