/*
 * Holds the two views of the search_bill_board_fragment layout, a page-dot menu view and a
 * ViewPager, with a night-mode flag. The constructor only stores the two views after the
 * superclass call. inflate and bind create instances through DataBindingUtil with that layout id.
 * setIsNight is left abstract, while getIsNight reads back the protected field.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_bill_board_fragment (written from its Impl): the hot or sweep/dump cards' pager with its page dots (SearchBillBoardFragment).
 */
public abstract class SearchBillBoardFragmentBinding extends ViewDataBinding {
    public final com.velverio.market.view.BasePageMenuDotView svContentTab;
    public final androidx.viewpager.widget.ViewPager vpContent;

    /**
     * Has no initializer, so it holds null until assigned.
     */
    protected java.lang.Boolean mIsNight;

    protected SearchBillBoardFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.BasePageMenuDotView svContentTab,
            androidx.viewpager.widget.ViewPager vpContent) {
        super(bindingComponent, root, localFieldCount);
        this.svContentTab = svContentTab;
        this.vpContent = vpContent;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchBillBoardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout root is added to root during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.search_bill_board_fragment, root, attachToRoot);
    }

    public static SearchBillBoardFragmentBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    public static SearchBillBoardFragmentBinding bind(View view) {
        // Takes a view already inflated from search_bill_board_fragment and casts the bound result
        // to this type.
        return (SearchBillBoardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_bill_board_fragment);
    }
}
