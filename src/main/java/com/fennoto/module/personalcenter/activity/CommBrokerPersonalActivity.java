/*
 * Builds the personal-center screen: a title bar, a list of entries, a log-upload row and a debug
 * row. onCreate initialises TradeModuleManager with the broker key string before it creates the
 * presenter, then sets up the list and the listeners. Each onResume skins the title bar, status
 * bar and divider again and asks the presenter for a fresh item list. The presenter applies skin
 * to those items and they go to the adapter, so the list is rebuilt whenever the page returns to
 * the front. Row taps go to the presenter, which can call close or showConfirmDialog on this view;
 * confirming the dialog logs out through the presenter.
 */
package com.fennoto.module.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.adapter.BrokerPersonalCenterAdapter;
import com.fennoto.module.personalcenter.databinding.BtradeCommBrokerPersonalActivityBinding;
import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecomm.bean.local.BrokerPersonalCenterItem;
import com.priralor.server.UploadLogFileService;

import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.CommonDialog;
import unnamed.HomeMenuHelper;
import unnamed.MarketTabConfig;
import unnamed.PersonalCenterPresenter;
import unnamed.PersonalCenterView;
import unnamed.PresenterFactory;
import unnamed.ResourceUtils;
import unnamed.RouterUtils;
import unnamed.TradeModuleManager;

public class CommBrokerPersonalActivity extends TradeBaseActivity implements PersonalCenterView,
        View.OnClickListener{
    public BtradeCommBrokerPersonalActivityBinding binding;
    public PersonalCenterPresenter presenter;
    public BrokerPersonalCenterAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_broker_personal_activity);
        // Runs before the presenter is created, so the presenter is built only after the module
        // has been given the key.
        TradeModuleManager.init(this, ResourceUtils.getString2(R.string.org_broker_key));
        presenter = PresenterFactory.createPersonalPresenter(this);
        setView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.titleView.changeTitleViewSkin();
        IBarUtil.changeStatusBarTheme(this, binding.titleView.getTvStatusBar());
        ChangeSkinUtils.getInstance(context).setBaseDividerColor_040910(binding.divider, BaseConfig.IS_NIGHT_SKIN);
        List<BrokerPersonalCenterItem> items = presenter.getItems(context);
        presenter.applySkinToItems(items);
        adapter.updateData(items);
    }

    private void setView() {
        HomeMenuHelper.applyStatusBarHeight(binding.titleView.getTvStatusBar());
        binding.titleView.setTitle(AppConfigHolder.getConfig().personalCenter.title);
        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; items arrive only in onResume.
        adapter = new BrokerPersonalCenterAdapter(this, null);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after initRecyclerView, which creates the adapter this method registers on.
     */
    private void setListener() {
        binding.titleView.ib_title_left.setOnClickListener(this);
        adapter.setOnClickItemListener((position, v, action) -> onItemClick(position, v, action));

        // The feedback and debug rows are looked up with findViewById instead of through the
        // binding. Their background and text colours are set once here from the night flag.
        RelativeLayout rlFeedback = findViewById(R.id.rl_feedback);
        TextView tvFeedback = findViewById(R.id.tv_feedback);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rlFeedback, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvFeedback, BaseConfig.IS_NIGHT_SKIN);
        RelativeLayout rlDebugTest = findViewById(R.id.rl_DebugTest);
        TextView tvDebugTest = findViewById(R.id.tv_debugTest);

        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rlDebugTest, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvDebugTest, BaseConfig.IS_NIGHT_SKIN);
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload is posted to an IO thread through RxJavaUtils, so the click handler
                // returns at once. The log collection and uid are taken from MarketTabConfig.
                RxJavaUtils.doOnIOThread(new IOTask() {
                    @Override
                    public void doOnIOThread() {
                        JToast.toastCenter("正在上传日志...");
                        UploadLogFileService.INSTANCE.uploadLogFile(MarketTabConfig.logCollection,
                                MarketTabConfig.logUid, true);
                    }
                });
            }
        });

        rlDebugTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the debug screen by its router path.
                RouterUtils.navigate("/tradeSettings/TradeDebugActivity");
            }
        });
    }

    /**
     * Forwards position, view and action unchanged, together with the adapter item at that
     * position.
     */
    public final void onItemClick(int position, View v, int action) {
        BrokerPersonalCenterItem item = adapter.getItem(position);
        presenter.bindItemView(context, position, v, action, item);
    }

    /**
     * Called by the presenter to finish the page.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void showSubtitle(CharSequence subtitle) {

    }

    @Override
    public void showConfirmDialog() {
        // Title and content both come from the personal-center section of AppConfigHolder's
        // config, and cancel does nothing here.
        CommonDialog customDialog = new CommonDialog(context,
                AppConfigHolder.getConfig().personalCenter.dialogContent,
                AppConfigHolder.getConfig().personalCenter.dialogTitle,
                new CommonDialog.ConfirmCancelListener() {
                    @Override
                    public void comfirm() {
                        // Logout is requested only from the confirm branch.
                        presenter.logout(context);
                    }

                    @Override
                    public void cancel() {
                    }
                });
        customDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.titleView.ib_title_left.getId()) {
            back();
        }
    }

}
