/*
 * Shows a shareable rank card with up to two sides, built from two beans passed in the Intent. The
 * sides hold ShareRankFragment lists, or ShareRankListFragment CCASS lists for type 9. launch
 * packs the beans and the type under the keys onCreate reads back, and onCreate sets up
 * fragmentManager before initData, whose first checkButton call reaches switchTab. checkButton
 * restyles the toggles, card background and cloud view and maps screen type plus side to a tab
 * index. switchTab hides the tagged fragments and creates or reuses the one for that index. The
 * share button captures the current fragment as a bitmap for a QR-code share dialog.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdevan.comm.bean.MarketNewShareBean;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.IBarUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ShareRankActivityBinding;
import com.ixnelia.quotes.quotes.fragment.ShareRankFragment;
import com.ixnelia.quotes.quotes.fragment.ShareRankListFragment;

import java.util.ArrayList;

public class MarketShareRankActivity extends MarketBaseActivity {

    /**
     * Set at construction, so the listeners and the status-bar call can use it from onCreate on.
     */
    public MarketShareRankActivity activity = MarketShareRankActivity.this;
    public ShareRankActivityBinding binding;

    /**
     * downBean feeds the left list (tag "home" or "ccass"), upBean the right one ("market" or
     * "ccass1"); either is null when its extra is absent.
     */
    public MarketNewShareBean downBean;
    public MarketNewShareBean upBean;
    /**
     * Overwritten in onCreate by the "type" extra, itself defaulting to 1; types 1, 2, 7 and 9 get
     * two labelled sides, every other type one.
     */
    public int rankType = 1;

    public Fragment currentFragment, homeFragment, marketFragment;
    /**
     * Last tab index passed to switchTab (1, 2, 11 or 12 from checkButton); starting at 0 makes
     * the first switch run the hide pass.
     */
    public int currentTab;

    public FragmentManager fragmentManager;

    public ArrayList fragments = new ArrayList();
    /**
     * Fragment tags for this screen type, filled once in initData; switchTab hides each of them
     * when the tab changes.
     */
    public ArrayList tags = new ArrayList();

    private void initView() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Starts this screen with both beans as Serializable extras; the keys must match the ones
     * onCreate reads.
     */
    public static void launch(Context context, MarketNewShareBean downBean, MarketNewShareBean upBean, int type) {
        Intent i = new Intent(context, MarketShareRankActivity.class);
        i.putExtra("downBean", downBean);
        i.putExtra("upBean", upBean);
        i.putExtra("type", type);
        context.startActivity(i);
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
        } else if(rankType == 7){
            binding.tvLeft.setText(context.getResources().getString(R.string.saohuobang));
            binding.tvRight.setText(context.getResources().getString(R.string.zapanbang));
            tags.add("home");
            tags.add("market");
        } else if (rankType == 9){
            binding.tvLeft.setText(context.getResources().getString(R.string.shang_shi_shou_ri_pai_huo_lv));
            binding.tvRight.setText(context.getResources().getString(R.string.ccass_pai_huo));
            tags.add("ccass");
            tags.add("ccass1");
        } else{
            binding.llLeft.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.GONE);
            tags.add("home");
        }

        // Opens the left side first, which for type 9 means tab 11 rather than 1.
        checkButton(true);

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

                // Picks the bitmap by the current fragment's class so both list kinds can be
                // shared; if currentFragment is neither, for instance still null, the dialog gets
                // a null bitmap.
                Bitmap bitmap = currentFragment instanceof ShareRankFragment? ((ShareRankFragment)currentFragment).getShareView():currentFragment instanceof ShareRankListFragment ? ((ShareRankListFragment)currentFragment).getShareView():null;

                shareParam.setOrgBitmap(bitmap);//传递分享的bitmap
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);//二维码内容
                shareParam.setNight(false);//夜间模式
                shareParam.setRank(true);//是排行榜分享
                shareParam.setTitleText(context.getString(R.string.tab_money_flow));
                BaseRouteService.showBottomQRcodeShareDialog(activity,shareParam,null);
            }
        });
    }

    /**
     * Maps the screen type plus the selected side to a tab index for switchTab. true means the
     * left tab, false the right one. The cloud view is shown only when BaseConfig.isIxneLia8() is
     * true.
     */
    public void checkButton(boolean bool) {

        binding.cloudView.setVisibility(BaseConfig.isIxneLia8()?View.VISIBLE:View.GONE);
        // tab to show: 1 / 2 for the plain rank lists, 11 / 12 for the CCASS lists
        int rankType = 2;
        // The local rankType shadows the field: this.rankType is the screen type, the local one
        // the tab index, which stays 2 on the right side for every type but 9.
        if (bool) {
            binding.llLeft.setBackgroundResource(R.drawable.base_4_30_000000_bg);
            binding.llRight.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, BaseConfig.isIxneLia8()?R.color.jyb_color_2086FF:R.color.color_CF4440));
            binding.cloudView.setBackgroundResource(R.drawable.share_rank_cloud_bg);
            if (this.rankType == 1) {
                rankType = 1;
                binding.ivLeft.setImageResource(R.drawable.share_rank_jq_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_jq_jian);
            } else if (this.rankType == 2) {
                rankType = 1;
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_jian);
            } else if (this.rankType == 3) {
                rankType = 1;
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_check_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_jian);
            } else if(this.rankType == 7){
                rankType = 1;
                binding.ivLeft.setImageResource(R.drawable.share_rank_shb_check);
                binding.ivRight.setImageResource(R.drawable.share_rank_zpb);
            } else if(this.rankType == 8){
                // Type 8 sets no icons. Its IxneLia8 background is the same colour already set for
                // the selected state.
                rankType = 1;
                if(BaseConfig.isIxneLia8())binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_color_2086FF));
            } else if(this.rankType == 9){
                // Example: a type 9 screen on the left picks tab 11, which switchTab turns into
                // the "ccass" ShareRankListFragment built from downBean with the flag true.
                rankType = 11;
                if(BaseConfig.isIxneLia8())binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_color_2086FF));
                binding.ivLeft.setImageResource(R.drawable.share_rank_margin);
                binding.ivRight.setImageResource(R.drawable.share_rank_ccass);
            } else {
                // Unlisted types still open tab 1, the single "home" tab initData set up for them,
                // with no icons set.
                rankType = 1;
            }
        } else {
            binding.llLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            binding.llRight.setBackgroundResource(R.drawable.base_4_30_000000_bg);
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, BaseConfig.isIxneLia8()?R.color.color_282829:R.color.color_353440));
            binding.cloudView.setBackgroundResource(R.drawable.share_rank_cloud_bk_bg);

            if (this.rankType == 1) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_jq_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_jq_check_jian);

            } else if (this.rankType == 2) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_check_jian);

            } else if (this.rankType == 3) {
                binding.ivLeft.setImageResource(R.drawable.share_rank_zb_jia);
                binding.ivRight.setImageResource(R.drawable.share_rank_zb_check_jian);

            } else if(this.rankType == 7){
                binding.ivLeft.setImageResource(R.drawable.share_rank_shb);
                binding.ivRight.setImageResource(R.drawable.share_rank_zpb_check);
            }else if(this.rankType == 9){
                // Type 9 puts the selected-side colours back on the card and cloud view, so both
                // CCASS tabs share one highlight scheme and only the toggle backgrounds show the
                // chosen side; tab 12 shows "ccass1" from upBean.
                rankType = 12;
                binding.cloudView.setBackgroundResource(R.drawable.share_rank_cloud_bg);
                binding.viewBg.setBackgroundColor(ContextCompat.getColor(context, BaseConfig.isIxneLia8()? R.color.jyb_color_2086FF:R.color.color_CF4440));
                binding.llLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                binding.llRight.setBackgroundResource(R.drawable.base_4_30_000000_bg);
                binding.ivLeft.setImageResource(R.drawable.share_rank_margin);
                binding.ivRight.setImageResource(R.drawable.share_rank_ccass);
            }
        }
        // Example: type 7 with bool false leaves the local at 2, so switchTab(2) falls to the
        // default case and shows the "market" ShareRankFragment built from upBean.
        switchTab(rankType);
    }

    /**
     * Hides the tagged fragments when the tab changes, then reuses or creates the fragment for
     * index: 1 is "home", 11 "ccass", 12 "ccass1", anything else "market". Here rankType is the
     * field, so new fragments get the screen type, not the tab index. Exceptions are printed and
     * swallowed.
     */
    public void switchTab(int index) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < tags.size(); i++) {
                // The condition ignores i, so all tagged fragments are hidden or none; the target
                // hidden here is shown again later in the same transaction.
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
                    if(homeFragment == null){
                        homeFragment = ShareRankFragment.newInstance(downBean,rankType);
                        transaction.add(R.id.ll_main,homeFragment,"home");
                    }
                    currentFragment = homeFragment;
                    break;
                case 11:
                    homeFragment = fragmentManager.findFragmentByTag("ccass");
                    if(homeFragment == null){
                        // The two CCASS lists differ in bean and flag: true with downBean here,
                        // false with upBean for "ccass1".
                        homeFragment = ShareRankListFragment.Companion.getInstance(downBean,rankType,true);
                        transaction.add(R.id.ll_main,homeFragment,"ccass");
                    }
                    currentFragment = homeFragment;
                    break;
                case 12:
                    marketFragment = fragmentManager.findFragmentByTag("ccass1");
                    if(marketFragment == null){
                        marketFragment = ShareRankListFragment.Companion.getInstance(upBean,rankType,false);
                        transaction.add(R.id.ll_main,marketFragment,"ccass1");
                    }
                    currentFragment = marketFragment;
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
                // Commits synchronously so the fragment is attached and visible on return, without
                // throwing if state was already saved.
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
        // Hands this activity to the layout's data-binding variable.
        binding.setActivity(this);
        Intent intent = getIntent();
        downBean = (MarketNewShareBean)intent.getSerializableExtra("downBean");
        upBean = (MarketNewShareBean)intent.getSerializableExtra("upBean");
        // The extras must be in place before initData, since its first checkButton call creates a
        // fragment from them.
        rankType = intent.getIntExtra("type",1);

        IBarUtil.setStatusBarOnlyDayTheme(activity,binding.statusBar);

        initView();
        initData();
    }
}
