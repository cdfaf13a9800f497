package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/include_dialog_edittext, the range fields of the warrant/CBBC filter dialog.
 * Written (the first commit has neither it nor an Impl): the dialog binds it and sets isNight; it
 * finds the fields themselves by id.
 */
public abstract class IncludeDialogEdittextBinding extends ViewDataBinding {
    @Nullable
    protected Boolean mIsNight;

    protected IncludeDialogEdittextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static IncludeDialogEdittextBinding bind(@NonNull View view) {
        return (IncludeDialogEdittextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_dialog_edittext);
    }
}
