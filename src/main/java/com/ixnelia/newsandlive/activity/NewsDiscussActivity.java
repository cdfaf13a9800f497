/*
 * Screen for writing a discussion entry about a news item, or a reply to an existing entry, with
 * the send and cancel logic handed to DiscussPresenter. onCreate builds the views, creates the
 * presenter, applies the skin and reads the news item, discussion entry and reply flag from the
 * launch extras. On a send tap it passes the current text and those values to the presenter, which
 * drives the loading dialog through the showLoading and hideLoading callbacks. A text watcher
 * keeps the send label clickable only while the input is not empty.
 */
package com.ixnelia.newsandlive.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;
import com.ixnelia.module_newsandlive.R;

import unnamed.DiscussPresenter;
import unnamed.DiscussView;

public class NewsDiscussActivity extends MarketBaseActivity implements DiscussView, View.OnClickListener{
    /**
     * Created with this activity as both the context and the view it reports back to.
     */
    public DiscussPresenter presenter;
    public boolean isReplyOther;
    public NewsInList newsItem;
    /**
     * Reply target read from the discuss extra; newsItem comes from the news extra.
     */
    public ResponseNewsDiscussBean.DataBean.NewsDiscussBean discussBean;
    public LoadingDialog loadingDialog;
    public TextView rightTitleText;
    public TextView leftTitleText;
    public TextView statusBarView;
    public RelativeLayout titleLayout;
    public EditText contentEdit;
    public InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_discuss_acticity_layout);
        loadingDialog = new LoadingDialog(this);
        // Views must exist before changeViewSkin recolors the input and before the text watcher is
        // attached.
        initView();
        presenter = new DiscussPresenter(this,this);
        //添加皮肤
        changeViewSkin();
        inputMethodManager=(InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        initData();
        // Send starts disabled with the 333 color because the input starts empty; the watcher
        // takes over once the text changes.
        rightTitleText.setClickable(false);
        rightTitleText.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_333));
        contentEdit.addTextChangedListener(textWatcher);
    }

    /**
     * 从上级页面取相关参数
     */
    private void initData(){
        Bundle extras = getIntent().getExtras();
        isReplyOther = extras.getBoolean("isReplyOther",false);
        newsItem = (NewsInList) extras.getSerializable("news");
        discussBean = (ResponseNewsDiscussBean.DataBean.NewsDiscussBean) extras.getSerializable("discuss");

    }

    /**
     * 初始化控件
     */
    private void initView(){
        top_titleview = findViewById(R.id.top_titleview);
        leftTitleText = top_titleview.text_left_title;
        leftTitleText.setVisibility(View.VISIBLE);
        leftTitleText.setText(context.getString(R.string.cancel));
        rightTitleText = findViewById(R.id.tv_right_title);
        rightTitleText.setVisibility(View.VISIBLE);
        rightTitleText.setText(context.getString(R.string.fa_song));
        contentEdit = findViewById(R.id.ed_content);
        titleLayout = findViewById(R.id.rl_title);
        statusBarView = findViewById(R.id.tv_status_bar);
        leftTitleText.setOnClickListener(this);
        rightTitleText.setOnClickListener(this);

    }

    /**
     * 给Activity界面添加相应的皮肤属性
     */
    public void changeViewSkin() {
        setStatusBarTheme();
        // The night skin swaps the input's background, hint and text colors for fixed dark values;
        // the day skin keeps the layout's colors.
        if(BaseConfig.IS_NIGHT_SKIN){
            contentEdit.setBackgroundColor(Color.parseColor("#141926"));
            contentEdit.setHintTextColor(Color.parseColor("#565D66"));
            contentEdit.setTextColor(Color.parseColor("#8D9094"));
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        // Both loading callbacks ignore the call when the dialog is null.
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either action, so it does not stay up over whatever comes
        // next.
        hideSoftKeyboard();
        int i = v.getId();
        if (i == R.id.text_left_title) {
            presenter.cancel();
        } else if (i == R.id.tv_right_title) {
            // The text is read at tap time, so the presenter always gets the current input,
            // together with the send label, the reply flag and both beans from the extras.
            presenter.sendDiscuss(contentEdit.getText().toString(), rightTitleText, isReplyOther, newsItem, discussBean);
        }
    }

    //editview输入事件监听类
    public TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input disables send and uses the 333 color, while any text enables it with the
            // ccc color. Setting both on every change keeps the label in step with the input,
            // including after the user deletes everything.
            if(TextUtils.isEmpty(s)){
                rightTitleText.setClickable(false);
                rightTitleText.setTextColor(ContextCompat.getColor(NewsDiscussActivity.this.context,R.color.jyb_base_color_333));
            }else {
                rightTitleText.setClickable(true);
                rightTitleText.setTextColor(ContextCompat.getColor(NewsDiscussActivity.this.context,R.color.jyb_base_color_ccc));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
        hideSoftKeyboard();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
