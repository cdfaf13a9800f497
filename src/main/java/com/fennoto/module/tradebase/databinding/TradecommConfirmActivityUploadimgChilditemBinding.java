/*
 * Declares the binding for one picture cell of an upload list, exposing its two image views as
 * final fields set by the constructor. inflate goes through DataBindingUtil.inflate and bind
 * through the base class, both with the default component.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

/**
 * Binding of tradecomm_confirm_activity_uploadimg_childitem (one picture of an upload list: the
 * picture to pick and its delete mark).
 */
public abstract class TradecommConfirmActivityUploadimgChilditemBinding extends ViewDataBinding {
    /**
     * View mapped from id iv_selectImage into slot 1 of the implementation's array.
     */
    public final android.widget.ImageView ivSelectImage;
    /**
     * View mapped from id iv_del_uploadImag into slot 2.
     */
    public final android.widget.ImageView ivDelUploadImag;

    /**
     * Boxed flag written by setIsNight; null until then.
     */
    protected java.lang.Boolean mIsNight;

    protected TradecommConfirmActivityUploadimgChilditemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivSelectImage,
            android.widget.ImageView ivDelUploadImag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectImage = ivSelectImage;
        this.ivDelUploadImag = ivDelUploadImag;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static TradecommConfirmActivityUploadimgChilditemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate picks the default component itself and returns the binding for
        // this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.tradecomm_confirm_activity_uploadimg_childitem, root, attachToRoot);
    }

    public static TradecommConfirmActivityUploadimgChilditemBinding bind(View view) {
        return (TradecommConfirmActivityUploadimgChilditemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_confirm_activity_uploadimg_childitem);
    }
}
