/*
 * Gives typed access to the three views of one table cell and to the night-skin variable that its
 * layout's binding expressions read. inflate builds the cell and returns the concrete binding.
 * That concrete class implements setIsNight, and getIsNight only returns mIsNight.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/** Binding of layout/base_withheader_item_child_content: one cell of a row (text over an optional sub text). */
public abstract class BaseWithheaderItemChildContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvSubContent;

    /**
     * A boxed Boolean, so it is null until a value is set, and getIsNight returns that null;
     * callers must not unbox it without a check.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BaseWithheaderItemChildContentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rlContainer,
            android.widget.TextView tvContent,
            android.widget.TextView tvSubContent) {
        super(bindingComponent, root, localFieldCount);
        this.rlContainer = rlContainer;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BaseWithheaderItemChildContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false the cell is not added to
        // root, which then only supplies layout params.
        return ViewDataBinding.<BaseWithheaderItemChildContentBinding>inflateInternal(inflater, R.layout.base_withheader_item_child_content, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
