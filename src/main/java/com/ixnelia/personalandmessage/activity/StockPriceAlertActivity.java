/*
 * Lets the user set price alerts for one stock: an upper price, a lower price and a
 * change-percentage threshold, each paired with a toggle, plus a notification switch. onCreate
 * reads the stock's name, code, latest price and change from intent extras, wires the views and
 * listeners, then queries the saved alert and fills the fields from it. Focus listeners, text
 * watchers and toggle callbacks keep the toggles, the notification switch and the finish button's
 * enabled state in step with what is typed. Tapping finish may first prompt about disabled system
 * notifications, then validates the inputs against the latest price and submits the alert, closing
 * the screen on success.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.MarketActivityStockpriceAlertBinding;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.account.RequestSetStockAlarmInfo;
import com.evdevan.comm.service.account.RequestStockAlarmInfo;
import com.evdevan.comm.service.account.ResponseStockAlarmInfo;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;

import unnamed.AppConfig;

public class StockPriceAlertActivity extends BasePersonalActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public MarketActivityStockpriceAlertBinding binding;
    public TextView stockNameTxt,codeTxt,latestPriceTxt,chgTxt,percent;
    public EditText highpriceEt,lowpriceEt,chgEt;
    /**
     * All start as empty strings, but the first four are overwritten from intent extras and become
     * null if an extra was absent. chg is later rewritten in place by showBaseData into display
     * form, and highprice, lowprice and chgPercent only hold the trimmed field texts captured at
     * submit time.
     */
    public String stockName = "", stockCode = "", latestPrice = "", chg = "", highprice = "", lowprice = "",chgPercent="";

    public ToggleButton highToggleBtn, lowToggleBtn, chgToggleBtn, postToggleBtn;
    public Button endBtn;
    public LoadingDialog loadingDialog;
    public StockChgStyle chgStyle;
    /**
     * Record whether the loaded alert already had a change threshold and notification turned on,
     * so postTogResponse can tell if the user changed those toggles from their saved state.
     */
    public boolean chgSetState = false,posSetState = false;
    public boolean postToggleChecked = false;
    /**
     * Must run before setViews and init: it creates the loading dialog that loadData and onStop
     * use, and fills stockCode and latestPrice, which the query and every price comparison read.
     */
    private void loadIntentExtras(){
        loadingDialog = new LoadingDialog(this);
        chgStyle = new StockChgStyle(context);
        stockName = getIntent().getStringExtra("name");
        stockCode = getIntent().getStringExtra("code");
        latestPrice = getIntent().getStringExtra("zxj");
        chg = getIntent().getStringExtra("zdf");
    }

    /**
     * The extra keys must match the ones read in loadIntentExtras.
     */
    public static void launch(Context c, String stockname, String stockcode, String zxj, String zdf, String zde) {
        Intent intent = new Intent(c, StockPriceAlertActivity.class);
        intent.putExtra("name", stockname);
        intent.putExtra("code", stockcode);
        intent.putExtra("zxj", zxj);
        intent.putExtra("zdf", zdf);
        c.startActivity(intent);
    }

    /**
     * Requires binding to be set, since the finish button comes from it. It ends with lightEndBtn,
     * which disables the finish button at first because all three fields are still empty.
     */
    private void setViews(){
        endBtn = binding.btFinish;
        percent = (TextView) findViewById(R.id.tv_bfb);
        setTitleBackPress();
        top_titleview.tv_right_title.setText(getResources().getString(R.string.wo_de_ti_xing));
        top_titleview.tv_right_title.setTextColor(context.getResources().getColor(R.color.roe_vertical_dash_color));
        top_titleview.setVisibility(View.VISIBLE);
        top_titleview.setRightVisibility(View.GONE);
        top_titleview.tv_right_title.setVisibility(View.VISIBLE);
        // The right-hand title text opens the screen listing the user's existing alerts.
        top_titleview.tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, PersonSetPriceAlertActivity.class);
                context.startActivity(intent);
            }
        });

        stockNameTxt = (TextView) findViewById(R.id.tv_gpmc);
        codeTxt = (TextView) findViewById(R.id.tv_code);
        latestPriceTxt = (TextView) findViewById(R.id.tv_zxbj);
        chgTxt = (TextView) findViewById(R.id.tv_zdf);

        highpriceEt = (EditText) findViewById(R.id.et_z);
        lowpriceEt = (EditText) findViewById(R.id.et_d);
        chgEt = (EditText) findViewById(R.id.et_c);
        highToggleBtn = (ToggleButton) findViewById(R.id.tb_select2);
        lowToggleBtn = (ToggleButton) findViewById(R.id.tb_select3);
        chgToggleBtn = (ToggleButton) findViewById(R.id.tb_select4);
        postToggleBtn = (ToggleButton) findViewById(R.id.tb_select5);

        // Each edit of any of the three fields re-evaluates the finish button through lightEndBtn.
        highpriceEt.addTextChangedListener(new lightTw());
        lowpriceEt.addTextChangedListener(new lightTw());
        chgEt.addTextChangedListener(new lightTw());
        endBtn.setOnClickListener(this);
        changeSkin();
        lightEndBtn();
    }

    /**
     * The first night-only block covers views the shared skin helper is not applied to here: the
     * title bar, the first divider's visibility and the finish button background. The later branch
     * picks the night or day selector for all four toggles and the colour of the percent label.
     */
    private void changeSkin(){
        if (AppConfig.isNightSkin) {
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.night_base_bar));
            binding.divider1.setVisibility(View.VISIBLE);
            endBtn.setBackgroundResource(R.drawable.btn_set_price_tip_bg_night);
        }

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.layoutRoot, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase333Color(chgEt, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider1, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider2, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider3, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider4, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider5, AppConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseDividerColor(binding.divider6, AppConfig.isNightSkin);
        setStatusBarTheme();
        if (AppConfig.isNightSkin) {
            percent.setTextColor(context.getResources().getColor(R.color.night_base_text_color_666));
            highToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            lowToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            chgToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
            postToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butnight_toggle));
        } else {
            percent.setTextColor(context.getResources().getColor(R.color.jyb_base_color_666));
            highToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            lowToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            chgToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
            postToggleBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.personal_selector_butn_toggle));
        }
    }

    /**
     * Registered before init runs, so the setChecked calls made when the saved alert loads also
     * pass through onCheckedChanged.
     */
    private void setListeners() {
        highToggleBtn.setOnCheckedChangeListener(this);
        lowToggleBtn.setOnCheckedChangeListener(this);
        chgToggleBtn.setOnCheckedChangeListener(this);
        postToggleBtn.setOnCheckedChangeListener(this);
        highpriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // Focusing the field turns its toggle on and syncs the notification switch.
                    // Leaving it empty turns the toggle off without touching the switch.
                    if (hasFocus){
                        highToggleBtn.setChecked(true);
                        usePostToggle();
                        return;
                    }
                    if (highpriceEt.getText().toString().trim().equals("")) {
                        highToggleBtn.setChecked(false);
                        return;
                    }
                    // Leaving the field with a value at or above twice the latest price unchecks
                    // the toggle and warns. For example, with a latest price of 10, entering 20 or
                    // more is rejected. A non-numeric entry or latest price ends in the catch with
                    // no message.
                    if (Double.valueOf(highpriceEt.getText().toString().trim()) >= Double.valueOf(latestPrice) * 2) {
                        highToggleBtn.setChecked(false);
                        JToast.toast(StockPriceAlertActivity.this, context.getResources().getString(R.string.zhang_jia_notice1));
                    }
                    usePostToggle();
                } catch (NumberFormatException e){
                    e.printStackTrace();
                } catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        });
        lowpriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus){
                        lowToggleBtn.setChecked(true);
                        usePostToggle();
                        return;
                    }
                    if (lowpriceEt.getText().toString().trim().equals("")) {
                        lowToggleBtn.setChecked(false);
                        return;
                    }
                    // A lower-price target must be strictly below the latest price, so a value
                    // equal to it is also rejected here.
                    if (Double.valueOf(lowpriceEt.getText().toString().trim()) >= Double.valueOf(latestPrice)) {
                        lowToggleBtn.setChecked(false);
                        JToast.toast(StockPriceAlertActivity.this, context.getResources().getString(R.string.zhang_jia_notice4));
                    }
                    usePostToggle();
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        });
        chgEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus){
                        chgToggleBtn.setChecked(true);
                        usePostToggle();
                    }else{
                        if (chgEt.getText().toString().trim().equals("")) {
                            chgToggleBtn.setChecked(false);
                            return;
                        }
                        double chgValue = Double.valueOf(chgEt.getText().toString().trim());
                        // Rejects thresholds of 1000 or more and exactly 0. Other values,
                        // including negative ones, keep the toggle on.
                        if (chgValue >= 1000 || chgValue == 0) {
                            chgToggleBtn.setChecked(false);
                            JToast.toast(StockPriceAlertActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHANG_JIA_NOTICE2);
                        }
                        usePostToggle();
                    }
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * loadData only starts an asynchronous query, so showBaseData fills the header from the intent
     * values without waiting for the saved alert.
     */
    private void init() {
        loadData();
        showBaseData();
    }

    public final void loadData(){
        loadingDialog.show();
        // putSession fills the request with the current session, and its result is cast back to
        // the concrete request type.
        RequestStockAlarmInfo r = (RequestStockAlarmInfo) putSession(new RequestStockAlarmInfo());
        r.m_itemcode = stockCode;
        mPersonalLogic.queryStockAlarmInfo(r, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                ResponseStockAlarmInfo rr = (ResponseStockAlarmInfo) response;
                // A stored value of 0 is treated as "not set" for each threshold. setChecked comes
                // before setText because checking the change toggle makes onCheckedChanged write
                // its default "7", which the saved value then replaces.
                if (rr.m_alarmInfo.m_highPrice != 0) {
                    highToggleBtn.setChecked(true);
                    highpriceEt.setText(String.valueOf(rr.m_alarmInfo.m_highPrice));
                }
                if (rr.m_alarmInfo.m_lowPrice != 0) {
                    lowToggleBtn.setChecked(true);
                    lowpriceEt.setText(String.valueOf(rr.m_alarmInfo.m_lowPrice));
                }
                if(rr.m_alarmInfo.m_zdf != 0){
                    chgToggleBtn.setChecked(true);
                    chgSetState = true;
                    chgEt.setText(String.valueOf(rr.m_alarmInfo.m_zdf));
                }
                // m_notice of 1 means the notification switch is on; any other value turns it off.
                if(rr.m_alarmInfo.m_notice == 1){
                    postToggleBtn.setChecked(true);
                    posSetState = true;
                }else{
                    postToggleBtn.setChecked(false);
                }
                loadingDialog.dismiss();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                JToast.toast(StockPriceAlertActivity.this, response.m_msg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * True when at least one of the three fields has text. Whitespace counts here because the text
     * is not trimmed.
     */
    public final boolean getSetNotEmpty(){
        return !TextUtils.isEmpty(highpriceEt.getText().toString())||!TextUtils.isEmpty(lowpriceEt.getText().toString())||!TextUtils.isEmpty(chgEt.getText().toString());
    }
    public final boolean getSetToggle(){
        return highToggleBtn.isChecked()||lowToggleBtn.isChecked()||chgToggleBtn.isChecked();
    }
    /**
     * True if the change or notification toggle differs from its loaded state, or if any of the
     * three value toggles is on. This lets the finish button stay enabled when only the
     * notification switch was changed.
     */
    public final boolean postTogResponse(){
        return chgToggleBtn.isChecked()!=chgSetState || postToggleBtn.isChecked()!=posSetState || highToggleBtn.isChecked() || lowToggleBtn.isChecked() || chgToggleBtn.isChecked();
    }
    /**
     * chg is parsed for the text colour and sign before it is reassigned to its display form, so
     * this must run only once per value. A positive change gets a leading plus sign, and every
     * value gets a trailing percent sign. A negative value already carries its own minus sign,
     * which is why it shares the zero branch's formatting. A non-numeric chg stops at the first
     * parse, leaving the name, code and price texts unset.
     */
    public final void showBaseData() {
        try {
            latestPriceTxt.setTextColor(chgStyle.getColor(Float.parseFloat(chg)));
            chgTxt.setTextColor(chgStyle.getColor(Float.parseFloat(chg)));
            if (Double.parseDouble(chg) > 0) {
                chg = "+" + JNumber.keepThreeDecimal(chg) + "%";
            } else if (Double.parseDouble(chg) < 0) {
                chg = JNumber.keepThreeDecimal(chg) + "%";
            } else {
                chg = JNumber.keepThreeDecimal(chg) + "%";
            }
            StringHelper.alertWidthAdpater(stockNameTxt, stockName);
            codeTxt.setText(StockUtil.getStockCode(stockCode));

            latestPriceTxt.setText(latestPrice);
            chgTxt.setText(chg);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // Validates the entered alert values before submitting them
    public void checkAlertInput() {
        try {
            String high = highpriceEt.getText().toString().trim();
            String low = lowpriceEt.getText().toString().trim();
            String chgInput = chgEt.getText().toString().trim();
            // With all fields empty and the switch off there is nothing to save, so every toggle
            // is cleared and the user is prompted. With all fields empty and the switch on, the
            // three toggles are cleared and the request goes ahead carrying only the notification
            // flag.
            if ("".equals(high) && "".equals(low) && "".equals(chgInput) && !postToggleBtn.isChecked()) {
                highToggleBtn.setChecked(false);
                lowToggleBtn.setChecked(false);
                chgToggleBtn.setChecked(false);
                JToast.toast(context, R.string.market_please_set_remind);
                return;
            }
            if ("".equals(high) && "".equals(low) && "".equals(chgInput) && postToggleBtn.isChecked()) {
                highToggleBtn.setChecked(false);
                lowToggleBtn.setChecked(false);
                chgToggleBtn.setChecked(false);
            }
            // Each value block unchecks the toggles of other fields that are empty, so only filled
            // values are sent. Any failed check returns before submitting and leaves those toggle
            // changes in place.
            if (highToggleBtn.isChecked() && !highpriceEt.getText().toString().trim().equals("")) {
                if ("".equals(low)) {
                    lowToggleBtn.setChecked(false);
                }
                if ("".equals(chgInput)) {
                    chgToggleBtn.setChecked(false);
                }
                double highValue = Double.valueOf(highpriceEt.getText().toString().trim());
                double latestValue = Double.valueOf(latestPrice);
                // The upper price must lie strictly between the latest price and twice it. For
                // example, with a latest price of 10, only values above 10 and below 20 pass.
                if (highValue >= 2.0 * latestValue) {
                    JToast.toast(this, context.getResources().getString(R.string.zhang_jia_notice1));
                    return;
                }
                if (highValue <= latestValue) {
                    JToast.toast(this, context.getResources().getString(R.string.zhang_jia_notice3));
                    return;
                }
                // The decimal count comes from the parsed double's string form. For example,
                // 12.34567 becomes "12.34567": length 8 minus the index of the dot, 2, gives 6,
                // which exceeds 5 and is rejected. A whole number such as 12 becomes "12.0" and
                // passes.
                String valueText = String.valueOf(highValue);
                // at most four decimal places
                if (valueText.length() - valueText.indexOf(".") > 5) {
                    JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CAN_NOT_ENTRY_OUT_OF_4);
                    return;
                }
            }
            if (lowToggleBtn.isChecked() && !lowpriceEt.getText().toString().trim().equals("")) {
                if ("".equals(high)) {
                    highToggleBtn.setChecked(false);
                }
                if ("".equals(chgInput)) {
                    chgToggleBtn.setChecked(false);
                }
                double lowValue = Double.valueOf(lowpriceEt.getText().toString().trim());
                if (lowValue >= Double.valueOf(latestPrice)) {
                    JToast.toast(this, context.getResources().getString(R.string.zhang_jia_notice4));
                    return;
                }
                String valueText = String.valueOf(lowValue);
                if (valueText.length() - valueText.indexOf(".") > 5) {
                    JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CAN_NOT_ENTRY_OUT_OF_4);
                    return;
                }
            }
            if (chgToggleBtn.isChecked() && !chgEt.getText().toString().trim().equals("")) {
                if ("".equals(low)) {
                    lowToggleBtn.setChecked(false);
                }
                if ("".equals(high)) {
                    highToggleBtn.setChecked(false);
                }
                double chgValue = Double.valueOf(chgEt.getText().toString().trim());
                if (chgValue >= 1000.0 || chgValue == 0.0) {
                    JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ZHANG_JIA_NOTICE2);
                    return;
                }
                String valueText = String.valueOf(chgValue);
                if (valueText.length() - valueText.indexOf(".") > 5) {
                    JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CAN_NOT_ENTRY_OUT_OF_4);
                    return;
                }
            } else if (!chgToggleBtn.isChecked()) {
                chgEt.getText().clear();
            }
            setAlertInfo();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            JToast.toast(context, R.string.please_input_right_number);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged does work. The other two callbacks are required by TextWatcher and
     * left empty.
     */
    public class lightTw implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            lightEndBtn();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
    }

    /**
     * Enables the button only when some field has text and some value toggle is on. Text edits use
     * this rule, while toggle changes use lightFinishBtn, so whichever ran last decides the
     * button's state.
     */
    public final void lightEndBtn() {
        if (getSetNotEmpty() && getSetToggle()) {
            endBtn.setEnabled(true);
            endBtn.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        } else {
            endBtn.setEnabled(false);
            endBtn.setTextColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
    }
    /**
     * Looser than lightEndBtn: the button stays enabled whenever a field has text or
     * postTogResponse reports a change or an active toggle.
     */
    public final void lightFinishBtn(){
        if (!getSetNotEmpty()&&!postTogResponse()){
            endBtn.setEnabled(false);
            endBtn.setTextColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }else{
            endBtn.setEnabled(true);
            endBtn.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        }
    }

    /**
     * Called from the focus listeners after they change a value toggle. Setting the switch here
     * fires onCheckedChanged for it, which in turn refreshes the finish button.
     */
    public final void usePostToggle(){
        boolean chgViewChecked = chgToggleBtn.isChecked();
        boolean highViewChecked = highToggleBtn.isChecked();
        boolean lowViewChecked = lowToggleBtn.isChecked();
        if(!chgViewChecked && !highViewChecked && !lowViewChecked){
            postToggleBtn.setChecked(false);
        }else{
            postToggleBtn.setChecked(true);//前三个按钮打开时自动打开开关，3个开关关闭自动关闭，
        }
    }
    /**
     * Toggles that are off leave their request field as the request object sets it. A checked
     * toggle with an empty field sends 0, which matches the "not set" meaning used when loading.
     */
    public final void setAlertInfo() {
        highprice = highpriceEt.getText().toString().trim();
        lowprice = lowpriceEt.getText().toString().trim();
        chgPercent = chgEt.getText().toString().trim();
        loadingDialog.show();
        RequestSetStockAlarmInfo r = (RequestSetStockAlarmInfo) putSession(new RequestSetStockAlarmInfo());
        r.m_alarmInfo.m_itemcode = stockCode;
        if (highToggleBtn.isChecked()) {
            r.m_alarmInfo.m_highPrice = Float.parseFloat(highprice.equals("") ? "0" : highprice);
        }
        if (lowToggleBtn.isChecked()) {
            r.m_alarmInfo.m_lowPrice = Float.parseFloat(lowprice.equals("") ? "0" : lowprice);
        }
        if (chgToggleBtn.isChecked()) {
            r.m_alarmInfo.m_zdf = Float.parseFloat(chgPercent.equals("") ? "0" : chgPercent);
        }
        if (postToggleBtn.isChecked()) {
            r.m_alarmInfo.m_notice = 1;
        }else{
            r.m_alarmInfo.m_notice = 0;
        }
        // On success the activity finishes, and onStop then dismisses the loading dialog. On
        // failure an empty message also closes the screen, while a non-empty message is shown and
        // the user stays to edit.
        mPersonalLogic.setStockAlarmInfo(r, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                JToast.toast(StockPriceAlertActivity.this, context.getResources().getString(R.string.set_remind_success));
                finish();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(response.m_msg)){
                    finish();
                }else JToast.toast(StockPriceAlertActivity.this, response.m_msg);
            }
        });
    }

    /**
     * If system notifications are off, confirming opens the app's settings without submitting,
     * while cancelling validates and submits anyway.
     */
    public final void showMessageDialog() {
        if (!AppHelper.isNotificationEnabled(this)) {
            DialogUtils.checkIsOpenNotification(this, false, new DialogUtils.OnDialogListener() {
                @Override
                public void confirm() {
                    AppHelper.goToAppDetailSettingIntent(context);
                }

                @Override
                public void cancel() {
                    checkAlertInput();
                }
            });
        } else {
            checkAlertInput();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored "hzldfg" preference, defaulting to 0, swaps the colours of the two price
        // fields. With 0 the upper field is red and the lower green, and any other value reverses
        // them.
        int ldfg = JPreferences.getInstance(StockPriceAlertActivity.this).getInt("hzldfg", 0);
        int viewId = buttonView.getId();
        if (viewId == R.id.tb_select2) {
            // Unchecking only greys the text and leaves the field enabled. Checking re-enables the
            // field and applies the active colour.
            if (!highToggleBtn.isChecked()) {
                ChangeSkinUtils.getInstance(context).setBase666Color(highpriceEt, AppConfig.isNightSkin);
            } else {
                highpriceEt.setEnabled(true);
                if (ldfg == 0) {
                    ChangeSkinUtils.getInstance(context).setBaseRedColor(highpriceEt, AppConfig.isNightSkin);
                } else {
                    ChangeSkinUtils.getInstance(context).setBaseGreenColor(highpriceEt, AppConfig.isNightSkin);
                }
            }
        } else if (viewId == R.id.tb_select3) {
            if (!lowToggleBtn.isChecked()) {
                ChangeSkinUtils.getInstance(context).setBase666Color(lowpriceEt, AppConfig.isNightSkin);
            } else {
                lowpriceEt.setEnabled(true);
                if (ldfg == 0) {
                    ChangeSkinUtils.getInstance(context).setBaseGreenColor(lowpriceEt, AppConfig.isNightSkin);
                } else {
                    ChangeSkinUtils.getInstance(context).setBaseRedColor(lowpriceEt, AppConfig.isNightSkin);
                }
            }
        } else if (viewId == R.id.tb_select4) {
            if (!chgToggleBtn.isChecked()) {
                ChangeSkinUtils.getInstance(context).setBase666Color(chgEt, AppConfig.isNightSkin);
            } else {
                chgEt.setEnabled(true);
                // Checking the change toggle always resets the field to 7. This is why loadData
                // writes the saved threshold after checking the toggle.
                chgEt.setText("7");
                ChangeSkinUtils.getInstance(context).setBase333Color(chgEt, AppConfig.isNightSkin);
            }
        } else if (viewId == R.id.tb_select5) {
            postToggleChecked = postToggleBtn.isChecked();
        }
        // Every toggle change, including programmatic ones from loadData and usePostToggle,
        // re-evaluates the finish button.
        lightFinishBtn();
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.btFinish) {
            showMessageDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: binding must exist before setViews, the extras and dialog before
        // init, and the listeners before init so loaded values flow through onCheckedChanged.
        binding = DataBindingUtil.setContentView(this, R.layout.market_activity_stockprice_alert);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        loadIntentExtras();
        setViews();
        setListeners();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the loading dialog so it does not outlive the visible screen. This also covers
        // the success path, which finishes without dismissing it.
        loadingDialog.dismiss();
    }
}
