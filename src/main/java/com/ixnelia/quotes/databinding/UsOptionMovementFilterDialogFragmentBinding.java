/*
 * Holds typed handles to the views of the option movement filter dialog layout. Instances come
 * from the two inflate methods or the alias c, which create the views, or from bind, which
 * attaches to a view tree that already exists; each passes this layout's resource id to the data
 * binding library. The subclass UsOptionMovementFilterDialogFragmentBindingImpl fills the final
 * view fields once through the constructor and implements setIsNight, which writes the protected
 * mIsNight field that getIsNight reads back.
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
 * Binding of layout/us_option_movement_filter_dialog_fragment: the option movements filter drawer: change type, volume, amount and time option grids, reset and confirm.
 */
public abstract class UsOptionMovementFilterDialogFragmentBinding extends ViewDataBinding {
    /**
     * Set once from slot 1 of the subclass's mapped view array, the view with id
     * rv_filter_change_type; e, f and g come the same way from slots 2, 3 and 4.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView d;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView e;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView f;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView g;
    /**
     * Taken from slot 5, id tv_filter_confirm; n below comes from slot 6, id tv_filter_reset.
     */
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView n;
    /**
     * Starts false; only the subclass's setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * The parameter order must match the order in which the subclass passes its cast slots, since
     * swapping two RecyclerViews would raise no error.
     */
    protected UsOptionMovementFilterDialogFragmentBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView d, androidx.recyclerview.widget.RecyclerView e, androidx.recyclerview.widget.RecyclerView f, androidx.recyclerview.widget.RecyclerView g, android.widget.TextView i, android.widget.TextView n) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.n = n;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionMovementFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_filter_dialog_fragment, root, attachToRoot);
    }

    @NonNull
    public static UsOptionMovementFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_filter_dialog_fragment, null, false);
    }

    /**
     * The view must be the root of this layout, because the library checks its tag and throws for
     * any other view.
     */
    public static UsOptionMovementFilterDialogFragmentBinding bind(@NonNull View view) {
        return (UsOptionMovementFilterDialogFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_movement_filter_dialog_fragment);
    }

    /** The dialog's inflate under the shrunk name it calls. */
    @NonNull
    public static UsOptionMovementFilterDialogFragmentBinding c(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds nothing of its own and forwards the three arguments unchanged to inflate.
        return inflate(inflater, root, attachToRoot);
    }
}
