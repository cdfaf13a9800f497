/*
 * Lists the broker seats that the database reports as highlighted and lets the user pick some of
 * them and remove their highlight. Each onResume reloads the list from
 * StockBrokerageSeatDBService, so selection lives only in the in-memory lightTag of the loaded
 * items until a delete is confirmed; on this screen a tag of 0 marks an item as selected. Row taps
 * and the select-all control flip tags, and each change runs updateListState then setBottomData to
 * refresh the empty view, the delete count and the icon. Delete opens a SeatDeletePopup, and only
 * its confirm callback writes to the database.
 */
package com.ixnelia.quotes.quotes.teletext.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.event.ChangeHightLightEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.util.CommViewKtKt;
import com.velverio.market.view.ScrollListView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.SetLightSeatActivityBinding;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.MoneyBrokerAdapter;
import unnamed.SeatDeletePopup;

/**
 * 庄家高亮设置界面
 */
public class SetLightSeatActivity extends BaseActivity implements View.OnClickListener, SeatDeletePopup.SeatDeleteListener {

    public TextView blankContentText;
    public ImageView failImage;
    public View blankView;
    public ImageView blankImage;
    public LinearLayout contentParent;
    public LinearLayout bottomLayout;
    public TextView horizontalDivider;
    public TextView selectText;
    public TextView deleteText;
    public LinearLayout selectAllLayout;
    public LinearLayout deleteAllLayout;
    public TextView divider;
    public Drawable deleteDrawable;
    public Drawable ovalDrawable;
    public TextView brokerNameText;
    public SeatDeletePopup deleteBar;
    /**
     * Recomputed by updateDeleteText: true only when the list is non-empty and every item has tag
     * 0. It picks the bottom icon and decides which way selectAllLightTag flips.
     */
    public boolean allSelected;
    public RelativeLayout columnLayout;
    public TextView columnText;
    public LinearLayout setLightLayout;
    public ScrollListView seatListView;
    public RelativeLayout addSeatLayout;
    public TextView addSeatText;
    /**
     * Raw list of MoneyBrokerList items, replaced on each onResume. Row positions from the list
     * view index straight into it, and each method casts its elements back to MoneyBrokerList.
     */
    public List brokerList = new ArrayList<>();
    public MoneyBrokerAdapter seatAdapter;
    /**
     * Request code passed to startActivityForResult when BrokerSeatSelectActivity is opened.
     */
    public static int SELECT_BROKER_REQUEST = 1;
    /**
     * Filled by collectSelected and consumed by deleteSelected on confirm, so it holds the items
     * that were selected when delete was tapped.
     */
    public ArrayList selectedBrokers = new ArrayList<>();

    /**
     * Activity reference used inside the toggle's anonymous listener, where this would refer to
     * the listener.
     */
    public SetLightSeatActivity selfRef = this;
    /**
     * Text colours that changSkin applies to the four buy and four sell labels of the binding.
     */
    public int sellColor;
    public int buyColor;
    public SetLightSeatActivityBinding binding;
    public ImageView searchImage;

