/*
 * Opens push messages: on creation and on each new intent it takes the URL from the intent's data,
 * falling back to the JMessageExtra extra, and hands any non-empty URL to
 * BaseRouteService.openPushMessage.
 */
package com.velverio.market.applaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evdevan.comm.moduleconfig.BaseRouteService;

public class OpenClickActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    private void handleIntent(Intent intent) {
        try {
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                String url = "";
                if (intent.getData() != null) {
                    url = intent.getData().toString();
                }

                if (TextUtils.isEmpty(url) && intent.getExtras() != null) {
                    url = bundle.getString("JMessageExtra");
                }

                if (!TextUtils.isEmpty(url)) {
                    BaseRouteService.openPushMessage(this, url);
                }

            }
        } catch (Exception e) {
            // Any exception while reading the intent or opening the message closes this activity;
            // this method calls finish() nowhere else.
            finish();
        }
    }
}
