/*
 * Lets the user choose the day or the night skin. initData reads the current
 * BaseConfig.IS_NIGHT_SKIN and shows the matching check mark. A tap on either row moves the mark,
 * records the choice in nightSkinSelected and calls applySkin. applySkin sets the "has_set_skin"
 * flag, switches skin only when the choice differs from the current one, refreshes AppTheme and
 * finishes, so one tap ends the screen.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.skin.AppTheme;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;

import unnamed.SkinUtils;

/**
 * 昼暗夜切换
 *
 */

public class ChangeSkinActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout blackLayout, whiteLayout;

    public TextView blackLabel, whiteLabel;

    /**
     * 是否选择了夜间模式
     *
     */
    public boolean nightSkinSelected;


    /**
     * 初始是否是夜间模式
     *
     */
    public boolean initialNightSkin;


    public View topDivider, bottomDivider;

    public LinearLayout contentLayout;

    public ImageView blackCheckImage, whiteCheckImage;

    /**
     * 标题栏
     *
     */
    public RelativeLayout titleBar;
    public ImageButton backButton;
    public TextView statusBarView;

    /**
     * 根据夜间模式和白天模式更换皮肤颜色
     *
     */
    private void changeViewSkin() {
        // 白天夜间模式通用的颜色
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(blackLayout,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(whiteLayout,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(topDivider,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(bottomDivider,BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(blackLabel, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(whiteLabel, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * 初始化布局数据
     *
     */
    private void initData() {
        initialNightSkin = BaseConfig.IS_NIGHT_SKIN;
        nightSkinSelected = BaseConfig.IS_NIGHT_SKIN;
        if (initialNightSkin) {
            blackCheckImage.setVisibility(View.VISIBLE);
            whiteCheckImage.setVisibility(View.GONE);
        } else {
            blackCheckImage.setVisibility(View.GONE);
            whiteCheckImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 相应点击事件
     *
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids compared are those of the two row layouts, which are the only views given this
        // listener in initListener.
        if (id == R.id.tv_black_layout) {
            // 夜间模式
            blackCheckImage.setVisibility(View.VISIBLE);
            whiteCheckImage.setVisibility(View.GONE);
            nightSkinSelected = true;
            applySkin(true);
        } else if (id == R.id.tv_wite_layout) {
            // 白天模式
            blackCheckImage.setVisibility(View.GONE);
            whiteCheckImage.setVisibility(View.VISIBLE);
            nightSkinSelected = false;
            applySkin(false);
        }
    }

    /**
     * 初始化监听器
     *
     */
    private void initListener() {
        blackLayout.setOnClickListener(this);
        whiteLayout.setOnClickListener(this);
    }

    /**
     * 初始化控件
     *
     */
    private void initview() {
        blackLabel = (TextView) findViewById(R.id.tv_black);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        whiteLabel = (TextView) findViewById(R.id.tv_wite);
        topDivider = findViewById(R.id.divider1);
        bottomDivider = findViewById(R.id.divider2);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        blackCheckImage = (ImageView) findViewById(R.id.img_black);
        whiteCheckImage = (ImageView) findViewById(R.id.img_wite);
        // Both marks start hidden; initData then shows the one that matches the current skin.
        blackCheckImage.setVisibility(View.GONE);
        whiteCheckImage.setVisibility(View.GONE);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        blackLayout = (RelativeLayout) findViewById(R.id.tv_black_layout);
        whiteLayout = (RelativeLayout) findViewById(R.id.tv_wite_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_skin);
        setTitleBackPress();
        setStatusBarTheme();
        // Views are looked up before changeViewSkin and initData use them, and listeners are
        // attached last so no click arrives before the marks are set.
        initview();
        changeViewSkin();
        initData();
        initListener();

    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 应用皮肤效果
     *
     * @param isNightModel
     */
    public final void applySkin(boolean isNightModel) {
        // The flag is written on every tap, even when the user re-selects the skin already in use.
        JYB_User.getInstance(context).setBoolean("has_set_skin", true);
        // If night is active and night is tapped, nothing is switched and the code only refreshes
        // and finishes; tapping day instead calls switchToDay.
        if (isNightModel != BaseConfig.IS_NIGHT_SKIN) {
            // Here nightSkinSelected always equals isNightModel, because onClick sets it just
            // before calling this method.
            if (nightSkinSelected) {
                SkinUtils.switchToNight(MarketApplication.baseContext, false);
            } else {
                SkinUtils.switchToDay(MarketApplication.baseContext, true);
            }
        }
        // Runs whether or not a switch happened, so the theme is refreshed on every choice.
        AppTheme.INSTANCE.updateSkin();

        finish();
    }
}
