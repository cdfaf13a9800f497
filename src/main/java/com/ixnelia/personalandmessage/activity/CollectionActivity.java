/*
 * Shows a collection menu with two rows, each opening a separate list screen, one for subjects and
 * one for news, and closes on the title back button or the system back gesture. onCreate registers
 * the back callback and inflates the layout. It then resolves the widgets, applies day or night
 * colours and attaches this activity as the click handler, in that order, since each later step
 * uses the views found by setViews.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;

public class CollectionActivity extends BasePersonalActivity implements View.OnClickListener {

    public RelativeLayout titleBar;
    public TextView statusBarText;
    public ImageButton titleLeftButton;
    public RelativeLayout tcRow, zxRow;
    public LinearLayout contentLayout;
    public TextView text1, text2;
    public View divider2, divider1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is created enabled, so back presses go to handleBackPressed, which only
        // finishes the activity, the same outcome as the title back button.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CollectionActivity.this.handleBackPressed();
            }
        });

        setContentView(R.layout.personal_activity_collection);
        setStatusBarTheme();
        setViews();
        changeViewSkin();// 修改控件的皮肤
        setListeners();
        init();
    }
    private void handleBackPressed() {

        finish();

    }
    /**
     * 初始化生命各种控件
     */
    private void setViews() {
        divider2 = findViewById(R.id.divider2);
        divider1 = findViewById(R.id.divider1);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        text2 = (TextView) findViewById(R.id.text_zx);
        text1 = (TextView) findViewById(R.id.text_tc);
        // With a translucent status bar, the placeholder view is sized to the status bar height so
        // the content starts below it; otherwise it is hidden and takes no space.
        if (mTranslucent) {
            statusBarText.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarText.setVisibility(View.GONE);
        }
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        tcRow = (RelativeLayout) findViewById(R.id.rl_tc);
        zxRow = (RelativeLayout) findViewById(R.id.rl_zx);
    }

    /**
     * 设置控件不同皮肤的颜色
     */
    private void changeViewSkin() {
        // Each colour is chosen from BaseConfig.IS_NIGHT_SKIN as it stands during onCreate; this
        // class does not apply the colours again if the skin changes later.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(tcRow, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(zxRow, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(text2,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(text1,BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * 给控件加点击事件、滚动监听之类的
     */
    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        // Only the back button and the two rows get listeners; taps anywhere else on the screen do
        // nothing.
        tcRow.setOnClickListener(this);
        zxRow.setOnClickListener(this);
    }

    private void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_title_left) {
            finish();
        } else if (v.getId() == R.id.rl_tc) {
            // A new explicit Intent with no extras is built on every tap, and this menu is not
            // finished, so it stays underneath the opened list.
            Intent intent1 = new Intent();
            intent1.setClass(this, SubjectCollectionActivity.class);
            startActivity(intent1);
        } else if (v.getId() == R.id.rl_zx) {
            Intent intent2 = new Intent();
            intent2.setClass(this,NewsCollectionActivity.class);
            startActivity(intent2);
        }
    }
}
