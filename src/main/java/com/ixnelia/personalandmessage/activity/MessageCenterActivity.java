package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalActivityMessageCenterBinding;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.module.base.ui.MarketBaseActivity;

import unnamed.MessageBadgeManager;

/**
 * 消息中心 (BaseRouteConfig.startMessageNoticeCenterActivity: the home bell, the personal centres;
 * the trade account's bell by the route /user/MessageNoticeCenterActivity). No file of the first
 * commit holds this page; it is written from its binding (PersonalActivityMessageCenterBindingImpl)
 * and the pages its rows open: the new stock secretary opens MessageLittleSecretaryActivity, the
 * price alerts PersonalStockPriceNoticeActivity (the alerts received), the comments row the replies
 * to the user's comments (WriteBackActivity), the replies row PersonalReplyMeActivityNew, the
 * rows named like a push list's title open PersonalPushListActivity with that list's type.
 */
public class MessageCenterActivity extends MarketBaseActivity implements View.OnClickListener {

    public PersonalActivityMessageCenterBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.personal_activity_message_center);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.topTitleview.setTitle(getString(R.string.message_center_title));
        binding.topTitleview.ib_title_left.setOnClickListener(this);
        View[] rows = {binding.rlHyfw, binding.rlGjtx, binding.rlXgtx, binding.itemLayout10, binding.rlddxx1,
                binding.itemLayout11, binding.rlGggg1, binding.rlChiguyidong, binding.itemLayout5,
                binding.rlZgtts, binding.itemLayout14, binding.rlYdld, binding.itemLayout7,
                binding.itemLayout1, binding.itemLayout12, binding.rljghtx, binding.itemLayout13,
                binding.itemLayout9, binding.rlXttz, binding.itemLayout3, binding.itemLayout4,
                binding.itemLayout8, binding.rlLytx, binding.rlHfwd};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
    }

    /**
     * The push list type a row opens (its title is that list's title), or 0 for a row that opens
     * none. The rows without an id (the Impl's itemLayoutN): 1 ARK, 2 announcements, 3 price alerts
     * (second group), 4 lock-up expiry, 5 trade alerts, 6 broker notices, 7 SHZP, 8 data reports,
     * 9 daily push, 10 new stocks (second group), 11 orders (second group), 12 institution tracking,
     * 13 company accounts, 14 seat tracking.
     */
    public int pushTypeOf(View view) {
        if (view == binding.rlXgtx || view == binding.itemLayout10) {
            return MessageBadgeManager.MESSAGE_XGTX;
        } else if (view == binding.rlddxx1 || view == binding.itemLayout11) {
            return MessageBadgeManager.DINGDAN_XIAOXI;
        } else if (view == binding.rlGggg1) {
            return MessageBadgeManager.STOCK_NOTICE;
        } else if (view == binding.rlChiguyidong) {
            return MessageBadgeManager.CHIGU_YIDONG_TIXING;
        } else if (view == binding.itemLayout5) {
            return MessageBadgeManager.TRADERING_TIPS;
        } else if (view == binding.rlZgtts) {
            return MessageBadgeManager.MESSAGE_ZGTTS;
        } else if (view == binding.itemLayout14) {
            return MessageBadgeManager.AN_XIWEI_TONGJI;
        } else if (view == binding.rlYdld) {
            return MessageBadgeManager.MARKET_YIDONGLEIDA;
        } else if (view == binding.itemLayout7) {
            return MessageBadgeManager.SAOHUO_ZAPAN;
        } else if (view == binding.itemLayout1) {
            return MessageBadgeManager.ARK_TUISONG;
        } else if (view == binding.itemLayout12) {
            return MessageBadgeManager.JIGOU_ZHUIZONG;
        } else if (view == binding.rljghtx) {
            return MessageBadgeManager.JIGOU_HAOTIXING;
        } else if (view == binding.itemLayout13) {
            return MessageBadgeManager.QIYE_HAOTIXING;
        } else if (view == binding.itemLayout9) {
            return MessageBadgeManager.EVERYDAY_PUSH;
        } else if (view == binding.rlXttz) {
            return MessageBadgeManager.XI_TONG_TONG_ZHI;
        } else if (view == binding.itemLayout3) {
            return MessageBadgeManager.STOCK_PRICE_REMIND;
        } else if (view == binding.itemLayout4) {
            return MessageBadgeManager.JIE_JIN_TI_XING;
        } else if (view == binding.itemLayout8) {
            return MessageBadgeManager.SHU_JU_BAO_GAO;
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.topTitleview.ib_title_left) {
            finish();
        } else if (view == binding.rlHyfw) {
            startActivity(new Intent(this, MessageLittleSecretaryActivity.class));
        } else if (view == binding.rlGjtx) {
            startActivity(new Intent(this, PersonalStockPriceNoticeActivity.class));
        } else if (view == binding.rlLytx) {
            startActivity(new Intent(this, WriteBackActivity.class));
        } else if (view == binding.rlHfwd) {
            startActivity(new Intent(this, PersonalReplyMeActivityNew.class));
        } else if (pushTypeOf(view) != 0) {
            PersonalPushListActivity.launch(this, pushTypeOf(view), null);
        }
    }
}
