/*
 * Holds typed references to the three views of the comment-list fragment's layout and a nullable
 * night flag. inflate passes R.layout.personal_fragment_comment to DataBindingUtil, whose result
 * is a concrete subclass that stores the views through the protected constructor.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_fragment_comment (MyCommentFragment): the loading/empty view (a), the
 * comment list (b) and its refresh layout (c).
 */
public abstract class PersonalFragmentCommentBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView a;
    public final androidx.recyclerview.widget.RecyclerView b;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout c;

    @Nullable
    protected Boolean mIsNight;

    protected PersonalFragmentCommentBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView a, androidx.recyclerview.widget.RecyclerView b,
            com.scwang.smartrefresh.layout.SmartRefreshLayout c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * In a fragment's onCreateView, pass the container with attachToRoot false, because the
     * fragment manager attaches the returned root itself.
     */
    public static PersonalFragmentCommentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_comment, root, attachToRoot);
    }
}
