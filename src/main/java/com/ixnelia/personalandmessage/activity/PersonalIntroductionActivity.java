/*
 * Edits the user's short introduction, limited to 50 characters. initData fills the input from the
 * locally stored u_jianjie value, or fetches it from the server when that value is empty. A
 * TextWatcher keeps the counter label current and removes typed text beyond 50 characters. Save
 * compares the trimmed input with the stored value and calls updatePersonalProfile only when they
 * differ; on success it stores the new value locally and closes the page.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.example.personalandmessage.R;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.service.market.response.ResponsePersonalProfile;
import com.velverio.market.util.CommUtilsKtKt;

import unnamed.AccountManager;

public class PersonalIntroductionActivity extends BasePersonalActivity {

    public TextView statusBarView;
    public RelativeLayout titleBar;
    public ImageButton titleLeftButton;
    public TextView titleView;
    public TextView saveButton;
    public EditText contentInput;
    public TextView inputLengthView;
    public LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_introduction);
        initView();
        setTitleBackPress();
        setStatusBarTheme();
        changeViewSkin();
        initListener();
        initData();
    }

    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            contentInput.setBackgroundResource(R.drawable.base_search_round_dark_bg);
            contentInput.setHintTextColor(context.getResources().getColor(R.color.night_teletext_jiacha_color));
            contentInput.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
            contentLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_click_color));
        } else {
            contentInput.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_white));
            contentLayout.setBackgroundColor(context.getResources().getColor(R.color.jyb_base_color_eee));
        }
    }

    private void initData() {
        String content = JYB_User.getInstance(context).getString("u_jianjie", "");

        // A fetched introduction only fills the input and is not written to u_jianjie, so Save
        // still compares against the empty stored value.
        if (TextUtils.isEmpty(content)) {
            // No locally saved introduction: fetch it from the server
            showLoadingDialog();
            AccountManager.initWithContext(context).getPersonalProfile(AccountUtils.getRequestSmart(context), new BaseCallBack<ResponsePersonalProfile>() {
                @Override
                public void onSuccess(ResponsePersonalProfile data) {
                    contentInput.setText(data.getData());
                    closeLoadingDialog();
                }

                @Override
                public void onFailure(int code, String errorMsg, String json) {
                    // On failure the input stays empty and the error is only logged.
                    LogUtils.e(code + "," + errorMsg + "," + json);
                    closeLoadingDialog();
                }
            });
        } else {
            contentInput.setText(content);
        }
    }

    private void initListener() {
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts UTF-16 chars, so a character outside the basic plane, such as
                // an emoji, counts as 2.
                int length = s.toString().length();
                if (length <= 50) {
                    inputLengthView.setText(length + "/50" + CommUtilsKtKt.getStr(R.string.word));
                } else {
                    // Limit the input to 50 characters by removing the excess from the newly entered text
                    int end = start + count;
                    int from = Math.max(start, end - (length - 50));
                    // If the cut would begin on the second half of a surrogate pair, it moves back
                    // one so the pair is removed whole, leaving 49 chars.
                    if (from > start && Character.isLowSurrogate(s.charAt(from))) {
                        from--;
                    }
                    // The delete fires this watcher again with the shorter text, which takes the
                    // first branch and updates the counter.
                    contentInput.getText().delete(from, end);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are dropped before both the comparison and the
                // upload.
                final String value = contentInput.getText().toString().trim();
                String origValue = JYB_User.getInstance(context).getString("u_jianjie", "");
                // An unchanged value closes the page after a toast, without any request.
                if (origValue.equals(value)) {
                    Toast.makeText(context, R.string.meiyou_xiugai, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                showLoadingDialog();
                AccountManager.initWithContext(context).updatePersonalProfile(JybApiUtils.getRequestSmart(), value, new BaseCallBack<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean data) {
                        Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                        // The value is stored locally only after the server accepts it, so later
                        // comparisons and initData see the saved text.
                        JYB_User.getInstance(context).setString("u_jianjie", value);
                        closeLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, String json) {
                        // On failure the page stays open with the input intact, so the user can
                        // press Save again.
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.e(code + "," + errorMsg + "," + json);
                        closeLoadingDialog();
                    }
                });
            }
        });
    }

    private void initView() {
        titleLeftButton = findViewById(R.id.ib_title_left);
        titleView = findViewById(R.id.tv_title);
        saveButton = findViewById(R.id.tv_right_title);
        // The right-hand title slot is shown and relabelled to serve as the Save button.
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(context.getString(R.string.base_save));
        contentInput = findViewById(R.id.input_content);
        inputLengthView = findViewById(R.id.inputLength);
        contentLayout = findViewById(R.id.ll_content);
        titleBar = findViewById(R.id.rl_title_bar);
        statusBarView = findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, including a return from another page.
        contentInput.requestFocus();
    }
}
