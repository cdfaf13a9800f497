/*
 * Shows a disclaimer text, with skin colours applied and a back button that closes the screen. The
 * text is taken from the value saved under jyb_market_disclaimer in CommSharedUtil when there is
 * one, and from a string resource otherwise. onCreate also starts a repeating RxJava timer whose
 * ticks are logged on the main thread, and onDestroy disposes it so the timer stops with the
 * activity.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.velverio.market.module.base.ui.MarketBaseActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DisclaimerActivity extends MarketBaseActivity {

    public RelativeLayout titleBar;
    public ImageButton titleLeftButton;
    public String disclaimerContent;
    public TextView disclaimerText, statusBarText;
    public LinearLayout contentLayout;
    /**
     * Handle of the interval subscription started in onCreate, kept so onDestroy can stop it.
     */
    public Disposable timerDisposable;

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(disclaimerText, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Static launcher using an explicit Intent with no extras.
     */
    public static void intentMe(Context context) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_disclaimer);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        titleBar = findViewById(R.id.rl_title_bar);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        setStatusBarTheme(statusBarText);
        disclaimerText = (TextView) findViewById(R.id.trade_disclaimer);
        disclaimerContent = CommSharedUtil.getInstance(context).getString("jyb_market_disclaimer");
        Resources resources = getResources();
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case falls
        // back to the about_mzsm resource. A stored value instead has each tab replaced by two
        // full-width spaces, so a tab at the start of a paragraph becomes a wide indent.
        if (TextUtils.isEmpty(disclaimerContent)) {
            disclaimerContent = resources.getString(R.string.about_mzsm);
        } else {
            disclaimerContent = disclaimerContent.replace("\t", "　　");
        }
        disclaimerText.setText(disclaimerContent);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after contentLayout and disclaimerText have been found, since it colours both.
        changeViewSkin();

        // The first tick, value 0, arrives after 1 second and each later one 3 seconds apart,
        // giving the values 0, 1 and 2 at seconds 1, 4 and 7.
        timerDisposable = Observable.interval(1L, 3L, TimeUnit.SECONDS)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object tick) {
                        LogUtils.d((Long) tick);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 记得释放
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
