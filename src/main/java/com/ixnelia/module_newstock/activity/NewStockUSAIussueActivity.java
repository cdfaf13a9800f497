/*
 * Shows the subscription and listing details of one US new-stock issue. onCreate reads the stock
 * code, name, apply flag and H5 form settings from the launching Intent, binds the views, then
 * asks the presenter to request the issue details for that code. Results come back through the
 * NewStockUSAIusseView methods showView, showLoading and closeLoading. showView keeps the last
 * response that carried data and fills each field, using "--" when a field is empty. It also
 * merges underwriters and lead agents into a collapsible list that shows three entries until
 * expanded. Clicks open the H5 apply form or the IPO link through the presenter.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.view.NewStockUSAIusseView;
import com.velverio.market.service.newstockService.response.ResponseNewStockIussueDetails;
import com.ixnelia.module_newstock.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.NewStockUSAIussuePresenter;
import unnamed.NewStockViewUtils;

/**
 * Description: 美股上市报告显示的类
 */
public class NewStockUSAIussueActivity extends MarketBaseActivity implements NewStockUSAIusseView, View.OnClickListener {

    public TextView nameView;               // 名称
    public TextView codeView;               // Code
    public TextView issuePriceView;         // 发行价
    public TextView issueNumberView;        // 发行数量
    public TextView minNumberView;          // 最低认购数量
    public TextView startTimeView;          // 申购起始日
    public TextView endTimeView;            // 申购截止日
    public TextView resultDateView;         // 公布结果日
    public TextView listingDateView;        // 上市日期

    /**
     * Deduplicated names from both the underwriter and lead-agent strings. Because this is a
     * HashSet, its iteration order, and so the display order, need not follow the response.
     * Entries accumulate across calls, since nothing here clears the set.
     */
    public Set bookrunners = new HashSet();      //保荐机构
    /**
     * Row views in the order they were built; showbookrunner uses each row's index here to decide
     * whether it stays visible.
     */
    public ArrayList bookrunnerViews = new ArrayList();      //保荐机构view存放
    public TextView errorTextView;          // 错误提示

    public Button buyButton;                // 购买
    public Button explainButton;                // 详解
    /**
     * Apply form address from the Intent; the buy button appears only when it is non-empty and
     * isApply is true.
     */
    public String h5Url;           //表单地址

    public LinearLayout bookrunnerLayout;   // 保荐机构

    public LinearLayout contentLayout;      // 内容
    public View emptyView;                               // 空视图

    public ImageButton expandButton;                     // 保荐机构 展开按钮

    public LoadingDialog loadingDialog;     // 加载中对话框

    /**
     * True while all bookrunner rows are shown; tapping the header toggles it, and
     * populateBookrunners resets it to false.
     */
    public boolean expanded;
    public RelativeLayout bookrunnerHeader;

    public String stockCode;        // 新股代码
    public String stockName;        // 新股名称

    public NewStockUSAIussuePresenter presenter;                                   // Presenter
    public TopTitleView titleView;           // 标题头部控件

