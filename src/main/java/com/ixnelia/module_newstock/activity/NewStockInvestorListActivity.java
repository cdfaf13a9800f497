/*
 * Shows the investors of one new stock in an expandable list whose rows load their institution
 * detail only when first expanded. The stock is chosen through static fields that launch or
 * launchWithMarket fill before starting the activity, so those fields must be set before onCreate
 * runs. onCreate builds the views and then requests the investor list; its callback installs the
 * adapter and group click handling. Each first expansion calls loadInstitutionDetail, which caches
 * the reply on the row. Horizontally scrolling row views are collected in scrollViews so that a
 * scroll of one is copied to the rest.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsManager;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockDetailInvestorBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockIntroduceList;
import com.ixnelia.module_newstock.view.MyCHScrollView6;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockDetailsAdapter;

public class NewStockInvestorListActivity extends MarketBaseActivity implements NewStockDetailsAdapter.GroupActionListener {

    /**
     * These fields are static, so one value is shared by every instance, and a later launch
     * overwrites what an already open instance reads.
     */
    public static String stockCode;
    public static int marketType;
    public static String marketCode;
    public static String stockName;
    /**
     * Holds the header scroll view first, then each row view as onScrollBound reports it;
     * onScrollChanged moves all of them together.
     */
    public List<MyCHScrollView6> scrollViews = new ArrayList<MyCHScrollView6>();
    /**
     * Skipped when mirroring a scroll; while it is null, every registered view follows the scroll.
     */
    public HorizontalScrollView touchedScrollView;
    public boolean pending = false;
    public int firstIndex = 0;
    public int lastIndex = 0;
    public boolean expanded = false;
    public NewStockDetailsAdapter adapter;
    /**
     * Replaced wholesale by showIntroduceList with the response's own list. Rows are addressed by
     * group position and carry the touch flag and the cached detail.
     */
    public List<ResponseNewStockIntroduceList.DataBean> dataList = new ArrayList<>();
    public List<ResponseNewStockIntroduceList.DataBean> selectedList = new ArrayList<>();
    public ExpandableListView listView;
    public TopTitleView titleView;
    public TextView marketNameView;
    public TextView subscriptionRatioView;
    public TextView subscriptionAmountView;
    public TextView subscriptionCountView;
    public TextView listingDateView;

    public TextView vipTipView;
    public NewstockDetailInvestorBinding binding;

    public ResponseNewStockIntroduceList introduceList;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must come before initView, because every findViewById there searches this
        // content view.
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_detail_investor);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // initView creates loadingDialog and titleView. setListeners, loadIntroduceList and
        // setStatusBarTheme all use them, so initView has to run first.
        initView();

        setListeners();
        loadIntroduceList();
        setStatusBarTheme(titleView.getTvStatusBar());
        changViewSkin();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        titleView = (TopTitleView) findViewById(R.id.top_titleview);


        marketNameView = (TextView) findViewById(R.id.newstock_list_market_codeName);

        subscriptionRatioView = (TextView) findViewById(R.id.rengouzhanbi);
        subscriptionAmountView = (TextView) findViewById(R.id.ren_gou_amount);
        listingDateView = (TextView) findViewById(R.id.jiejiri);
        subscriptionCountView = (TextView) findViewById(R.id.rigoushu);
        vipTipView = (TextView) findViewById(R.id.tv_vipusetip);

        listView = (ExpandableListView) findViewById(R.id.newstock_introduc_list_expandListView);

        MyCHScrollView6 scrollView6 = (MyCHScrollView6) findViewById(R.id.newstock_head_CHScroll);
        // Registered first, so row views registered later copy its horizontal offset.
        scrollViews.add(scrollView6);

        // stockName comes from the static field. If the activity starts without launch or
        // launchWithMarket, the field is null and the title ends in the text null.
        titleView.setTitle(context.getString(R.string.ji_shi_tou_zi_zhe) + "-" + stockName);
        marketNameView.setText(context.getString(R.string.tou_zi_zhe_ming_cheng));

        subscriptionCountView.setVisibility(View.VISIBLE);
        subscriptionCountView.setText(context.getString(R.string.ren_gou_shu));
        subscriptionRatioView.setText(context.getString(R.string.ren_gou_zhan_bi));
        subscriptionAmountView.setText(context.getString(R.string.ren_gou_amount));
        listingDateView.setText(context.getString(R.string.jie_jin_ri));
    }

    /**
     * Fills the static stock fields and reuses stockCode as marketCode. Its arguments come in the
     * order stockName then stockCode, the reverse of launchWithMarket.
     */
    public static void launch(Context context, String stockName, String stockCode, int marketType) {
        NewStockInvestorListActivity.stockCode = stockCode;
        NewStockInvestorListActivity.marketType = marketType;
        NewStockInvestorListActivity.stockName = stockName;
        NewStockInvestorListActivity.marketCode = stockCode;
        Intent intent = new Intent(context, NewStockInvestorListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as launch, but takes a separate marketCode and puts stockCode before stockName.
     */
    public static void launchWithMarket(Context context, String stockCode, String stockName, String marketCode, int marketType) {
        NewStockInvestorListActivity.stockCode = stockCode;
        NewStockInvestorListActivity.marketType = marketType;
        NewStockInvestorListActivity.stockName = stockName;
        NewStockInvestorListActivity.marketCode = marketCode;
        Intent intent = new Intent(context, NewStockInvestorListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Toggles a row: an untouched row is marked touched and its detail is loaded, while a touched
     * row is marked untouched and the adapter is redrawn. List.set returns the element it
     * replaced, so setTouch acts on whatever sat at groupPosition before selected was stored
     * there.
     */
    @Override
    public void onGroupAction(View groupView, int groupPosition, View convertView) {


        ResponseNewStockIntroduceList.DataBean selected = introduceList.getData().get(groupPosition);
        boolean isTouched = dataList.get(groupPosition).isTouch();
        if (!isTouched) {
            dataList.set(groupPosition, selected).setTouch(true);
            loadInstitutionDetail(stockCode, dataList.get(groupPosition).getInstitutionname(), groupPosition);
        } else {
            dataList.set(groupPosition, selected).setTouch(false);

            adapter.setData(context, dataList);
            adapter.notifyDataSetChanged();
        }

    }


    private void setListeners() {
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewStockInvestorListActivity.this.finish();
            }
        });
    }

    /**
     * Copies a scroll to (l, t) onto every registered view except touchedScrollView.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (MyCHScrollView6 scrollView : scrollViews) {
            // 防止重复滑动
            if (touchedScrollView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    /**
     * Called as a row scroll view is bound; registering it lets later scrolls reach it and aligns
     * it with the current offset.
     */
    @Override
    public void onScrollBound(MyCHScrollView6 view6) {

        registerScrollView(view6);


    }

    /**
     * Wires the share button. The share text joins the title, the app name, a string resource and
     * the download URL, and the same URL becomes the QR code.
     */
    public final void changViewSkin() {
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareWhat = titleView.tv_title.getText().toString();
                String appName = NewStockInvestorListActivity.this.getResources().getString(R.string.app_name);
                String downUrl = NewStockInvestorListActivity.this.getResources().getString(com.ixnelia.module_newstock.R.string.zui_xing_xia_zai_di_zhi);
                String downUrl2 = IShareRouter.ANDROID_DOWNLOAD_URL;
                String fenXiangStr = shareWhat + "，" + appName + downUrl + downUrl2;
                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(downUrl2);
                shareParam.setShareText(fenXiangStr);
                shareParam.setNight(MarketTabConfig.isNightSkin);

                BaseRouteService.showBottomQRcodeShareDialog(NewStockInvestorListActivity.this, shareParam, null);
            }
        });
        titleView.setRightVisibility(View.VISIBLE);


        // The button is hidden only when both checks fail, that is, isTradeBook() is false and
        // is_need_newstock_share is false; either one true keeps it visible.
        if (!MarketApplication.isTradeBook() && !getResources().getBoolean(R.bool.is_need_newstock_share)) {
            titleView.setRightVisibility(View.GONE);
        }
    }

    /**
     * Aligns a new view with the most recently registered one, then appends it. With an empty list
     * there is nothing to copy and the view is only added.
     */
    public final void registerScrollView(MyCHScrollView6 view6) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            MyCHScrollView6 scrollView = scrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();

            // A zero offset needs no copy. Otherwise the scroll is posted to the list view's queue
            // so it runs later rather than at once; for example, a header at x 120 puts the new
            // row at x 120, y 0.
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("sttttt", "activity  scroll");
                        view6.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(view6);
    }

    /**
     * Serves detail from the row's cache when it is present; otherwise it requests the investor
     * profile for institutionName and stores the reply on the row at position.
     */
    public final void loadInstitutionDetail(final String stockCode, final String institutionName, final int position) {
        if (dataList.get(position).getResponseNewStockDetailsManagers() != null &&
                !"".equals(dataList.get(position).getResponseNewStockDetailsManagers())) {

            adapter.setData(context, dataList);
            adapter.notifyDataSetChanged();
        } else {
            loadingDialog.show();
            // The dialog is dismissed on both success and failure. On failure the row is closed
            // and marked untouched, so the next tap requests the profile again.
            NewStockApi.getInstance().getInvestorProfile(AccountUtils.getRequestSmart(context), stockCode, institutionName, new BaseCallBack<ResponseNewStockDetailsManager>() {
                @Override
                public void onSuccess(ResponseNewStockDetailsManager response) {
                    // The single response is wrapped in a one-element list, since the row keeps
                    // its details as a list.
                    List<ResponseNewStockDetailsManager> responseNewStockDetailsManagerArrayList=new ArrayList<>();
                    responseNewStockDetailsManagerArrayList.add(response);
                    dataList.get(position).setResponseNewStockDetailsManagers(responseNewStockDetailsManagerArrayList);

                    adapter.setData(context, dataList);
                    adapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int accessResult, String accessResultMsg, String rawMessage) {
                    loadingDialog.dismiss();
                    dataList.get(position).setTouch(false);
                    listView.collapseGroup(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(NewStockInvestorListActivity.this, accessResultMsg, Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * The response and its list are stored before the emptiness check, so even an empty reply
     * replaces dataList and introduceList. With null or no rows, the method returns before
     * creating an adapter, so the adapter and list view are left as they were.
     */
    public final void showIntroduceList(final ResponseNewStockIntroduceList response) {
        this.dataList = response.getData();
        introduceList = response;
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        adapter = new NewStockDetailsAdapter(this, this.dataList);
        adapter.setExpandListener(this);
        listView.setAdapter(adapter);
        // The row is read from the captured response. Returning false lets ExpandableListView
        // still expand or collapse the group itself. Unlike onGroupAction, the collapse path here
        // does not redraw the adapter.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {


                ResponseNewStockIntroduceList.DataBean selected = response.getData().get(groupPosition);
                v.findViewById(R.id.admin_item_sanjiao);
                v.findViewById(R.id.image_vieww);
                boolean isTouched = dataList.get(groupPosition).isTouch();
                if (!isTouched) {
                    dataList.set(groupPosition, selected).setTouch(true);
                    loadInstitutionDetail(stockCode,dataList.get(groupPosition).getInstitutionname(),groupPosition);

                } else {
                    dataList.set(groupPosition, selected).setTouch(false);
                }
                return false;
            }
        });

    }

    /**
     * Shows the dialog, then requests the investor list for the static stockCode. On success
     * showIntroduceList fills the list before the dialog is dismissed.
     */
    public final void loadIntroduceList() {
        loadingDialog.show();
        // On failure the dialog is dismissed, the message is shown, and the list stays empty.
        NewStockApi.getInstance().getInvestorInfo(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockIntroduceList>() {
            @Override
            public void onSuccess(ResponseNewStockIntroduceList response) {

                showIntroduceList(response);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int accessResult, String accessResultMsg, String rawMessage) {
                loadingDialog.dismiss();
                Toast.makeText(NewStockInvestorListActivity.this, accessResultMsg, Toast.LENGTH_SHORT).show();
            }

        });
    }
}
