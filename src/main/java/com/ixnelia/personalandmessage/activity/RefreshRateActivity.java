/*
 * Lets the user pick one refresh setting for 2G and one for Wi-Fi, stored as ints under the
 * preference keys "refresh_2g" (0, 5, 15, 30 or 60) and "refresh_wifi" (0 or 5). Each row has a
 * check icon. onResume reads both keys, hides that group's checks and shows the one that matches
 * the stored value. onClick does the same for the tapped row and writes its value at once, so
 * there is no separate save step. The two groups are independent, each with its own hide helper,
 * and both the title's left button and the system back press finish the screen.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.shareprefe.JPreferences;

/**
 * 刷新频率
 *
 */

public class RefreshRateActivity extends BasePersonalActivity implements View.OnClickListener {
    public TextView statusBarView;
    public RelativeLayout titleBar;
    public ImageButton titleLeftButton;
    /**
     * Rows pair with the checks on the next line by position: the first five form the 2G group
     * with values 0, 5, 15, 30, 60, and the last two form the Wi-Fi group with values 0 and 5.
     */
    public RelativeLayout noRefreshRow, refresh5Row, refresh15Row, refresh30Row, refresh60Row, wifi0Row, wifi5Row;
    public ImageView noRefreshCheck, refresh5Check, refresh15Check, refresh30Check, refresh60Check, wifi0Check, wifi5Check;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses are routed to handleBackPressed, which only finishes the activity, the same
        // as the title's left button.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.personal_activity_refreshrate);
        setTitleBackPress();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        init();
    }

    private void handleBackPressed() {
        finish();
    }

    private void changeViewSkin() {
    }

    private void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key reads as 0, so a fresh install shows the "no refresh" row checked.
        int refresh_frequency_2g = JPreferences.getInstance(this).getInt("refresh_2g", 0);
        switch (refresh_frequency_2g) {
            case 0:
                hide2gIcons();
                noRefreshCheck.setVisibility(View.VISIBLE);
                break;
            case 5:
                hide2gIcons();
                refresh5Check.setVisibility(View.VISIBLE);
                break;
            case 15:
                hide2gIcons();
                refresh15Check.setVisibility(View.VISIBLE);
                break;
            case 30:
                hide2gIcons();
                refresh30Check.setVisibility(View.VISIBLE);
                break;
            case 60:
                hide2gIcons();
                refresh60Check.setVisibility(View.VISIBLE);
                break;
            // A stored value other than the five listed leaves every 2G check at the visibility
            // the layout gave it.
            default:
                break;
        }
        int refresh_frequency_wifi = JPreferences.getInstance(this).getInt("refresh_wifi", 0);
        switch (refresh_frequency_wifi) {
            case 0:
                hideWifiIcons();
                wifi0Check.setVisibility(View.VISIBLE);
                break;
            case 5:
                hideWifiIcons();
                wifi5Check.setVisibility(View.VISIBLE);
                break;
            // Only 0 and 5 are recognised for Wi-Fi; any other value leaves the Wi-Fi checks
            // untouched.
            default:
                break;
        }
    }

    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        noRefreshRow.setOnClickListener(this);
        refresh5Row.setOnClickListener(this);
        refresh15Row.setOnClickListener(this);
        refresh30Row.setOnClickListener(this);
        refresh60Row.setOnClickListener(this);
        wifi0Row.setOnClickListener(this);
        wifi5Row.setOnClickListener(this);
    }

    private void setViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        noRefreshRow = (RelativeLayout) findViewById(R.id.rl_norefresh);
        refresh5Row = (RelativeLayout) findViewById(R.id.rl_refresh5);
        refresh15Row = (RelativeLayout) findViewById(R.id.rl_refresh15);
        refresh30Row = (RelativeLayout) findViewById(R.id.rl_refresh30);
        refresh60Row = (RelativeLayout) findViewById(R.id.rl_refresh60);
        wifi0Row = (RelativeLayout) findViewById(R.id.rl_wifi0);
        wifi5Row = (RelativeLayout) findViewById(R.id.rl_wifi5);
        // iv_1 to iv_5 are the 2G checks and iv_6 and iv_7 are the Wi-Fi checks, in the same order
        // as the rows above.
        noRefreshCheck = (ImageView) findViewById(R.id.iv_1);
        refresh5Check = (ImageView) findViewById(R.id.iv_2);
        refresh15Check = (ImageView) findViewById(R.id.iv_3);
        refresh30Check = (ImageView) findViewById(R.id.iv_4);
        refresh60Check = (ImageView) findViewById(R.id.iv_5);
        wifi0Check = (ImageView) findViewById(R.id.iv_6);
        wifi5Check = (ImageView) findViewById(R.id.iv_7);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.rl_norefresh) {
            // Each branch hides its whole group before showing one check, so exactly one mark is
            // visible in that group, then stores the matching value; the other group is not
            // touched.
            hide2gIcons();
            noRefreshCheck.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_2g", 0);
        } else if (id == R.id.rl_refresh5) {
            hide2gIcons();
            refresh5Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_2g", 5);
        } else if (id == R.id.rl_refresh15) {
            hide2gIcons();
            refresh15Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_2g", 15);
        } else if (id == R.id.rl_refresh30) {
            hide2gIcons();
            refresh30Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_2g", 30);
        } else if (id == R.id.rl_refresh60) {
            hide2gIcons();
            refresh60Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_2g", 60);
        } else if (id == R.id.rl_wifi0) {
            hideWifiIcons();
            wifi0Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_wifi", 0);
        } else if (id == R.id.rl_wifi5) {
            hideWifiIcons();
            wifi5Check.setVisibility(View.VISIBLE);
            JPreferences.getInstance(this).setInt("refresh_wifi", 5);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each check's space, so rows do not shift when the mark
     * moves.
     */
    public final void hide2gIcons() {
        noRefreshCheck.setVisibility(View.INVISIBLE);
        refresh5Check.setVisibility(View.INVISIBLE);
        refresh15Check.setVisibility(View.INVISIBLE);
        refresh30Check.setVisibility(View.INVISIBLE);
        refresh60Check.setVisibility(View.INVISIBLE);
    }

    public final void hideWifiIcons() {
        wifi0Check.setVisibility(View.INVISIBLE);
        wifi5Check.setVisibility(View.INVISIBLE);
    }
}
