/*
 * Lets a signed-in user write a top-level comment on a news item or a reply to an existing
 * comment, then returns the created item to the calling screen. onCreate reads the launch extras
 * first, then builds the views from them, then wires the listeners. The isReply flag from the
 * intent decides the title, hint, request type, result code and result extra. A send tap goes
 * through onClick, then sendComment for the login check, then execPostComment or execReplyComment,
 * and each of those runs the 500-character check before the network call.
 */
package com.ixnelia.newsandlive.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestPostComment;
import com.evdevan.comm.service.newsService.RequestReplyComment;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.news.NewsLogic;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.bean.CommentNewsBean;
import com.ixnelia.newsandlive.bean.CommentNewsReplyBean;

/**
 * Description : 评论和回复页面
 */

public class NewsCommentActivity extends MarketBaseActivity implements View.OnClickListener,TextWatcher {

    /**
     * Placeholder view that stands in for the system status bar when the layout is drawn
     * translucent under it.
     */
    public TextView statusBarView;

    public ImageButton backButton;
    public EditText inputEdit;
    public RelativeLayout warmLayout;
    public TextView warmText;
    public TextView numText;
    public TextView sendText;

    /**
     * Result codes passed to setResult so the caller can tell a reply (1) from a new comment (2);
     * they are static and not final, so any code can change them.
     */
    public static int replyResultCode = 1;
    public static int postResultCode = 2;

    /**
     * Last text read from the input box when send was tapped.
     */
    public String inputText;

    /**
     * Path appended to the subject server host when building avatar URLs for the returned bean;
     * also read through getHeadImgPath.
     */
    public static String headImgPath = "/jybapp/user-settings/headimg";


    public TextView titleText;

    /**
     * Filled by handleIntent from the launch extras. isReply switches the whole screen between
     * reply and comment mode, and the other fields identify the target news item, comment and
     * user.
     */
    public boolean isReply = false;
    public String commentId = "";
    public String replyUserId = "";
    public String replyUserName = "";
    public String newsId = "";