    public RelativeLayout searchBgLayout;
    public ToggleButton openXiWeiToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfRef = this;
        // The binding is created first because changSkin and initView read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.set_light_seat_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        setStatusBarTheme(binding.titleBar.getTvStatusBar());
        setTitleBackPress();
        // initBlankView must run before initView, which attaches blankView to the list's parent.
        // initView must run before changSkin and initListener, which use the views and deleteBar
        // it assigns.
        initBlankView();
        initView();
        changSkin();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means that after returning from BrokerSeatSelectActivity or any other
        // screen, the list shows the current database state and any unconfirmed selection is
        // dropped.
        initData();
    }

    /**
     * 修改皮肤颜色
     */
    private void changSkin() {
        ChangeSkinUtils.getInstance().setBaseBarColor(columnLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(columnText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(brokerNameText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(addSeatText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(setLightLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor_0f131d(bottomLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(horizontalDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(selectAllLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(deleteAllLayout, BaseConfig.IS_NIGHT_SKIN);

        // Night skin also swaps the add-seat background, the search box background and the search
        // icon; in day skin these keep their layout values.
        if (BaseConfig.IS_NIGHT_SKIN) {
            addSeatLayout.setBackgroundResource(R.drawable.night_base_status_bar_bg_grey);
            searchBgLayout.setBackgroundResource(R.drawable.base_radius_3dp_ff141a26_bg);
            searchImage.setImageResource(R.drawable.night_voice_search);
            sellColor = context.getResources().getColor(R.color.sell_text_color_day);
            buyColor = context.getResources().getColor(R.color.buy_text_color_day);
        } else {
            sellColor = context.getResources().getColor(R.color.sell_text_color_day);
            buyColor = context.getResources().getColor(R.color.buy_text_color_day);
        }
        binding.buyText1.setTextColor(buyColor);
        binding.buyText2.setTextColor(buyColor);
        binding.buyText3.setTextColor(buyColor);
        binding.buyText4.setTextColor(buyColor);
        binding.sellText3.setTextColor(sellColor);
        binding.sellText4.setTextColor(sellColor);
        binding.sellText1.setTextColor(sellColor);
        binding.sellText2.setTextColor(sellColor);

    }

    /**
     * 设置底部删除图标
     */
    private void setDeleteIcon(Drawable delIcon) {
        binding.deleteIcon.setImageDrawable(delIcon);
    }

    /**
     * 初始化空白布局
     */
    private void initBlankView() {
        // Every part of the blank layout starts hidden; updateListState reveals the image and text
        // only when the list is empty.
        blankView = View.inflate(context, R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        blankContentText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankContentText.setVisibility(View.GONE);
    }

    /**
     * 加载数据
     *
     */
    private void initData() {
        // blankView is the list's empty view, so the ListView shows it whenever the adapter has no
        // rows.
        seatListView.setEmptyView(blankView);
        brokerList = StockBrokerageSeatDBService
                .getBrokerList_by_Alllighted();
        // A new empty adapter is created on every resume and then filled with brokerList by
        // updateListState, so it must exist before that call.
        seatAdapter = new MoneyBrokerAdapter(context,
                new ArrayList<MoneyBrokerList>());
        seatListView.setAdapter(seatAdapter);
        updateListState();
        // Reset before setBottomData, whose updateDeleteText then recomputes the flag from the
        // tags.
        allSelected = false;
        setBottomData();
    }

    /**
     * 监听处理
     */
    private void initListener() {

        selectAllLayout.setOnClickListener(this);
        deleteAllLayout.setOnClickListener(this);
        addSeatLayout.setOnClickListener(this);
        deleteBar.setListener(this);
        //活跃席位开关状态
        boolean huoyue_xiwei_state = BrokerSeatConfig.huoyue_xiwei_status();

        // The seat layout is shown on trade-book builds only when AccountUtils.isRealHKPT is true;
        // on other builds it is shown only when FullTickConfig.isFullTick is true.
        if(BaseApplication.isTradeBook()){
            if(AccountUtils.isRealHKPT()){
                seatBgLayout.setVisibility(View.VISIBLE);
            }else{
                seatBgLayout.setVisibility(View.GONE);
            }
        }else {
            if(FullTickConfig.isFullTick()){
                seatBgLayout.setVisibility(View.VISIBLE);
            }else{
                seatBgLayout.setVisibility(View.GONE);
            }
        }
        // The initial state is set before the listener is attached, so restoring it does not run
        // the flip logic below.
        openXiWeiToggle.setChecked(huoyue_xiwei_state);
        //开关的监听
        openXiWeiToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With full tick enabled, each change flips the stored int
                // huoyue_jingjixiwei_flage1 (default 1): a stored 0 becomes 1 and any other value
                // becomes 0. isChecked itself is not stored.
                if(FullTickConfig.isFullTick()) {
                    if (JPreferences.getInstance(BaseApplication.baseContext).getInt("huoyue_jingjixiwei_flage1", 1) == 0) {
                        JPreferences.getInstance(BaseApplication.baseContext).setInt("huoyue_jingjixiwei_flage1", 1);
                    } else {
                        JPreferences.getInstance(BaseApplication.baseContext).setInt("huoyue_jingjixiwei_flage1", 0);
                    }
                    openXiWeiToggle.setChecked(isChecked);
                }else {
                    // Without full tick, the user is routed to the service page and the switch is
                    // forced back off.
                    BaseRouteService.MyAddValueServiceActivityIntentByFullTick(selfRef,context);
                    openXiWeiToggle.setChecked(false);
                }
            }
        });

        seatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes brokerList directly. The tap flips the tag, so a selected item
                // (0) becomes 1 and any other value becomes 0, and then the list and bottom bar
                // are refreshed.
                MoneyBrokerList item = (MoneyBrokerList) brokerList
                        .get(position);
                if (item.getLightTag() == 0) {
                    item.setLightTag(1);
                } else {
                    item.setLightTag(0);
                }
                brokerList.set(position, item);
                updateListState();
                setBottomData();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // deleteDrawable is shown when every item is selected and ovalDrawable otherwise; the oval
        // variant is chosen once here according to the skin.
        deleteDrawable = getResources().getDrawable(R.drawable.light_seat_delete_new);
        ovalDrawable = BaseConfig.IS_NIGHT_SKIN ? getResources().getDrawable(R.drawable.oval_light_seat_night) : getResources().getDrawable(R.drawable.oval_light_seat_day);
        openXiWeiToggle = (ToggleButton) findViewById(R.id.tb_openXiWei);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);
        horizontalDivider = (TextView) findViewById(R.id.horizontal_divider);
        contentParent = (LinearLayout) findViewById(R.id.content_parent);
        selectAllLayout = (LinearLayout) findViewById(R.id.select_all);
        deleteAllLayout = (LinearLayout) findViewById(R.id.delete_all);
        selectText = (TextView) findViewById(R.id.text_select);
        deleteText = (TextView) findViewById(R.id.text_delete);
        divider = (TextView) findViewById(R.id.divider);
        brokerNameText = (TextView) findViewById(R.id.broker_name_text);
        setLightLayout = (LinearLayout) findViewById(R.id.set_light_layou);
        seatListView = (ScrollListView) findViewById(R.id.light_seat_list);
        addSeatLayout = (RelativeLayout) findViewById(R.id.add_seat_layout);
        columnLayout = (RelativeLayout) findViewById(R.id.column_layout);
        columnText = (TextView) findViewById(R.id.column_text);
        addSeatText = (TextView) findViewById(R.id.add_light_seat_text);
        searchImage = (ImageView) findViewById(R.id.iv_search_img);
        searchBgLayout = (RelativeLayout) findViewById(R.id.edtext_bg_layout);
        //左上角VIP的上层布局，用于控制显示状态
        seatBgLayout = (LinearLayout) findViewById(R.id.ll_seat_bg);
        // The delete confirmation popup is built once, anchored to contentParent, and reused for
        // every delete.
        deleteBar = new SeatDeletePopup(context, contentParent);
        ((ViewGroup) seatListView.getParent()).addView(blankView);
        // For the English UI, the label is repositioned relative to the toggle through
        // addRelativeRule.
        if (BaseConfig.isEn()) {
            CommViewKtKt.addRelativeRule(binding.openXiWeiLabel, R.id.tb_openXiWei);
        }
    }

    /**
     * 左上角VIP的上层布局
     */
    public LinearLayout seatBgLayout ;

    /**
     * 切换全选状态
     */
    public final void selectAllLightTag() {
        // Flips allSelected and applies the result to every item: true sets all tags to 0
        // (selected) and false sets all tags to 1 (cleared). Example: with 3 items and 1 selected,
        // allSelected is false, so one tap selects all three.
        if (allSelected) {
            allSelected = false;
        } else {
            allSelected = true;
        }

        if (allSelected) {//全选
            for (int i = 0; i < brokerList.size(); i++) {
                MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
                item.setLightTag(0);
            }
        } else {//取消全选
            for (int i = 0; i < brokerList.size(); i++) {
                MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
                item.setLightTag(1);
            }
        }
        updateListState();
        setBottomData();
    }

    /**
     * 刷新底部数据
     *
     */
    public final void setBottomData() {
        // updateDeleteText must run first because it recomputes allSelected, which
        // setTextViewDrawableLeft reads.
        updateDeleteText();
        setTextViewDrawableLeft();
    }

    /**
     * 列表状态
     */
    public final void updateListState() {
        // Empty list: shows the no-data text and image and hides the column header and bottom bar.
        // A non-empty list shows the column header and bottom bar again.
        if (brokerList.size() <= 0) {
            blankContentText.setText(context.getResources().getString(R.string.set_light_seat_no_data));
            blankContentText.setVisibility(View.VISIBLE);
            blankImage.setVisibility(View.VISIBLE);
            if (BaseConfig.IS_NIGHT_SKIN) {
                blankImage.setImageResource(R.drawable.base_empty_set_dark);
            } else {
                blankImage.setImageResource(R.drawable.base_empty_set_light);
            }
            columnLayout.setVisibility(View.GONE);

            bottomLayout.setVisibility(View.GONE);

        } else {
            columnLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            blankContentText.setVisibility(View.GONE);
            blankImage.setVisibility(View.GONE);

        }
        // The adapter receives brokerList in both branches, so the rows match the list after every
        // change, including when it becomes empty.
        seatAdapter.setItems(brokerList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch returns, so only one action runs per click.
        if (id == R.id.add_seat_layout) {//添加庄家
            Intent intent = new Intent();
            intent.setClass(this, BrokerSeatSelectActivity.class);
            // The list refreshes on return because onResume reloads it from the database.
            startActivityForResult(intent, SELECT_BROKER_REQUEST);
            return;
        }
        if (id == R.id.select_all) {//全选
            selectAllLightTag();
            return;
        }
        if (id == R.id.delete_all) {//删除
            collectSelected();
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
     * 操作栏-删除按钮
     */
    public final void collectSelected() {
        // The selection is rebuilt from the tags each time, so it reflects the latest taps. An
        // empty selection, or one with more than 100 items, shows a toast and returns without
        // opening the popup: 100 items are accepted and 101 are refused.
        selectedBrokers.clear();
        for (int i = 0; i < brokerList.size(); i++) {
            MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
            if (item.getLightTag() == 0) {
                selectedBrokers.add(item);
            }
        }
        if (selectedBrokers.size() <= 0) {
            showToast(context.getResources().getString(R.string.market_no_select_broker));
            return;
        }
        if (selectedBrokers.size() > 100){
            showToast(context.getResources().getString(R.string.market_set_light_seat_mention3));
            return;
        }
        deleteBar.show();
    }

    /**
     * 删除选中的庄家
     * */
    public final void deleteSelected() {
        // Each selected code is written to the database with tag 0, and the item is removed from
        // brokerList by equality. The refresh that follows shows the empty state if nothing is
        // left.
        for (int i = 0; i < selectedBrokers.size(); i++) {
            //将庄家的是否高亮标识改成未高亮
            StockBrokerageSeatDBService.updata_lightTag(((MoneyBrokerList) selectedBrokers.get(i)).getCode(), 0);
            if (brokerList.contains(selectedBrokers.get(i))) {
                brokerList.remove(selectedBrokers.get(i));
            }
        }
        updateListState();
        setBottomData();
    }

    /**
     * 更新删除按钮的文字
     */
    public final void updateDeleteText() {
        // Counts the items with tag 0. Example: with 2 of 3 tagged 0, allSelected is false and the
        // label becomes the delete string followed by (2); with 3 of 3 it reads (3) and
        // allSelected is true; an empty list keeps allSelected false.
        int lightCount = 0;
        for (int i = 0; i < brokerList.size(); i++) {
            MoneyBrokerList item = (MoneyBrokerList) brokerList.get(i);
            if (item.getLightTag() == 0) {
                lightCount++;
            }
        }
        if (lightCount == brokerList.size() && brokerList.size() > 0) {
            allSelected = true;
        } else {
            allSelected = false;
        }

        if (lightCount > 0) {
            deleteText.setText(context.getResources().getString(R.string.base_delete) + "(" + lightCount + ")");
        } else {
            deleteText.setText(context.getResources().getString(R.string.base_delete));
        }
    }


    /**
     * 底部删除布局的状态
     */
    public final void setTextViewDrawableLeft() {
        // The icon follows allSelected: the oval drawable while not everything is selected, and
        // the delete drawable once every item is.
        if (!allSelected) {
            setDeleteIcon(ovalDrawable);
        } else {
            setDeleteIcon(deleteDrawable);
        }
    }

    /**
     * Toast提示
     */
    public final void showToast(String msg) {
        JToast.toastCenter(msg);
    }

    @Override
    public void onCancelClick() {
        // Cancel only closes the popup; selectedBrokers and the item tags are left as they are.
        deleteBar.dismiss();
    }

    @Override
    public void onConfirmClick() {
        // The database and list changes are made before the popup closes and the success toast
        // appears.
        deleteSelected();
        deleteBar.dismiss();
        showToast(context.getResources().getString(R.string.delete_success));
    }
}
