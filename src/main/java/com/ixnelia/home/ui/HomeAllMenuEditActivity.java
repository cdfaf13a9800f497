/*
 * Lets the user reorder, add and remove home menu shortcuts in a five-column grid, then saves the
 * new order. onCreate binds the layout, initView builds the grid and title bar, and initData
 * creates the adapter over displayItems, wires drag handling and fills the list from the intent
 * or, after login, from a custom-icon request. The list holds a header, then the user's own items,
 * then each titled group of remaining items. Drag callbacks edit displayItems in place and notify
 * the adapter. Done sends comma-joined icon numbers to HomeService, replaces
 * HomeMenuHelper.tradeMenuTitles and posts a sticky ChangeHomeIconsSuccessEvent.
 */
package com.ixnelia.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.event.ChangeHomeIconsSuccessEvent;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.service.home.HomeService;
import com.ixnelia.home.adapter.HomeMenuEditAdapter;
import com.ixnelia.home.listener.ItemDragHelperCallBack;
import com.ixnelia.home.newhome.viewmodel.HomeAllMenuModel;
import com.ixnelia.home.view.HomeMenuGridItemDecoration;
import com.ixnelia.module_home.R;
import com.ixnelia.module_home.databinding.HomeActivityEditAllmenuBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

import unnamed.EntryKeyComparator;
import unnamed.HomeMenuHelper;
import unnamed.MarketTabConfig;
import unnamed.MenuTitleItem;
import unnamed.MultiItemTextEntity;
import unnamed.OnChannelDragListener;

/**
 * 首页全部菜单编辑：拖拽排序、添加与移除
 */
public class HomeAllMenuEditActivity extends BaseActivity implements OnChannelDragListener {

    /**
     * Intent extra keys shared by launch and initData; an extra is only read back if both use the
     * same key.
     */
    public static String lastItemExtraKey = "intent_last_item", myMenuItemExtraKey = "intent_my_menu_item", afterLoginExtraKey = "isAfterLogin";

    public RelativeLayout rootLayout;
    public TopTitleView titleView;
    public HomeActivityEditAllmenuBinding binding;


    public GridLayoutManager gridLayoutManager;
    public HomeMenuEditAdapter adapter;
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;


    /**
     * Set true by moveItem; the done button saves only when it is true, and otherwise just closes
     * the screen.
     */
    public boolean moved;
    /**
     * Replaced in initData by the intent extra, so on the non-login path it is null when that
     * extra is absent; the null checks below cover that.
     */
    public ArrayList myMenuItems = new ArrayList<>();

    /**
     * Backing list for the grid; each change below is followed by an adapter notify call so the
     * grid matches it.
     */
    public final List displayItems = new ArrayList<>();

    /**
     * Menu items dropped from the grid, kept so onItemAdd can reinsert the same instance by
     * IconNo.
     */
    public final List removedItems = new ArrayList<>();

    public ItemDragHelperCallBack dragCallBack;
    public boolean afterLogin;
    public HomeAllMenuModel viewModel;

    /**
     * Passes both lists as Serializable extras; overridePendingTransition(0, 0) right after
     * startActivity suppresses the opening animation.
     */
    public static void launch(Activity activity, ArrayList lastItem, ArrayList myMenuItems, boolean afterLogin) {
        Intent launchIntent = new Intent(activity, HomeAllMenuEditActivity.class);
        launchIntent.putExtra(lastItemExtraKey, lastItem);
        launchIntent.putExtra(myMenuItemExtraKey, myMenuItems);
        launchIntent.putExtra(afterLoginExtraKey, afterLogin);
        activity.startActivity(launchIntent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity_edit_allmenu);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        viewModel = new ViewModelProvider(this).get(HomeAllMenuModel.class);
        // initView must run first, because initData uses the recyclerView and gridLayoutManager
        // created there.
        initView();
        initData();
        changeSkin();
    }

