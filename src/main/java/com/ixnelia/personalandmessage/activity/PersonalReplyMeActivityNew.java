package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalReplyMeActivityNewBinding;
import com.flyco.tablayout.widget.MsgView;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.personalandmessage.fragment.PersonalReplyMeFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageBadgeManager;

public class PersonalReplyMeActivityNew extends MarketBaseActivity  {
    public PersonalReplyMeActivityNewBinding binding;
    public String[] tabTitles;
    public PersonalReplyMePageAdapter pageAdapter;
    public List fragments = new ArrayList();
    public SparseArrayCompat fragmentCache = new SparseArrayCompat();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personal_reply_me_activity_new);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        init();
        setTabColor();
    }


    private void init() {
        IBarUtil.setStatusBarOnlyDayTheme(PersonalReplyMeActivityNew.this, binding.b.getTvStatusBar());
        binding.b.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabTitles = new String[2];
        tabTitles[0] = context.getString(R.string.tab_news);
        tabTitles[1] = context.getString(R.string.base_stock);

        pageAdapter = new PersonalReplyMePageAdapter(getSupportFragmentManager());
        binding.c.setOffscreenPageLimit(3);

        binding.c.setAdapter(pageAdapter);
        binding.a.setViewPager(binding.c);

        if (MessageBadgeManager.newsUnreadCount != 0) {
            binding.a.showMsg(0, MessageBadgeManager.newsUnreadCount);
            binding.a.setMsgMargin(0, 80, 5);
            MsgView rtv_1_1 = binding.a.getMsgView(0);
            if (rtv_1_1 != null) {
                rtv_1_1.setStrokeColor(getResources().getColor(R.color.jyb_base_color_red));
                rtv_1_1.setBackgroundColor(getResources().getColor(R.color.jyb_base_color_red));
            }

            // 重置
            MessageBadgeManager.newsUnreadCount = 0;
        }
        if (MessageBadgeManager.stockUnreadCount != 0) {
            binding.a.showMsg(1, MessageBadgeManager.stockUnreadCount);
            binding.a.setMsgMargin(1, 80, 5);
            MsgView rtv_1_1 = binding.a.getMsgView(1);
            if (rtv_1_1 != null) {
                rtv_1_1.setStrokeColor(getResources().getColor(R.color.jyb_base_color_red));
                rtv_1_1.setBackgroundColor(getResources().getColor(R.color.jyb_base_color_red));
            }

            // 重置
            MessageBadgeManager.stockUnreadCount = 0;
        }
    }


    private void setTabColor() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.a.setBackgroundColor(getResources().getColor(com.velverio.market.R.color.night_base_bg));
            binding.a.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
            binding.a.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_night_858B96));
            binding.a.setUnderlineColor(context.getResources().getColor(com.velverio.market.R.color.night_base_item_divide_color));
            binding.a.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.color_CCCCCC));
        } else {
            binding.a.setTextSelectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
            binding.a.setTextUnselectColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_666));
            binding.a.setIndicatorColor(context.getResources().getColor(com.velverio.market.R.color.jyb_base_color_333));
        }
    }

    /**
     * 获取viewpage的adapter
     */
    public class PersonalReplyMePageAdapter extends FragmentPagerAdapter {
        public PersonalReplyMePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int index) {
            return getFragment(index);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    public Fragment getFragment(int selectedIndex) {
        Fragment fragment = (Fragment) fragmentCache.get(selectedIndex);
        if (fragment != null) {
            return fragment;
        } else {
            Bundle args = new Bundle();
            PersonalReplyMeFragment reply_fragment = new PersonalReplyMeFragment();
            switch (selectedIndex) {
                case 0:
                    args.putInt("type", 2);
                    reply_fragment.setArguments(args);
                    break;
                case 1:
                    args.putInt("type", 1);
                    reply_fragment.setArguments(args);
                    break;
            }
            fragmentCache.put(selectedIndex, reply_fragment);
            return reply_fragment;
        }
    }

}
