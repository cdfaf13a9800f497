/*
 * Builds a bottom-anchored subscription confirmation popup and gates confirmation on check boxes
 * and a trade password verification step. The constructor inflates the bound layout into a
 * focusable PopupWindow before attaching listeners; show() dims the activity window to half
 * opacity and the dismiss listener restores it. The agreement box binding.b, the optional risk box
 * binding.c enabled by setTipText, and eipoEnabled feed updateConfirmState, which fades the
 * confirm button and toggles the verification view binding.f. A confirm click starts verification
 * while binding.f is showing; otherwise it reports to ConfirmClickListener whether the boxes are
 * satisfied and closes only when they are.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.adapter.SubscribeConfirmAdapter;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoPopwindSubscribeconfirmBinding;

import java.util.List;

/**
 *  Description: Eipo认购确认弹窗
 */
public class EipoSubscribeConfirmPopup implements View.OnClickListener, LoadingToast {

    public final LayoutInflater inflater;
    public BtradeCommEipoPopwindSubscribeconfirmBinding binding;
    public PopupWindow popup;
    public View rootView;
    public ImageButton closeButton;
    public TextView titleView;
    public Button confirmButton;
    public SubscribeConfirmAdapter adapter;
    public final Activity activity;
    /**
     * Set only by setEipoVisible; while true, updateConfirmState asks authHelper about the "EIPO"
     * trade password before choosing the button alpha and binding.f visibility.
     */
    public boolean eipoEnabled = false;
    /**
     * Built by the factory from this popup; it answers isTradePasswordValid("EIPO") and runs
     * startTradeVerify for performLogin.
     */
    public final FingerprintTradeVerifier authHelper;
    public final Context context;
    /**
     * Mirrors binding.b through onAgreeCheckedChanged, and is forced true by setupAgreementText
     * when no agreement text is configured.
     */
    public boolean agreeChecked = false;
    /**
     * Mirrors binding.c; it counts toward confirmation only while hasExtraTip is true.
     */
    public boolean riskChecked = false;
    /**
     * True after setTipText received non-empty text, which makes riskChecked required in addition
     * to agreeChecked.
     */
    public boolean hasExtraTip = false;
    public List subscribeItems;
    public String brokerTitle;
    public String buttonText;
    /**
     * May stay null, in which case a confirm click with binding.f hidden does nothing.
     */
    public ConfirmClickListener confirmListener;

    public EipoSubscribeConfirmPopup(Context context, Activity activity, String brokerTitle, String buttonText, List subscribeItems) {
        this.context = context;
        this.activity = activity;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.brokerTitle = brokerTitle;
        this.buttonText = buttonText;
        this.subscribeItems = subscribeItems;
        this.authHelper = TradeBasePresenterFactory.createVerifier(this);
        // initViews must run before bindListeners, which dereferences the popup and views it
        // creates. The fields it reads (items, title, button text) are assigned just above.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Runs on every dismissal, whether from the close button, a successful confirm or an
        // outside touch, so the window dimming set in show() is always undone.
        popup.setOnDismissListener(() -> EipoSubscribeConfirmPopup.this.onPopupDismiss());
        binding.b.setOnCheckedChangeListener((buttonView, isChecked) -> EipoSubscribeConfirmPopup.this.onAgreeCheckedChanged(buttonView, isChecked));
        binding.c.setOnCheckedChangeListener((buttonView, isChecked) -> EipoSubscribeConfirmPopup.this.onRiskCheckedChanged(buttonView, isChecked));
    }

    private void initViews() {
        // Inflated without a parent because the PopupWindow, not a view hierarchy, owns the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.btrade_comm_eipo_popwind_subscribeconfirm, null, false);
        binding.setIsNight(ThemeManager.isNightMode());
        rootView = binding.getRoot();
        popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popup.setAnimationStyle(R.style.trade_comm_pop_window_animation);
        closeButton = binding.g;
        titleView = binding.k;
        confirmButton = binding.a;
        // At this point agreeChecked, hasExtraTip and eipoEnabled are all false, so the button
        // starts at alpha 102 and binding.f starts hidden.
        updateConfirmState(agreeChecked);
        adapter = new SubscribeConfirmAdapter(context, subscribeItems);
        binding.h.setAdapter(adapter);
        // May set agreeChecked to true and recompute the confirm state, so it runs after the
        // initial updateConfirmState.
        setupAgreementText();
        titleView.setText(brokerTitle);
        confirmButton.setText(buttonText);
        ThemeManager.getInstance().applyCheckBoxTheme(binding.b);
    }

