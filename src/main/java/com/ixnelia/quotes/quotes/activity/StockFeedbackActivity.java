/*
 * Lets a logged-in user post a new comment on a stock or a reply to an existing comment, chosen by
 * the commentType intent extra (1 reply, 2 comment). onCreate looks up the views, attaches the
 * listeners and then reads the extras, so the hint and title are set on views that already exist.
 * A TextWatcher keeps a live remaining-character count against the 500 limit. submitComment
 * rechecks login, emptiness and length before building a RequestReplyComment or RequestComment for
 * StockReportManager. Success shows a toast and closes the screen; failure shows a toast and keeps
 * the typed text.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestComment;
import com.evdevan.comm.service.reportService.request.RequestReplyComment;
import com.evdevan.comm.service.reportService.response.ResponseComment;
import com.evdevan.comm.service.reportService.stockdata.StockComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.quotes.R;

import unnamed.StockReportManager;

public class StockFeedbackActivity extends MarketBaseActivity implements View.OnClickListener {
    /**
     * 状态栏背景View
     */
    public TextView statusBarView;
    /**
     * 网络请求类
     */
    public StockReportManager presenter;
    public ImageButton backButton;
    public EditText commentInput;
    public TextView remainView, titleView;
    public Button submitButton;
    public RelativeLayout tipsLayout;
    public TextView tipMessageView;
    public StockComment stockComment;
    public String stockCode;
    public ImageView tipImageView;
    public int commentType;
    /**
     * The single limit shared by the live counter and the check before submitting.
     */
    public final int maxLength = 500;

    public StockFeedbackActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_feedback);
        setViews();
        setListeners();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. Any value other than 1 or 2 leaves the hint and
        // title unchanged, but still submits as a plain comment.
        commentType = intent.getIntExtra("commentType", 0);
        stockCode = intent.getStringExtra("stockCode");
        // Type 1 needs a comment extra: its m_unm is appended to the hint here, and its m_mid,
        // m_uid and m_unm fill the reply request later.
        if (commentType == 1) {//回复
            stockComment = (StockComment) intent.getSerializableExtra("comment");
            commentInput.setHint(context.getResources().getString(R.string.hui_fu) + stockComment.m_unm);
            titleView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY);
        } else if (commentType == 2) {//评论
            commentInput.setHint(context.getResources().getString(R.string.ping_lun));
            titleView.setText(R.string.news_comment);
        }
        // Created last, but still inside onCreate, so it exists before any click can reach
        // submitComment.
        presenter = StockReportManager.initialize(this);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the raw text, spaces included. With 503 characters the label
                // shows -3 and takes the first colour; at exactly 500 it shows 0 and keeps the
                // second colour.
                int reminCount = s.toString().length();
                remainView.setText(String.valueOf(maxLength - reminCount));
                if ((maxLength - reminCount) < 0) {
                    remainView.setTextColor(0xffed4e46);
                } else {
                    remainView.setTextColor(0xff666666);
                }
            }
        });
    }

    private void setViews() {
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // When the base activity is translucent, the placeholder is sized to the status bar
        // height; otherwise it is removed from the layout.
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        backButton = (ImageButton) findViewById(R.id.ib_back);
        commentInput = (EditText) findViewById(R.id.et_comment);
        submitButton = (Button) findViewById(R.id.bt_comment);
        remainView = (TextView) findViewById(R.id.tv_remain);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_tips);
        tipMessageView = (TextView) findViewById(R.id.tv_tip_msg);
        tipImageView = (ImageView) findViewById(R.id.iv_tip_img);
        titleView = findViewById(R.id.tv_title);
        //默认隐藏提示
        tipsLayout.setVisibility(View.GONE);
    }


    /**
     * The checks run in the order login, blank text, length, and each failure returns before any
     * request is built.
     */
    public void submitComment(int TYPE) {//1回复,2评论
        // Only the US_NON_ANONYMOUS login state may post, and the stored state defaults to
        // US_UNLOGIN when missing. In a trade build the login screen opens with 4; otherwise the
        // tap simply returns.
        if (mUserContext.getInt("loginstate", JYB_AccountBase.US_UNLOGIN) != JYB_AccountBase.US_NON_ANONYMOUS) {
            if (MarketApplication.isTradeBook()) {//交易版本跳转登录
                BaseRouteConfig.startLoginActivity(4);
            }
            return;
        }
        int strcount = commentInput.getText().toString().length();
        // Blankness is judged on the trimmed text, so whitespace-only input is rejected. The
        // length limit and the text that is sent both use the untrimmed text.
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).PING_LUN_BU_NENG_WEI_KONG);
            return;
        }
        if (maxLength - strcount < 0) {
            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).DISSCUSS_NUMBER_OUT_OF_LIMIT);
            return;
        }
        // Any TYPE other than 1 falls through to a plain comment.
        if (TYPE == 1) {
            RequestReplyComment reReqReportComment = new RequestReplyComment();
            reReqReportComment.m_code = stockCode;
            reReqReportComment.m_dstr = commentInput.getText().toString();
            reReqReportComment.m_mid2 = stockComment.m_mid;
            reReqReportComment.m_uid2 = stockComment.m_uid;
            reReqReportComment.m_unm2 = stockComment.m_unm;
            // putSession is applied to the request before it is sent.
            putSession(reReqReportComment);

            presenter.replyComment2(reReqReportComment, new ReqCallBack() {
                @Override
                public void success(Response t) {
                    ResponseComment data = (ResponseComment) t;
                    JToast.toast(StockFeedbackActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ANSWER_SUCCESS);
                    StockFeedbackActivity.this.finish();
                }

                @Override
                public void fail(Response t) {
                    // On failure the screen stays open, so the text can be resubmitted.
                    JToast.toast(StockFeedbackActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ANSWER_FAIL);
                }
            });
        } else {
            RequestComment requestComment = new RequestComment();
            requestComment.m_code = stockCode;
            requestComment.m_dstr = commentInput.getText().toString();
            // The plain comment carries only the stock code and the text, so it needs no
            // stockComment.
            putSession(requestComment);
            presenter.requestComment(requestComment, new ReqCallBack() {

                @Override
                public void success(Response t) {
                    ResponseComment data = (ResponseComment) t;
                    JToast.toast(StockFeedbackActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS2);
                    StockFeedbackActivity.this.finish();
                }

                @Override
                public void fail(Response t) {
                    JToast.toast(StockFeedbackActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL2);
                }
            });
        }

    }


    /**
     * Back goes through the base class's back(). Submit uses the type read in initData, not the
     * hint that was shown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            back();
            return;
        }
        if (id == R.id.bt_comment) {
            submitComment(commentType);
        }
    }


}
