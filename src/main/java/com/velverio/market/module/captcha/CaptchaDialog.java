package com.velverio.market.module.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.account.RequestSendMobileCode;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.velverio.market.R;

import okhttp3.Call;

import unnamed.AccountManager;

/**
 * The picture check before an SMS code is sent to a phone: the dialog shows a picture code fetched
 * for the number (/jybapp/user/captcha; a tap on the picture fetches a new one), the user types
 * it, and the SMS code request (/jybapp/user/sendcode) goes out with it. The page is told the
 * outcome through OnResultsListener: on success (result, phone number, true), else (result, the
 * server's message, false). A wrong picture code (-490) keeps the dialog open with a new picture.
 * For binding a phone (show with binding true) the code request says so (action2 "bind") and the
 * page hears through OnBindingPhoneResultsListener; a number bound to another account (-491) is
 * reported with that number.
 */
public class CaptchaDialog extends Dialog implements View.OnClickListener {

    /** The outcome of a code request: the server's result, the phone number or the message, success. */
    public interface OnResultsListener {
        void onSuccessClick(int result, String msg, boolean isSuccess);
    }

    /**
     * The outcome of a code request for binding a phone: the server's result, its message,
     * success, the number already bound (-491) and whether the user is changing a bound number.
     */
    public interface OnBindingPhoneResultsListener {
        void onBindingPhoneClick(int status, String message, boolean success, String outuid, boolean rebind);
    }

    /** Result of a wrong picture code. */
    public static final int WRONG_CAPTCHA = -490;

    private final ImageView captchaImage;
    private final EditText captchaInput;
    private final TextView tipText;
    private OnResultsListener onResultsListener;
    private OnBindingPhoneResultsListener onBindingPhoneListener;
    private boolean binding;
    private String phoneNumber = "";
    private String nationCode = "";

    public CaptchaDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.captcha_dialog);
        captchaImage = findViewById(R.id.iv_captcha);
        captchaInput = findViewById(R.id.et_captcha);
        tipText = findViewById(R.id.tv_captcha_tip);
        captchaImage.setOnClickListener(this);
        findViewById(R.id.bt_captcha_cancel).setOnClickListener(this);
        findViewById(R.id.bt_captcha_ok).setOnClickListener(this);
    }

    public void setOnResultsListener(OnResultsListener listener) {
        onResultsListener = listener;
    }

    public void setonBindingPhoneListener(OnBindingPhoneResultsListener listener) {
        onBindingPhoneListener = listener;
    }

    /** As show(phoneNumber, nationCode); binding: the code is for binding the number to the account. */
    public void show(String phoneNumber, String nationCode, boolean binding) {
        show(phoneNumber, nationCode);
        this.binding = binding;
    }

    /** Shows the check for the phone number (nationCode as shown, e.g. "+852") with a new picture. */
    public void show(String phoneNumber, String nationCode) {
        this.binding = false;
        this.phoneNumber = phoneNumber;
        this.nationCode = nationCode == null ? "" : nationCode.replace("+", "");
        captchaInput.setText("");
        tipText.setVisibility(View.GONE);
        loadCaptcha();
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_captcha) {
            loadCaptcha();
        } else if (id == R.id.bt_captcha_cancel) {
            dismiss();
        } else if (id == R.id.bt_captcha_ok) {
            String captcha = captchaInput.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                tipText.setText(R.string.captcha_empty);
                tipText.setVisibility(View.VISIBLE);
                return;
            }
            sendCode(captcha);
        }
    }

    private void loadCaptcha() {
        Request session = JybApiUtils.putSession(getContext(), new Request());
        String url = new UrlBuilder().setHost(ServerManager.getInstance().getPriceServer())
                .setPath("/jybapp/user/captcha").append(session)
                .append("mobile", phoneNumber).append("nationCode", nationCode).build();
        OkGo.get(url).execute(new AbsCallback<Bitmap>() {
            @Override
            public Bitmap convertSuccess(okhttp3.Response response) throws Exception {
                return BitmapFactory.decodeStream(response.body().byteStream());
            }

            @Override
            public void onSuccess(Bitmap bitmap, Call call, okhttp3.Response response) {
                captchaImage.setImageBitmap(bitmap);
            }
        });
    }

    private void sendCode(String captcha) {
        RequestSendMobileCode request = JybApiUtils.putSession(getContext(), new RequestSendMobileCode());
        request.m_mobile = phoneNumber;
        request.nationCode = nationCode;
        request.m_captcha = captcha;
        if (binding) {
            request.m_action2 = "bind";
        }
        AccountManager.initWithContext(getContext()).sendMobileCode(request, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                if (binding && onBindingPhoneListener != null) {
                    onBindingPhoneListener.onBindingPhoneClick(response.m_result, response.m_msg, true, "", isChangingPhone());
                }
                if (onResultsListener != null) {
                    onResultsListener.onSuccessClick(response.m_result, phoneNumber, true);
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                if (response.m_result == WRONG_CAPTCHA) {
                    tipText.setText(response.m_msg);
                    tipText.setVisibility(View.VISIBLE);
                    captchaInput.setText("");
                    loadCaptcha();
                }
                if (binding && onBindingPhoneListener != null && response.m_result != WRONG_CAPTCHA) {
                    onBindingPhoneListener.onBindingPhoneClick(response.m_result, response.m_msg, false, phoneNumber, isChangingPhone());
                }
                if (onResultsListener != null) {
                    onResultsListener.onSuccessClick(response.m_result, response.m_msg, false);
                }
            }
        });
    }

    /** Whether the account already has a verified phone (binding then changes it). */
    private boolean isChangingPhone() {
        return com.evdevan.comm.utils.shareprefe.JYB_User.getInstance(getContext()).getInt("u_phone_verified", 0) != 0;
    }
}