    public boolean isRiskChecked() {
        return riskChecked;
    }

    public boolean hasExtraTipText() {
        return hasExtraTip;
    }

    public final void onPopupDismiss() {
        setWindowAlpha(1.0f);
    }

    public final void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreeChecked = isChecked;
        updateConfirmState(isChecked);
    }

    /**
     * Recomputes with the stored agreeChecked, because the risk box alone never passes as the
     * enabled argument.
     */
    public final void onRiskCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        riskChecked = isChecked;
        updateConfirmState(agreeChecked);
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showToastString(String text) {
    }

    /**
     * Resolves the resource and routes it through showToastString; showToastCenterPic likewise
     * drops its drawable and forwards only the text.
     */
    @Override
    public void showToastRes(int resId) {
        showToastString(ResourceUtils.getString2(resId));
    }

    @Override
    public void showToastCenterPic(String text, int drawableRes) {
        showToastString(text);
    }

    public void setSummaryTexts(String first, String second, String third) {
        binding.j.setText(first);
        binding.i.setText(second);
        binding.l.setText(third);
    }

    /**
     * A null or empty tip hides the risk box, clears riskChecked and drops the requirement. Any
     * other tip shows the box with that text and makes it required. Either way the confirm state
     * is recomputed afterwards.
     */
    public void setTipText(String tip) {
        if (TextUtils.isEmpty(tip)) {
            hasExtraTip = false;
            riskChecked = false;
            binding.c.setVisibility(View.GONE);
        } else {
            hasExtraTip = true;
            binding.c.setVisibility(View.VISIBLE);
            binding.c.setText(tip);
        }
        updateConfirmState(agreeChecked);
    }

    /**
     * Changes the alpha of the whole activity window, not only the popup: 0.5 in show() and 1.0 on
     * dismiss.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setEipoVisible(boolean visible) {
        eipoEnabled = visible;
        // The verification view appears only when both visible is true and the EIPO trade password
        // check passes.
        binding.f.setVisibility((visible && authHelper.isTradePasswordValid("EIPO")) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_close) {
            popup.dismiss();
            return;
        }
        if (id == R.id.bt_confirm) {
            // While the verification view is visible, confirm starts trade verification instead of
            // confirming.
            if (binding.f.getVisibility() == View.VISIBLE) {
                performLogin();
                return;
            }
            // Throttle is keyed on the button id to drop rapid repeat clicks. The button is only
            // faded, never disabled, so every click reaches here.
            if (!Throttle.isRepeatClick(R.id.bt_confirm) && confirmListener != null) {
                // Example: agreeChecked true, hasExtraTip true, riskChecked false gives false; the
                // listener is told false and the popup stays open.
                boolean enabled = agreeChecked && (!hasExtraTip || riskChecked);
                confirmListener.onConfirm(v, enabled);
                if (enabled) {
                    popup.dismiss();
                }
            }
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    public void show() {
        // Anchored to the bottom with zero offsets; the width spans the screen (MATCH_PARENT from
        // initViews).
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        confirmListener = listener;
    }

    public final void performLogin() {
        authHelper.startTradeVerify(context, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // The success payload is cast to String, but handleSuccess does not use it.
                handleSuccess((String) o);
            }

            @Override
            public void onError(String code, String message) {
                EipoSubscribeConfirmPopup.this.showToastString(message);
            }

            public void handleSuccess(String tip) {
                // Clears eipoEnabled, so the recompute below takes the plain branch and hides
                // binding.f.
                setEipoVisible(false);
                updateConfirmState(agreeChecked);
                EipoSubscribeConfirmPopup.this.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
            }
        });
    }

    public void updateConfirmState(boolean enabled) {
        // The argument matters only without an extra tip; with a tip, both stored flags are
        // required. Alpha 102 of 255 fades the button background and 255 shows it fully.
        boolean finalEnabled = hasExtraTip ? (agreeChecked && riskChecked) : enabled;
        if (eipoEnabled) {
            boolean tradePwdValid = authHelper.isTradePasswordValid("EIPO");
            // Example: the password check passes, so the background is faded and binding.f is
            // shown. If the check fails and finalEnabled is true, the alpha is 255 and binding.f
            // is hidden.
            confirmButton.getBackground().setAlpha((tradePwdValid || !finalEnabled) ? 102 : 255);
            binding.f.setVisibility(tradePwdValid ? View.VISIBLE : View.GONE);
        } else {
            confirmButton.getBackground().setAlpha(finalEnabled ? 255 : 102);
            binding.f.setVisibility(View.GONE);
        }
    }

    public void setupAgreementText() {
        String confirmText = String.format(ResourceUtils.getString2(R.string.btrade_eipo_rengou_shenming_text), BrokerAccountSession.getInstance().brokerName);
        String confirmTtext = ResourceUtils.getString2(R.string.btrade_eipo_rengou_queren_text);

        // The configured template receives the broker name, and both link titles are searched for
        // inside the formatted result.
        String agreeText = String.format(EipoConfig.getInstance().agreeText, BrokerAccountSession.getInstance().brokerName);
        SpannableString span = new SpannableString(agreeText);

        if (agreeText.contains(confirmText)) {
            // Only the first occurrence is linked. For example, a title of length 6 found at index
            // 10 gives the span range [10, 16).
            int confirmTtextIndex = agreeText.indexOf(confirmText);
            int confirmStart = confirmTtextIndex;
            int confirmEnd = confirmText.length() + confirmStart;
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.broker_blue_308_color)), confirmStart, confirmEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickConfirm = new ClickableSpan() {
                public void onClick(View widget) {
                    // The page title is the statement text formatted with an empty broker name,
                    // with book-title marks and angle brackets stripped.
                    String text = String.format(ResourceUtils.getString2(R.string.btrade_eipo_rengou_shenming_text), "").replace("《", "").replace("》", "").replace("<","").replace(">","");
                    Bundle bundle = new Bundle();
                    bundle.putString("key_bundle_title", text);
                    bundle.putInt("key_bundle_text_zoom", 300);
                    RouterUtils.openWebView(BrokerAccountSession.getInstance().eipoSubscribeStatement, "key_bundle", bundle);
                }

                // Overridden without calling super, so the default link color and underline are
                // not applied; the ForegroundColorSpan supplies the color.
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            span.setSpan(clickConfirm, confirmStart, confirmEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (agreeText.contains(confirmTtext)) {
            int confirmTtextIndex = agreeText.indexOf(confirmTtext);
            int confirmStart = confirmTtextIndex;
            int confirmEnd = confirmTtext.length() + confirmStart;
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.broker_blue_308_color)), confirmStart, confirmEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickConfirm = new ClickableSpan() {
                public void onClick(View widget) {
                    // The confirmation title is used as-is, apart from removing the brackets.
                    String text = confirmTtext.replace("《", "").replace("》", "").replace("<","").replace(">","");
                    Bundle bundle = new Bundle();
                    bundle.putString("key_bundle_title", text);
                    bundle.putInt("key_bundle_text_zoom", 300);
                    RouterUtils.openWebView(BrokerAccountSession.getInstance().eipoQuerenshuUrl, "key_bundle", bundle);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            span.setSpan(clickConfirm, confirmStart, confirmEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 协议文本为空时隐藏勾选框，默认为勾选状态
        if(TextUtils.isEmpty(EipoConfig.getInstance().agreeText)){
            // Set by hand because this runs inside initViews, before bindListeners has attached
            // the change listener to binding.b. The empty check uses the raw template, not the
            // formatted text.
            agreeChecked = true;
            updateConfirmState(true);
            binding.b.setChecked(true);
            binding.b.setVisibility(View.GONE);
        }

        // The span is applied even when the box is hidden.
        binding.b.setText(span);
        binding.b.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight avoids a colored block while a link is pressed.
        binding.b.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showLoadingDialog(String msg) {
    }

    /**
     * isConfirm is true only when the agreement box, and the risk box if one is shown, are
     * checked.
     */
    public interface ConfirmClickListener {
        void onConfirm(View view, boolean isConfirm);
    }
}
