/*
 * Shows the seats of one broker, named by the singlebrokername intent extra, and lets the user
 * highlight or clear them, writing each change straight to StockBrokerageSeatDBService. initView
 * creates an empty adapter, initIntent reads the name, and each onResume loads that broker's seats
 * into the adapter. Here tag 1 means highlighted and 0 means not. Row taps and the light-all and
 * cancel-all controls update both the in-memory item and the database, then set the adapter items
 * again. onStop posts a sticky ChangeHightLightEvent.
 */
package com.ixnelia.quotes.quotes.teletext.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.event.ChangeHightLightEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.MoneyBrokerAdapter;

/**
 * 庄家高亮设置界面（单个庄家）
 */
public class SetLightSeatForSingleBrokerActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout bottomIncludeLayout;
    public TextView allCancelText;
    public TextView allLightText;
    public TextView divider1Text;
    public TextView divider2Text;


    public LinearLayout setLightLayout;
    public ListView seatListView;
    /**
     * Replaced on each onResume when brokerName is non-empty; otherwise it keeps its previous
     * contents, which start empty.
     */
    public List brokerList = new ArrayList<>();
    public MoneyBrokerAdapter seatAdapter;
    /**
     * Read from the singlebrokername extra and may be null.
     */
    public String brokerName;

    public TextView statusBarText;
    public RelativeLayout titleBarLayout;
    public ImageButton titleLeftButton;
    public LinearLayout allCancelLayout;
    public LinearLayout allLightLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before onResume because initData uses the adapter it creates, and
        // initIntent supplies the brokerName that load needs.
        setContentView(R.layout.set_light_seat_for_single_broker_activity);
        setTitleBackPress();
        initView();
        initIntent();
        updateSkin();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume re-reads the tags from the database.
        initData();
    }


    /**
     * 加载数据
     */
    private void initData() {
        // A null or empty name skips the query, so the adapter simply receives the current list;
        // otherwise the name is trimmed before lookup.
        if (!TextUtils.isEmpty(brokerName)) {
            brokerList = StockBrokerageSeatDBService
                    .getBrokerList_byName(brokerName.toString().trim());
        }
        seatAdapter.setItems(brokerList);
    }

    /**
     * 收集Activity的Intent中参数
     */
    private void initIntent() {
        brokerName = getIntent().getStringExtra("singlebrokername");
    }

    /**
     * 监听处理
     */
    private void initListener() {
        allCancelLayout.setOnClickListener(this);
        allLightLayout.setOnClickListener(this);
        titleLeftButton.setOnClickListener(this);
        seatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The bounds check ignores positions past the end of the list. A tap flips the tag
                // (0 becomes 1 and any other value becomes 0) and writes the same value to the
                // database at once, whereas SetLightSeatActivity writes only on a confirmed
                // delete.
                if(position < brokerList.size()){
                    MoneyBrokerList item = (MoneyBrokerList) brokerList
                            .get(position);
                    if (item.getLightTag() == 0) {
                        item.setLightTag(1);
                        StockBrokerageSeatDBService.updata_lightTag(item.getCode(), 1);
                    } else {
                        item.setLightTag(0);
                        StockBrokerageSeatDBService.updata_lightTag(item.getCode(), 0);
                    }
                    brokerList.set(position, item);
                    seatAdapter.setItems(brokerList);
                }
            }
        });
    }

    /**
     * 修改设置界面的皮肤
     */
    public final void updateSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(setLightLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider1Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider2Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(allCancelText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(allLightText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(allCancelText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(allLightText, BaseConfig.IS_NIGHT_SKIN);
        // Night skin colours the status bar with night_base_bg; day skin uses the light title
        // variant.
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // A sticky post keeps the event for subscribers that register after this screen has
        // stopped.
        EventBus.getDefault().postSticky(new ChangeHightLightEvent());
    }

    /**
     * 初始化布局
     */
    private void initView() {
        setLightLayout = (LinearLayout) findViewById(R.id.set_light_layou);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);

        //底部布局
        bottomIncludeLayout = (LinearLayout) findViewById(R.id.bottom_ll_include);
        allCancelLayout = (LinearLayout) bottomIncludeLayout.findViewById(R.id.all_cancle_ll);
        allLightLayout = (LinearLayout) bottomIncludeLayout.findViewById(R.id.all_light_ll);
        allCancelText = (TextView) bottomIncludeLayout.findViewById(R.id.text_all_cancle);
        allLightText = (TextView) bottomIncludeLayout.findViewById(R.id.text_all_light);
        divider1Text = (TextView) bottomIncludeLayout.findViewById(R.id.divider1);
        divider2Text = (TextView) bottomIncludeLayout.findViewById(R.id.divider2);
        //席位列表
        seatListView = (ListView) findViewById(R.id.light_seat_list);

        // The adapter starts empty; initData fills it on resume.
        seatAdapter = new MoneyBrokerAdapter(context,
                new ArrayList<MoneyBrokerList>());
        seatListView.setAdapter(seatAdapter);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch returns, so only one action runs per click.
        if (id == R.id.all_cancle_ll) {
            cancelAllLightTags();
            return;
        }
        if (id == R.id.all_light_ll) {
            lightAllTags();
            return;
        }
        if (id == R.id.ib_title_left) {
            finish();
        }

    }


    /**
     * 一键取消庄家高亮
     */
    public final void cancelAllLightTags() {
        // Sets every item to 0 and writes 0 for each code, making one database call per item. An
        // empty list only refreshes the adapter.
        if (brokerList.size() > 0) {
            for (int i = 0; i < brokerList.size(); i++) {
                MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
                item.setLightTag(0);
                StockBrokerageSeatDBService.updata_lightTag(item.getCode(), 0);
                brokerList.set(i, item);
            }
        }
        seatAdapter.setItems(brokerList);
    }

    /**
     * 一键高亮庄家
     */
    public final void lightAllTags() {
        // Sets every item to 1 and writes 1 for each code, making one database call per item. An
        // empty list only refreshes the adapter.
        if (brokerList.size() > 0) {
            for (int i = 0; i < brokerList.size(); i++) {
                MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
                item.setLightTag(1);
                StockBrokerageSeatDBService.updata_lightTag(item.getCode(), 1);
                brokerList.set(i, item);
            }
        }
        seatAdapter.setItems(brokerList);
    }


}
