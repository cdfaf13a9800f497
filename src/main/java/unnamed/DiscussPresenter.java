/*
 * Sends one of two requests and ends both the same way. A reply, built from the chosen comment's
 * mid, uid and unm with the news id as its code, goes when isReplyOther is set and a comment is
 * given; otherwise a plain comment on the news item goes. Each request gets the session put on it
 * before NewsLogic sends it. Every callback ends in sent or failed, which undo the loading state
 * and the button lock, and only success closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.newsService.RequestPostComment;
import com.evdevan.comm.service.newsService.RequestReplyComment;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.news.NewsLogic;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;

/**
 * Sends a comment on a news item, or a reply to one of its comments, for NewsDiscussActivity;
 * cancel closes the screen. The send button stays disabled while the request runs.
 */
public class DiscussPresenter {
    public Activity activity;
    public DiscussView view;

    public DiscussPresenter(Activity activity, DiscussView view) {
        this.activity = activity;
        this.view = view;
    }

    public void cancel() {
        activity.finish();
    }

    public void sendDiscuss(final String content, final TextView sendView, boolean isReplyOther, NewsInList news,
                            ResponseNewsDiscussBean.DataBean.NewsDiscussBean discuss) {
        // Null or empty text returns before the button is locked or loading shows, so nothing
        // needs undoing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendView.setClickable(false);
        view.showLoading();
        // A reply with no chosen comment (discuss null) falls through to a plain comment on the
        // news item rather than failing.
        if (isReplyOther && discuss != null) {
            RequestReplyComment request = new RequestReplyComment();
            request.m_code = news.m_nid;
            request.m_dstr = content;
            request.m_mid2 = discuss.getMid();
            request.m_uid2 = discuss.getUid();
            request.m_unm2 = discuss.getUnm();
            // The session goes on the request before NewsLogic sends it.
            JybApiUtils.putSession(activity, request);
            NewsLogic.getInstance(activity).ReplyComment(request, new ReqCallBack<ResponseReplyComment>() {
                @Override
                public void success(ResponseReplyComment response) {
                    sent(sendView);
                }

                @Override
                public void fail(Response response) {
                    failed(sendView);
                }
            });
        } else {
            RequestPostComment request = new RequestPostComment();
            request.m_nid = news.m_nid;
            request.m_cstr = content;
            JybApiUtils.putSession(activity, request);
            NewsLogic.getInstance(activity).postComment(request, new ReqCallBack<ResponsePostComment>() {
                @Override
                public void success(ResponsePostComment response) {
                    sent(sendView);
                }

                @Override
                public void fail(Response response) {
                    failed(sendView);
                }
            });
        }
    }

    /**
     * The button is made clickable again before the activity finishes, then the success toast
     * shows over the closing screen.
     */
    private void sent(TextView sendView) {
        view.hideLoading();
        sendView.setClickable(true);
        JToast.toast(activity, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
        activity.finish();
    }

    /**
     * The screen stays open with its text, so the user can press send again.
     */
    private void failed(TextView sendView) {
        view.hideLoading();
        sendView.setClickable(true);
        JToast.toast(activity, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL_TRY_AGAIN);
    }
}
