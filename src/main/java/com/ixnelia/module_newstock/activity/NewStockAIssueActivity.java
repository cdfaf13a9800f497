/*
 * Shows the issuance details of one new stock in an always-expanded two-level list and can share a
 * watermarked screenshot of the page. onCreate inflates the layout through data binding, reads the
 * stock code, name, market number and button flag from the launching Intent, wires listeners, and
 * starts the network request. A successful response is turned into up to two groups, issuance info
 * with flag 0 and institution info with flag 1, which go to an expandable adapter. The share
 * button sets the share strings, disables itself and posts a delayed message; the handler then
 * captures the screen and re-enables the button.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.model.NewStockAIssueInfo;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockAFxMainBinding;
import com.ixnelia.module_newstock.response.ResponseNewStockIssue;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;
import unnamed.NewStockApi;
import unnamed.NewStockExpandableAdapter;

public class NewStockAIssueActivity extends MarketBaseActivity implements View.OnClickListener{


    public String stockCode;
    public Intent intent;
    public TopTitleView titleView;
    public LoadingDialog loadingDialog;
    public ExpandableListView listView;
    public Button detailButton;
    public String stockName;
    public NewStockExpandableAdapter adapter;
    public RelativeLayout shareLayout ;
    public Bitmap shareBitmap ;
    public Bitmap watermarkBitmap ;
    public String shareContent,shareTitle,shareSubtitle;

    /**
     * Any message triggers a share, whatever its what value. Created while the activity is
     * constructed, it runs on that thread's looper, so the capture and dialog happen on the UI
     * thread.
     */
    public Handler messageHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showShareDialog(shareContent, shareTitle);
            titleView.ib_title_right.setEnabled(true);
        }
    };
    public String marketNo;
    public boolean showBtn;

    public NewstockAFxMainBinding binding;

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        intent = getIntent();
        stockCode = intent.getStringExtra("stockCode");
        stockName = intent.getStringExtra("stockName");
        marketNo = intent.getStringExtra("marketNo");
        // A missing showbtn extra defaults to false, which hides the detail button.
        showBtn = intent.getBooleanExtra("showbtn", false);
        shareLayout = (RelativeLayout) findViewById(R.id.newstock_a_fx_lin);
        // The cast needs the watermark resource to be a BitmapDrawable; any other drawable type
        // would throw here.
        Drawable drawable = getResources().getDrawable(R.drawable.ixnelia_watermark_icon);
        watermarkBitmap = ((BitmapDrawable)drawable).getBitmap();
        titleView = (TopTitleView) findViewById(R.id.newstock_detail_title);
        detailButton = (Button) findViewById(R.id.btn_kanhangqing);
        if(showBtn){
            detailButton.setVisibility(View.VISIBLE);
        }else {detailButton.setVisibility(View.GONE);}

        // The share button in the title bar is shown only when isTradeBook is true.
        if(MarketApplication.isTradeBook()){
            titleView.setRightVisibility(View.VISIBLE);
        }else {
            titleView.setRightVisibility(View.GONE);
        }
        titleView.setTitle(stockName);
        titleView.setRightImage_ChangeSkin_Share();
        listView = (ExpandableListView) findViewById(R.id.main_listview);
        // Removes the expand or collapse arrow; groups stay open because group clicks are consumed
        // below.
        listView.setGroupIndicator(null);
    }

    private void setListeners() {
        titleView.ib_title_right.setOnClickListener(this);
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups can never be collapsed.
                return true;
            }
        });
        detailButton.setOnClickListener(this);
    }

    public void loadIssueData() {
        // Every path through the callback ends in a dismiss, either directly or at the end of
        // bindIssueData.
        loadingDialog.show();
        NewStockApi.getInstance12().getNewStockBriefSecure(AccountUtils.getRequestSmart(context), stockCode, new BaseCallBack<ResponseNewStockIssue>() {
            @Override
            public void onSuccess(ResponseNewStockIssue responseNewStockIssue) {
                ResponseNewStockIssue.DataBean dataBean = responseNewStockIssue.getData();
                // An empty data payload leaves the list without an adapter and only closes the
                // dialog.
                if(dataBean != null){
                    bindIssueData(responseNewStockIssue);
                }else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int bizErrorCode, String bizErrorMsg, String httpErrorMsg) {
                loadingDialog.dismiss();
            }
        });

    }

    public void bindIssueData(ResponseNewStockIssue responseNewStockIssue) {
        final List<ResponseNewStockIssue.DataBean.IssuanceinfoBean> issuanceinfoBeans = responseNewStockIssue.getData().getIssuanceinfo();
        final List<ResponseNewStockIssue.DataBean.InstitutioninfoBean> institutioninfoBeans = responseNewStockIssue.getData().getInstitutioninfo();
        // Groups are added in a fixed order, issuance before institution. The flag value, 0 or 1,
        // tells the adapter which kind each group is. For example, 3 issuance rows and no
        // institution rows give one group with flag 0 and 3 children.
        List<NewStockAIssueInfo> groups = new ArrayList();
        // A null or empty list produces no group at all, not an empty group.
        if(issuanceinfoBeans != null && issuanceinfoBeans.size() != 0){
            List<NewStockAIssueInfo.DataBean> issueList = new ArrayList();
            NewStockAIssueInfo group = new NewStockAIssueInfo();
            group.setFlag(0);
            for (int i = 0; i < issuanceinfoBeans.size(); i++) {
                NewStockAIssueInfo.DataBean detailInfo = new NewStockAIssueInfo.DataBean();
                detailInfo.setName(issuanceinfoBeans.get(i).getName());
                detailInfo.setValue(issuanceinfoBeans.get(i).getValue());
                issueList.add(detailInfo);
            }
            group.setDataList(issueList);
            groups.add(group);
        }
        if(institutioninfoBeans != null && institutioninfoBeans.size() !=0 ){
            List<NewStockAIssueInfo.DataBean> issueList = new ArrayList();
            NewStockAIssueInfo group = new NewStockAIssueInfo();
            group.setFlag(1);
            for (int i = 0; i < institutioninfoBeans.size(); i++) {
                NewStockAIssueInfo.DataBean detailInfo = new NewStockAIssueInfo.DataBean();
                detailInfo.setName(institutioninfoBeans.get(i).getName());
                detailInfo.setValue(institutioninfoBeans.get(i).getValue());
                issueList.add(detailInfo);
            }
            group.setDataList(issueList);
            groups.add(group);
        }
        // With neither list filled, no adapter is set and the list stays blank.
        if (groups.size() != 0) {
            adapter = new NewStockExpandableAdapter(this, groups);
            listView.setAdapter(adapter);
            // Expands every group up front, since the group click handler stops the user from
            // expanding them.
            for (int i = 0; i < groups.size(); i++) {
                listView.expandGroup(i);
            }
        }
        // Reached whether or not any group was built, so the loading dialog always closes after
        // binding.
        loadingDialog.dismiss();
    }
    /**
     * 显示分享
     * */
    private void showShareDialog(String content, String title) {
        // Captures the whole share layout as it is now displayed, then stamps the watermark at its
        // bottom-left corner with zero offsets.
        shareBitmap = JImageUtil.screenCapture(shareLayout);
        shareBitmap = JImageUtil.createWaterMaskLeftBottom(this, shareBitmap, watermarkBitmap, 0, 0);
        ShareParam shareParam = new ShareParam();
        shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
        shareParam.setOrgBitmap(shareBitmap);
        // The dialog follows the same night-skin flag that onCreate passed to the binding.
        shareParam.setNight(MarketTabConfig.isNightSkin);
        BaseRouteService.showBottomQRcodeShareDialog(this, shareParam, null);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ib_title_right) {
            shareTitle = context.getString(R.string.app_name) + "-" + context.getString(R.string.newstock_title_name);
            shareContent = context.getString(R.string.you_guan_dian_de_cjsq);
            shareSubtitle = context.getString(R.string.app_name) + "-" + context.getString(R.string.a_stock_newstock_apply);
            // Disabling the button stops repeated taps from queueing several shares; the handler
            // enables it again after the dialog opens.
            titleView.ib_title_right.setEnabled(false);
            // The 0 is the message's what value; the handler ignores it and acts 200 ms later.
            messageHandler.sendEmptyMessageDelayed(0,200);
        }else if(v.getId() == R.id.btn_kanhangqing){
            // Opens the stock detail screen for the same name and code, passing "A" as the last
            // argument.
            MarketActivityStartUtils.startStockDetailActivity(context, stockName, stockCode, "A");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because the findViewById calls look up views in
        // the layout set here.
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_a_fx_main);
        binding.setIsNight(MarketTabConfig.isNightSkin);
        initView();
        setListeners();
        loadIssueData();
        // Runs after initView because titleView is assigned there.
        setStatusBarTheme(titleView.getTvStatusBar());
    }

    @Override
    public void onDestroy() {
        // Drops any share message still pending, so no capture runs on a destroyed layout.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Only the references are cleared; the bitmaps are not recycled here.
        if(shareBitmap != null && !shareBitmap.isRecycled()){
            shareBitmap = null;
        }
        if(watermarkBitmap != null && !watermarkBitmap.isRecycled()){
            watermarkBitmap = null;
        }
    }
}
