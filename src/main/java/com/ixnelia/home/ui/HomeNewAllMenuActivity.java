/*
 * Shows a screen with every home menu entry. A horizontal strip at the top holds the user's custom
 * icons, and a five-column grid below holds a placeholder row, a "recently used" section rebuilt
 * from shared preferences, and titled sections from the ViewModel. onCreate builds the views
 * first, then initData seeds allItems and starts observing the ViewModel, and each emission
 * rebuilds allItems. The placeholder must stay at index 0 of allItems, because the recent section
 * is always inserted at index 1. EventBus subscribers reload custom icons, reapply gray mode or
 * close the screen, and the edit button and top strip open the edit screen, going through login
 * when needed.
 */
package com.ixnelia.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.event.ChangeHomeIconsSuccessEvent;
import com.evdevan.comm.event.ChangeSettingGrayEvent;
import com.evdevan.comm.event.ChangeTabEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.CommViewUtils;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.ixnelia.home.adapter.HomeMyMenuTopAdapter;
import com.ixnelia.home.adapter.HomeNewAllMenuAdapter;
import com.ixnelia.home.newhome.viewmodel.HomeAllMenuModel;
import com.ixnelia.module_home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EntryKeyComparator;
import unnamed.HomeMenuHelper;
import unnamed.LoginNavigator;
import unnamed.MenuPlaceholderItem;
import unnamed.MenuTitleItem;
import unnamed.OnRecycleViewItemListener;

public class HomeNewAllMenuActivity extends BaseActivity implements View.OnClickListener {
    public Button bt_bianji;
    public GridLayoutManager gridLayoutManager;
    public HomeNewAllMenuAdapter allMenuAdapter;
    /**
     * Holds the full custom icon list, from the HomeMenuHelper cache or the ViewModel. The top
     * strip shows only a prefix of it, while the edit screen receives the whole list.
     */
    public final ArrayList customIcons = new ArrayList<>();
    /**
     * Backs the grid adapter, and the span lookup reads positions from it directly, so it must
     * stay in step with what the adapter was last told.
     */
    public final List<MultiItemEntity> allItems = new ArrayList<>();
    public List spareItems = new ArrayList<>();
    public HomeAllMenuModel allMenuModel;
    /**
     * Holds the title plus the recent entities from the last load, so refreshLastClickMenu can
     * remove exactly these objects from allItems before reloading them.
     */
    public List<MultiItemEntity> lastClickItems;

    /**
     * Holds the same recent entities without the title item, and is passed to the edit screen.
     */
    public final ArrayList lastClickEntities = new ArrayList<>();
    public LinearLayout llmain;
    public TextView tv_myapp;
    public NestedScrollView nestscrollview;
    public RecyclerView rv_zhankai;

    public RecyclerView rv_topMenu;
    public HomeMyMenuTopAdapter homeMyMenuTopAdapter;
    public final List topMenuItems = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * Caps the top strip. With 7 custom icons it shows the first 5 plus a "more" entry, 6 items in
     * all. With 5 or fewer, the icons are shown as they are.
     */
    public int topMenuDefaultSize = 5;