    /**
     * Set true by textNumIsOver when the text is too long. It is reset only when the user taps the
     * dialog's confirm button, so it stays true while the dialog is showing.
     */
    public boolean overLimit = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //监听返回按键点击事件
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.subject_comment_activity);
        // Must run before setView, which reads isReply and replyUserName to choose the title and
        // hint.
        handleIntent();
        setView();
        setListenner();
    }

    private void handleBackPressed() {
        this.finish();
    }

    private void setView() {

        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // In translucent mode the placeholder is stretched to the status bar height so content
        // starts below it; otherwise it is removed from the layout.
        if (mTranslucent) {
            //透明状态栏
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }

        backButton = (ImageButton) findViewById(R.id.ib_subject_comment_back);
        inputEdit = (EditText) findViewById(R.id.et_subject_comment_input);
        warmLayout = (RelativeLayout) findViewById(R.id.rl_subject_comment_warm);
        warmText = (TextView) findViewById(R.id.tv_subject_comment_warm);
        numText = (TextView) findViewById(R.id.tv_subject_comment_num);
        sendText = (TextView) findViewById(R.id.tv_subject_comment_send);
        titleText = (TextView) findViewById(R.id.tv_subject_comment_title);

        // Comment mode keeps the title from the layout; only reply mode overrides it with the
        // localized reply title.
        if(isReply){
            titleText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY);
        }
        //设置提示语
        if(isReply){
            // The hint becomes the localized prefix followed by the name of the user being replied
            // to.
            inputEdit.setHint(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_REPLY4+replyUserName);
        }
    }

    public final void handleIntent() {
        Intent intent = getIntent();
        // Any missing extra comes back as null and replaces the empty-string defaults of these
        // fields; isReply falls back to false, meaning a new comment.
        newsId = intent.getStringExtra("news_id");
        commentId = intent.getStringExtra("comment_id");
        replyUserId = intent.getStringExtra("user_id_1");
        replyUserName = intent.getStringExtra("user_unm_1");
        isReply = intent.getBooleanExtra("isReplyOther", false);

    }

    public final void setListenner() {
        backButton.setOnClickListener(this);
        sendText.setOnClickListener(this);
        inputEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if(id == R.id.ib_subject_comment_back){
            finish();
        } else if(id == R.id.tv_subject_comment_send){
            inputText = inputEdit.getText().toString();
            // Empty input shows the warning bar and sends nothing. Text made only of spaces is not
            // empty here and goes on to sendComment.
            if(TextUtils.isEmpty(inputText)){
                warmLayout.setVisibility(View.VISIBLE);
                warmText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_EMPTY_REWRITE);
                return;
            }else{
                sendComment(inputText);
            }
        }
    }

    /**
    * 方法描述：评论和回复的逻辑,将输入框中的内容传入方法中
    */
    public final void sendComment(final String text) {

        // A missing loginstate value is read as anonymous, so the user counts as signed out unless
        // the stored state says otherwise.
        if(JYB_AccountBase.US_ANONYMOUS == JYB_User.getInstance(this).getInt("loginstate", JYB_AccountBase.US_ANONYMOUS)) {  //没有登陆
            // Signed-out users get the login screen only when isTradeBook returns true; otherwise
            // the tap does nothing, and the send button stays clickable.
            if(MarketApplication.isTradeBook())
                BaseRouteConfig.startLoginActivity(4);
        }else{
            // Disabled to block duplicate sends while a request is pending. Each exec method
            // re-enables it on the length-limit path, on success and on failure.
            sendText.setClickable(false);
            if(isReply){
                execReplyComment(text);
            }else{
                execPostComment(text);
            }
        }

    }

    /**
    * 方法描述：文本输入监听事件
    */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides an earlier warning, such as the empty-text or failed-send message.
        warmLayout.setVisibility(View.INVISIBLE);
        int TotalNum = 500;
        int length = s.length();
        // Shows how many of the 500 allowed characters remain. For example, 120 typed characters
        // gives 380, and 510 gives -10, because the count is not clamped.
        numText.setText(TotalNum - length + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
    * 方法描述：评论文字内容太多时的弹窗提示
    */
    public final void textNumIsOver(String content) {

        // Only text longer than 500 characters trips the limit; exactly 500 passes. The dialog
        // cannot be dismissed by back or outside taps, so its confirm button is the only way
        // overLimit goes back to false.
        if(content.length() > 500){
            overLimit = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_NUMBER);
            builder.setCancelable(false);
            builder.setNeutralButton(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_ENSURE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    overLimit = false;
                }
            });
            builder.show();
        }
    }

    /**
    * 方法描述：获取获取头像地址
    */
    public static String getHeadImgPath(){
        return headImgPath;
    }

    /**
    * 方法描述：执行评论讨论帖子
    */
    public final void execPostComment(final String content) {

        // The check must come first. show returns at once, so overLimit is still true when read on
        // the next line and the request is skipped.
        textNumIsOver(content);
        if(overLimit){
            sendText.setClickable(true);
            return;
        }
        RequestPostComment request = new RequestPostComment();
        // A new comment sends the news id in m_nid, whereas a reply sends it in m_code.
        request.m_nid = newsId;
        LogUtil.e("NewsCommentActivity", newsId + "mNewsId");
        request.m_cstr = content;
        // Attaches the current session to the request before it is posted.
        JybApiUtils.putSession(context, request);
        NewsLogic.getInstance(this).postComment(request, new ReqCallBack<ResponsePostComment>() {
            @Override
            public void success(ResponsePostComment response) {
                // The returned bean is built locally from the user's stored id and name, the sent
                // text, and the comment id and time from the server, so the caller can show the
                // new comment without reloading.
                sendText.setClickable(true);

                Intent intent = new Intent();
                CommentNewsBean bean = new CommentNewsBean();
                bean.uid = JYB_User.getInstance(NewsCommentActivity.this).getUid();
                bean.unm = JYB_User.getInstance(NewsCommentActivity.this).getString("u_unn", "");
                bean.dstr = content;
                bean.mid = response.m_cid;
                bean.time =response.m_time;
                //头像地址
                UrlBuilder urlBuilder = new UrlBuilder()
                        .setHost(ServerManager.getInstance().getSubjectServer())
                        .setPath(headImgPath)
                        .append("uid", String.valueOf(bean.uid))
                        .append("w", String.valueOf(108))
                        .append("h", String.valueOf(108))
                        .append("session", JYB_User.getInstance(NewsCommentActivity.this).getSession())
                        .append("lang", context.getString(R.string.base_language_type));
                bean.dinfo.thum_url = urlBuilder.build();
                intent.putExtra("COMMENT_NEWS", bean);
                // The caller receives result code 2 and reads the bean from the COMMENT_NEWS
                // extra.
                setResult(postResultCode,intent);
                JToast.toast(NewsCommentActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                finish();
            }


            @Override
            public void fail(Response response) {
                sendText.setClickable(true);
                // On failure the screen stays open with the text kept, so the user can send again.
                warmLayout.setVisibility(View.VISIBLE);
                warmText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL_TRY_AGAIN);

            }
        });

    }

    /**
    * 方法描述：调用讨论回复的接口
     */
    public final void execReplyComment(final String content) {
        textNumIsOver(content);
        if(overLimit){
            sendText.setClickable(true);
            return;
        }
        RequestReplyComment ReplyComment = new RequestReplyComment();
        ReplyComment.m_code = newsId;
        ReplyComment.m_dstr = content;
        // The reply carries the parent comment id and the id and name of the user being answered,
        // all taken from the launch extras.
        ReplyComment.m_mid2 = commentId;
        ReplyComment.m_uid2 = replyUserId;
        ReplyComment.m_unm2 = replyUserName;
        // Unlike the post path, this path sends the request object returned by putSession.
        RequestReplyComment request = JybApiUtils.putSession(context, ReplyComment);
        NewsLogic.getInstance(this).ReplyComment(request, new ReqCallBack<ResponseReplyComment>() {
            @Override
            public void success(ResponseReplyComment response) {
                sendText.setClickable(true);

                Intent intent = new Intent();
                CommentNewsReplyBean bean = new CommentNewsReplyBean();
                bean.dstr = content;
                bean.likes = 0;
                // mid holds the parent comment id and mid2 the new reply id from the server, so
                // the caller can place the reply under its parent.
                bean.mid = commentId;
                bean.mid2 = response.m_cid;
                bean.time = response.m_time;
                bean.uid = mUid;
                bean.uid2 = replyUserId;
                bean.unm2 = replyUserName;
                bean.unm = JYB_User.getInstance(NewsCommentActivity.this).getString("u_unn", "");
                bean.likes = 0;
                //头像地址
                UrlBuilder urlBuilder2 = new UrlBuilder()
                        .setHost(ServerManager.getInstance().getSubjectServer())
                        .setPath(headImgPath)
                        .append("uid", String.valueOf(bean.uid))
                        .append("w", String.valueOf(108))
                        .append("h", String.valueOf(108))
                        .append("session", JYB_User.getInstance(NewsCommentActivity.this).getSession())
                        .append("lang", context.getString(R.string.base_language_type));
                bean.dinfo.thum_url = urlBuilder2.build();
                intent.putExtra("REPLY_COMMENT_NEWS", bean);
                // The caller receives result code 1 and reads the bean from the REPLY_COMMENT_NEWS
                // extra.
                setResult(replyResultCode,intent);
                JToast.toast(NewsCommentActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_SUCCESS);
                finish();
            }


            @Override
            public void fail(Response response) {
                sendText.setClickable(true);
                warmLayout.setVisibility(View.VISIBLE);
                warmText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).COMMONT_FAIL_TRY_AGAIN);
            }
        });
    }



    /**
     * Static helpers that give other code access to this activity's fields and to its private back
     * handling.
     */
    public static void setOverLimit( NewsCommentActivity newsCommentActivity,boolean overLimit){
        newsCommentActivity.overLimit = overLimit;
    }

    public static  RelativeLayout getWarmLayout(NewsCommentActivity newsCommentActivity){
        return newsCommentActivity.warmLayout;
    }

    public static TextView getSendText(NewsCommentActivity newsCommentActivity){
        return newsCommentActivity.sendText;
    }

    public static TextView getWarmText(NewsCommentActivity newsCommentActivity){
        return newsCommentActivity.warmText;
    }

    /**
     * Both context getters return the same inherited context field.
     */
    public static Context getReplyContext(NewsCommentActivity newsCommentActivity){
        return newsCommentActivity.context;
    }

    public static Context getPostContext(NewsCommentActivity newsCommentActivity){
        return newsCommentActivity.context;
    }

    //返回键点击事件分发方法
    public static void dispatchBackPressed(NewsCommentActivity newsCommentActivity) {
        newsCommentActivity.handleBackPressed();
    }
}
