package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalActivityMyCommentBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.personalandmessage.fragment.MyCommentFragment;

/**
 * "My comments" (the personal centre's comment rows, for a logged-in user): the user's news
 * comments and stock discussions on two tabs, each a MyCommentFragment (type 0 and 1). No file of
 * the first commit holds this page; it is written from its binding (PersonalActivityMyCommentBindingImpl)
 * and its sister PersonalReplyMeActivityNew.
 */
public class MyCommentActivity extends MarketBaseActivity {
    public PersonalActivityMyCommentBinding binding;
    public String[] tabTitles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_my_comment);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.topTitleview.setTitle(getString(R.string.personal_center_my_comments));
        binding.topTitleview.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabTitles = new String[]{getString(R.string.tab_news), getString(R.string.base_stock)};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int index) {
                return MyCommentFragment.newInstance(index);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        binding.tabLayout.setViewPager(binding.viewPager);
    }
}
