/*
 * Shows stock price alerts cached in ACache under "beanJPushStockPriceArrayList", newest first, in
 * a swipe list with pull-to-refresh turned off. onCreate builds the empty-state view, the list,
 * the title buttons and a delete popup, and onResume reloads the shared items list from the cache
 * each time the screen returns. Long-pressing a row records its position and shows the popup. The
 * popup's delete button removes that alert from both items and the cached list, then posts message
 * 0 so the handler rebinds the adapter and resets the empty view. The title's more button opens a
 * MorePopup whose clear action empties the cache and the list.
 */
package com.ixnelia.personalandmessage.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.pulltorefresh.library.PullToRefreshBase;
import com.bridelix.PullToRefreshSwipeListView;
import com.bridelix.SwipeMenuListView;
import com.ixnelia.personalandmessage.bean.BeanJPushStockPrice;

import java.util.ArrayList;

import unnamed.MorePopup;
import unnamed.PriceNoticeAdapter;

/**
 * 股票价格提醒
 *
 */

public class PersonalStockPriceNoticeActivity extends BasePersonalActivity implements View.OnClickListener {
    public TextView statusBarView;
    public RelativeLayout titleBar;
    public LinearLayout contentLayout;
    public ImageButton titleLeftButton, titleRightButton;
    public PullToRefreshSwipeListView refreshListView;
    public SwipeMenuListView listView;
    public PriceNoticeAdapter adapter;
    /**
     * Display list shared by the adapter, the loader, the delete path and the clear action; it
     * holds BeanJPushStockPrice entries in reverse cache order, so index 0 is the last cached
     * alert.
     */
    public ArrayList items;
    public LayoutInflater layoutInflater;
    public View blankView;//空布局
    public ImageView blankImage;
    public ImageView failImage;
    public TextView blankText;
    public PopupWindow popupWindow;
    public TextView deleteButton;
    public MorePopup moreDialog;//更多的下拉对话框
    /**
     * -1 means no row has been long-pressed yet, so the delete button does nothing until a row is
     * picked.
     */
    public int selectedPosition = -1;//选中的position

