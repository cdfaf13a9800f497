/*
 * Gives typed access to a dialog layout's three text views and its night flag, built on androidx
 * data binding. A binding comes either from an inflate method, which creates the layout's views,
 * or from bind, which wraps views that were already inflated. Both paths end in ViewDataBinding's
 * own inflateInternal or bind, called with this layout's id. Overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_dialog_select_camera_photos: its views with ids, in the order BtradeCommDialogSelectCameraPhotosBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommDialogSelectCameraPhotosBinding extends ViewDataBinding {
    public final android.widget.TextView cancelText;
    public final android.widget.TextView makeText;
    public final android.widget.TextView titleText;

    /**
     * A boxed Boolean, so it holds null rather than false until setIsNight is called.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * _localFieldCount is the number of observable fields the data binding library tracks for this
     * binding. The views arrive already looked up, in the order of the parameters.
     */
    protected BtradeCommDialogSelectCameraPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView cancelText,
            android.widget.TextView makeText,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.makeText = makeText;
        this.titleText = titleText;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommDialogSelectCameraPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommDialogSelectCameraPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommDialogSelectCameraPhotosBinding>inflateInternal(inflater, R.layout.btrade_comm_dialog_select_camera_photos, root,
                attachToRoot, component);
    }

    /**
     * With no parent and no attaching, the root view's layout_ attributes from the XML are not
     * applied until it is added to a parent.
     */
    public static BtradeCommDialogSelectCameraPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommDialogSelectCameraPhotosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommDialogSelectCameraPhotosBinding bind(View view, Object component) {
        // The library picks the binding class by the layout id, and the cast narrows its
        // ViewDataBinding result to this type.
        return (BtradeCommDialogSelectCameraPhotosBinding) bind(component, view, R.layout.btrade_comm_dialog_select_camera_photos);
    }
}
