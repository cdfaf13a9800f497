/*
 * Shows a two-option setting screen whose choice is stored as 0 or 1 under "hzldfg" in
 * JPreferences. Tapping either row stores the value, sets the "has_set_ups_and_downs_colors" flag,
 * posts a sticky ChangeSkinEvent, tells the IBTradeRouter service if one is registered, and closes
 * the screen. onResume reads the stored value back to set BaseConfig.IS_HZLD and the check marks
 * iv1/iv2. onStop then overwrites IS_HZLD and MarketTabConfig.isHZLD from AccountUtils.getHZLD and
 * passes them, with the night-skin flag, to BaseAppThemeConfig.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.example.personalandmessage.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.BaseAppThemeConfig;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;
import unnamed.ServiceLocator;

public class SetShowActivity extends BasePersonalActivity implements View.OnClickListener {
	public LinearLayout ll_content;
	public TextView tv_status_bar;
	public ImageButton ib_title_left;
	public RelativeLayout rl_title_bar;
	public RelativeLayout rl_hzld;
	public RelativeLayout rl_lzhd;
	public ImageView iv1, iv2;
	public View divider1, divider2;
	public TextView text_hzld, text_lzhd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The callback is created enabled, so the system back gesture goes to handleBackPressed,
		// which only finishes the activity, like the title-bar back button.
		registerBackPressedCallback(new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				handleBackPressed();
			}
		});
		// The layout must be set before setViews, because every findViewById there returns null
		// without it.
		setContentView(R.layout.personal_activity_setshow);
		setTitleBackPress();
		setViews();
		// Skin and listeners run after setViews because both read the fields that setViews fills
		// in; in the other order they would hit null views.
		changeViewSkin();
		setListeners();
	}
	
	private void changeViewSkin() {
		// Colours the status bar view taken from the base class title view, then applies day or
		// night colours to the background, both rows, their texts and the two dividers.
		setStatusBarTheme(top_titleview.getTvStatusBar());
		ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(ll_content, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(rl_hzld, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(rl_lzhd, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(text_hzld, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBase333Color(text_lzhd, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
	}

    /**
     * 处理返回键点击事件
     */
    private void handleBackPressed() {
        // 执行返回操作
        finish();
    }

	private void setListeners() {
		ib_title_left.setOnClickListener(this);
		rl_hzld.setOnClickListener(this);
		rl_lzhd.setOnClickListener(this);
	}

	private void setViews() {
		divider2 = findViewById(R.id.divider2);
		divider1 = findViewById(R.id.divider1);
		text_hzld = (TextView) findViewById(R.id.text_hzld);
		text_lzhd = (TextView) findViewById(R.id.text_lzhd);
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
		// With a translucent status bar the spacer view is resized to the system status bar height
		// so the title is not drawn under it; otherwise the spacer is removed from layout.
		if (mTranslucent) {
			final int statusBarHeight = getStatusBarHeight();
			tv_status_bar.getLayoutParams().height = statusBarHeight;
		} else {
			tv_status_bar.setVisibility(View.GONE);
		}
		ib_title_left = (ImageButton) findViewById(R.id.ib_title_left);
		rl_hzld = (RelativeLayout) findViewById(R.id.rl_hzld);
		rl_lzhd = (RelativeLayout) findViewById(R.id.rl_lzhd);
		
		iv1 = (ImageView) findViewById(R.id.iv_1);
		iv2 = (ImageView) findViewById(R.id.iv_2);
	
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_title_left) {
			finish();
		} else if (id == R.id.rl_hzld) {
			iv1.setVisibility(View.VISIBLE);
			iv2.setVisibility(View.INVISIBLE);
			// Writes 0 for the first row; onResume maps 0 to IS_HZLD true and 1 to false.
			JPreferences.getInstance(SetShowActivity.this).setInt("hzldfg", 0);
			JYB_User.getInstance(SetShowActivity.this).setBoolean("has_set_ups_and_downs_colors", true);
	        // Posted as sticky so subscribers that register later, such as screens created after
	        // this one closes, still get the latest skin event.
	        EventBus.getDefault().postSticky(new ChangeSkinEvent(BaseConfig.IS_NIGHT_SKIN));
			// The router service may not be registered, so the call is skipped when the lookup
			// returns null.
			IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
			if (router != null) {
				router.setHZLD(BaseApplication.context_language, true);
			}
			
			AnalyticSDKUtils.getInstance().traceEvent("clickMe_Setting","clickWhich","红涨绿跌");
			
			// The screen closes at once, so the check-mark change above is only briefly visible;
			// onResume shows the saved choice on the next visit.
			finish();
		} else if (id == R.id.rl_lzhd) {
			iv1.setVisibility(View.INVISIBLE);
			iv2.setVisibility(View.VISIBLE);
			
			
			AnalyticSDKUtils.getInstance().traceEvent("clickMe_Setting","clickWhich","绿涨红跌");
			JPreferences.getInstance(SetShowActivity.this).setInt("hzldfg", 1);
			JYB_User.getInstance(SetShowActivity.this).setBoolean("has_set_ups_and_downs_colors", true);
	        EventBus.getDefault().postSticky(new ChangeSkinEvent(BaseConfig.IS_NIGHT_SKIN));
			IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
			if (router != null) {
				router.setHZLD(BaseApplication.context_language, false);
			}
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Defaults to 0 when nothing was saved, so a first visit checks iv1 and sets IS_HZLD true.
		// Any value other than 0 or 1 leaves the flag and both marks unchanged.
		int fg = JPreferences.getInstance(SetShowActivity.this).getInt("hzldfg", 0);
		switch (fg) {
		case 0:
			BaseConfig.IS_HZLD = true;
			iv1.setVisibility(View.VISIBLE);
			iv2.setVisibility(View.INVISIBLE);
			break;
		case 1:
			BaseConfig.IS_HZLD = false;
			iv1.setVisibility(View.INVISIBLE);
			iv2.setVisibility(View.VISIBLE);
			break;
		}
		
	}

    @Override
    public void onStop() {
        super.onStop();
        // Whatever onResume set in IS_HZLD is replaced here by the value AccountUtils returns, and
        // both static flags are kept equal before the theme config is updated.
        MarketTabConfig.isHZLD = AccountUtils.getHZLD(context);
        BaseConfig.IS_HZLD = AccountUtils.getHZLD(context);
        BaseAppThemeConfig.INSTANCE.setNightSkinAndHZLD(MarketTabConfig.isNightSkin,MarketTabConfig.isHZLD);
    }
}
