/*
 * Shows the signing screen that AccountSignChecker opens when the account is not yet signed.
 * onCreate binds the layout, fills the title and builds a disclaimer with two tappable links. It
 * then looks up the advice provider by the same path the checker attached its callback through.
 * Agreeing sends a signed flag of "Y" in the background, while deciding later skips the request.
 * Every exit path runs the advice callback when a provider was found, so the checker's flow
 * continues whatever the outcome.
 */
package com.fennoto.css.app.login;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.fennoto.css.R;
import com.fennoto.css.databinding.CssSignHkidrActivityBinding;
import com.fennoto.module.dataservice.socket.request.ModifyAccRequestParams;
import com.fennoto.module.dataservice.socket.response.ModifyAccDetailResponse;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.view.CustomScrollView;

import unnamed.RouterUtils;
import unnamed.TradeServiceRouter;

public class CSS_SignHkidrActivity extends TradeBaseActivity implements View.OnClickListener {
    public Button agreeButton;
    public Button decideLaterButton;
    public ILoginAfterAdvice advice;
    public CustomScrollView scrollView;
    public TextView disclaimerTitle;
    public TextView disclaimerText;

    private void setListener(){
        agreeButton.setOnClickListener(this);
        decideLaterButton.setOnClickListener(this);
        disclaimerText.setOnClickListener(this);
    }

    /**
     * Sends the modify-account request off the main thread with the given flag. onPostExecute runs
     * on the main thread, where every branch closes the screen.
     */
    public final void submitSign(final String sign){
        AsyncTask<Void, Void, ModifyAccDetailResponse> modifyAccDetailResponseAsyncTask = new AsyncTask<Void, Void, ModifyAccDetailResponse>() {
            @Override
            public ModifyAccDetailResponse doInBackground(Void... voids) {
                ModifyAccRequestParams params = new ModifyAccRequestParams();
                params.signed = sign;
                return TradeServiceRouter.getInstance().getModifyAccDetail("", params);
            }

            @Override
            public void onPostExecute(ModifyAccDetailResponse modifyAccDetailResponse) {
                super.onPostExecute(modifyAccDetailResponse);
                // A null response is treated as failure: the default failure message shows, then
                // the callback and back() run, so log-in still proceeds.
                if(modifyAccDetailResponse == null){
                    Toast.makeText(CSS_SignHkidrActivity.this, getString(R.string.css_sign_hkidr_failed), Toast.LENGTH_SHORT).show();
                    if(advice != null){
                        advice.getCallback().execute();
                    }
                    back();
                    return;
                }
                // Success needs both result "1" and success "Y". This branch closes with finish()
                // alone, so the back() slide animation is not applied.
                if(modifyAccDetailResponse.result.equals("1") && modifyAccDetailResponse.success.equals(("Y"))){
                    Toast.makeText(CSS_SignHkidrActivity.this, getString(R.string.css_sign_hkidr_success), Toast.LENGTH_SHORT).show();
                    if(advice != null){
                        advice.getCallback().execute();
                    }
                    finish();
                }else{
                    // The server's error text is shown when present; otherwise the default failure
                    // message is used.
                    if(TextUtils.isEmpty(modifyAccDetailResponse.errMsg)){
                        Toast.makeText(CSS_SignHkidrActivity.this, getString(R.string.css_sign_hkidr_failed), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(CSS_SignHkidrActivity.this, modifyAccDetailResponse.errMsg, Toast.LENGTH_SHORT).show();
                    }
                    if(advice != null){
                        advice.getCallback().execute();
                    }
                    back();
                }

            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

            }
        };
        modifyAccDetailResponseAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds text3, link 1, text4, link 2 and text5 in that order. Each link's URL span and blue
     * colour span cover its whole label. The exclusive flags stop the spans from growing over text
     * appended next to them.
     */
    public void buildDisclaimer() {
        SpannableStringBuilder disclaimerStrBuilder = new SpannableStringBuilder();

        SpannableString spannableStringUrl1Text = new SpannableString(this.getResources().getString(R.string.css_hkidr_disclaimer_url1_text));
        URLSpan urlSpan1 = new URLSpan(getString(R.string.css_hkidr_disclaimer_url1));
        spannableStringUrl1Text.setSpan(urlSpan1, 0, spannableStringUrl1Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringUrl1Text.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableStringUrl1Text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringUrl2Text = new SpannableString(this.getResources().getString(R.string.css_hkidr_disclaimer_url2_text));
        URLSpan urlSpan2 = new URLSpan(getString(R.string.css_hkidr_disclaimer_url2));
        spannableStringUrl2Text.setSpan(urlSpan2, 0, spannableStringUrl2Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringUrl2Text.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableStringUrl2Text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String targetText3 = this.getResources().getString(R.string.css_hkidr_disclaimer_text3);
        String targetText4 = this.getResources().getString(R.string.css_hkidr_disclaimer_text4);
        String targetText5 = this.getResources().getString(R.string.css_hkidr_disclaimer_text5);

        disclaimerStrBuilder.append(targetText3);
        disclaimerStrBuilder.append(spannableStringUrl1Text);
        disclaimerStrBuilder.append(targetText4);
        disclaimerStrBuilder.append(spannableStringUrl2Text);
        disclaimerStrBuilder.append(targetText5);

        disclaimerText.setText(disclaimerStrBuilder);
        // Without LinkMovementMethod the URL spans would be drawn but would not respond to taps.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void back() {
        finish();
        // Called after finish() so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    @Override
    public void onClick(View v) {
        // The disclaimer text also sends clicks here but matches neither id, so tapping it outside
        // a link does nothing.
        if(R.id.bt_decide_later == v.getId()){
            if(advice != null){
                advice.getCallback().execute();
            }
            back();
        }else if(R.id.bt_agree == v.getId()){
            // Disabled before sending so a second tap cannot start another request. It is not
            // re-enabled because every result closes the screen.
            agreeButton.setEnabled(false);
            submitSign("Y");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press so the screen can only be left through its two buttons;
        // other keys go to the base class.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==event.ACTION_DOWN) {
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, as Android requires window features to be
        // requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉Activity上面的bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //設置Activity全屏

        ((CssSignHkidrActivityBinding) DataBindingUtil.setContentView(this, R.layout.css_sign_hkidr_activity)).setIsNight(BaseConfig.IS_NIGHT_SKIN);

        this.agreeButton = findViewById(R.id.bt_agree);
        this.decideLaterButton = findViewById(R.id.bt_decide_later);
        this.scrollView = findViewById(R.id.scrollview);
        this.disclaimerTitle = findViewById(R.id.hkidr_disclaimer);
        this.disclaimerText = findViewById(R.id.hkidr_disclaimer_text);

        String disclaimer = getResources().getString(R.string.css_hkidr_disclaimer_text2);

        disclaimerTitle.setText(disclaimer);

        setListener();
        buildDisclaimer();

        // Looked up last. If no provider is found, advice stays null and the buttons close the
        // screen without continuing log-in.
        advice = (ILoginAfterAdvice) RouterUtils.getProvider("/CSSTrade/CSS_LoginAfterAdvice");
    }
}
