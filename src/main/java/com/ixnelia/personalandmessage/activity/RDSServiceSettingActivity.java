/*
 * Runs a settings screen where the user picks a market data server from the RDS list, optionally a
 * server from the ODS list, and a region of auto, cn or other, then saves with the title bar
 * button or leaves with cancel. onCreate loads both lists from ServerManager, treats the entry
 * whose down flag is set as the manual choice, and starts a speed test on an IO thread.
 * onSpeedTestFinished rebuilds the RDS list from the sorted results and posts message 1 to
 * uiHandler, which redraws the lists and labels on the main thread. Taps only change in-memory
 * state (selected indices, down flags, pendingRegion) and enable the save button. applySettings
 * writes that state through ServerManager and either finishes, or, when the region changed, asks
 * ConfigLogic to reconfigure and leaves closing to noticeCloseLoad or onSpeedTestFinished.
 */
package com.ixnelia.personalandmessage.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalServiceListBinding;
import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.configService.RequestServersDomain;
import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.NoticeCloseLoadCallBackListener;
import com.ixnelia.option.core.event.ODSIpTestAddressEvent;
import com.ixnelia.option.core.socket.ODSSocketClientManager;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ServerListAdapter;

/**
 * Implements View.OnClickListener for the auto and region rows, and
 * NoticeCloseLoadCallBackListener so ConfigLogic can close the screen after a region change.
 */
public class RDSServiceSettingActivity extends MarketBaseActivity implements View.OnClickListener, NoticeCloseLoadCallBackListener {


    public RelativeLayout rdsAutoLayout, regionAutoLayout, regionDaluLayout, regionHkLayout; //自动选站
    public RelativeLayout testLayout;//行情服务器地址信息
    public PersonalServiceListBinding personalServiceBinding;
    public ImageView rdsAutoImage, regionAutoImage, regionDaluImage, regionHkImage;
    public TextView saveText,  listTvName, hkTvName, daluTvName;
    public TextView regionAutoText, textRegion, rdsText;
    public TextView testText;
    public View divider1, divider2, divider3, divider4, divider5, szaDivider1, szaDivider2, reportCenterDivider;
    /**
     * Copied from MarketApplication.isProduct in initData; when false, refreshServerLists shows
     * the test row with the current server's name and address.
     */
    public boolean isProduct;
    public ServerListAdapter rdsAdapter;
    public ServerListAdapter odsAdapter;


    public ListView personalServiceListView;
    public String autoSelectText, defaultSiteName;
    /**
     * Index into rdsServerList of the manually chosen server, or -1 for automatic selection; set
     * by list taps, by initRdsList and buildServerBeans from the down flag, and reset by the RDS
     * auto row.
     */
    public int selectedRdsIndex = -1;
    /**
     * Index into odsServerList of the tapped ODS server, or -1 for automatic; saveOdsSelection
     * also checks it against the list size before using it.
     */
    public int selectedOdsIndex = -1;
    /**
     * Name of the entry whose ip matches the stored RDS address (initRdsList) or whose ip occurs
     * in the speed test type string (buildServerBeans); the auto path of saveSelectedServer looks
     * the address up by this name.
     */
    public String currentServerName = "";
    public MarketSocketService marketSocketService;
    public DetectionSpeedService detectionSpeedService;
    /**
     * Raw lists; every read casts the elements to ResponseServersDomain.RdstcpServerBean.
     */
    public ArrayList rdsServerList, odsServerList;
    public TextView statusBarTextView;
    /**
     * Set by saveSelectedServer; while it is still false, onDestroy restores the down flags as
     * they were loaded.
     */
    public boolean applied = false;
    /**
     * Position of the entry flagged down when the list was loaded or rebuilt, or -1 if none;
     * onDestroy uses it to put that flag back.
     */
    public int downIndex = -1;
    /**
     * Region picked by the region rows: empty for auto, "cn" or "other"; applyRegion compares it
     * with serverAddressType and stores it under server_Address_Type.
     */
    public String pendingRegion = "";
    /**
     * Set to true once applyRegion has started a reconfiguration, so that onSpeedTestFinished
     * closes the screen after a result that did not time out.
     */
    public boolean needRestart = false;
    public LinearLayout rdsAddressLayout, rdsTitleLayout, regionAddressLayout, regionTitleLayout;
    public RelativeLayout contentLayout;
    /**
     * serverAddressType is the stored region choice, where empty means auto; responseAddressType
     * is read from server_Response_Address_Type and picks defaultSiteName for the auto row.
     */
    public String serverAddressType, responseAddressType;
    public LoadingDialog loadingDialog;

