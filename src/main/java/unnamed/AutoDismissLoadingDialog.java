/*
 * Shows a transparent, non-cancelable loading dialog with a spinning image that closes itself 12
 * seconds after it was last shown. startAnimation attaches the animation once and restarts a
 * single countdown timer. show calls it before displaying, and dismiss cancels the timer, so only
 * the most recent show sets the deadline.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennoto.module.tradecomm.R;

public class AutoDismissLoadingDialog extends Dialog {


    public TextView tvLoading;
    public ImageView ivLoading;
    public CountDownTimer countDownTimer;


    public AutoDismissLoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window styling, content and views are set up only when a window exists. Otherwise
        // ivLoading stays null and startAnimation skips the animation.
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//去除模糊背景
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setDimAmount(0f);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.tradecomm_view_loading_dialog2);
            initViews();
        }
    }


    public final void startAnimation() {
        if (ivLoading != null && ivLoading.getAnimation() == null) {
            Animation circleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.jybbase_loading_anim);
            ivLoading.setAnimation(circleAnimation);
        }
        // Cancelling the previous timer keeps a single countdown alive. Otherwise an older timer
        // could dismiss a dialog that was shown again later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 12000 ms in total with 1000 ms ticks. onTick does nothing; only onFinish acts.
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
            }

            @Override public void onFinish() {
                AppLogger.info("倒计时结束 关闭dia loading");
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    public final void initViews() {
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        startAnimation();
    }


    @Override public void dismiss() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any message delivered here dismisses the dialog, whatever its contents. The no-argument
     * Handler binds to the looper of the thread that builds the dialog.
     */
    public Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }


    };

    @Override public void show() {
        try {
            // A second show while the dialog is visible is ignored and does not extend the 12 s
            // deadline.
            if (!isShowing()) {
                startAnimation();
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
