/*
 * Relays speech recognizer events to the voice UI of one page: either a MainSearchActivity (owner)
 * or a SearchStockActivity (activity). The constructor used sets one and leaves the other null.
 * Each callback tests activity first, runs that page's branch and returns, otherwise it works on
 * owner. Parsed text is posted to the page's uiHandler as a task, while errors and end of speech
 * hide the listening and cancel icons.
 */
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

/**
 * Feeds recognizer events back to its owner activity through the static accessors. The first
 * commit has a second class of this name (VoiceRecognizerListener.2.java) for SearchStockActivity;
 * its members stand here too: made with that page (activity), each event takes its branch.
 */
public class VoiceRecognizerListener implements RecognizerListener {

    public final MainSearchActivity owner;
    /**
     * Exactly one of owner and activity is non-null, depending on the constructor.
     */
    public final SearchStockActivity activity;

    public VoiceRecognizerListener(MainSearchActivity owner) {
        this.owner = owner;
        this.activity = null;
    }

    public VoiceRecognizerListener(SearchStockActivity me) {
        activity = me;
        this.owner = null;
    }

    @Override
    public void onBeginOfSpeech() {
        // When checkNetWork returns 0 while the press notice is still visible, the page shows the
        // BASE_NET_WORK_ERROR8 toast and hides the notice and the listening hint. In any other
        // case nothing happens.
        if (activity != null) {
            if (JNetUtil.checkNetWork(SearchStockActivity.getNetCheckContext(activity)) == 0) {
                if(SearchStockActivity.getPressNoticeIcon(activity).getVisibility() == View.VISIBLE){
                    JToast.toastTop(SearchStockActivity.getNetErrorToastContext(activity), LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8);
                    SearchStockActivity.getPressNoticeIcon(activity).setVisibility(View.GONE);
                    SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
                }
            }
            return;
        }
        int netType = JNetUtil.checkNetWork(MainSearchActivity.getNetCheckContext(owner));
        if (netType == 0 && MainSearchActivity.getPressNoticeIcon(owner).getVisibility() == View.VISIBLE) {
            JToast.toastTop(MainSearchActivity.getTopToastContext(owner),
                    LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8);
            MainSearchActivity.getPressNoticeIcon(owner).setVisibility(View.GONE);
            MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        // An error always hides the listening hint and the cancel notice. Toasts appear only when
        // the user did not slide off to cancel: 10118 shows wei_jian_ce_dao_yuyin, 20006 shows
        // record_fail_permission_not_open and sets permissionDenied, and other codes show nothing.
        if (activity != null) {
            SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
            if(!SearchStockActivity.isVoiceCancelled(activity)){
                if(10118 == speechError.getErrorCode()){
                    JToast.toastTop(SearchStockActivity.getVoiceErrorContext(activity), SearchStockActivity.getStringContext(activity).getString(R.string.wei_jian_ce_dao_yuyin));
                }else if(20006 == speechError.getErrorCode()){
                    JToast.toastTop(SearchStockActivity.getPermissionToastContext(activity), SearchStockActivity.getPermissionResContext(activity).getResources().getString(R.string.record_fail_permission_not_open));
                    SearchStockActivity.setPermissionDenied(activity, true);
                }
            }
            SearchStockActivity.getCancelNoticeIcon(activity).setVisibility(View.GONE);
            return;
        }
        MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
        if (!MainSearchActivity.isWillCancel(owner)) {
            if (10118 == speechError.getErrorCode()) {
                JToast.toastTop(MainSearchActivity.getErrorToastContext(owner), MainSearchActivity.getStringContext(owner).getString(R.string.wei_jian_ce_dao_yuyin));
            } else if (20006 == speechError.getErrorCode()) {
                JToast.toastTop(MainSearchActivity.getToastContext(owner), MainSearchActivity.getResourcesContext(owner).getResources().getString(R.string.record_fail_permission_not_open));
                // The flag makes the next ACTION_UP in MainSearchActivity hide the listening icon
                // instead of showing it.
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
        // The SearchStockActivity branch ignores an empty parse and otherwise posts a
        // RecognizedTextTask. The MainSearchActivity branch hides the listening icon on an empty
        // parse and otherwise posts a VoiceResultRunnable. The boolean argument is not read, so
        // every result call is handled alike.
        if (activity != null) {
            String str = IVoiceParserImpl.parseIatResult(recognizerResult.getResultString());
            LogUtil.e("VoiceSearchView","科大讯飞解析@@" + str);
            if(TextUtils.isEmpty(str)) {
                return;
            }
            activity.uiHandler.post(new RecognizedTextTask(this, str));
            return;
        }
        String text = IVoiceParserImpl.parseIatResult(recognizerResult.getResultString());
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
        // End of speech hides the cancel notice and the listening hint on either page.
        if (activity != null) {
            SearchStockActivity.getCancelNoticeIcon(activity).setVisibility(View.GONE);
            SearchStockActivity.getSearchingHint(activity).setVisibility(View.GONE);
            return;
        }
        MainSearchActivity.getCancelNoticeIcon(owner).setVisibility(View.GONE);
        MainSearchActivity.getListeningIcon(owner).setVisibility(View.GONE);
    }
}