    private void changeSkin() {
        recyclerView.setBackgroundColor(getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bg : R.color.jyb_base_white));
    }

    /**
     * 加载全部菜单并按分组展示
     *
     */
    public final void loadAllMenu() {
        // Each emission rebuilds displayItems from scratch, so a repeated update replaces the list
        // rather than appending to it.
        viewModel.getNewAllHomeMenuLiveData().observe(this, new Observer<HashMap>() {

            @Override
            public void onChanged(HashMap titleFirst) {
                if (titleFirst != null) {
                    Set set = titleFirst.entrySet();
                    // Orders the groups with EntryKeyComparator; as with any TreeSet, if the
                    // comparator ranks two entries equal, only one of them is kept.
                    TreeSet<Map.Entry> tree = new TreeSet<>(new EntryKeyComparator());
                    tree.addAll(set);

                    // Clears what initData or loadCustomIcons added earlier; the header and the
                    // user's items go back first so they stay at the top.
                    displayItems.clear();
                    addMyAppHeader();//常用分组
                    if (myMenuItems != null) {
                        displayItems.addAll(myMenuItems);
                    }

                    for (Map.Entry entry : tree) {
                        displayItems.add(new MenuTitleItem((String) entry.getKey()));
                        List allMenuItems = (List) entry.getValue();
                        //剔除“我的”列表中菜单项
                        if (myMenuItems != null) {
                            for (int i = 0; i < myMenuItems.size(); i++) {
                                HomeMenuMultiItemEntity hasAdded = (HomeMenuMultiItemEntity) myMenuItems.get(i);
                                for (int j = 0; j < allMenuItems.size(); j++) {
                                    HomeMenuMultiItemEntity allItem = (HomeMenuMultiItemEntity) allMenuItems.get(j);
                                    if (TextUtils.equals(allItem.IconNo, hasAdded.IconNo)) {
                                        allMenuItems.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                        displayItems.addAll(allMenuItems);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.requestNewAllHomeMenuData(false);
    }

    /**
     * 更新常用数量
     */
    public final void updateDefaultCount(ArrayList items) {
        // Counts items whose isDefault is true and hands that count to the drag callback; for
        // example, flags true, false, true give 2. dragCallBack must already exist when this runs.
        if (items == null)
            return;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            HomeMenuMultiItemEntity data = (HomeMenuMultiItemEntity) items.get(i);
            if (data.isDefault) {
                count++;
            }
        }
        dragCallBack.setDefaultCount(count);
    }


    private void initData() {
        // The header is added before the adapter exists so the grid is not empty while menu data
        // loads; loadAllMenu later clears it and adds it again.
        addMyAppHeader();
        // 创建适配器并绑定
        adapter = new HomeMenuEditAdapter(context, displayItems);
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        // Created before updateDefaultCount is reached below, which writes the default count into
        // it.
        dragCallBack = new ItemDragHelperCallBack(HomeAllMenuEditActivity.this);
        itemTouchHelper = new ItemTouchHelper(dragCallBack);
        adapter.setOnChannelDragListener(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        afterLogin = intent.getBooleanExtra(afterLoginExtraKey, false);
        myMenuItems = (ArrayList) intent.getSerializableExtra(myMenuItemExtraKey);
        // After login the user's items come from the server. loadCustomIcons fills the list and
        // calls loadAllMenu itself, which is why loadAllMenu is only called directly when
        // afterLogin is false.
        if (afterLogin) {
            loadCustomIcons();
        } else {
            if (myMenuItems != null) {
                displayItems.addAll(myMenuItems);
                updateDefaultCount(myMenuItems);
            }
            handleIntent(intent);
        }
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiItemEntity data = (MultiItemEntity) displayItems.get(position);
                switch (data.getItemType()) {
                    case 1:
                    case 2:
                    case 6:
                        return 5;//占满一行
                    default:
                        return 1;
                }
            }
        });

        if (!afterLogin) {
            loadAllMenu();
        }
    }

    /**
     * 常用分组
     */
    public final void addMyAppHeader() {
        // Each call appends one header, so it is only called on an empty list: in initData, and in
        // loadAllMenu just after the clear.
        MultiItemTextEntity suject = new MultiItemTextEntity(context.getString(R.string.myapp));
        displayItems.add(suject);
    }

    /**
     * 加载登录后的菜单
     */
    public final void loadCustomIcons() {
        viewModel.getCustomIconsLiveData().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List singleIconMultiItemList) {
                // Replaces the user's items with the server list and appends them after the
                // header; loadAllMenu then rebuilds the whole list with them in the same place.
                if (singleIconMultiItemList != null) {
                    myMenuItems.clear();
                    myMenuItems.addAll(singleIconMultiItemList);
                    displayItems.addAll(singleIconMultiItemList);
                    updateDefaultCount(myMenuItems);
                    handleIntent(getIntent());
                    loadAllMenu();
                }
            }
        });
       viewModel.requestCustomIcons(true, "");
    }

    public final void handleIntent(Intent initIntent) {
    }

    private void initView() {
        setTopTitleViewStatusBar();
        rootLayout = findViewById(R.id.rlmian);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootLayout, MarketTabConfig.isNightSkin);
        titleView = findViewById(R.id.top_titleview);
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishNoAnim();
            }
        });
        // Only the right button's drawable changes with the skin; its text color and label are the
        // same for both.
        if (BaseConfig.IS_NIGHT_SKIN) {
            titleView.setRightTextBgAndColor(R.drawable.news_change_buttom_bg, R.color.jyb_base_color_308, R.string.action_done);
        } else {
            titleView.setRightTextBgAndColor(R.drawable.finish_round_bg_white, R.color.jyb_base_color_308, R.string.action_done);
        }
        recyclerView = findViewById(R.id.recycler_view);
        // The span count of 5 matches the span getSpanSize returns for full-row items.
        gridLayoutManager = new GridLayoutManager(HomeAllMenuEditActivity.this, 5);
        // 设置item的分割线
        HomeMenuGridItemDecoration itemDecoration = new HomeMenuGridItemDecoration.Builder(HomeAllMenuEditActivity.this)
                .setColumnPadding(R.dimen.common_vew_column_padding)//设置列与列之间的padding
                .setRowPadding(R.dimen.common_vew_raw_padding)
                .setDividerColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_item_click_color : R.color.color_EAEAEA)//行与行的分割线是线颜色
                .setMatrixMode(true)//设置是否按照矩阵的方式绘制分割线
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        titleView.tv_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moved) {
                    saveMenu();
                } else {
                    finishNoAnim();
                }
            }
        });
    }

    /**
     * Collects the user's items in adapter order, sends their IconNo values as one comma-separated
     * string and, on success, rebuilds HomeMenuHelper.tradeMenuTitles in that order.
     */
    public final void saveMenu() {
        showLoadingDialog();
        ArrayList sortedMenuItems = adapter.getMyAppItems();
        final ArrayList<ResponseHomeIconList.DataBean.ListBean> sortedLocalMenuItems = new ArrayList<>();
        StringBuilder iconTitleSb = new StringBuilder();
        // With no items there is nothing to send: the dialog closes and the screen exits without a
        // request, leaving tradeMenuTitles unchanged.
        if (sortedMenuItems.isEmpty()) {
            closeLoadingDialog();
            finishNoAnim();
            return;
        }
        for (int i = 0; i < sortedMenuItems.size(); i++) {
            ResponseHomeIconList.DataBean.ListBean listBean = ((HomeMenuMultiItemEntity) sortedMenuItems.get(i)).listBean;
            sortedLocalMenuItems.add(listBean);
            if (listBean != null) {
                iconTitleSb.append(listBean.IconNo + ",");
            }
        }
        // Drops the trailing comma, so items with IconNo 12 and 7 produce "12,7" rather than
        // "12,7,".
        if (iconTitleSb.length() > 0) {
            iconTitleSb.replace(iconTitleSb.lastIndexOf(","), iconTitleSb.length(), "");
        }
        // Both callbacks close the loading dialog; on failure the error is toasted and the screen
        // stays open.
        HomeService.getInstance().UpdateCustomIconList(iconTitleSb.toString(), new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFailure(final String errorString) {
                closeLoadingDialog();
                JToast.toastCenter(errorString);
            }

            @Override
            public void onFinish(BaseResponseBean baseResponseBean, boolean isCache) {
                closeLoadingDialog();
                // Items with IsTop == 1 in the current titles are appended after the user's order,
                // so the new list still contains them.
                for (int i = 0; i < HomeMenuHelper.tradeMenuTitles.size(); i++) {
                    ResponseHomeIconList.DataBean.ListBean listBean = HomeMenuHelper.tradeMenuTitles.get(i);
                    if (listBean.IsTop == 1) {
                        sortedLocalMenuItems.add(listBean);
                    }
                }
                HomeMenuHelper.tradeMenuTitles = sortedLocalMenuItems;
                // Posted sticky, so a subscriber that registers after this still receives it.
                EventBus.getDefault().postSticky(new ChangeHomeIconsSuccessEvent());
                finishNoAnim();
            }
        });

    }

    /**
     * finish followed by overridePendingTransition(0, 0) closes the screen with no exit animation;
     * the back, done and save paths all use it.
     */
    public final void finishNoAnim() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * All three drag callbacks delegate to moveItem, so each of them sets moved for the done
     * button.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        moveItem(starPos, endPos);
    }

    @Override
    public void onItemDrag(int moveFrom, int moveTo) {
        moveItem(moveFrom, moveTo);
    }

    @Override
    public void onItemExchange(int moveFrom, int moveTo) {
        moveItem(moveFrom, moveTo);
    }

    /**
     * Removes the item, then reinserts it, so endPos indexes the list after removal. Moving from 2
     * to 5 in [a,b,c,d,e,f] gives [a,b,d,e,f,c], which matches what notifyItemMoved animates.
     */
    public final void moveItem(int starPos, int endPos) {
        moved = true;
        MultiItemEntity data = (MultiItemEntity) displayItems.get(starPos);
        LogUtils.d(data);
        displayItems.remove(starPos);
        displayItems.add(endPos, data);
        adapter.notifyItemMoved(starPos, endPos);
    }

    @Override
    public boolean onItemAdd(int starPos, int endPos) {
        // Looks for a removed item with the same IconNo as the item at starPos and inserts that
        // stored instance at endPos; the item at starPos stays where it is. Returns false if
        // nothing matches, leaving the list unchanged.
        HomeMenuMultiItemEntity moveItem = (HomeMenuMultiItemEntity) displayItems.get(starPos);
        for (int i = 0; i < removedItems.size(); i++) {
            if (TextUtils.equals(((HomeMenuMultiItemEntity) removedItems.get(i)).IconNo, moveItem.IconNo)) {
                displayItems.add(endPos, (MultiItemEntity) removedItems.get(i));
                removedItems.remove(i);
                adapter.notifyItemInserted(endPos);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemRemove(int position) {
        MultiItemEntity data = (MultiItemEntity) displayItems.get(position);
        LogUtils.d(data);
        // Only menu entities are stored for restoration; other item types are dropped without
        // being kept.
        if (data instanceof HomeMenuMultiItemEntity) {
            removedItems.add((HomeMenuMultiItemEntity) data);
        }
        displayItems.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /*
     * 开始拖拽
     */
    @Override
    public void onStartDrag(BaseViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After login the event is posted on every close, including back, so it goes out even when
        // the order was not saved.
        if (afterLogin) {
            EventBus.getDefault().postSticky(new ChangeHomeIconsSuccessEvent());
        }
    }
}
