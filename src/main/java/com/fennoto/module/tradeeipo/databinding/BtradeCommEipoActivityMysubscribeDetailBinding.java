/*
 * Holds typed references to the views of an application's detail page, so the page reads them as
 * fields rather than looking each one up by id. The inflate overloads create the view tree from
 * the layout and return its binding, while the bind overloads wrap a tree that already exists. In
 * both cases the binding library supplies the concrete subclass, which passes every view to the
 * protected constructor and implements setIsNight.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_activity_mysubscribe_detail (an application's detail page), its views in the order
 * BtradeCommEipoActivityMysubscribeDetailBindingImpl hands them over, named as the page reads them.
 */
public abstract class BtradeCommEipoActivityMysubscribeDetailBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor from the argument of the same name;
     * the binding keeps no other state about the view.
     */
    public final android.widget.Button leftButton;
    public final android.widget.Button rightButton;
    public final android.widget.ImageView ivLock;
    public final android.widget.LinearLayout buttonBar;
    public final android.widget.LinearLayout llTop;
    public final android.widget.LinearLayout bottomPanel;
    public final android.widget.LinearLayout firstStepDot;
    public final android.widget.LinearLayout secondStepDot;
    public final com.fennoto.module.tradebase.view.MultipleAccountBarView multipleAccountBar;
    public final android.view.View extraRowDivider;
    public final android.view.View firstStepLine;
    public final android.view.View secondStepLine;
    public final android.widget.RelativeLayout applyStatusLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView firstStepTitle;
    public final android.widget.TextView applyResultText;
    public final android.widget.TextView firstStepContent;
    public final android.widget.TextView applyStatusText;
    public final android.widget.TextView tipText;
    public final android.widget.TextView typeText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView errorMessageText;
    public final android.widget.TextView secondStepTitle;
    public final android.widget.TextView messageText;
    public final android.widget.TextView extraRowLabel;
    public final android.widget.TextView extraRowValue;
    public final android.widget.TextView secondStepContent;
    public final android.widget.FrameLayout unlockTrade;

    /**
     * A primitive, so it starts as false.
     */
    protected boolean mIsNight;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
     * parameters must arrive in the order the subclass passes them, because many share a type
     * (fifteen text views, five linear layouts) and a swap among them would still compile.
     */
    protected BtradeCommEipoActivityMysubscribeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button leftButton,
            android.widget.Button rightButton,
            android.widget.ImageView ivLock,
            android.widget.LinearLayout buttonBar,
            android.widget.LinearLayout llTop,
            android.widget.LinearLayout bottomPanel,
            android.widget.LinearLayout firstStepDot,
            android.widget.LinearLayout secondStepDot,
            com.fennoto.module.tradebase.view.MultipleAccountBarView multipleAccountBar,
            android.view.View extraRowDivider,
            android.view.View firstStepLine,
            android.view.View secondStepLine,
            android.widget.RelativeLayout applyStatusLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView firstStepTitle,
            android.widget.TextView applyResultText,
            android.widget.TextView firstStepContent,
            android.widget.TextView applyStatusText,
            android.widget.TextView tipText,
            android.widget.TextView typeText,
            android.widget.TextView statusText,
            android.widget.TextView errorMessageText,
            android.widget.TextView secondStepTitle,
            android.widget.TextView messageText,
            android.widget.TextView extraRowLabel,
            android.widget.TextView extraRowValue,
            android.widget.TextView secondStepContent,
            android.widget.FrameLayout unlockTrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.ivLock = ivLock;
        this.buttonBar = buttonBar;
        this.llTop = llTop;
        this.bottomPanel = bottomPanel;
        this.firstStepDot = firstStepDot;
        this.secondStepDot = secondStepDot;
        this.multipleAccountBar = multipleAccountBar;
        this.extraRowDivider = extraRowDivider;
        this.firstStepLine = firstStepLine;
        this.secondStepLine = secondStepLine;
        this.applyStatusLayout = applyStatusLayout;
        this.recyclerView = recyclerView;
        this.firstStepTitle = firstStepTitle;
        this.applyResultText = applyResultText;
        this.firstStepContent = firstStepContent;
        this.applyStatusText = applyStatusText;
        this.tipText = tipText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.errorMessageText = errorMessageText;
        this.secondStepTitle = secondStepTitle;
        this.messageText = messageText;
        this.extraRowLabel = extraRowLabel;
        this.extraRowValue = extraRowValue;
        this.secondStepContent = secondStepContent;
        this.unlockTrade = unlockTrade;
    }

    /**
     * Abstract here, so the concrete binding decides what the value does; nothing in this class
     * calls it.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Uses the default DataBindingComponent, which is null unless the app has set one with
     * DataBindingUtil.setDefaultComponent.
     */
    public static BtradeCommEipoActivityMysubscribeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoActivityMysubscribeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters for the layout's top element.
        return ViewDataBinding.<BtradeCommEipoActivityMysubscribeDetailBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_activity_mysubscribe_detail, root,
                attachToRoot, component);
    }

    /**
     * No parent and no attaching, so the caller places getRoot() in a view hierarchy itself.
     */
    public static BtradeCommEipoActivityMysubscribeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoActivityMysubscribeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoActivityMysubscribeDetailBinding bind(View view, Object component) {
        // ViewDataBinding.bind looks the binding up by layout id; the cast holds only if view was
        // inflated from this same layout.
        return (BtradeCommEipoActivityMysubscribeDetailBinding) bind(component, view, R.layout.btrade_comm_eipo_activity_mysubscribe_detail);
    }
}
