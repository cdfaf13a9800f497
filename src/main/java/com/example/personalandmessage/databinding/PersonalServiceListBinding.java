package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/personal_service_list: the quote-server settings page (RDSServiceSettingActivity).
 * The first commit has no Impl for it; its fields keep the short names the page calls, all of the
 * option (ODS) server section: the section (i), its dividers (j, o), its server list (k), its title
 * text (l) and title bar (m), the "auto" row (p) with its label (n) and tick (q).
 */
public abstract class PersonalServiceListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout i;
    @NonNull
    public final View j;
    @NonNull
    public final ListView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final LinearLayout m;
    @NonNull
    public final TextView n;
    @NonNull
    public final View o;
    @NonNull
    public final RelativeLayout p;
    @NonNull
    public final ImageView q;

    protected PersonalServiceListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout i, View j,
            ListView k, TextView l, LinearLayout m, TextView n, View o, RelativeLayout p, ImageView q) {
        super(bindingComponent, root, localFieldCount);
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