    public static void launch(Context context){
        Intent intent = new Intent(context,HomeNewAllMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_new_allmenu);
        // 获取ViewModel
        allMenuModel = new ViewModelProvider(this).get(HomeAllMenuModel.class);
        // The ViewModel is fetched before initData because initData observes its live data.
        initView();
        initData();
        CommViewUtils.setWindosGray(getWindow().getDecorView(), BaseConfig.isNeedSettingGrayIcon);

        // Below API 35 the content view also gets the inherited insets listener helper.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setActivityOnApplyWindowInsetsListener(findViewById(android.R.id.content));
        }
    }

    private void initView(){
        setTopTitleViewStatusBar();
        setTitleBackPress();
        rv_topMenu = findViewById(R.id.recycler_topmenu);
        rv_zhankai = findViewById(R.id.recycler_zhankai);
        nestscrollview = findViewById(R.id.nestscrollview);
        bt_bianji = findViewById(R.id.bt_bianji);
        tv_myapp = findViewById(R.id.tv_myapp);
        llmain = findViewById(R.id.llmain);
        LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_topMenu.setLayoutManager(llManager);

        recyclerView = findViewById(R.id.recycler_view);
        // Five spans per row, which matches the span size of 5 that getSpanSize returns for
        // full-width rows.
        gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        homeMyMenuTopAdapter = new HomeMyMenuTopAdapter(context,topMenuItems);
        rv_topMenu.setAdapter(homeMyMenuTopAdapter);

        bt_bianji.setOnClickListener(this);
        // Every tap on the strip opens the edit flow, whatever the position, including the "more"
        // entry.
        homeMyMenuTopAdapter.setOnRecycleViewItemListener(new OnRecycleViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                openEditMenu();
            }
        });
        // This recycler is hidden here and is not used again in this class.
        rv_zhankai.setVisibility(View.GONE);

        changeSkin();
        try {
            // Pads the bottom of the scroll view by the navigation bar inset so the last grid row
            // is not drawn under it. The insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(llmain, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nestscrollview.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, systemBarInsets.bottom);
                    nestscrollview.setLayoutParams(layoutParams);
                    return insets;
                }
            });
        } catch (Exception e) {

        }
    }

    private void initData(){
        
        // 添加占位符项
        addPlaceholderItem();
        // The placeholder must already be in allItems, because loadLastClickMenu inserts at index
        // 1 and would throw on an empty list. At this point allItems holds only the placeholder,
        // so no stored recent item can match and the section is at most a title until the first
        // ViewModel emission refreshes it.
        loadLastClickMenu();
        
        allMenuAdapter = new HomeNewAllMenuAdapter(context, allItems);
        
        recyclerView.setAdapter(allMenuAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiItemEntity multiItemEntity = allItems.get(position);
                int itemType = multiItemEntity.getItemType();
                // Types 2 and 6 fill a whole five-column row, and all other types take one cell.
                if(itemType == 2 || itemType == 6){
                    return 5;
                }else{
                    return 1;
                }
            }
        });
        
        // A non-empty static cache in HomeMenuHelper skips the request. Otherwise
        // loadCustomIcons(false) asks the ViewModel with a first argument of true.
        if (HomeMenuHelper.homeMenuItems != null && !HomeMenuHelper.homeMenuItems.isEmpty()) {
            customIcons.clear();
            customIcons.addAll(HomeMenuHelper.homeMenuItems);
            updateTopMenu();
        } else {
            loadCustomIcons(false);
        }
        observeAllHomeMenu();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.bt_bianji){
            openEditMenu();
        }
    }

    public final void updateTopMenu() {
        topMenuItems.clear();
        if(customIcons.size()>topMenuDefaultSize){
            // Copies the first topMenuDefaultSize icons out of the subList view, and the trailing
            // "more" entity is built with type 4.
            topMenuItems.addAll(customIcons.subList(0,topMenuDefaultSize));
            HomeMenuMultiItemEntity entity = new HomeMenuMultiItemEntity("", 4, 4);
            entity.listBean = new ResponseHomeIconList.DataBean.ListBean(context.getString(R.string.more),"moreMenu");
            topMenuItems.add(entity);
        }else{
            topMenuItems.addAll(customIcons);
        }

        homeMyMenuTopAdapter.updateData(topMenuItems);
    }

    private void observeAllHomeMenu() {
        allMenuModel.getNewAllHomeMenuLiveData().observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap hashMap) {
                if(hashMap!=null){
                    Set<Map.Entry<String,List<MultiItemEntity>>> entries = hashMap.entrySet();
                    // Sorts the sections by key with EntryKeyComparator. Because this is a
                    // TreeSet, entries the comparator judges equal keep only the first one added.
                    TreeSet<Map.Entry<String,List<MultiItemEntity>>> sortedEntries =  new TreeSet<>(new EntryKeyComparator());
                    sortedEntries.addAll(entries);

                    allItems.clear();
                    // After the clear, the placeholder is re-added so index 0 holds it again
                    // before the titled sections are appended.
                    addPlaceholderItem();

                    for (Map.Entry<String, List<MultiItemEntity>> entry : sortedEntries) {
                        allItems.add(new MenuTitleItem(entry.getKey()));
                        allItems.addAll(entry.getValue());
                    }
                    // The old recent items were already removed by the clear, so this call mainly
                    // re-matches the stored recent list against the new sections and inserts it at
                    // index 1.
                    refreshLastClickMenu();
                    allMenuAdapter.notifyDataSetChanged();
                }
            }
        });
        
        // The request is made after the observer is attached, so its result is delivered to it.
        allMenuModel.requestNewAllHomeMenuData(false);
    }
    
    /**
     * 添加占位符项
     */
    public final void addPlaceholderItem() {
        allItems.add(new MenuPlaceholderItem(""));
    }
    
    public final void loadLastClickMenu() {
        // A new list is created on every call, so a caller that needs the old items must take them
        // before this runs, as refreshLastClickMenu does. If no list is stored in preferences, the
        // section is empty and has no title.
        lastClickItems = new ArrayList<>();
        lastClickEntities.clear();
        List<ResponseHomeIconList.DataBean.ListBean> basicModeList = CommSharedUtil.getInstance(context).getDataList("flag_last_click_menu", ResponseHomeIconList.DataBean.ListBean.class);
        String zuijinshiyong = getString(R.string.zuijinshiyong);
        if(basicModeList!=null){
            lastClickItems.add(new MenuTitleItem(zuijinshiyong));
            List<ResponseHomeIconList.DataBean.ListBean> lastClickMenuList = filterLastClickItems(basicModeList);
            LogUtils.d("lastClickMenuList:"+lastClickMenuList.size());
            for(int i =0;i<lastClickMenuList.size();i++){
                HomeMenuMultiItemEntity homeMenuMultiItemEntity = new HomeMenuMultiItemEntity(zuijinshiyong, 5, 5);
                homeMenuMultiItemEntity.listBean = lastClickMenuList.get(i);
                homeMenuMultiItemEntity.IconNo = lastClickMenuList.get(i).IconNo;
                lastClickItems.add(homeMenuMultiItemEntity);
                lastClickEntities.add(homeMenuMultiItemEntity);
            }
        }
        
        // 在更新recyclerview之前 更新下数据IconNo
        for (MultiItemEntity eEntity : lastClickItems) {
            if (eEntity instanceof HomeMenuMultiItemEntity) {
                HomeMenuMultiItemEntity last2 = (HomeMenuMultiItemEntity) eEntity;
                for (MultiItemEntity entity : allItems) {
                    if (entity instanceof HomeMenuMultiItemEntity) {
                        HomeMenuMultiItemEntity last = (HomeMenuMultiItemEntity) entity;
                        if(last.listBean!=null){
                            if(TextUtils.equals(last2.listBean.IconNo,last.listBean.IconNo)){
                                last2.listBean = last.listBean;
                                last2.IconNo = last.listBean.IconNo;
                            }
                        }
                    }
                }
            }
        }
        
        // 将最近使用项添加到占位符之后（位置1）
        allItems.addAll(1,lastClickItems);
    }
    
    /**
     * Keeps the stored beans whose IconNo matches a grid entity's bean, in stored order and at
     * most once each. For example, stored [A, B, C] with only A and C in the grid gives [A, C].
     */
    public final List filterLastClickItems(List<ResponseHomeIconList.DataBean.ListBean> basicModeList){
        List<ResponseHomeIconList.DataBean.ListBean> items = new ArrayList<>();
        for(int i=0;i<basicModeList.size();i++){
            ResponseHomeIconList.DataBean.ListBean itemBean = basicModeList.get(i);
            for (int j = 0; j < allItems.size(); j++) {
                if (allItems.get(j) instanceof HomeMenuMultiItemEntity) {
                    HomeMenuMultiItemEntity dp = (HomeMenuMultiItemEntity) allItems.get(j);
                    ResponseHomeIconList.DataBean.ListBean dpBean = dp.listBean;
                    if(dpBean!=null && dpBean.IconNo.equals(itemBean.IconNo)){
                        items.add(itemBean);
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Because the event is sticky, one posted before registration is also delivered once the
     * subscriber registers. Custom icons are then reloaded with requestData set to true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeHomeIconsSuccessEvent(ChangeHomeIconsSuccessEvent changeHomeIconsSuccessEvent) {
        loadCustomIcons(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSettingGrayEvent(ChangeSettingGrayEvent changeSettingGrayEvent) {
        CommViewUtils.setWindosGray(getWindow().getDecorView(),BaseConfig.isNeedSettingGrayIcon);
    }

    /**
     * Any tab change closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabEvent tabEvent) {
        finish();
    }
    
    /**
     * updateTopMenu runs on every emission. A null list keeps the previous icons but still
     * rebuilds the strip.
     */
    public final void loadCustomIcons(boolean requestData) {
        allMenuModel.getCustomIconsLiveData().observe(this, new Observer<List<HomeMenuMultiItemEntity>>() {
            @Override
            public void onChanged(List<HomeMenuMultiItemEntity> customIconList) {
                if (customIconList != null) {
                    customIcons.clear();
                    customIcons.addAll(customIconList);
                }
                updateTopMenu();
            }
        });
        allMenuModel.requestCustomIcons(!requestData,"");
    }
    
    /**
     * Set in onStop and never cleared, so after the first stop every resume rebuilds the recent
     * section.
     */
    public boolean isStop = false;
    
    @Override
    public void onResume() {
        super.onResume();
        // lastClickItems is assigned during onCreate, so the check only matters if onResume runs
        // before it. refreshLastClickMenu removes the old title and entities from allItems by
        // equality, reloads them from preferences at index 1, and rebinds the whole grid.
        if(lastClickItems!=null && isStop){
            refreshLastClickMenu();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }
    
    /**
     * 刷新最近使用菜单
     */
    public final void refreshLastClickMenu() {
        // 移除旧的最近使用菜单项
        allItems.removeAll(lastClickItems);
        // 重新加载最近使用菜单（会自动添加到位置1）
        loadLastClickMenu();
        // 通知适配器数据已更新
        allMenuAdapter.notifyDataSetChanged();
    }
        
    public final void openEditMenu() {
        boolean login = AccountUtils.isLogin(context);
        if (login) {
            // A logged-in user goes straight to the edit screen with false as the last argument.
            HomeAllMenuEditActivity.launch(HomeNewAllMenuActivity.this, lastClickEntities, customIcons, false);
        } else {
            IPersonalAndMessageRouter.LoginListener loginListener = new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean success) {
                    if (success) {
                        HomeAllMenuEditActivity.launch(HomeNewAllMenuActivity.this, lastClickEntities, customIcons, true);
                    }
                }
            };
            // Otherwise login starts with request code 4, and only a successful login opens the
            // edit screen, with true as the last argument.
            LoginNavigator.startLoginWithListener(context,HomeNewAllMenuActivity.class, new Intent(), 4, loginListener);
        }
    }

    /**
     * Runs once from initView, so a later skin change does not recolour this screen unless it is
     * recreated.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(llmain, BaseConfig.IS_NIGHT_SKIN);
        nestscrollview.setBackgroundColor(getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.night_base_bg : R.color.jyb_base_white));
        tv_myapp.setTextColor(getResources().getColor(BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
    }
}
