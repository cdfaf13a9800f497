/*
 * Lets the user reorder a list of market tabs by dragging, and keeps the new order only when they
 * confirm. launch passes the list as a parcelable extra, initView reads it back and binds it to a
 * DragSortListView, and each drop moves the item inside that same list and marks it changed.
 * finishWithSave then persists the list and posts it as a sticky FinishMarketSortEvent, but only
 * if a drop really moved something. The back press and the left title button close the screen
 * without saving.
 */
package com.ixnelia.quotes.quotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.velverio.market.view.dslv.DragSortListView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.MarketSortAdapter;
import com.ixnelia.quotes.quotes.bean.FinishMarketSortEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.ListBinderAdapter;
import unnamed.ListBinder;

/**
 * 板列表排序
 */
public class MarketsSortActivity extends MarketBaseActivity implements DragSortListView.DropListener {
    public TopTitleView titleView;
    public DragSortListView dragListView;
    /**
     * Holds the MarketTab items received from the intent; drop reorders this same instance, and it
     * is what gets saved and posted.
     */
    public ArrayList marketList;
    public ListBinderAdapter dragAdapter;
    public LinearLayout parentLayout;
    public TextView statusBarText;

    /**
     * Set only by drop when an item lands at a new index; finishWithSave skips saving while it is
     * false.
     */
    public boolean orderChanged;

    /**
     * The list goes under the key "markets", which initView reads back; the zero transitions turn
     * off the open animation.
     */
    public static void launch(Activity activity, ArrayList list) {
        Intent intent = new Intent(activity, MarketsSortActivity.class);
        intent.putParcelableArrayListExtra("markets", list);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back closes the screen through handleBackPressed, so the order is not saved.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.markets_sort_activity);
        initView();
    }

    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseDeepBackgroundColor(parentLayout, MarketTabConfig.isNightSkin);

        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
        }
    }


    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            marketList = intent.getParcelableArrayListExtra("markets");
        }
        titleView = findViewById(R.id.top_titleview);
        titleView.setRightImage_ChangeSkin_Finish();
        dragListView = findViewById(R.id.dslv_mystock);
        parentLayout = findViewById(R.id.market_sort_parent_ll);
        statusBarText = findViewById(R.id.tv_status_bar);
        dragListView.setDropListener(this);
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // In English mode a text "done" action is shown in the title bar, and it saves the same
        // way as the image button.
        if (BaseConfig.isEn()){
            titleView.ib_title_right.setVisibility(View.GONE);
            titleView.tv_right_title.setVisibility(View.VISIBLE);
            titleView.tv_right_title.setText(context.getString(R.string.action_done));
            titleView.tv_right_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithSave();
                }
            });
        }
        titleView.setRightImage(R.drawable.skin_base_finish_selector);
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSave();
            }
        });
        // Each MarketTab row is rendered by MarketSortAdapter; drop reads the dragged item back
        // from the returned adapter.
        dragAdapter = ListBinder.with(marketList).register(MarketTab.class, MarketSortAdapter.class).bindTo(dragListView);
        dragListView.setDragListener(new DragSortListView.DragListener() {
            @Override
            public void drag(int start, int remove) {
            }
        });

        changeSkin();
    }

    private void handleBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    public final void finishWithSave() {
        if (orderChanged) {
            // Disabling the image button stops a second tap from starting another save before the
            // screen finishes.
            titleView.ib_title_right.setClickable(false);
            saveMarketOrder();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    public final void saveMarketOrder() {
        // The event is sticky, so a subscriber that registers after this screen closes still
        // receives the new order.
        QuoteCommonUtils.saveSortedMarkets(this, marketList);
        EventBus.getDefault().postSticky(new FinishMarketSortEvent(marketList));
    }

    @Override
    public void drop(int from, int to) {
        if (from != to) {
            orderChanged = true;
            // The item is read before removal because "to" indexes the shortened list; e.g.
            // [A,B,C,D] with from=1, to=3 becomes [A,C,D] and then [A,C,D,B].
            MarketTab marketTab = (MarketTab) dragAdapter.getItem(from);
            marketList.remove(from);
            marketList.add(to, marketTab);
            dragAdapter.setItems(marketList);
            // This keeps the list view's per-row check state in step with the moved row.
            dragListView.moveCheckState(from, to);
        }
    }
}
