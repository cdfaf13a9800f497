/*
 * Shows one company's executives as expandable groups, with the title set to a fixed label, a dash
 * and the company name. After start() launches it, onCreate restores its inputs, builds the views,
 * attaches the back and share handlers and sends a single request keyed by requestKey. A
 * successful response's USdata becomes dataList, which backs both the adapter and the group-click
 * toggle. The loading dialog covers the request from show until either callback.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.MyExpandableListView;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailedIntroductionListBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockUSAAdminList;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockAdminAdapter;
import unnamed.NewStockApi;

/**
 * Shows the executive introductions for one company. Its inputs are passed by start() as intent
 * extras and copied into static fields in onCreate.
 */
public class NewStockUSAAdminListActivity extends MarketBaseActivity {
    /**
     * The same key constants are used by start() to write the extras and by onCreate to read them.
     */
    private static final String EXTRA_SOURCE_TYPE = "sourceType";
    private static final String EXTRA_REQUEST_KEY = "requestKey";
    private static final String EXTRA_COMPANY_NAME = "companyName";
    /**
     * These three fields are set by start() and reloaded from the intent extras in onCreate.
     * Each later start() call overwrites them.
     */
    private static int sourceType;
    /**
     * 上个界面进来的 接口请求的参数
     */
    private static String requestKey;
    /**
     * 上个界面进来的  公司名称
     */
    private static String companyName;
    /**
     * 当前View
     */
    private NewstockDetailedIntroductionListBinding binding;

    /**
     * Starts empty and is replaced by the response's USdata. The group click handler looks up the
     * clicked entry here by group position.
     */
    private List dataList = new ArrayList();

    /**
     * 加载进度条
     */
    private LoadingDialog loadingDialog;
    private MyExpandableListView expandListView;
    private TopTitleView titleView;
    private TextView briefNameTextView;
    private TextView briefTextView;
    private NewStockAdminAdapter adapter;

    /**
     * 启动高管介绍 界面
     * */
    public static void start(Context context, String companyName, String requestKey, int sourceType) {
        // The statics are assigned here as well as sent as extras. onCreate overwrites them from
        // the extras only when the request-key extra is present.
        NewStockUSAAdminListActivity.sourceType = sourceType;
        NewStockUSAAdminListActivity.companyName = companyName;
        NewStockUSAAdminListActivity.requestKey = requestKey;
        Intent intent = new Intent(context, NewStockUSAAdminListActivity.class);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_COMPANY_NAME, companyName);
        intent.putExtra(EXTRA_REQUEST_KEY, requestKey);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the request-key extra, all three statics keep their current values. When it is
        // present, a missing source-type extra falls back to the current static value.
        if (intent != null && intent.hasExtra(EXTRA_REQUEST_KEY)) {
            sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, sourceType);
            companyName = intent.getStringExtra(EXTRA_COMPANY_NAME);
            requestKey = intent.getStringExtra(EXTRA_REQUEST_KEY);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.newstock_detailed_introduction_list);
        // The night flag is set on the binding before the views are initialised.
        binding.setIsNight(MarketTabConfig.isNightSkin);
        initView();// 初始化当前页面所有view
        setListeners();// 集中设置 View 事件监听器
        // The request needs loadingDialog, and the later theme and share setup need titleView. All
        // of these are created in initView, so initView must run first.
        loadAdminList();
        setStatusBarTheme(titleView.getTvStatusBar());
        changViewSkin();
    }

    /**
     * 集中初始化当前页面所有view
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this);
        titleView = findViewById(R.id.top_titleview);
        briefNameTextView = findViewById(R.id.newstock_brief_introduc_list_name);
        briefTextView = findViewById(R.id.newstock_brief_introduc_list_text);
        expandListView = findViewById(R.id.newstock_introduc_list_expandListView);

        titleView.setTitle(context.getString(R.string.gao_guan_jie_shao) + "-" + companyName);
        briefNameTextView.setText(context.getString(R.string.news_name));
        briefTextView.setText(context.getString(R.string.jobs_name));

        //点击分组时切换该项的点击标记
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ((ResponseNewStockUSAAdminList.DataBean)dataList.get(groupPosition)).isTouch = !((ResponseNewStockUSAAdminList.DataBean)dataList.get(groupPosition)).isTouch;
                return false;
            }
        });
    }

    /**
     * 集中设置 View 事件监听器
     */
    private void setListeners() {
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewStockUSAAdminListActivity.this.finish();
            }
        });
    }

    private void loadAdminList(){
        // The dialog is dismissed in both onSuccess and onFailure.
        loadingDialog.show();
        NewStockApi.getInstance12().getManagerBrief(JybApiUtils.getRequestSmart(), requestKey,new BaseCallBack<ResponseNewStockUSAAdminList>(){

            @Override
            public void onSuccess(ResponseNewStockUSAAdminList responseNewStockAdminList) {
                loadingDialog.dismiss();

                // A null response or null USdata ends the callback after the dialog is dismissed,
                // leaving the current list and adapter unchanged.
                if(responseNewStockAdminList == null || responseNewStockAdminList.USdata == null){return;}

                dataList = responseNewStockAdminList.USdata;
                // The first usable response creates the adapter and attaches it to the list. Later
                // responses pass the new list through setData.
                if(adapter == null){
                    adapter = new NewStockAdminAdapter(context,dataList);
                    expandListView.setAdapter(adapter);
                }else {
                    adapter.setData(context,dataList);
                }
            }
            @Override
            public void onFailure(int code, String msg, String details) {
                loadingDialog.dismiss();
            }
        });

    }

    private void changViewSkin(){
        // Sets up the title's right button as a share action, and decides whether it is shown.
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleView.tv_title.getText().toString();
                String appName = getResources().getString(R.string.app_name);
                String zuiXinDiBiao = getResources().getString(R.string.zui_xing_xia_zai_di_zhi);
                String ANDROID_DOWNLOAD_URL = IShareRouter.ANDROID_DOWNLOAD_URL;
                // The share text is the current title, a full-width comma, the app name, the
                // download-address label and the download URL, with no other separators.
                String shareText = title + "，" + appName + zuiXinDiBiao + ANDROID_DOWNLOAD_URL;
                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(ANDROID_DOWNLOAD_URL);
                shareParam.setShareText(shareText);
                shareParam.setNight(MarketTabConfig.isNightSkin);
                BaseRouteService.showBottomQRcodeShareDialog(NewStockUSAAdminListActivity.this, shareParam, null);
            }
        });
        titleView.setRightVisibility(View.VISIBLE);
        // The button is hidden only when the app is not the trade-book build and the
        // is_need_newstock_share flag is false. If either condition fails, it stays visible.
        if(!MarketApplication.isTradeBook() && !getResources().getBoolean(R.bool.is_need_newstock_share)){
            titleView.setRightVisibility(View.GONE);
        }
    }
}
