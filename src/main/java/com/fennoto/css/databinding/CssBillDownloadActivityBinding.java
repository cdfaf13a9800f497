/*
 * Declares the typed handles for the bill download layout, its PDF view and title bar, along with
 * the bindable night flag. The generated subclass fills these in and implements setIsNight.
 */
package com.fennoto.css.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CssBillDownloadActivityBinding extends ViewDataBinding {
    @Bindable
    public boolean mIsNight;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final View titleBar;

    public CssBillDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.barteksc.pdfviewer.PDFView pdfView, View titleBar
) {
        super(_bindingComponent, _root, _localFieldCount );
        this.pdfView = pdfView;
        this.titleBar = titleBar;
    }

    public abstract void setIsNight(boolean isNight);
}
