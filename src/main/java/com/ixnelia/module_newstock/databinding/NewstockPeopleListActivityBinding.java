package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_people_list_activity, the sponsors' (underwriters', investors'...) ranking, with
 * the one-letter names the page reads: a empty view, b search field, d data-range footer, h..l the
 * sortable columns' boxes (grey-market risers, companies, break rate, first-day fallers,
 * investment), n the header's scroller, o list, r search bar, s title bar, t..y the columns' titles,
 * z update time, A the break rate's tip.
 */
public abstract class NewstockPeopleListActivityBinding extends ViewDataBinding {
    public final android.view.View a;
    public final android.widget.EditText b;
    public final android.widget.TextView d;
    public final android.widget.LinearLayout h;
    public final android.widget.LinearLayout i;
    public final android.widget.LinearLayout j;
    public final android.widget.LinearLayout k;
    public final android.widget.LinearLayout l;
    public final com.ixnelia.module_newstock.view.MyCHScrollView10 n;
    public final com.pulltorefresh.library.PullToRefreshListView o;
    public final android.widget.LinearLayout r;
    public final com.evdevan.comm.view.TopTitleView s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final android.widget.TextView z;
    public final android.view.View A;

    protected boolean mIsNight;

    protected NewstockPeopleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        a = _root.findViewById(R.id.people_empty_view);
        b = _root.findViewById(R.id.et_search);
        d = _root.findViewById(R.id.footer_text);
        h = _root.findViewById(R.id.ll_anpanshangzhangjiashu);
        i = _root.findViewById(R.id.ll_jiashu);
        j = _root.findViewById(R.id.ll_pofalv);
        k = _root.findViewById(R.id.ll_shourishangzhangjiashu);
        l = _root.findViewById(R.id.ll_touzizonge);
        n = _root.findViewById(R.id.newstock_history_head_CHScroll);
        o = _root.findViewById(R.id.newstock_listing_market_pListview);
        r = _root.findViewById(R.id.search_ll);
        s = _root.findViewById(R.id.top_titleview);
        t = _root.findViewById(R.id.tv_anpanshangzhangjiashu);
        u = _root.findViewById(R.id.tv_jiashu);
        w = _root.findViewById(R.id.tv_pofalv);
        x = _root.findViewById(R.id.tv_shourishangzhangjiashu);
        y = _root.findViewById(R.id.tv_touzizonge);
        z = _root.findViewById(R.id.tv_update_time);
        A = _root.findViewById(R.id.iv_pofalv_tip);
    }

    public abstract void setIsNight(boolean isNight);
}
