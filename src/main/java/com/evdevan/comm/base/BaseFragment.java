package com.evdevan.comm.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the context it is attached to in {@link #context}, set
 * before Fragment's onAttach, so subclasses' onAttach code (either overload) can use it.
 */
public class BaseFragment extends Fragment {

    public Context context;

    /** Kinds of empty view a subclass shows, as in BaseActivity: no data, or a failed load. */
    protected int NODATA = 1;
    protected int FAILURE = 0;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }
}
