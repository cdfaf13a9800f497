package com.ixnelia.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.search.voice.IVoiceParserImpl;
import com.ixnelia.module_search.R;

public class VoiceRecognizerListener implements RecognizerListener {
    public final SearchStockActivity activity;

    public VoiceRecognizerListener(SearchStockActivity me) {
        activity = me;
    }

    @Override
    public void onBeginOfSpeech(){
        // Offline while the user is still holding the button (press hint visible), a network toast
        // is shown once. Hiding the hint keeps it from repeating.
        if (JNetUtil.checkNetWork(SearchStockActivity.getNetCheckContext(activity)) == 0) {
            if(SearchStockActivity.getPressNoticeIcon(activity).getVisibility() == View.VISIBLE){
                JToast.toastTop(SearchStockActivity.getNetErrorToastContext(activity), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8);
                SearchStockActivity.getPressNoticeIcon(activity).setVisibility(View.GONE);
                SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResult(final RecognizerResult paramAnonRecognizerResult, boolean isLast){
        String str = IVoiceParserImpl.parseIatResult(paramAnonRecognizerResult.getResultString());
        LogUtil.e("VoiceSearchView","科大讯飞解析@@" + str);
        // Empty parses are dropped so they never clear the search box.
        if(TextUtils.isEmpty(str)) {
            return;
        }
        // The handler is bound to the main thread, so views are updated there.
        activity.uiHandler.post(new RecognizedTextTask(this, str));
    }

    @Override
    public void onEndOfSpeech(){
        SearchStockActivity.getCancelNoticeIcon(activity).setVisibility(View.GONE);
        SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
    }

    @Override
    public void onError(SpeechError error){
        SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
        // Errors after a slide-to-cancel show no toast.
        if(!SearchStockActivity.isVoiceCancelled(activity)){
            if(10118 == error.getErrorCode()){
                JToast.toastTop(SearchStockActivity.getVoiceErrorContext(activity), SearchStockActivity.getStringContext(activity).getString(R.string.wei_jian_ce_dao_yuyin));
            }else if(20006 == error.getErrorCode()){
                JToast.toastTop(SearchStockActivity.getPermissionToastContext(activity), SearchStockActivity.getPermissionResContext(activity).getResources().getString(R.string.record_fail_permission_not_open));
                // Sets permissionDenied, which the next ACTION_UP consumes so it does not show the
                // searching hint.
                SearchStockActivity.setPermissionDenied(activity, true);
            }
        }
        SearchStockActivity.getCancelNoticeIcon(activity).setVisibility(View.GONE);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data){

    }
}
