/*
 * initData checks the form, then sends the request through RxTaskUtils. A successful answer calls
 * showSuccess, which shows the result panel, sets the back link and schedules close on the shared
 * main-thread handler. The link, reset and release each remove that pending close. close calls
 * owner.refresh, the same call the back link makes. setDuration has to be called before a success
 * for the delay to apply; otherwise the page closes with a delay of 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.fennoto.loginmodule.R;
import com.fennoto.module.dataservice.socket.request.ResetPwdRequestParams;
import com.fennoto.module.dataservice.socket.response.ResetPwdResponse;

/**
 * The reset-password page's presenter. Confirm sends the account, e-mail and ID card number the
 * page gives (StockTopView: code, name, type) to the broker's trade server (reset_pwd), which mails
 * a new password; on success the page shows its result panel with a link back to the log-in page,
 * and closes by itself after the duration set.
 */
public class ResetPwdPresenter extends BaseLayoutController {

    /**
     * The main looper makes the delayed close run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Runnable is posted and removed, so removeCallbacks can cancel the pending close.
     */
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            owner.refresh();
        }
    };
    private FrameLayout container;
    private long duration;

    public ResetPwdPresenter(StockTopView view) {
        super(view);
    }

    @Override
    public void bindLayout(FrameLayout frameLayout) {
        container = frameLayout;
    }

    /** How long the result panel stays before the page closes. */
    @Override
    public void setDuration(long j) {
        // A delay in milliseconds for postDelayed; 0 closes at once.
        duration = j;
    }

    @Override
    public void initData() {
        final String account = owner.getStockCode();
        final String email = owner.getStockName();
        final String idNo = owner.getStockType();
        AppConfigManager.ResetPwdConfig config = AppConfigManager.getCurrent().resetPwdConfig;
        if (TextUtils.isEmpty(account)) {
            owner.showToastString(config.accountHint);
            return;
        }
        // E-mail is required only when the config gives it a title. With no title, an empty e-mail
        // passes; the ID card check works the same way.
        if (!TextUtils.isEmpty(config.emailTitle) && TextUtils.isEmpty(email)) {
            owner.showToastString(config.emailHint);
            return;
        }
        if (!TextUtils.isEmpty(config.idCardTitle) && TextUtils.isEmpty(idNo)) {
            owner.showToastString(config.idCardHint);
            return;
        }
        owner.showLoadingDialog();
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, ResetPwdResponse>(null) {
            @Override
            public ResetPwdResponse process(Object input) {
                ResetPwdRequestParams params = new ResetPwdRequestParams();
                params.userid = account;
                // The new password is not chosen here; pwd is sent empty.
                params.pwd = "";
                params.email = email;
                params.id_no = idNo;
                // The request goes to the current organisation of BrokerAccountSession.
                return TradeServiceRouter.getInstance().resetPwd(BrokerAccountSession.getCurrentOrg(), params);
            }

            @Override
            public void onResult(ResetPwdResponse response) {
                owner.dismissLoadingDialog();
                // Success means result "1". A failure shows the server's message, or the generic
                // failure text when there is none.
                if (handleRespone(response)) {
                    showSuccess();
                } else if (response != null && !TextUtils.isEmpty(response.errMsg)) {
                    owner.showToastString(response.errMsg);
                } else {
                    owner.showToastRes(R.string.tradelogin_reset_pwd_failed);
                }
            }
        });
    }

    private void showSuccess() {
        owner.setVisible(true);
        String back = ResourceUtils.getString2(R.string.tradelogin_reset_pwd_back);
        SpannableString link = new SpannableString(back);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Removing the pending close first keeps refresh from running a second time when
                // the delay ends.
                handler.removeCallbacks(close);
                owner.refresh();
            }
        }, 0, back.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        owner.setText(link);
        handler.postDelayed(close, duration);
    }

    /** The form again, with no close pending. */
    @Override
    public void reset() {
        handler.removeCallbacks(close);
        owner.setVisible(false);
    }

    @Override
    public void release() {
        // Cancelling here stops close from running after the page is released.
        handler.removeCallbacks(close);
    }
}