    /**
     * Bound to the main looper, so the redraw for message 1 runs on the UI thread whichever thread
     * sends it; any other what value is ignored.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Reads currentServerName and rdsServerList as buildServerBeans left them just
                // before the message was sent.
                listTvName.setText(autoSelectText + "(" + currentServerName + ")");
                rdsAdapter.setData(rdsServerList);
                updateOdsAdapterData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalServiceBinding = DataBindingUtil.setContentView(this, R.layout.personal_service_list);
        setTitleBackPress();
        setStatusBarTheme();
        loadingDialog = new LoadingDialog(this);
        // Order matters: initView must run before initData, which writes to hkTvName and hides
        // regionDaluLayout; setListeners needs saveText from initView, and startSpeedTest needs
        // the rdsServerList loaded by refreshServerLists.
        initView();
        initData();
        changeViewSkin();
        setListeners();
        // Depends on serverAddressType and defaultSiteName, both set in initData.
        updateRegionViews();
        rdsAddressLayout.setVisibility(View.VISIBLE);
        refreshServerLists();
        startSpeedTest();
        // Save stays disabled and grey until onClick or selectItemAt records a change.
        saveText.setEnabled(false);
        ChangeSkinUtils.getInstance().setBase999Color(saveText, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Runs on save, cancel and back alike, so the list is written back to ServerManager on every
     * exit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rdsServerList != null) {
            // Every total is reset to 999 before the list is persisted, so the stored list carries
            // 999 instead of the totals measured on this visit.
            for (int i = 0; i < rdsServerList.size(); i++) {
                ((ResponseServersDomain.RdstcpServerBean)rdsServerList.get(i)).setTotal(999);
            }
            // Without a save, the down flags go back to what initRdsList read, so an unsaved tap
            // is not persisted. downIndex is the position of the entry that was down when loaded.
            if (!applied) {
                for (int j = 0; j < rdsServerList.size(); j++) {
                    ((ResponseServersDomain.RdstcpServerBean)rdsServerList.get(j)).setDown(false);
                }
                if (downIndex != -1) {
                    ((ResponseServersDomain.RdstcpServerBean)rdsServerList.get(downIndex)).setDown(true);
                }
            }
        }

        ServerManager.setRdsRealOrDelayAddressList(context, rdsServerList);
        ArrayList tmpRdsServerList;
        // The same list goes into one of three static ServerManager lists chosen by account type:
        // full tick first, otherwise real HK, otherwise delay; saveSelectedServer uses the same
        // order of checks.
        if (JYB_User.isFullTickPt(context)) {
            tmpRdsServerList = rdsServerList;
            ServerManager.rdsFullTickServiceList = tmpRdsServerList;
        } else {
            if (AccountUtils.isRealHKPT()) {
                tmpRdsServerList = rdsServerList;
                ServerManager.rdsServiceList = tmpRdsServerList;
            } else {
                tmpRdsServerList = rdsServerList;
                ServerManager.rdsDelayServiceList = tmpRdsServerList;
            }
        }

        // Clears the reference that applyRegion may have stored, so ServerManager stops pointing
        // at this activity once it is destroyed.
        ServerManager.currActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Accounts that are not real HK get the delay label appended in parentheses to the server
        // address title.
        if (AccountUtils.isRealHKPT()) {
            rdsText.setText(context.getResources().getString(R.string.hangqingfuwuqidizhi));
        } else {
            rdsText.setText((context.getResources().getString(R.string.hangqingfuwuqidizhi)) + "(" + (context.getResources().getString(R.string.base_delay)) + ")");
        }

    }


    @Override
    public void onClick(View view) {
        // Each branch changes only in-memory selection; nothing is written until the save button
        // calls applySettings.
        int id = view.getId();
        if (id == R.id.rds_xuanzhan_layout) {
            // Auto mode for RDS: -1 sends saveSelectedServer down its automatic path, and clearing
            // every down flag unchecks all manual rows.
            this.selectedRdsIndex = -1;
            this.rdsAutoImage.setVisibility(View.VISIBLE);
            if (this.rdsServerList != null) {
                for (Object item : rdsServerList) {
                    ((ResponseServersDomain.RdstcpServerBean) item).setDown(false);
                }
                this.rdsAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ods_xuanzhan_layout) {
            // Same for ODS: -1 makes saveOdsSelection store an empty manual ODS ip.
            selectedOdsIndex = -1;
            personalServiceBinding.q.setVisibility(View.VISIBLE);
            if (odsServerList != null) {
                for (Object item : odsServerList) {
                    ((ResponseServersDomain.RdstcpServerBean) item).setDown(false);
                }
                this.odsAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.region_xuanzhan_layout) {
            this.regionAutoImage.setVisibility(View.VISIBLE);
            this.regionDaluImage.setVisibility(View.GONE);
            this.regionHkImage.setVisibility(View.GONE);
            // Empty means automatic region; "cn" and "other" are the values initData and
            // updateRegionViews compare against, ignoring case.
            pendingRegion = "";
        } else if (id == R.id.region_dalu_layout) {
            this.regionAutoImage.setVisibility(View.GONE);
            this.regionDaluImage.setVisibility(View.VISIBLE);
            this.regionHkImage.setVisibility(View.GONE);
            pendingRegion = "cn";
        } else if (id == R.id.region_hk_layout) {
            this.regionAutoImage.setVisibility(View.GONE);
            this.regionDaluImage.setVisibility(View.GONE);
            this.regionHkImage.setVisibility(View.VISIBLE);
            pendingRegion = "other";
        }
        // Runs after every branch, so any registered row enables save and gives it the normal text
        // color.
        saveText.setEnabled(true);
        ChangeSkinUtils.getInstance().setBase333Color(saveText, BaseConfig.IS_NIGHT_SKIN);
    }


    /**
     * Applies day or night colors according to BaseConfig.IS_NIGHT_SKIN: bar colors for title
     * layouts, click backgrounds for selectable rows, divider colors, and 333 or 666 text colors.
     */
    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBaseBarColor(rdsTitleLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColor(regionAddressLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(rdsAutoLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(regionAutoLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(personalServiceBinding.p, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(regionDaluLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(regionHkLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(szaDivider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(contentLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColor(regionTitleLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBarColor(personalServiceBinding.m, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider3, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider4, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(divider5, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(szaDivider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(personalServiceBinding.o, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(reportCenterDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor_040910(personalServiceBinding.j, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBase333Color(hkTvName, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(personalServiceBinding.n, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(daluTvName, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(regionAutoText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(listTvName, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(testText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(textRegion, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(rdsText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(personalServiceBinding.l, BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Checks isShowing first because both startSpeedTest and applyRegion call this, and the dialog
     * may already be up.
     */
    private void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void initData() {
        ODSSocketClientManager.INSTANCE.initODSServer();
        marketSocketService = MarketSocketService.getInstance();
        // The market socket service is closed on entry; applySettings closes it again before
        // saving.
        marketSocketService.close();
        detectionSpeedService = DetectionSpeedService.getInstance(this, getBaseContext());
        isProduct = MarketApplication.isProduct;
        // 服务器类型
        serverAddressType = ServerManager.getInstance(context).getString("server_Address_Type", "");
        String siteOther = context.getResources().getString(R.string.hkzhandian);
        // The default region is "cn" unless isIxneLia8, where the mainland row is hidden and
        // "other" is the default.
        String defaultType = "cn";
        if (BaseConfig.isIxneLia8()) {
            siteOther = context.getResources().getString(R.string.site1);
            hkTvName.setText(siteOther);
            regionDaluLayout.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            defaultType = "other";
        }
        // 服务器响应地址区域类型
        responseAddressType = ServerManager.getInstance(context).getString("server_Response_Address_Type", defaultType);
        // The comparison ignores case, so "cn" and "CN" both pick the mainland site name for the
        // auto row.
        if (responseAddressType.equalsIgnoreCase("CN")) {
            defaultSiteName = context.getResources().getString(R.string.daluzhandian);
        } else if (responseAddressType.equalsIgnoreCase("other")) {
            defaultSiteName = siteOther;
        }
    }

    /**
     * Looks up every view that the other methods use; it must run before initData, changeViewSkin
     * and setListeners, which dereference these fields.
     */
    private void initView() {
        autoSelectText = context.getResources().getString(R.string.zidongxuanzhan);

        divider1 = findViewById(R.id.divier1);
        divider2 = findViewById(R.id.divier2);
        divider3 = findViewById(R.id.divier3);
        divider4 = findViewById(R.id.divier4);
        divider5 = findViewById(R.id.divier5);
        szaDivider1 = findViewById(R.id.viewsza111);
        szaDivider2 = findViewById(R.id.viewsza);
        reportCenterDivider = findViewById(R.id.report_center_divide);

        // 状态栏状态
        statusBarTextView = findViewById(R.id.tv_status_bar);
        regionTitleLayout = findViewById(R.id.region_title_layout);
        contentLayout = findViewById(R.id.rl_content);
        rdsTitleLayout = findViewById(R.id.rds_title_layout);
        personalServiceListView = findViewById(R.id.personal_service_listview);
        rdsAddressLayout = findViewById(R.id.rds_address_layout);
        regionAddressLayout = findViewById(R.id.region_address_layout);
        regionAutoLayout = findViewById(R.id.region_xuanzhan_layout);
        regionDaluLayout = findViewById(R.id.region_dalu_layout);
        regionHkLayout = findViewById(R.id.region_hk_layout);
        regionAutoImage = findViewById(R.id.region_zidong_image);
        regionDaluImage = findViewById(R.id.region_dalu_image);
        regionHkImage = findViewById(R.id.region_hk_image);
        regionAutoText = findViewById(R.id.region_zidong_tv_name);
        textRegion = findViewById(R.id.text_region);
        rdsText = findViewById(R.id.rds_text);
        rdsAutoLayout = findViewById(R.id.rds_xuanzhan_layout);
        rdsAutoImage = findViewById(R.id.rds_zidong_image);
        testLayout = findViewById(R.id.testrlayout);
        testText = findViewById(R.id.test_text);
        listTvName = findViewById(R.id.list_tv_name);
        hkTvName = findViewById(R.id.hk_tv_name);
        daluTvName = findViewById(R.id.dalu_tv_name);

        // Replaces the back arrow with a cancel text and turns the right title text into the save
        // button.
        top_titleview.ib_title_left.setVisibility(View.GONE);
        // 取消（按钮）
        top_titleview.text_only_close.setVisibility(View.VISIBLE);
        top_titleview.text_only_close.setText(context.getResources().getString(R.string.base_cancle));
        // 保存（按钮）
        saveText = (TextView) top_titleview.findViewById(R.id.tv_right_title);
        saveText.setVisibility(View.VISIBLE);
        saveText.setText(context.getResources().getString(R.string.base_save));
    }

    private void setListeners() {
        // binding.p is wired to the same onClick as the other rows, which branches on the view id.
        personalServiceBinding.p.setOnClickListener(this);
        rdsAutoLayout.setOnClickListener(this);
        regionAutoLayout.setOnClickListener(this);
        regionDaluLayout.setOnClickListener(this);
        regionHkLayout.setOnClickListener(this);
        // Tapping an RDS row hides the auto check, moves the single down flag to that row and
        // records its position as the manual choice.
        personalServiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                rdsAutoImage.setVisibility(View.GONE);
                selectItemAt(i, rdsServerList, rdsAdapter);
                selectedRdsIndex = i;
            }
        });
        // Same handling for the ODS list that initOdsList set up, hiding binding.q instead of the
        // RDS auto image.
        personalServiceBinding.k.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                personalServiceBinding.q.setVisibility(View.GONE);
                selectedOdsIndex = i;
                selectItemAt(i, odsServerList, odsAdapter);
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applySettings();
            }
        });

        // Returns false so the event still reaches the click listener; it only recolors the text,
        // grey while pressed or moved and normal on release.
        saveText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        ChangeSkinUtils.getInstance().setBase999Color(saveText, BaseConfig.IS_NIGHT_SKIN);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        ChangeSkinUtils.getInstance().setBase999Color(saveText, BaseConfig.IS_NIGHT_SKIN);
                        break;
                    case MotionEvent.ACTION_UP:
                        ChangeSkinUtils.getInstance().setBase333Color(saveText, BaseConfig.IS_NIGHT_SKIN);
                        break;
                }
                return false;
            }
        });
        // Cancel finishes without saving; applied is still false, so onDestroy restores the loaded
        // down flags.
        top_titleview.text_only_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDSServiceSettingActivity.this.finish();
            }
        });
    }

    /**
     * Order matters: the socket is closed and the speed test stopped before anything is written,
     * and applyRegion runs last because it may finish the activity.
     */
    public final void applySettings() {
        marketSocketService.close();
        detectionSpeedService.setShutdownNow();
        saveSelectedServer();
        saveOdsSelection();
        applyRegion();
    }

    public final void saveSelectedServer() {
        // Set before either path runs, so onDestroy keeps the current down flags instead of
        // restoring the loaded ones.
        applied = true;
        String rdsAddress;
        // Manual choice: the entry's ip is stored both as the manual address and as the current
        // address, and its name as rdsServiceName.
        if (selectedRdsIndex != -1) {
            rdsAddress = ((ResponseServersDomain.RdstcpServerBean) rdsServerList.get(selectedRdsIndex)).getIp();
            ServerManager.getInstance(this.context);
            ServerManager.rdsServiceName = ((ResponseServersDomain.RdstcpServerBean) rdsServerList.get(this.selectedRdsIndex)).getName();
            String rdsName = ((ResponseServersDomain.RdstcpServerBean) this.rdsServerList.get(this.selectedRdsIndex)).getName();
            ServerManager.setManualRdsRealOrDelayAD(this.context, rdsAddress);
            ServerManager.setRdsRealOrDelayAddress(this.context, rdsAddress);
            // The list, whose down flag now sits on the chosen entry, is assigned to the static
            // list for the account type.
            if (JYB_User.isFullTickPt(this.context)) {
                ServerManager.getInstance(this.context);
                ServerManager.rdsFullTickServiceList = this.rdsServerList;
            } else if (AccountUtils.isRealHKPT()) {
                ServerManager.getInstance(this.context);
                ServerManager.rdsServiceList = this.rdsServerList;
            } else {
                ServerManager.getInstance(this.context);
                ServerManager.rdsDelayServiceList = this.rdsServerList;
            }
        } else {
            // 自动选站
            ServerManager.getInstance(this.context);
            ServerManager.rdsServiceName = null;
            if (rdsServerList != null) {
                rdsAddress = "";
                // Stops at the first name match; if nothing matches, rdsAddress stays empty and
                // the stored current address is left unchanged.
                for (int i = 0; i < rdsServerList.size(); i++) {
                    ResponseServersDomain.RdstcpServerBean rdstcpServerBean = (ResponseServersDomain.RdstcpServerBean)rdsServerList.get(i);
                    String rdsName = rdstcpServerBean.getName();
                    if (rdsName.equals(currentServerName)) {
                        rdsAddress = rdstcpServerBean.getIp();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(rdsAddress)) {
                    ServerManager.setRdsRealOrDelayAddress(this.context, rdsAddress);
                }
                ServerManager.setManualRdsRealOrDelayAD(this.context, "");
            }

        }
    }

    /**
     * Stores the tapped ODS ip under server_manual_select_ods_ip and re-initialises the ODS
     * server; with no valid manual index the key is set to empty. Nothing is written when
     * initOdsList loaded no ODS list.
     */
    public final void saveOdsSelection() {
        if (odsServerList != null) {
            if (selectedOdsIndex != -1 && selectedOdsIndex < odsServerList.size()) {
                ResponseServersDomain.RdstcpServerBean bean = ((ResponseServersDomain.RdstcpServerBean) odsServerList.get(selectedOdsIndex));
                ServerManager.getInstance(this.context).setString("server_manual_select_ods_ip", bean.getIp());
                ODSSocketClientManager.INSTANCE.initODSServer();
            } else {
                ServerManager.getInstance(context).setString("server_manual_select_ods_ip", "");
            }
        }
    }

    /**
     * Checks exactly one region row according to serverAddressType. Only the auto row names the
     * site it resolves to, as autoSelectText(defaultSiteName); a value other than empty, cn or
     * other leaves the images as they are.
     */
    public final void updateRegionViews() {
        if (serverAddressType.isEmpty()) {
            regionAutoImage.setVisibility(View.VISIBLE);
            regionDaluImage.setVisibility(View.GONE);
            regionHkImage.setVisibility(View.GONE);
            regionAutoText.setText(autoSelectText + "(" + (defaultSiteName) + ")");
        } else {
            if (serverAddressType.equalsIgnoreCase("CN")) {
                regionDaluImage.setVisibility(View.VISIBLE);
                regionAutoImage.setVisibility(View.GONE);
                regionHkImage.setVisibility(View.GONE);
                regionAutoText.setText(autoSelectText);
            } else if (serverAddressType.equalsIgnoreCase("other")) {
                regionDaluImage.setVisibility(View.GONE);
                regionAutoImage.setVisibility(View.GONE);
                regionHkImage.setVisibility(View.VISIBLE);
                regionAutoText.setText(autoSelectText);
            }
        }
    }

    public final void applyRegion() {
        // When pendingRegion equals the stored type, for example both empty, the value is written
        // again and the screen closes at once, with no reconfiguration.
        if (pendingRegion.equals(serverAddressType)) {
            needRestart = false;
            ServerManager.getInstance(context).setString("server_Address_Type", pendingRegion);
            finish();
        } else {
            // A changed region is stored first, then ConfigLogic.configServer is asked to fetch
            // servers for it. The loading dialog stays up, and this activity registers as callback
            // and current activity, so noticeCloseLoad or onSpeedTestFinished closes it.
            needRestart = true;
            ServerManager.getInstance(context).setString("server_Address_Type", pendingRegion);
            RequestServersDomain request = new RequestServersDomain();
            // The request gets the session from JybApiUtils.putSession before it is sent.
            JybApiUtils.putSession(context, request);
            showLoading();
            ServerManager.isActivityNotNull = false;
            ServerManager.currActivity = this;
            detectionSpeedService.currActivity = this;
            ConfigLogic.getInstance(context).setCallBackListener(this);
            ConfigLogic.getInstance(this).configServer(request, pendingRegion);
        }
    }

    public final void refreshServerLists() {
        // The test row is shown only when isProduct is false.
        if (!isProduct) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }
        // The RDS list is loaded before the ODS list; startSpeedTest then uses the rdsServerList
        // set here.
        initRdsList();
        initOdsList();
    }

    /**
     * Runs the blocking connect off the main thread, passing rdsServerList and the settings
     * request type; exceptions are only printed.
     */
    public final void startSpeedTest() {
        showLoading();
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                try {
                    detectionSpeedService.connect(rdsServerList, ServerManager.SETTING_REQUEST_TEST_SPEED, "选站");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The ODS list and the stored manual ODS ip are loaded only when
     * MarketDataAuthorityControl.isCanShowUSOptionMarket allows it. Otherwise binding.i is hidden
     * and odsServerList and odsAdapter stay null, so saveOdsSelection and updateOdsAdapterData do
     * nothing.
     */
    public final void initOdsList() {
        if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
            odsServerList = ServerManager.getOdsServerList();
            manualOdsIp = ServerManager.getInstance(context).getString("server_manual_select_ods_ip", "");
            odsAdapter = new ServerListAdapter(context, odsServerList);
            personalServiceBinding.k.setAdapter(odsAdapter);
        } else {
            personalServiceBinding.i.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the first ODS entry whose ip equals the given one, writes autoSelectText(name) into
     * binding.n and shows binding.q; an ip that is not in the list changes nothing.
     */
    public final void showBestOdsServer(String ip) {
        if (odsServerList != null) {
            for (int i = 0; i < odsServerList.size(); ++i) {
                ResponseServersDomain.RdstcpServerBean bean = (ResponseServersDomain.RdstcpServerBean) odsServerList.get(i);
                if (bean.getIp().equals(ip)) {
                    this.personalServiceBinding.n.setText(autoSelectText + "(" + bean.getName() + ")");
                    this.personalServiceBinding.q.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Reads the stored list and current address, then scans in order. An entry whose ip equals the
     * address sets currentServerName, and the first entry flagged down becomes the manual
     * selection and ends the scan. Example: A(ip1), B(ip2, down) with address ip1 gives
     * currentServerName A and selectedRdsIndex 1.
     */
    public final void initRdsList() {
        rdsServerList = ServerManager.getRdsRealOrDelayList(this.context);
        String rdsAddress = ServerManager.getRdsRealOrDelayAddress(this.context);
        if (rdsServerList != null) {
            int i = 0;
            while (true) {
                if (i < rdsServerList.size()) {
                    ResponseServersDomain.RdstcpServerBean bean = (ResponseServersDomain.RdstcpServerBean) rdsServerList.get(i);
                    if (rdsAddress.equals(bean.getIp())) {
                        currentServerName = (bean.getName());
                    }
                    if ((bean.isDown())) {
                        selectedRdsIndex = i;
                        downIndex = i;
                        rdsAutoImage.setVisibility(View.GONE);
                        // The test row shows name = ip of the manual entry, and the header drops
                        // the site name because the selection is manual.
                        testText.setText(((ResponseServersDomain.RdstcpServerBean) rdsServerList.get(selectedRdsIndex)).getName() + " = " + ((ResponseServersDomain.RdstcpServerBean) rdsServerList.get(selectedRdsIndex)).getIp());
                        listTvName.setText(autoSelectText);
                        break;
                    } else {
                        ++i;
                    }
                } else {
                    // Reached only when no entry is flagged down; the auto row is checked and the
                    // header reads autoSelectText(currentServerName).
                    rdsAutoImage.setVisibility(View.VISIBLE);
                    testText.setText(currentServerName + " = " + rdsAddress);
                    listTvName.setText(autoSelectText + "(" + currentServerName + ")");
                    break;
                }
            }
            // The adapter is built only for a non-null list; otherwise rdsAdapter stays null.
            rdsAdapter = new ServerListAdapter(context, rdsServerList);
            personalServiceListView.setAdapter(rdsAdapter);
        }
    }

    /**
     * Keeps at most one down flag in the list: every entry is cleared, then the tapped position is
     * flagged through the adapter and the list is redrawn. Also enables save, as onClick does.
     */
    public final void selectItemAt(int index, ArrayList serverList, ServerListAdapter tmpAdapter) {
        this.saveText.setEnabled(true);
        ChangeSkinUtils.getInstance().setBase333Color(this.saveText, BaseConfig.IS_NIGHT_SKIN);
        for (Object item : serverList) {
            ((ResponseServersDomain.RdstcpServerBean) item).setDown(false);
        }
        tmpAdapter.getItem(index).setDown(true);
        tmpAdapter.notifyDataSetChanged();
    }


    /**
     * Skipped when initOdsList hid the ODS section and built no adapter.
     */
    public final void updateOdsAdapterData() {
        if (odsAdapter != null) {
            odsAdapter.setData(odsServerList);
        }
    }

    /**
     * Replaces rdsServerList with beans rebuilt from the speed test results, so buildServerBeans
     * recomputes the indices and currentServerName. When no RDS list was loaded, the dialog is
     * dismissed and the screen closes.
     */
    public void onSpeedTestFinished(boolean timeout, ArrayList quickTestServerBeanList, String type) {
        if (rdsServerList != null) {
            rdsServerList.clear();
            rdsServerList = buildServerBeans(quickTestServerBeanList, type);
            // On timeout a failure toast is posted through uiHandler, and the screen stays open
            // even after a region change.
            if (timeout) {
                loadingDialog.dismiss();
                JToast.postToast(context, uiHandler, context.getResources().getString(R.string.zidongxuanzhanshibai));
            } else {
                if (TextUtils.isEmpty(ServerManager.getManualRdsRealOrDelayAD(this.context))) {
                    ServerManager.setManualRdsRealOrDelayAD(this.context, "");
                }
                loadingDialog.dismiss();
            }

            // Message 1 redraws the RDS list, its header and the ODS adapter on the main thread
            // with the new data.
            uiHandler.sendEmptyMessage(1);
            // After applyRegion's reconfiguration, a result that did not time out closes the
            // screen; on the first open needRestart is false, so the screen stays.
            if (needRestart && !timeout) {
                finish();
            }
            return;
        }
        loadingDialog.dismiss();
        finish();
    }

    /**
     * Sorts the results in place by their natural order and converts each to a server bean,
     * joining ip and port as ip:port; for example, ip h and port 9000 give h:9000. A null or empty
     * result gives an empty list and leaves the indices and currentServerName unchanged.
     */
    public final ArrayList buildServerBeans(ArrayList results, String type) {
        ArrayList serverList = new ArrayList();
        if (results != null && !results.isEmpty()) {
            Collections.sort(results);
            for (int i = 0; i < results.size(); ++i) {
                ResponseServersDomain.RdstcpServerBean server = new ResponseServersDomain.RdstcpServerBean();
                server.setTotal(((QuickTestServerBean) results.get(i)).getTotal());
                server.setIp((((QuickTestServerBean) results.get(i)).getIp()) + ":" + (((QuickTestServerBean) results.get(i)).getPort()));
                server.setName((((QuickTestServerBean) results.get(i)).getName()));
                server.setDown(((QuickTestServerBean) results.get(i)).isDown());
                serverList.add(server);
                // The entry flagged down keeps its indices in the sorted order.
                if (server.isDown()) {
                    selectedRdsIndex = i;
                    downIndex = i;
                }
                // type is matched with contains on the bare ip, so the last result whose ip occurs
                // in it names the current server.
                if (type.contains(((QuickTestServerBean) results.get(i)).getIp())) {
                    currentServerName = (((QuickTestServerBean) results.get(i)).getName());
                }
            }
        }
        return serverList;
    }

    /**
     * Registered with ConfigLogic in applyRegion; closes the loading dialog and then the screen.
     */
    @Override
    public void noticeCloseLoad() {
        loadingDialog.dismiss();
        this.finish();
    }

    /**
     * Manual ODS ip read from server_manual_select_ods_ip, in initOdsList and again on every ODS
     * test event.
     */
    public String manualOdsIp = "";

    /**
     * Delivered on the main thread by EventBus with ODS speed results. Shows the best server in
     * the auto row, but hides binding.q again when a manual ODS ip is stored. Then it flags the
     * entry matching the manual ip, copies totals from results with the same ip, and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveODSIpTestAddressEvent(ODSIpTestAddressEvent event) {
        ArrayList<ResponseServersDomain.RdstcpServerBean> serverList = event.getQuickTestServerBeanArrayList();
        ResponseServersDomain.RdstcpServerBean bestIPBean = event.getBestCdsIP();
        manualOdsIp = ServerManager.getInstance(context).getString("server_manual_select_ods_ip", "");
        if (bestIPBean != null) {
            showBestOdsServer(bestIPBean.getIp());
        }
        if (!TextUtils.isEmpty(manualOdsIp)) {
            this.personalServiceBinding.q.setVisibility(View.GONE);
        }
        if (serverList == null || odsServerList == null) return;
        for (int i = 0; i < odsServerList.size(); i++) {
            ResponseServersDomain.RdstcpServerBean oerverBean = (ResponseServersDomain.RdstcpServerBean) odsServerList.get(i);
            String odsIp = oerverBean.getIp();
            if (TextUtils.equals(manualOdsIp, odsIp)) {
                // Flags are only set here, never cleared, so a down flag already on another entry
                // stays.
                oerverBean.setDown(true);
            }
            // An entry with no result of the same ip keeps its previous total.
            for (int j = 0; j < serverList.size(); j++) {
                ResponseServersDomain.RdstcpServerBean serverBean = serverList.get(j);
                if (odsIp.equals(serverBean.getIp())) {
                    oerverBean.setTotal(serverBean.getTotal());
                    break;
                }
            }
        }
        updateOdsAdapterData();
    }
}
