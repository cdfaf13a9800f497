package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/btrade_order_tips_list_dialog (the first commit has no Impl for it): the
 * order checks' dialog - the list of check messages, the "don't warn again" box, cancel and confirm.
 */
public abstract class BtradeOrderTipsListDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;

    @Nullable
    protected Boolean mIsNight;

    protected BtradeOrderTipsListDialogBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, CheckBox checkBox, TextView btnCancel, TextView btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