    // 是否有申请按钮
    public boolean isApply = false;
    public String h5Title;
    public String h5ResourceType;
    /**
     * Last response whose getData() was non-null. showView falls back to it when a later response
     * is empty, and the explain button reads its IPO link.
     */
    public ResponseNewStockIussueDetails ipoDetails;

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_buy_newstock) {
            // 申购
            presenter.openApplyH5(h5Url,h5Title,h5ResourceType);
        } else if (id == R.id.rl_bookrunner_click) {
            //保荐机构展开收起按钮
            expanded = !expanded;
            // Toggling re-applies row visibility and then swaps the arrow icon to match the new
            // state.
            showbookrunner();
            changeExpandView();
        } else if (id == R.id.newstock_brief_issuedataAll_zgExplain) {
            //详解
            if(ipoDetails!=null&&ipoDetails.getData()!=null){
                // Guarded because ipoDetails stays null until a response with data arrives, so
                // tapping explain before then does nothing.
                presenter.openIpoLink(ipoDetails.getData().getIpoLink());
            }
        }
    }

    /**
     * 显示保荐机构
     */
    @Override
    public void showbookrunner() {
        // When expanded, every row is made visible. When collapsed, only rows at index 3 and above
        // are hidden, and the first three keep their current visibility. For example, collapsing
        // five rows sets rows 3 and 4 to GONE while rows 0 to 2 stay shown.
        for (int i = 0; i < bookrunnerViews.size(); i++) {
            if (expanded) {
                ((View) bookrunnerViews.get(i)).setVisibility(View.VISIBLE);
            } else {
                if (i > 2) {
                    ((View) bookrunnerViews.get(i)).setVisibility(View.GONE); // 收起时只显示前3个
                }
            }
        }
    }

    /**
     * 是否展开 改变 展开按钮
     * 需要手动处理
     */
    @Override
    public void changeExpandView() {
        // Collapsed shows ic_expand_up and expanded shows ic_expand_down, so the icon always
        // follows the current value of expanded.
        if (!expanded) {
            expandButton.setImageResource(R.drawable.ic_expand_up);
        } else {
            expandButton.setImageResource(R.drawable.ic_expand_down);
        }
    }

    /**
     * 保荐人
     * 去重
     * 对美股 保荐机构拆解 逗号 分隔
     */
    private void parseBookrunners(String bookrunners) {
        // Null or empty input adds nothing. An ASCII comma takes precedence over the full-width
        // comma, so "A, B，C" yields "A" and "B，C". Each piece is trimmed before insertion, so " A"
        // and "A" count as one entry.
        if (!TextUtils.isEmpty(bookrunners)) {
            if (bookrunners.contains(",")) {
                String[] bookrunners1 = bookrunners.split(",");
                for (String item : bookrunners1) {
                    this.bookrunners.add(item.trim());
                }
            } else if (bookrunners.contains("，")) {
                String[] bookrunners1 = bookrunners.split("，");
                for (String item : bookrunners1) {
                    this.bookrunners.add(item.trim());
                }
            } else {
                this.bookrunners.add(bookrunners.trim());
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Missing string extras stay null, and isApply defaults to false, which keeps the buy
        // button hidden.
        Intent intent = getIntent();
        stockCode = intent.getStringExtra("code");
        stockName = intent.getStringExtra("name");
        isApply = intent.getBooleanExtra("isApply", false);
        h5Url = intent.getStringExtra("h5url");
        h5Title = intent.getStringExtra("h5title");
        h5ResourceType = intent.getStringExtra("h5resourcetype");
    }

    /**
     * 初始化View
     */
    private void initView() {
        nameView = (TextView) findViewById(R.id.newstock_Name);
        codeView = (TextView) findViewById(R.id.newstock_code);
        issuePriceView = (TextView) findViewById(R.id.newstock_fa_xing_jia);
        issueNumberView = (TextView) findViewById(R.id.newstock_fa_xing_shu_liang);
        minNumberView = (TextView) findViewById(R.id.newstock_zui_di_ren_gou_shu_liang);
        startTimeView = (TextView) findViewById(R.id.newstock_shen_gou_qi_shi_ri);
        endTimeView = (TextView) findViewById(R.id.newstock_shen_gou_jie_zhi_ri);
        resultDateView = (TextView) findViewById(R.id.newstock_result_for_public_day);
        listingDateView = (TextView) findViewById(R.id.newstock_listingDate);
        errorTextView = (TextView) findViewById(R.id.tv_content);
        buyButton = (Button) findViewById(R.id.btn_buy_newstock);

        bookrunnerLayout = (LinearLayout) findViewById(R.id.ll_bookrunner);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        emptyView = findViewById(R.id.empty_view);

        titleView = (TopTitleView) findViewById(R.id.newstock_brief_issuedataAll_title);
        expandButton = (ImageButton) findViewById(R.id.ib_expand_runner);
        bookrunnerHeader = (RelativeLayout) findViewById(R.id.rl_bookrunner_click);

        explainButton = (Button) findViewById(R.id.newstock_brief_issuedataAll_zgExplain);

        buyButton.setOnClickListener(this);
        bookrunnerHeader.setOnClickListener(this);
        explainButton.setOnClickListener(this);

        // The left title button simply closes the activity.
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title is built from the Intent's name and the code formatted by
        // StockUtil.getStockCode, so it is set before any response arrives.
        titleView.tv_title.setText(stockName + "(" + StockUtil.getStockCode(stockCode) + ")");
    }

    /**
     * 填充保荐机构
     *
     * @param underWriter    承销机构
     * @param bookInterMedia 保荐机构
     */
    public final void populateBookrunners(String underWriter, String bookInterMedia) {
        parseBookrunners(underWriter);
        parseBookrunners(bookInterMedia);

        // The layout is emptied before rows are added again from the set, but bookrunnerViews is
        // not cleared here and keeps the rows from earlier calls.
        bookrunnerLayout.removeAllViews();

        // Each rebuild starts collapsed; the showbookrunner call at the end then hides rows beyond
        // the first three.
        expanded = false;
        for (Object item : this.bookrunners) {
            LogUtils.d((String) item);
            View view = NewStockViewUtils.buildMarketHkItem(context, (String) item, 0);
            bookrunnerViews.add(view);
            bookrunnerLayout.addView(view);
        }
        // The count is taken after the set has merged duplicates. Four distinct names show the
        // button; three or fewer hide it.
        expandButton.setVisibility(bookrunners.size() > 3 ? View.VISIBLE : View.GONE); // 超过3个时显示展开按钮
        showbookrunner();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstock_acticity_usa_detail);

        // initData must run before initView, because the title text is built from stockName and
        // stockCode read from the Intent.
        initData();
        initView();

        loadingDialog = new LoadingDialog(this);
        presenter = new NewStockUSAIussuePresenter(this, this);

        // The request is issued only after the dialog and presenter exist, so the loading
        // callbacks find a dialog to show.
        presenter.requestIussueDetails(stockCode);

        //沉浸式
        setStatusBarTheme(titleView.getTvStatusBar());
    }

    /**
     * init页面展示，调用 请求数据
     *
     * @param data 数据
     * @param errorType 为0时显示没有数据，否则显示网络错误
     */
    @Override
    public void showView(ResponseNewStockIussueDetails data,int errorType) {
        // The empty screen appears only when the new response lacks data and no earlier response
        // has been kept. An errorType of 0 selects the no-data text, and any other value selects
        // the network-error text. If an earlier response exists, an empty refresh falls through
        // and redraws from it.
        if ((data == null || data.getData()==null)&& ipoDetails==null) {
          //数据为空或者两次都为空
            // 数据是空的，提示没有数据
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            if(errorType==0){
                //数据为空，显示没有数据
                errorTextView.setText(context.getResources().getString(R.string.base_load_data_no_data4));
            }else{
                errorTextView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR11);
            }
            return;
        }
        //数据不为空，包括，本次获取新数据不为空和一次为空一次不为空保留上次
        if(data!=null && data.getData()!=null){
            //新拿到的数据不为空，赋予给当前数据
            ipoDetails=data;
        }
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The apply button requires both the isApply extra and a non-empty h5Url.
        if (isApply && !TextUtils.isEmpty(h5Url)) {
            buyButton.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.GONE);
        }
        nameView.setText(ipoDetails.getData().getName());
        codeView.setText(StockUtil.getStockCode(ipoDetails.getData().getCode()));
        // 发行价
        if (TextUtils.isEmpty(ipoDetails.getData().getIssueprice())) {
            // Each empty or null field shows "--" rather than a blank.
            issuePriceView.setText("--");
        } else {
            issuePriceView.setText(ipoDetails.getData().getIssueprice());
        }
        // 发行数量
        if (TextUtils.isEmpty(ipoDetails.getData().getIssuenumber())) {
            issueNumberView.setText("--");
        } else {
            issueNumberView.setText(ipoDetails.getData().getIssuenumber());
        }
        // 最低认购数量
        if (TextUtils.isEmpty(ipoDetails.getData().getMinNumber())) {
            minNumberView.setText("--");
        } else {
            minNumberView.setText(ipoDetails.getData().getMinNumber());
        }
        // 申购启示日
        if (TextUtils.isEmpty(ipoDetails.getData().getStartTime())) {
            startTimeView.setText("--");
        } else {
            // Date fields are formatted by JDate.getBackslashedDate, while price and quantity
            // fields are shown as received.
            startTimeView.setText(JDate.getBackslashedDate(ipoDetails.getData().getStartTime()));
        }
        // 申购截止日
        if (TextUtils.isEmpty(ipoDetails.getData().getEndTime())) {
            endTimeView.setText("--");
        } else {
            endTimeView.setText(JDate.getBackslashedDate(ipoDetails.getData().getEndTime()));
        }
        // 公布结果日
        if (TextUtils.isEmpty(ipoDetails.getData().getResultdate())) {
            resultDateView.setText("--");
        } else {
            resultDateView.setText(JDate.getBackslashedDate(ipoDetails.getData().getResultdate()));
        }
        // 上市日期
        if (TextUtils.isEmpty(ipoDetails.getData().getListeddate())) {
            listingDateView.setText("--");
        } else {
            listingDateView.setText(JDate.getBackslashedDate(ipoDetails.getData().getListeddate()));
        }

        // 获取到承销机构
        String underWriter = ipoDetails.getData().getUnderwriter();
        // 保荐人
        String bookInterMedia = ipoDetails.getData().leadagent;

        // Any exception while building the bookrunner rows is printed and swallowed, so the fields
        // already filled above stay on screen.
        try {
            populateBookrunners(underWriter, bookInterMedia);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开动画
     */
    @Override
    public void showLoading() {
        // Does nothing if the dialog has not been created yet.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭动画
     */
    @Override
    public void closeLoading() {
        // Same null guard as showLoading, so a late callback cannot fail on a missing dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
