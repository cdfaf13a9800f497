/*
 * Abstract binding type for the research-report and activity card: the constructor stores the
 * rlLottie container, the card layout and three text views as final fields in the order given, and
 * the isNight value is kept for a concrete subclass to set. inflate creates views from the card
 * layout and bind or its alias c wraps an already inflated tree, each through the default binding
 * component.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_card_type_yanbao_activity_item, a research-report / activity card.
 */
public abstract class HomeCardTypeYanbaoActivityItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rlLottie;
    public final androidx.constraintlayout.widget.ConstraintLayout clCard;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvYanbaoType;

    /**
     * Holds the last value passed to setIsNight; null before the first call, which getIsNight
     * passes straight through.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeCardTypeYanbaoActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlLottie, androidx.constraintlayout.widget.ConstraintLayout clCard, android.widget.TextView tvContent, android.widget.TextView tvTitle, android.widget.TextView tvYanbaoType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLottie = rlLottie;
        this.clCard = clCard;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvYanbaoType = tvYanbaoType;
    }

    public static HomeCardTypeYanbaoActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeCardTypeYanbaoActivityItemBinding>inflateInternal(inflater, R.layout.home_card_type_yanbao_activity_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds or creates the binding for view through the default component and casts it to this
     * card's binding type.
     */
    public static HomeCardTypeYanbaoActivityItemBinding bind(View view) {
        return (HomeCardTypeYanbaoActivityItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_card_type_yanbao_activity_item);
    }

    /** Same as bind(view). */
    public static HomeCardTypeYanbaoActivityItemBinding c(View view) {
        return bind(view);
    }
}
