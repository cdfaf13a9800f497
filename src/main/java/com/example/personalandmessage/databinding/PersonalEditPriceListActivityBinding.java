/*
 * Gives the alert-list edit page typed access to its ten views, a night flag and the activity that
 * drives it. A concrete subclass fills the fields once through the protected constructor. After
 * that, setIsNight and setActivity pass in the flag and the activity; both are abstract, so the
 * subclass decides how they reach the layout.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.evdevan.comm.view.TopTitleView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/personal_edit_price_list_activity: the alert list's edit page (the list with tick boxes, the empty view, and the bottom bar with "select all" (bottomLayout around selectAll) and "delete" (deleteText around deleteAll)). Fields in the order of the Impl's super call.
 */
public abstract class PersonalEditPriceListActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView divider;
    /**
     * Typed as plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final View emptyview;
    @NonNull
    public final TextView horizontalDivider;
    @NonNull
    public final ListView listView;
    /**
     * Declared as a LinearLayout despite its name, so TextView methods such as setText are not
     * available on it.
     */
    @NonNull
    public final LinearLayout deleteText;
    @NonNull
    public final TextView deleteAll;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final TopTitleView topTitleview;

    protected Boolean mIsNight;
    protected com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity mActivity;

    /**
     * The ten views are taken by position; four are TextViews and three are LinearLayouts, so
     * swapping two of the same type compiles but binds the wrong view.
     */
    protected PersonalEditPriceListActivityBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomBar, LinearLayout bottomLayout, TextView divider, View emptyview, TextView horizontalDivider, ListView listView, LinearLayout deleteText, TextView deleteAll, TextView selectAll, TopTitleView topTitleview) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.emptyview = emptyview;
        this.horizontalDivider = horizontalDivider;
        this.listView = listView;
        this.deleteText = deleteText;
        this.deleteAll = deleteAll;
        this.selectAll = selectAll;
        this.topTitleview = topTitleview;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setActivity(com.ixnelia.personalandmessage.activity.PersonEditPriceListActivity activity);
}