    /**
     * Message 0 shows the "no alerts" empty state and message 1 shows the network error state;
     * both rebind items to the adapter.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    blankImage.setVisibility(View.VISIBLE);
                    failImage.setVisibility(View.GONE);
                    blankText.setVisibility(View.VISIBLE);
                    blankText.setText(context.getString(R.string.you_have_not_recive_any_stockprice_remind));
                    adapter.setItems(items);
                    refreshListView.x();
                    break;
                case 1:
                    blankImage.setVisibility(View.GONE);
                    failImage.setVisibility(View.VISIBLE);
                    blankText.setVisibility(View.VISIBLE);
                    blankText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR3);
                    adapter.setItems(items);
                    refreshListView.x();
                default:
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: initBlankView creates the layoutInflater that setViews needs
        // for the popup, setViews finds listView and refreshListView before setupListView uses
        // them, and initItems must run before the adapter is built over items.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_stockpricenotice);
        initBlankView();
        initItems();
        setTitleBackPress();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        setListeners();
        init();
    }

    private void changeViewSkin() {
        ChangeSkinUtils.getInstance().setBGColorNightAndGrayDay(contentLayout, BaseConfig.IS_NIGHT_SKIN);
    }

    private void initBlankView() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        blankView = layoutInflater.inflate(R.layout.base_request_blank_layout, null);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank);
        failImage = (ImageView) blankView.findViewById(R.id.iv_fail);
        blankText = (TextView) blankView.findViewById(R.id.tv_content);
        blankImage.setVisibility(View.GONE);
        failImage.setVisibility(View.GONE);
        blankText.setVisibility(View.GONE);
        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImage, failImage, blankText);
    }

    private void initItems() {
        items = new ArrayList();
    }

    private void init() {
        setupListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so items is emptied first; without this
        // each resume would append the cached alerts again.
        items.clear();
        try {
            loadStockPrices();
        } catch (Exception e) {

        }
    }

    public final void loadStockPrices() {
        ACache aCache = ACache.get(PersonalStockPriceNoticeActivity.this);
        ArrayList<BeanJPushStockPrice> beanJPushStockPriceArrayList = new ArrayList<BeanJPushStockPrice>();
        Object object = aCache.getAsObject("beanJPushStockPriceArrayList");
        // When nothing is cached the empty list is kept, items stays empty and the list's empty
        // view shows.
        if (object != null) {
            beanJPushStockPriceArrayList = (ArrayList<BeanJPushStockPrice>) object;
        }
        // newest entries first
        for (int i = 0; i < beanJPushStockPriceArrayList.size(); i++) {
            // Reverses the cache order, for example cache [A, B, C] gives items [C, B, A].
            items.add(beanJPushStockPriceArrayList.get(beanJPushStockPriceArrayList.size() - 1 - i));
        }
        adapter.setItems(items);
    }

    private void setupListView() {
        adapter = new PriceNoticeAdapter(this, items);
        listView.setAdapter(adapter);
        // Pull-to-refresh is off, so the data only changes through onResume, delete and clear.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        blankImage.setVisibility(View.VISIBLE);
        failImage.setVisibility(View.GONE);
        blankText.setVisibility(View.VISIBLE);
        // Preset to the "no alerts" state so the empty view is right before any handler message
        // arrives.
        blankText.setText(context.getString(R.string.you_have_not_recive_any_stockprice_remind));
        listView.setEmptyView(blankView);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Holds the pressed row's height; an offset of -1.6 times it lifts the popup from
                // below the row to above it, e.g. a 100px row gives -160, placing the popup 60px
                // above the row's top.
                int statusBarHeight = view.getHeight();
                popupWindow.showAsDropDown(view, 0, (int) (-1.6 * statusBarHeight));
                selectedPosition = (int) id;
                return true;
            }
        });
    }


    private void setListeners() {
        titleLeftButton.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    private void setViews() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        titleLeftButton = (ImageButton) findViewById(R.id.ib_title_left);
        refreshListView = (PullToRefreshSwipeListView) findViewById(R.id.rtfl_lv);
        listView = refreshListView.getRefreshableView();
        titleRightButton = (ImageButton) findViewById(R.id.ib_title_right);
        titleRightButton.setImageResource(R.drawable.personal_login_more);
        View v = layoutInflater.inflate(R.layout.personal_collection_pop, null);
        deleteButton = (TextView) v.findViewById(R.id.personal_collection_del);
        popupWindow = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_inandout_anim_style);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            finish();
        } else if (id == R.id.ib_title_right) {
            // A new MorePopup is built only when none is showing; if one is already up, show is
            // called on that same instance again.
            if (!(moreDialog != null && moreDialog.isShowing())) {
                moreDialog = new MorePopup(PersonalStockPriceNoticeActivity.this, new MorePopup.OnClearListener() {
                    @Override
                    public void onClear() {
                        // Empties the whole ACache store, not only the alert list key, then clears
                        // items and rebinds the adapter.
                        ACache.get(PersonalStockPriceNoticeActivity.this).clear();
                        items.clear();
                        adapter.setItems(items);
                    }
                });
            }
            moreDialog.show(titleRightButton);
        } else if (id == R.id.personal_collection_del) {
            popupWindow.dismiss();
            // The popup is dismissed first, so it closes even when no row was chosen.
            if (selectedPosition >= 0) {
                removeStockPrice(selectedPosition);
            }
        }
    }

    public final void removeStockPrice(int position) {
        // position indexes items, which is the reversed cache, so the cache index is mirrored
        // below.
        items.remove(position);
        ArrayList<BeanJPushStockPrice> beanJPushStockPriceArrayList = new ArrayList<BeanJPushStockPrice>();
        Object object = ACache.get(PersonalStockPriceNoticeActivity.this).getAsObject("beanJPushStockPriceArrayList");
        if (object != null) {
            beanJPushStockPriceArrayList = (ArrayList<BeanJPushStockPrice>) object;
        }
        // the cache is stored oldest first, the list shows it reversed
        if (beanJPushStockPriceArrayList.size() >= (position + 1)) {
            beanJPushStockPriceArrayList.remove(beanJPushStockPriceArrayList.size() - (position + 1));
        }
        // Rewrites the whole list under the same key; 3000 * 100 * 100 evaluates to 30,000,000 and
        // is passed as the entry's save time.
        ACache.get(this).put("beanJPushStockPriceArrayList", beanJPushStockPriceArrayList, 3000 * 100 * 100);
        // Message 0 rebinds the shortened items and sets the empty view text to the "no alerts"
        // state.
        handler.sendEmptyMessage(0);
    }
}
