/*
 * Shows a stock's list of either managers (type 0) or investors (type 1) in an expandable list,
 * chosen by the launch type. launch stores code, name, market and type in static fields and Intent
 * extras, and onCreate reads the extras back before building the screen. initView sets the title
 * and column headers, and loadListData then requests the matching list behind a loading dialog.
 * Its success callback installs the adapter and a group-click listener, and expanding a row
 * fetches that row's detail and attaches it to the row before the adapter is refreshed. The
 * title's right button opens a QR code share dialog.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.MyExpandableListView;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailedIntroductionListBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockAdminList;
import com.ixnelia.module_newstock.response.ResponseNewStockIntroduceList;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockAdminAdapter;
import unnamed.NewStockApi;
import unnamed.NewStockDetailsAdapter;

//高管介绍 机构投资者
public class NewStockfIntroduceListActivity extends MarketBaseActivity {

    /**
     * Launch parameters are kept in static fields and also passed as Intent extras, so a
     * recreated instance restores them in onCreate.
     */
    public static String stockCode;

    public NewstockDetailedIntroductionListBinding binding;
    /**
     * Replaced by the investor response's data list in showIntroduceList, so this empty list only
     * stands until a response arrives.
     */
    public List<ResponseNewStockIntroduceList.DataBean> introduceList = new ArrayList<>();
    /**
     * Replaced by the manager response's data list in showAdminList, in the same way as
     * introduceList.
     */
    public List<ResponseNewStockAdminList.DataBean> adminList = new ArrayList<>();
    public NewStockDetailsAdapter introduceAdapter;
    public TopTitleView titleView;

    public LoadingDialog loadingDialog;
    public NewStockAdminAdapter adminAdapter;
    public MyExpandableListView expandListView;
    public TextView briefNameView;
    public TextView briefTextView;
    /**
     * 0 selects the manager list and 1 the investor list; any other value leaves the title,
     * headers and list unset.
     */
    public static int listType;
    public static String stockName;
    public static String market;

    /**
     * Sets the static fields first, then sends the same four values as extras, so the new instance
     * gets them either way.
     */
    public static void launch(Context context, String code, String name, String market0, int type){
        stockCode = code;
        listType = type;
        stockName = name;
        market = market0;
        Intent intent = new Intent(context, NewStockfIntroduceListActivity.class);
        intent.putExtra("stockCode", code);
        intent.putExtra("listType", type);
        intent.putExtra("stockName", name);
        intent.putExtra("market", market0);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_detailed_introduction_list);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // Extras override the static values only when a stockCode extra exists; a missing listType
        // extra keeps the current static value.
        Intent launchIntent = getIntent();
        if (launchIntent != null && launchIntent.hasExtra("stockCode")) {
            stockCode = launchIntent.getStringExtra("stockCode");
            listType = launchIntent.getIntExtra("listType", listType);
            stockName = launchIntent.getStringExtra("stockName");
            market = launchIntent.getStringExtra("market");
        }
        // initView must run before loadListData, because it creates loadingDialog and looks up
        // expandListView, which the request and its callbacks use.
        initView();
        setListeners();
        loadListData();

        // titleView is only assigned in initView, so this call has to stay after it.
        setStatusBarTheme(titleView.getTvStatusBar());
        changViewSkin();
    }

    private void changViewSkin() {
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text starts with the current title, so for a manager list it reads
                // title text, "，", app name, prompt text, then the download URL.
                String code = titleView.tv_title.getText().toString();
                String str_1 = getResources().getString(R.string.app_name);
                String str_2 = getResources().getString(R.string.zui_xing_xia_zai_di_zhi);//下载地址提示文字
                String url = IShareRouter.ANDROID_DOWNLOAD_URL;
                String shareText = code +"，"+ str_1 + str_2 + url;

                ShareParam param = new ShareParam();//分享的实体类
                param.setQRCodeUrl(url);//二维码分享
                param.setShareText(shareText);//分享文字
                param.setNight(MarketTabConfig.isNightSkin);
                BaseRouteService.showBottomQRcodeShareDialog(NewStockfIntroduceListActivity.this, param, null);
            }
        });
        // The right button is made visible first and then hidden unless the app is a trade book or
        // the is_need_newstock_share resource is true.
        titleView.setRightVisibility(View.VISIBLE);
        if (!MarketApplication.isTradeBook() && !getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
            titleView.ib_title_right.setVisibility(View.GONE);
        }
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        titleView = (TopTitleView)findViewById(R.id.top_titleview);
        briefNameView = (TextView)findViewById(R.id.newstock_brief_introduc_list_name);
        briefTextView = (TextView)findViewById(R.id.newstock_brief_introduc_list_text);
        expandListView = findViewById(R.id.newstock_introduc_list_expandListView);
        if (listType == 0) {
            // Title is the list label plus "-" plus the stock name; the two header columns get
            // labels that match the columns of the chosen list.
            titleView.setTitle(context.getString(R.string.gao_guan_jie_shao) + "-" + stockName);
            briefNameView.setText(context.getString(R.string.news_name));
            briefTextView.setText(context.getString(R.string.jobs_name));
        } else if (listType == 1) {
            titleView.setTitle(context.getString(R.string.ji_shi_tou_zi_zhe) + "-" + stockName);
            briefNameView.setText(context.getString(R.string.tou_zi_zhe_ming_cheng));
            briefTextView.setText(context.getString(R.string.proportion));
        }
    }

    private void setListeners() {
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen only; no pending request is cancelled here.
                finish();
            }
        });
    }

    private void loadListData() {
        // The dialog is dismissed in both the success and failure callbacks of whichever request
        // is made.
        loadingDialog.show();
        if (listType == 0) {
            NewStockApi.getInstance12().getManagerInfo(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockAdminList>() {
                @Override
                public void onSuccess(ResponseNewStockAdminList response) {
                    // The list is built before the dialog is dismissed, so the rows are in place
                    // when the dialog disappears.
                    NewStockfIntroduceListActivity.this.showAdminList(response);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int code, String msg, String msgDetail) {
                    loadingDialog.dismiss();
                }
            });
        } else if (listType == 1){
            NewStockApi.getInstance12().getInvestorInfo(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockIntroduceList>() {
                @Override
                public void onSuccess(ResponseNewStockIntroduceList response) {
                    showIntroduceList(response);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int code, String msg, String msgDetail) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    private void showIntroduceList(final ResponseNewStockIntroduceList response) {
        // On a null or empty list the method returns without setting an adapter, so the list view
        // stays blank and no click listener is installed.
        introduceList = response.getData();
        if (introduceList == null || introduceList.size() == 0) {
            return;
        }
        introduceAdapter = new NewStockDetailsAdapter(this, introduceList);
        expandListView.setAdapter(introduceAdapter);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Holds the row read from the response on the latest click; it is overwritten on every
            // click.
            ResponseNewStockIntroduceList.DataBean dataBeanItm;

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                dataBeanItm = response.getData().get(groupPosition);
                View sanjiao = v.findViewById(R.id.admin_item_sanjiao);
                View imageView = v.findViewById(R.id.image_vieww);
                // The row's touch flag toggles on each click: a false flag becomes true and starts
                // a detail request, and a true flag only becomes false.
                boolean isTouch = introduceList.get(groupPosition).isTouch();
                if (!isTouch) {
                    // List.set returns the element that was previously at this position, and
                    // setTouch is called on that returned element.
                    introduceList.set(groupPosition, dataBeanItm).setTouch(true);
                    fetchIntroduceDetailAt(stockCode, introduceList.get(groupPosition).getInstitutionname(), groupPosition);
                } else {
                    introduceList.set(groupPosition, dataBeanItm).setTouch(false);
                }
                // Returning false lets ExpandableListView do its own expand or collapse, so the
                // click still opens the row while the detail loads.
                return false;
            }
        });
    }

    private void fetchIntroduceDetailAt(String stockCode, String institutionName, final int position) {
        // The request is sent only when no detail list is attached to the row, so a row that
        // already has a loaded detail is not requested again.
        if (introduceList.get(position).getResponseNewStockDetailsManagers() == null || "".equals(introduceList.get(position).getResponseNewStockDetailsManagers()))
        {
            NewStockApi.getInstance12().getInvestorProfile(AccountUtils.getRequestSmart(context), stockCode, institutionName, new BaseCallBack<ResponseNewStockDetailsManager>() {
                @Override
                public void onSuccess(ResponseNewStockDetailsManager response) {
                    // The single profile response is wrapped in a one-element list because the row
                    // stores its details as a list.
                    List<ResponseNewStockDetailsManager> managerList = new ArrayList<>();
                    managerList.add(response);
                    introduceList.get(position).setResponseNewStockDetailsManagers(managerList);
                    // The adapter is given the whole list again and notified, so the expanded row
                    // redraws with its new detail.
                    introduceAdapter.setData(context,introduceList);
                    introduceAdapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int code, String msg, String msgDetail) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    public void showAdminList(final ResponseNewStockAdminList response) {
        // Same empty or null rule as showIntroduceList: no adapter and no listener are set.
        adminList = response.getData();
        if (adminList == null || adminList.size() == 0) {
            return;
        }
        // The manager adapter receives the application context, unlike the investor adapter, which
        // gets this activity.
        adminAdapter = new NewStockAdminAdapter(getApplicationContext(), adminList);
        expandListView.setAdapter(adminAdapter);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            ResponseNewStockAdminList.DataBean dataBeanItm;

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                dataBeanItm = response.getData().get(groupPosition);
                View sanjiao = v.findViewById(R.id.admin_item_sanjiao);
                View imageView = v.findViewById(R.id.image_vieww);
                // Same toggle as the investor list, for example: first click sets the flag and
                // fetches, second click clears it, third click sets it again.
                boolean isTouch = adminList.get(groupPosition).isTouch();
                if (!isTouch) {
                    adminList.set(groupPosition, dataBeanItm).setTouch(true);
                    // The row's rank number is passed to identify which manager's resume to
                    // request.
                    fetchAdminDetailAt(stockCode, adminList.get(groupPosition).getRankno(), groupPosition);
                } else {
                    adminList.set(groupPosition, dataBeanItm).setTouch(false);
                }
                return false;
            }
        });

    }

    public final void fetchAdminDetailAt(final String code, final int rankno, final int position) {

        List<ResponseNewStockDetailsManager> list = adminList.get(position).getResponseNewStockDetailsManagerList();
        // A row that already holds a non-empty resume list is skipped, so reopening a row does not
        // send a new request.
        if (list != null && !list.isEmpty()) {
            return;
        }
        NewStockApi.getInstance12().getManagerResume(AccountUtils.getRequestSmart(context), code, rankno, new BaseCallBack<ResponseNewStockDetailsManager>() {
            @Override
            public void onSuccess(ResponseNewStockDetailsManager response) {
                // Like the investor path, the single resume response becomes a one-element list on
                // the row before the adapter is refreshed.
                List<ResponseNewStockDetailsManager> managerList = new ArrayList<>();
                managerList.add(response);
                adminList.get(position).setResponseNewStockDetailsManagerList(managerList);
                adminAdapter.setData(getApplicationContext(), adminList);
                adminAdapter.notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int code, String msg, String msgDetail) {
                loadingDialog.dismiss();
            }
        });
    }

}
