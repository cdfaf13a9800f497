/*
 * Shows a full-screen rank card for sharing, with up to two sides that each hold a
 * ShareRankFragment built from one of two beans passed in the launching Intent. onCreate reads the
 * beans and the screen type, then runs initView before initData, because initData's first
 * checkButton call reaches switchTab, which needs fragmentManager. checkButton restyles the side
 * toggles and hands 1 (left) or 2 (right) to switchTab. switchTab hides the tagged fragments,
 * creates the wanted one on first use and shows it. The share button turns the current fragment
 * into a bitmap and opens a QR-code share dialog.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ShareRankActivityBinding;
import com.ixnelia.quotes.quotes.fragment.ShareRankFragment;

import java.util.ArrayList;

public class MarketShareARKRankActivity extends MarketBaseActivity {

    /**
     * Points at this activity once onCreate runs; the status-bar call and the share dialog receive
     * it.
     */
    public MarketShareARKRankActivity activity;
    public ShareRankActivityBinding binding;

    /**
     * Read from the "downBean" extra and used for the left tab (tag "home"), while upBean feeds
     * the right tab (tag "market"); either is null when its extra is absent.
     */
    public MarketNewShareBean downBean;
    public MarketNewShareBean upBean;
    /**
     * Screen type from the "type" extra, default 1: types 1 and 2 get two labelled sides, any
     * other value hides both toggles and keeps one "home" tab, and checkButton sets icons only for
     * 1, 2 and 3.
     */
    public int rankType;

    /**
     * currentFragment is the fragment switchTab last showed, and the one the share button
     * captures.
     */
    public Fragment currentFragment, homeFragment, marketFragment;
    /**
     * Index last passed to switchTab; it starts at 0, so the first switch always runs the hide
     * pass.
     */
    public int currentTab;

    public FragmentManager fragmentManager;

    public ArrayList fragments = new ArrayList();
    /**
     * Fragment tags filled once in initData; switchTab looks each one up and hides it before
     * showing a tab.
     */
    public ArrayList tags = new ArrayList();

    private void initView() {
        fragmentManager = getSupportFragmentManager();
    }


    private void initData() {
        if (rankType == 1) {
            tags.add("home");
            tags.add("market");
            binding.tvLeft.setText(context.getResources().getString(R.string.zijinliuru));
            binding.tvRight.setText(context.getResources().getString(R.string.zijinliuchu));
        } else if (rankType == 2) {
            binding.tvLeft.setText(context.getResources().getString(R.string.zhanbizengjia));
            binding.tvRight.setText(context.getResources().getString(R.string.zhanbijianshao));
            tags.add("home");
            tags.add("market");
        } else {
            binding.llLeft.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.GONE);
            tags.add("home");
        }

        // Selects the left side at start, which paints the toggles and creates and shows the
        // "home" fragment.
        checkButton(true);

        // Runs the binding's pending first pass now, so its own tab listeners do not replace
        // these afterwards.
        binding.executePendingBindings();
        // Each tap calls checkButton again; tapping the side already shown skips the hide pass in
        // switchTab and just shows the same fragment again.
        binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkButton(true);
            }
        });

        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkButton(false);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareParam shareParam = new ShareParam();
                // Both tabs of this screen create a ShareRankFragment, so the cast matches
                // whichever side is current.
                shareParam.setOrgBitmap(((ShareRankFragment)currentFragment).getShareView());//传递分享的bitmap
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);//二维码内容
                shareParam.setNight(false);//夜间模式
                shareParam.setRank(true);//是排行榜分享
                shareParam.setTitleText(context.getString(R.string.tab_money_flow));
                BaseRouteService.showBottomQRcodeShareDialog(activity,shareParam,null);
            }
        });
    }

    /**
     * Restyles the toggles and card background for the chosen side (true = left, false = right),
     * then switches to tab 1 or 2; colours are the same for every type, and types other than 1, 2
     * and 3 keep the layout's own icons.
     */
    public void checkButton(boolean bool) {

        if (bool) {
            binding.llLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4d000000));
            binding.llRight.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_CF4440));
            if (this.rankType == 1) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_jq_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_jq_jian);
            } else if (this.rankType == 2) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_jian);
            } else if (this.rankType == 3) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_jian);
            }
        } else {
            binding.llLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            binding.llRight.setBackgroundColor(ContextCompat.getColor(context, R.color.color_4d000000));
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_353440));

            if (this.rankType == 1) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_jq_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_jq_check_jian);

            } else if (this.rankType == 2) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_check_jian);

            } else if (this.rankType == 3) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_check_jian);

            }
        }
        // Example: checkButton(false) on a type 2 screen lights the right toggle, marks its reduce
        // icon as checked, and calls switchTab(2), which shows the "market" fragment built from
        // upBean.
        switchTab(bool?1:2);
    }

    /**
     * Builds one transaction that hides the other tabs, adds the target fragment under its tag if
     * the manager lacks it, shows it and commits at once; index 1 means "home" from downBean, any
     * other index "market" from upBean, and any exception is printed and swallowed.
     */
    public void switchTab(int index) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < tags.size(); i++) {
                // The condition ignores i, so either every tagged fragment is hidden or none is;
                // the target hidden here is made visible again by the show step of the same
                // transaction.
                if (index != currentTab) {
                    Fragment t = fragmentManager.findFragmentByTag((String) tags.get(i));
                    if (t != null) {
                        transaction.hide(t);
                    }
                }
            }
            currentTab = index;
            try{
            switch (index){
                case 1:
                    homeFragment = fragmentManager.findFragmentByTag("home");
                    // Looking up by tag first reuses the fragment across taps, so each tag is
                    // added to the container at most once.
                    if(homeFragment == null){
                        homeFragment = ShareRankFragment.newInstance(downBean,rankType);
                        transaction.add(R.id.ll_main,homeFragment,"home");
                    }
                    currentFragment = homeFragment;
                    break;
                default:
                    marketFragment = fragmentManager.findFragmentByTag("market");
                    if(marketFragment == null){
                        marketFragment = ShareRankFragment.newInstance(upBean,rankType);
                        transaction.add(R.id.ll_main,marketFragment,"market");
                    }
                    currentFragment = marketFragment;
                    break;

            }

            if (currentFragment != null){
                // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment
                // is attached and visible on return, and it does not throw if the activity state
                // was already saved.
                transaction.show(currentFragment).commitNowAllowingStateLoss();
            }
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.share_rank_activity);

        // The extras must be read before initData, since checkButton builds fragments from
        // downBean, upBean and rankType.
        Intent intent = getIntent();
        downBean = (MarketNewShareBean)intent.getSerializableExtra("downBean");
        upBean = (MarketNewShareBean)intent.getSerializableExtra("upBean");
        rankType = intent.getIntExtra("type",1);

        activity = this;
        IBarUtil.setStatusBarOnlyDayTheme(activity,binding.statusBar);

        initView();
        initData();
    }

    /**
     * Pages come from fragments and titles from tags at the same position, so the two lists must
     * line up index by index.
     */
    public class ArkViewpageAdapter extends FragmentStatePagerAdapter {

        protected ArkViewpageAdapter() {
            super(null);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
             return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) tags.get(position);
        }
    }
}
