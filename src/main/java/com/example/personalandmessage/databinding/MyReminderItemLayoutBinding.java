/*
 * Holds the views of one reminder row and two variables, the night flag and the row's
 * MySeatReminderBean. getModel reads mReminderBean and setModel forwards to setReminderBean, so a
 * subclass implements only the two abstract setters and both names stay in step. inflate creates
 * the row through DataBindingUtil.
 */
package com.example.personalandmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.bean.MySeatReminderBean;

/**
 * Binding of layout/my_reminder_item_layout (a row of MySeatReminderActivity): check box, stock
 * name (tvTitle), code (tvDesc), arrow. The page calls them name, code and arrow (the same views),
 * and its row variable model (the Impl's reminderBean).
 */
public abstract class MyReminderItemLayoutBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView ivArrow;
    public final ConstraintLayout rlLayout;
    public final TextView tvDesc;
    public final TextView tvTitle;
    public final TextView name;
    public final TextView code;
    public final ImageView arrow;

    /**
     * Both variables are boxed and nullable; each stays null until its setter runs.
     */
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected MySeatReminderBean mReminderBean;

    protected MyReminderItemLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox, ImageView ivArrow, ConstraintLayout rlLayout, TextView tvDesc, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.ivArrow = ivArrow;
        this.rlLayout = rlLayout;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        // Aliases copy references, not views: setting text through name changes tvTitle too, since
        // both are the same object.
        this.name = tvTitle;
        this.code = tvDesc;
        this.arrow = ivArrow;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass must store the value in mIsNight, since getIsNight only reads that field.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public MySeatReminderBean getReminderBean() {
        return mReminderBean;
    }

    public abstract void setReminderBean(@Nullable MySeatReminderBean reminderBean);

    /**
     * Same field as getReminderBean, so the two getters can never disagree.
     */
    @Nullable
    public MySeatReminderBean getModel() {
        return mReminderBean;
    }

    /**
     * Routes through the abstract setter so whatever the subclass does on a bean change also
     * happens for setModel.
     */
    public void setModel(@Nullable MySeatReminderBean model) {
        setReminderBean(model);
    }

    /**
     * With a null root the inflater has no parent for the row's layout_ attributes; the cast to
     * this type holds only if DataBindingUtil's mapper yields this class for
     * my_reminder_item_layout, else ClassCastException.
     */
    public static MyReminderItemLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.my_reminder_item_layout, root, attachToRoot);
    }
}
