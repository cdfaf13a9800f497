/*
 * Declares the binding for the camera-or-album dialog and its three text views. Each short inflate
 * and bind overload forwards to the one taking an explicit component, passing DataBindingUtil's
 * default. The single-argument inflate also passes no parent and no attach, so the caller must
 * place the returned root itself.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

/**
 * Binding of tradecomm_select_camera_photos_dialog: its views with ids, in the order TradecommSelectCameraPhotosDialogBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommSelectCameraPhotosDialogBinding extends ViewDataBinding {
    /**
     * The three text views are assigned once, by the constructor, in its parameter order.
     */
    public final android.widget.TextView photoAlbum;
    public final android.widget.TextView photoCancel;
    public final android.widget.TextView photoTake;


    /**
     * Boxed flag for setIsNight; null until set.
     */
    protected Boolean mIsNight;

    protected TradecommSelectCameraPhotosDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView photoAlbum,
            android.widget.TextView photoCancel,
            android.widget.TextView photoTake) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoAlbum = photoAlbum;
        this.photoCancel = photoCancel;
        this.photoTake = photoTake;
    }

    public abstract void setIsNight(Boolean isNight);

    public static TradecommSelectCameraPhotosDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommSelectCameraPhotosDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Every inflate overload ends here; the type argument fixes the return type.
        return ViewDataBinding.<TradecommSelectCameraPhotosDialogBinding>inflateInternal(inflater, R.layout.tradecomm_select_camera_photos_dialog, root,
                attachToRoot, component);
    }

    public static TradecommSelectCameraPhotosDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params aren't resolved against one.
        return inflate(inflater, null, false);
    }

    public static TradecommSelectCameraPhotosDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommSelectCameraPhotosDialogBinding bind(View view, Object component) {
        // Every bind overload ends here, casting the base result for this layout id.
        return (TradecommSelectCameraPhotosDialogBinding) bind(component, view, R.layout.tradecomm_select_camera_photos_dialog);
    }
}
