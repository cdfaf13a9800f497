/*
 * Holds the four text views of one hot card row, each stored twice: under its own name and under a
 * numbered tvContent name. Instances come from inflate or bind, which reach the protected
 * constructor through a concrete subclass; mIsNight holds the night flag read by getIsNight.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_hot_fragment_item (written from its Impl): a hot card's row: rank, name, price, change (the Impl's tvContent1..4).
 */
public abstract class SearchHotFragmentItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvRank;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvZdf;
    /**
     * Numbered aliases set in the constructor: tvContent1 is tvRank, tvContent2 is tvInfo,
     * tvContent3 is tvPrice and tvContent4 is tvZdf.
     */
    public final android.widget.TextView tvContent1;
    public final android.widget.TextView tvContent2;
    public final android.widget.TextView tvContent3;
    public final android.widget.TextView tvContent4;

    /**
     * Null until a subclass assigns it.
     */
    protected java.lang.Boolean mIsNight;

    protected SearchHotFragmentItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvRank,
            android.widget.TextView tvInfo,
            android.widget.TextView tvPrice,
            android.widget.TextView tvZdf) {
        super(bindingComponent, root, localFieldCount);
        this.tvRank = tvContent1 = tvRank;
        this.tvInfo = tvContent2 = tvInfo;
        this.tvPrice = tvContent3 = tvPrice;
        this.tvZdf = tvContent4 = tvZdf;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchHotFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing true adds the row to root immediately, which a RecyclerView adapter must not do
        // because the list attaches rows itself.
        return DataBindingUtil.inflate(inflater, R.layout.search_hot_fragment_item, root, attachToRoot);
    }

    public static SearchHotFragmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchHotFragmentItemBinding bind(View view) {
        return (SearchHotFragmentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_hot_fragment_item);
    }
}
