package com.ixnelia.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.search.voice.IVoiceParserImpl;
import com.ixnelia.module_search.R;

/**
 * Feeds recognizer events back to its owner activity through the static accessors.
 */
public class VoiceRecognizerListener implements RecognizerListener {

    public final MainSearchActivity owner;

    public VoiceRecognizerListener(MainSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onBeginOfSpeech() {
        int netType = JNetUtil.checkNetWork(MainSearchActivity.getNetCheckContext(owner));
        // Without network, the warning shows only while the press hint is still visible.
        if (netType == 0 && MainSearchActivity.getPressNoticeIcon(owner).getVisibility() == View.VISIBLE) {
            JToast.toastTop(MainSearchActivity.getTopToastContext(owner),
                    LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8);
            MainSearchActivity.getPressNoticeIcon(owner).setVisibility(View.GONE);
            MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
        // No error toast appears when the user released in the cancel zone. Code 10118 shows the
        // wei_jian_ce_dao_yuyin message. Code 20006 shows the permission message and sets
        // permissionDenied, which the next ACTION_UP consumes. Other codes only hide the icons.
        if (!MainSearchActivity.isWillCancel(owner)) {
            if (10118 == speechError.getErrorCode()) {
                JToast.toastTop(MainSearchActivity.getErrorToastContext(owner), MainSearchActivity.getStringContext(owner).getString(R.string.wei_jian_ce_dao_yuyin));
            } else if (20006 == speechError.getErrorCode()) {
                JToast.toastTop(MainSearchActivity.getToastContext(owner), MainSearchActivity.getResourcesContext(owner).getResources().getString(R.string.record_fail_permission_not_open));
                MainSearchActivity.setPermissionDenied(owner, true);
            }
        }
        MainSearchActivity.getCancelNoticeIcon(owner).setVisibility(View.GONE);
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        String text = IVoiceParserImpl.parseIatResult(recognizerResult.getResultString());
        // An empty parse only hides the listening icon. Otherwise the text is posted to uiHandler,
        // so views are touched on its thread.
        if (TextUtils.isEmpty(text)) {
            MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
        } else {
            owner.uiHandler.post(new VoiceResultRunnable(this, text));
        }
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
    }

    @Override
    public void onEndOfSpeech() {
        MainSearchActivity.getCancelNoticeIcon(owner).setVisibility(View.GONE);
        MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
    }
}
