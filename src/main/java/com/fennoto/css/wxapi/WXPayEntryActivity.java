/*
 * Receives WeChat payment results: the start intent and any later intent go to a WeChat API
 * handler built with the app's WeChat app id, which calls back onReq or onResp. onResp turns the
 * pay result code into closing the screen and, for failure or success, a broadcast limited to this
 * app's package that carries a PAY_RESULT_SUCCESS extra.
 */
package com.fennoto.css.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.velverio.market.R;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public Intent resultIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPackage keeps the broadcast inside this application, so only its own receivers see
        // the payment outcome.
        resultIntent = new Intent("android.net.conn.LEVEL2_ACTIVITY");
        resultIntent.setPackage(getPackageName());
        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.weixin_appid));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent that is handled
        // next.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    //请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d(baseReq.openId);
    }

    //响应回调
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("errCode = " + baseResp.errCode);
        //微信支付发送回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The numeric code is compared as text, so -2 becomes "-2" and takes the cancel
            // branch; codes other than -2, -1 and 0 send no broadcast and leave the screen open.
            String errCode = String.valueOf(baseResp.errCode);
            //用户取消
            if (TextUtils.equals("-2", errCode)) {
                onBackPressed();
                finish();
            } else if (TextUtils.equals("-1", errCode)) {
                resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_Fail");
                sendBroadcast(resultIntent);
                finish();
            } else if (TextUtils.equals("0", errCode)) {
                finish();
                resultIntent.putExtra("PAY_RESULT_SUCCESS", "PAY_RESULT_SUCCESS");
                sendBroadcast(resultIntent);
            }
        }
    }
}
