/*
 * Toggles binding.w between VISIBLE and GONE on click and sets q's background drawable for the new
 * state and skin. Collapsing scrolls the fragment's refresh scroll view by minus the stored
 * pageCount. Expanding while pageCount is not positive registers a LvxieLayoutListener, which
 * later writes w's measured height into pageCount.
 */
package com.ixnelia.module_newstock.fragment;

import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockFragmentDetailsBriefLvxieBinding;

public class LvxieToggleClickListener implements View.OnClickListener {

    public final NewstockBriefFragment fragment;
    public final NewstockFragmentDetailsBriefLvxieBinding binding;

    public LvxieToggleClickListener(NewstockBriefFragment fragment, NewstockFragmentDetailsBriefLvxieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (binding.w.getVisibility() == View.VISIBLE) {
            binding.w.setVisibility(View.GONE);
            // While pageCount is not positive collapsing does not scroll; a stored 240 scrolls by
            // -240.
            if (NewstockBriefFragment.getPageCount(fragment) > 0) {
                NewstockBriefFragment.getRefreshScrollView(fragment).getRefreshableView().scrollBy(0, -NewstockBriefFragment.getPageCount(fragment));
            }
        } else if (binding.w.getVisibility() == View.GONE) {
            binding.w.setVisibility(View.VISIBLE);

            // Once measured, the height is reused on every later expand and no listener is added.
            if (NewstockBriefFragment.getPageCount(fragment) <= 0) {
                binding.w.getViewTreeObserver().addOnGlobalLayoutListener(new LvxieLayoutListener(this));
            }
        }

        // Visibility is read after the toggle, so an INVISIBLE w changes neither state nor
        // drawable.
        if (BaseConfig.IS_NIGHT_SKIN) {
            if (binding.w.getVisibility() == View.VISIBLE) {
                binding.q.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_night);
            } else if (binding.w.getVisibility() == View.GONE) {
                binding.q.setBackgroundResource(R.drawable.xingutongjiankuangxiala_night);
            }
        } else {
            if (binding.w.getVisibility() == View.VISIBLE) {
                binding.q.setBackgroundResource(R.drawable.xingutongjiankuangshouqi_day);
            } else if (binding.w.getVisibility() == View.GONE) {
                binding.q.setBackgroundResource(R.drawable.xingutongjiankuangxiala_day);
            }
        }
    }
}
