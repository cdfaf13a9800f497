package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

/**
 * Binding of layout/personal_reply_me_news_fragment (PersonalReplyMeFragment): the reply list in
 * its refresh layout and the blank view (root: the empty and failure pictures and text). No file of
 * the first commit holds it or its Impl; written from the fragment's calls.
 */
public abstract class PersonalReplyMeNewsFragmentBinding extends ViewDataBinding {
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View root;

    protected boolean mIsNight;

    protected PersonalReplyMeNewsFragmentBinding(Object bindingComponent, View rootView, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView, View root) {
        super(bindingComponent, rootView, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    public abstract void setIsNight(boolean isNight);

    public static PersonalReplyMeNewsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_reply_me_news_fragment, parent, attachToParent);
    }
}
