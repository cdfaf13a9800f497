/*
 * Exposes the single FrameLayout of the fragment_main_search layout together with a night-mode
 * flag. Instances come from inflate, which inflates that layout through DataBindingUtil, or from
 * bind, which attaches to a view already inflated from it. The constructor stores the container
 * only after the superclass call has registered the root view. setIsNight is left abstract, and
 * getIsNight reads back the protected field.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/fragment_main_search (written from its Impl): the stock or news search page's child container (MainSearchFragment, MainSearchNewsFragment).
 */
public abstract class FragmentMainSearchBinding extends ViewDataBinding {
    /**
     * Final, so it keeps the view passed at construction for the whole life of the binding.
     */
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * Boxed, so it can hold null; it has no initializer, so getIsNight returns null until
     * something assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected FragmentMainSearchBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static FragmentMainSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_search, root, attachToRoot);
    }

    /**
     * With a null parent, the layout root's layout_ attributes are not resolved against any
     * parent; use the three-argument form when the parent is known.
     */
    public static FragmentMainSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes a view already inflated from fragment_main_search, uses the default binding component
     * and casts the result to this type.
     */
    public static FragmentMainSearchBinding bind(View view) {
        return (FragmentMainSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_search);
    }
}
