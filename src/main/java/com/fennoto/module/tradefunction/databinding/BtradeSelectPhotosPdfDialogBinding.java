/*
 * Holds typed references to the four TextViews of btrade_select_photos_pdf_dialog and builds the
 * binding by inflation or by attaching to an existing root. Unlike the other bindings here it has
 * no variable, and each factory has a second overload that takes an explicit binding component.
 * The short overloads fill in DataBindingUtil's default component and then delegate to those
 * longer overloads.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_select_photos_pdf_dialog: its views with ids, in the order BtradeSelectPhotosPdfDialogBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeSelectPhotosPdfDialogBinding extends ViewDataBinding {
    /**
     * Fields are declared alphabetically, not in the order of their view ids, so the subclass must
     * pick each array index by view rather than by position.
     */
    public final android.widget.TextView photoCamera;
    public final android.widget.TextView photoCancel;
    public final android.widget.TextView photoPdf;
    public final android.widget.TextView photoSelect;


    /**
     * The order is photoCamera, photoCancel, photoPdf, photoSelect; a swap between these
     * same-typed parameters compiles but mislabels the dialog's choices.
     */
    protected BtradeSelectPhotosPdfDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView photoCamera,
            android.widget.TextView photoCancel,
            android.widget.TextView photoPdf,
            android.widget.TextView photoSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoCamera = photoCamera;
        this.photoCancel = photoCancel;
        this.photoPdf = photoPdf;
        this.photoSelect = photoSelect;
    }

    public static BtradeSelectPhotosPdfDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeSelectPhotosPdfDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Lets a caller supply its own binding component instead of the app-wide default.
        return ViewDataBinding.<BtradeSelectPhotosPdfDialogBinding>inflateInternal(inflater, R.layout.btrade_select_photos_pdf_dialog, root,
                attachToRoot, component);
    }

    public static BtradeSelectPhotosPdfDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the root is left for the dialog to take as its content.
        return inflate(inflater, null, false);
    }

    public static BtradeSelectPhotosPdfDialogBinding bind(View view) {
        // Delegates with the default component; use the two-argument form to pass a different one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeSelectPhotosPdfDialogBinding bind(View view, Object component) {
        // The layout id selects which binding is created for the view, and the cast assumes it is
        // this class.
        return (BtradeSelectPhotosPdfDialogBinding) bind(component, view, R.layout.btrade_select_photos_pdf_dialog);
    }
}
