/*
 * Exposes news_recommend_fragment's radio group, its two buttons and its pager as final fields,
 * filled once by the subclass constructor. inflate finds the subclass through DataBindingUtil by
 * layout id. The night flag is stored by the subclass and read back through getIsNight.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewpager.widget.ViewPager;
import com.velverio.market.R;

/**
 * Binding of layout/news_recommend_fragment: the recommended news page: latest / hot buttons over the two pages.
 */
public abstract class NewsRecommendFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;
    /**
     * The Impl fills this field from R.id.rb_latestNews, so code reaches that button under the
     * name rbStock.
     */
    @NonNull
    public final RadioButton rbStock;
    @NonNull
    public final RadioButton rbHot;
    @NonNull
    public final ViewPager viewPager;

    @Nullable
    protected Boolean mIsNight;

    /**
     * NewsRecommendFragmentBindingImpl implements this by storing the value without scheduling a
     * rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The four views are assigned in parameter order, and the Impl passes them from mapped slots 1
     * to 4.
     */
    protected NewsRecommendFragmentBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup radioGroup, RadioButton rbStock, RadioButton rbHot, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.rbStock = rbStock;
        this.rbHot = rbHot;
        this.viewPager = viewPager;
    }

    @NonNull
    public static NewsRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.news_recommend_fragment, root, attachToRoot);
    }
}
