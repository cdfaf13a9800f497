/*
 * Toggles binding.w between VISIBLE and GONE on click, then gives o the background drawable for
 * the new state and the current day or night skin. Collapsing scrolls the fragment's refresh
 * scroll view by minus the height returned by getRequestCount. Expanding with no positive height
 * stored registers an IssuedataLayoutListener to measure it after layout.
 */
package com.ixnelia.module_newstock.fragment;

import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefIssuedataBinding;

public class IssuedataToggleClickListener implements View.OnClickListener {

    public final NewstockBriefFragment fragment;
    public final NewstockFragmentDetailsBriefIssuedataBinding binding;

    public IssuedataToggleClickListener(NewstockBriefFragment fragment, NewstockFragmentDetailsBriefIssuedataBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // A w that is INVISIBLE matches neither branch, so neither the visibility nor the
        // background changes.
        if (binding.w.getVisibility() == View.VISIBLE) {
            binding.w.setVisibility(View.GONE);
            // Until a positive height is stored no scroll is made; a stored 300 scrolls by -300.
            if (NewstockBriefFragment.getRequestCount(fragment) > 0) {
                NewstockBriefFragment.getRefreshScrollView(fragment).getRefreshableView().scrollBy(0, -NewstockBriefFragment.getRequestCount(fragment));
            }
        } else if (binding.w.getVisibility() == View.GONE) {
            binding.w.setVisibility(View.VISIBLE);

            if (NewstockBriefFragment.getRequestCount(fragment) <= 0) {
                binding.w.getViewTreeObserver().addOnGlobalLayoutListener(new IssuedataLayoutListener(this));
            }
        }

        // Visibility is read again here, so the drawable reflects the state just set.
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (binding.w.getVisibility() == View.VISIBLE) {
                binding.o.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_night);
            } else if (binding.w.getVisibility() == View.GONE) {
                binding.o.setBackgroundResource(R.drawable.xingutongjiankuangxiala_night);
            }
        } else {
            if (binding.w.getVisibility() == View.VISIBLE) {
                binding.o.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_day);
            } else if (binding.w.getVisibility() == View.GONE) {
                binding.o.setBackgroundResource(R.drawable.xingutongjiankuangxiala_day);
            }
        }
    }
}
