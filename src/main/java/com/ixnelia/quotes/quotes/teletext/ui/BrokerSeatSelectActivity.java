/*
 * Lets the user search the broker-seat list and switch brokers on or off, in one of two modes set
 * by the "select_type" extra. With type 0, each broker's light tag is stored through
 * StockBrokerageSeatDBService. With any other type, the choice goes to the subscribe cache for the
 * "select_code" stock. Each edit of the search field runs filterByKeyword, which calls
 * searchBrokers over the cached allBrokers list and hands the matches to the adapter. A tap
 * toggles one broker, and the bottom bar applies one tag to every match. Every save passes through
 * saveLightTag, which sets dataChanged, and finishWithResult turns that flag into the activity's
 * result code.
 */
package com.ixnelia.quotes.quotes.teletext.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.ChinesePaser;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.keyboard.KeyBoardUtil;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeCacheKt;
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils;
import com.ixnelia.quotes.stock.brokerseat.viewholder.BrokerSelectSeatActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BrokerSeatListAdapter;

/**
 * The activity is its own click listener for the back button, the search field and the two
 * bottom-bar buttons, and its own item listener for the adapter.
 */
public class BrokerSeatSelectActivity extends BaseActivity implements View.OnClickListener , BrokerSeatListAdapter.OnBrokerItemClickListener{
    public LinearLayout addLightLayout;
    public RelativeLayout searchTitleBar, searchBackground;
    public ImageButton backButton;
    public ListView seatListView;
    public BrokerSeatListAdapter seatAdapter;
    /**
     * Raw list of MoneyBrokerList read unsorted from the database. It is reloaded wherever it is
     * found null or empty, and every search scans it.
     */
    public List allBrokers;
    /**
     * Trimmed text of the search field, set only by filterByKeyword and passed to the adapter with
     * each list it shows.
     */
    public String keyword = "";
    public EditText searchEditText;
    public LinearLayout bottomSettingLayout;
    public LinearLayout cancelAllLayout;
    public LinearLayout lightAllLayout;
    public ImageView searchIcon;
    public TextView statusBarView;
    public RelativeLayout titleBar;
    public TextView lightAllText;
    public TextView cancelAllText;
    public TextView divider1, divider2;
    /**
     * One shared empty list, shown whenever the search text is blank so that nothing appears
     * before the user types.
     */
    public List emptyList;
    /**
     * Matches currently on screen and the targets of the bulk actions. It is null while the
     * keyword is empty, which makes applyLightTagToAll do nothing.
     */
    public List searchResult;
    public TextView titleView;
    /**
     * 0 means light tags stored in the database. Any other value uses the subscribe cache keyed by
     * selectCode; the view holder and the "all subscribe" label are set up only for 1.
     */
    public int selectType;
    public String selectCode;

    /**
     * Created lazily by the first initKeyboard call and never replaced, so it stays null until the
     * list is scrolled or back is handled with it.
     */
    public KeyBoardUtil keyBoardUtil;
    public BrokerSeatSelectActivity activity;
    public BrokerSelectSeatActivityViewHolder seatViewHolder;

    /**
     * Set by any save and never cleared, so closing reports RESULT_OK once anything was written.
     */
    public boolean dataChanged = false;

    /**
     * Needs the views from initView. Only the night branch sets the search background and hint
     * colour, and the day branch sets the text colour alone.
     */
    private void changSkin() {
        ChangeSkinUtils
                .getInstance()
                .setBaseBackgroudColor(addLightLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider1, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(divider2, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(cancelAllLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(lightAllLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(cancelAllText, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(lightAllText, BaseConfig.IS_NIGHT_SKIN);
        CommViewKtKt.setImageSrcWithNightDay(searchIcon, R.drawable.seat_search_icon_night, R.drawable.seat_search_icon_day);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(searchTitleBar, BaseConfig.IS_NIGHT_SKIN);
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarView);
            searchBackground.setBackgroundResource(R.drawable.base_radius_3dp_1d2332_bg);
            searchEditText.setHintTextColor(context.getResources().getColor(R.color.night_teletext_jiacha_color));
            searchEditText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarView);
            searchEditText.setTextColor(context.getResources().getColor(R.color.jyb_base_color_333));
        }
    }

    /**
     * The first back press only hides the custom keyboard if its qwerty or stock panel is showing.
     * Without a keyboard, or with both panels hidden, the screen closes with its result.
     */
    private void handleBackPressed() {
        if (getKeyBoard() != null) {
            // initKeyboard reuses the existing KeyBoardUtil, so here it only hides the keyboard,
            // and the return consumes the back press.
            if (getKeyBoard().getKeyboardqwertyView().getVisibility() == View.VISIBLE) {
                initKeyboard(BrokerSeatSelectActivity.this, BrokerSeatSelectActivity.this, searchEditText, R.id.keyboard_symbol_view,
                        R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2);
                return;
            }
            if (getKeyBoard().getKeyboardstockView().getVisibility() == View.VISIBLE) {
                initKeyboard(BrokerSeatSelectActivity.this, BrokerSeatSelectActivity.this, searchEditText, R.id.keyboard_symbol_view,
                        R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2);
                return;
            }
        }
        this.finishWithResult();
        this.finish();
    }

    /**
     * Must run after initView because it attaches the adapter to seatListView, and before
     * initListener because that registers the click listener on seatAdapter.
     */
    private void initData() {
        emptyList = new ArrayList();
        allBrokers = StockBrokerageSeatDBService.getAllData_noSort();
        seatAdapter = new BrokerSeatListAdapter(this.context, new ArrayList());
        seatListView.setAdapter(seatAdapter);
        // The list starts empty with an empty keyword, so brokers appear only once a search term
        // is typed.
        seatAdapter.updateItems(emptyList, "");
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        seatAdapter.setItemClickListener(this);
        searchEditText.setOnClickListener(this);
        // Every text change re-runs the whole search, including clearing it when the field becomes
        // blank.
        searchEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                filterByKeyword(s);
            }
        });
        cancelAllLayout.setOnClickListener(this);
        lightAllLayout.setOnClickListener(this);
        seatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The moment the user drags the list, both the custom keyboard and the system
                // input method are hidden so the results are not covered.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    initKeyboard(activity, activity, searchEditText, R.id.keyboard_symbol_view,
                            R.id.keyboard_stock_view, R.id.keyboard_qwerty_view, R.id.keyboard_line1, R.id.keyboard_line2);
                    hideInputMethod(BrokerSeatSelectActivity.this,searchEditText.getWindowToken());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Reads selectType and selectCode, so onCreate must set them from the intent before calling
     * this.
     */
    private void initView() {
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        addLightLayout = (LinearLayout) findViewById(R.id.add_light_layou);
        seatListView = (ListView) findViewById(R.id.add_light_seat_list);
        searchBackground = (RelativeLayout)findViewById(R.id.edtext_bg_layout);
        searchIcon = (ImageView)findViewById(R.id.iv_search);
        searchEditText = (EditText)findViewById(R.id.et_search);
        titleView = (TextView)findViewById(R.id.tv_title);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        searchTitleBar = (RelativeLayout) findViewById(R.id.search_stock_title);
        bottomSettingLayout = (LinearLayout)findViewById(R.id.bottom_setting_layout);
        cancelAllLayout = (LinearLayout)bottomSettingLayout.findViewById(R.id.all_cancle_ll);
        lightAllLayout = (LinearLayout)bottomSettingLayout.findViewById(R.id.all_light_ll);
        cancelAllText = (TextView)bottomSettingLayout.findViewById(R.id.text_all_cancle);
        lightAllText = (TextView)bottomSettingLayout.findViewById(R.id.text_all_light);
        divider1 = (TextView)bottomSettingLayout.findViewById(R.id.divider1);
        divider2 = (TextView)bottomSettingLayout.findViewById(R.id.divider2);
        // Hidden until a search decides the bulk actions apply.
        bottomSettingLayout.setVisibility(View.GONE);

        ComposeView composeView = findViewById(R.id.compose_view);
        // The Compose view holder exists only for type 1. It runs the dialog callbacks used by
        // onItemClick and onLightAllClick.
        if (selectType == 1) {
            seatViewHolder = new BrokerSelectSeatActivityViewHolder(composeView, selectCode);
        }

        if (selectType == 1) {
            lightAllText.setText(getString(R.string.all_subscribe));
        }
    }

    /**
     * Writes a changed broker back into allBrokers at the position of the entry equal to it, so
     * later searches see the new tag.
     */
    public final void updateBrokerInList(MoneyBrokerList changeBroker) {
        if (null == allBrokers || allBrokers.isEmpty()) {
            allBrokers = StockBrokerageSeatDBService.getAllData_noSort();
        }
        int index = allBrokers.indexOf(changeBroker);
        allBrokers.set(index, changeBroker);
    }

    /**
     * Marks the session as changed before saving. Type 0 updates the database row by broker code;
     * other types go to the subscribe cache for selectCode along with needShowGuide.
     */
    public final void saveLightTag(MoneyBrokerList currentBroker, int lightType, boolean needShowGuide) {
        dataChanged = true;
        if (selectType == 0) {
            StockBrokerageSeatDBService.updata_lightTag(currentBroker.getCode(), lightType);
        } else {
            BrokerSeatSubscribeCacheKt.saveToBrokerSeat(selectCode, currentBroker, lightType, needShowGuide);
        }
    }

    /**
     * result is the list the adapter is showing, so position indexes that list and not allBrokers.
     */
    @Override
    public void onItemClick(int position, List result, View view) {
        MoneyBrokerList currentBroker = (MoneyBrokerList) result.get(position);
        int currentLightTag = currentBroker.getLightTag();
        if (selectType == 0) {
            toggleLightTag(position, result, currentLightTag, currentBroker);
        } else {
            // When the stock is not in the user's stock list, the toggle is deferred. It runs only
            // when the view holder invokes the callback, whose Boolean is ignored.
            if (!BrokerSeatSubscribeUtils.INSTANCE.isInMyStockList(selectCode)) {
                seatViewHolder.setShowDialogResultListener(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isNeedIn) {
                        toggleLightTag(position, result, currentLightTag, currentBroker);
                        return null;
                    }
                });
            } else {
                toggleLightTag(position, result, currentLightTag, currentBroker);
            }
        }

    }

    /**
     * Turns a tag of 0 into 1 and any other value into 0; a tag of 2, for example, becomes 0. The
     * change is then saved and copied into allBrokers and the shown list.
     */
    public final void toggleLightTag(int position, List result, int currentLightTag, MoneyBrokerList currentBroker) {
        // In subscribe mode, a true answer from dealWithIsCanAddToSubscribeCache blocks switching
        // a broker on. Switching off is never blocked.
        if (selectType != 0) {
            if (BrokerSeatSubscribeCacheKt.dealWithIsCanAddToSubscribeCache(selectCode) && currentLightTag == 0) {
                return;
            }
        }
        if (currentLightTag == 0) {
            currentBroker.setLightTag(1);
            saveLightTag(currentBroker, 1, true);
        } else {
            currentBroker.setLightTag(0);
            saveLightTag(currentBroker, 0, true);
        }
        updateBrokerInList(currentBroker);
        result.set(position, currentBroker);
        // Re-submitting the same list with the current keyword makes the adapter redraw the
        // changed row.
        seatAdapter.updateItems(result, keyword);
    }

    public final void filterByKeyword(Editable s) {
        keyword = s.toString().trim();
        // An empty or blank keyword shows an empty list, hides the bottom bar and clears searchResult.
        if (TextUtils.isEmpty(keyword)) {
            searchResult = null;
            bottomSettingLayout.setVisibility(View.GONE);
            if (null == allBrokers || allBrokers.isEmpty()) {
                allBrokers = StockBrokerageSeatDBService.getAllData_noSort();
            }
            seatAdapter.updateItems(emptyList, "");
        } else {
            // searchBrokers also sets the bottom bar's visibility as a side effect, so the bar
            // follows every non-empty search.
            List result = searchBrokers(keyword);
            // In subscribe mode the shown list is whatever getBrokerSeatSubscribeList returns for
            // selectCode and the raw matches, and bulk actions then work on that list.
            if (selectType == 1) {
                searchResult = BrokerSeatSubscribeCacheKt.getBrokerSeatSubscribeList(selectCode, result);
            } else {
                searchResult = result;
            }
            seatAdapter.updateItems(searchResult, keyword);
        }
    }

    /**
     * Applies one tag to every shown match. It does nothing without matches, and in subscribe mode
     * a true cache check for the whole count stops a bulk switch-on before anything is saved.
     */
    public final void applyLightTagToAll(int lightTag) {
        if (null == searchResult || searchResult.isEmpty()) {
            return;
        }
        if (null == allBrokers || allBrokers.isEmpty()) {
            allBrokers = StockBrokerageSeatDBService.getAllData_noSort();
        }
        if (selectType == 1 && lightTag == 1
                && BrokerSeatSubscribeCacheKt.dealWithIsCanAddToSubscribeCacheForAddAll(selectCode, searchResult.size())) {
            return;
        }
        // Saves each broker without the guide. It then sets the tag on the shown object and,
        // separately, on the equal entry in allBrokers, because in subscribe mode the shown
        // objects may not be the ones in allBrokers.
        for (int index = 0; index < searchResult.size(); index++) {
            saveLightTag((MoneyBrokerList) searchResult.get(index), lightTag, false);
            ((MoneyBrokerList) searchResult.get(index)).setLightTag(lightTag);
            if (allBrokers.contains(searchResult.get(index))) {
                ((MoneyBrokerList) allBrokers.get(allBrokers.indexOf(searchResult.get(index)))).setLightTag(lightTag);
            }
        }
        seatAdapter.updateItems(searchResult, keyword);
        // Shows the subscribe tip only in subscribe mode, telling it whether brokers were switched
        // on.
        showSubscribeTip(lightTag);
    }

    public final void onCancelAllClick() {
        applyLightTagToAll(0);
    }

    /**
     * Mirrors onItemClick. In subscribe mode with the stock not in the user's list, the bulk
     * switch-on waits for the view holder's dialog callback.
     */
    public final void onLightAllClick() {
        if (selectType == 0) {
            applyLightTagToAll(1);
        } else {
            if (!BrokerSeatSubscribeUtils.INSTANCE.isInMyStockList(selectCode)) {
                seatViewHolder.setShowDialogResultListener(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isNeedIn) {
                        applyLightTagToAll(1);
                        return null;
                    }
                });
            } else {
                applyLightTagToAll(1);
            }
        }
    }

    /**
     * Builds matches in four passes and skips duplicates in the later passes. The parameter hides
     * the field, so the upper-casing below never changes the field keyword.
     */
    public final List searchBrokers(String keyword) {
        List result = new ArrayList();
        // An all-digit keyword is matched only against broker codes, and the method returns before
        // any name search.
        if (StringHelper.isNumeric(keyword)) {

            for (int i = 0; i < allBrokers.size(); i++) {
                String codes = ((MoneyBrokerList) allBrokers.get(i)).getCode();
                // The prefix test and the contains test both add, so any code containing the
                // keyword counts. For example, "12" matches code "0123", while a keyword longer
                // than the code is skipped.
                if (keyword.length() <= codes.length()) {
                    if (keyword.equals(codes.substring(0, keyword.length()))) {
                        result.add(allBrokers.get(i));
                    } else {
                        if (codes.contains(keyword)) {
                            result.add(allBrokers.get(i));
                        }
                    }
                }
            }

            // With four or more digits and a hit, brokers whose name equals the first hit's simple
            // name are added too. The bar is shown in either mode and the method returns.
            if (keyword.trim().length() >= 4) {
                if (!result.isEmpty()) {
                    // Brokers sharing the first match's name are appended as well
                    List item4Cleaning = StockBrokerageSeatDBService.getBrokerList_byName2(((MoneyBrokerList) result.get(0)).getSimpleName().trim());
                    // Only a name group of more than one that holds the first hit is merged.
                    // removeAll keeps brokers already found from being added twice.
                    if (item4Cleaning.size() > 1) {
                        if (item4Cleaning.contains(result.get(0))) {
                            item4Cleaning.removeAll(result);
                            result.addAll(item4Cleaning);
                        }
                    }
                    bottomSettingLayout.setVisibility(View.VISIBLE);
                    return result;
                }
            }

            // Fewer than four digits, or no hit, leaves the bar to updateSettingVisibility: shown
            // only in subscribe mode with matches.
            updateSettingVisibility(result);

            return result;
        }

        for (int i = 0; i < allBrokers.size(); i++) {
            String name;
            // Language type 2 compares the simple name, type 1 the English name, and any other
            // value the traditional name.
            switch (LanguageUtil.getInstance().getLanguageType()) {
                case 2:
                    name = ((MoneyBrokerList) allBrokers.get(i)).getSimpleName();
                    break;
                case 1:
                    name = ((MoneyBrokerList) allBrokers.get(i)).getEnName();
                    break;
                default:
                    name = ((MoneyBrokerList) allBrokers.get(i)).getTraditonName();
                    break;
            }

            // Names judged English are upper-cased with the keyword. Once upper-cased, the keyword
            // stays that way for the remaining brokers in this loop.
            if (ChinesePaser.isEnglish(name)) {
                name = name.toUpperCase();
                keyword = keyword.toUpperCase();
            }
            if (keyword.length() <= name.length()) {
                if (keyword.equals(name.substring(0, keyword.length()))) {
                    result.add(allBrokers.get(i));
                } else {
                    if (name.contains(keyword)) {
                        result.add(allBrokers.get(i));
                    }
                }
            }
        }

        // Match the keyword's letters in order against the name's initials
        keyword = keyword.toUpperCase();
        // Only brokers whose initials are at least as long as the keyword are tested.
        for (int i = 0; i < allBrokers.size(); i++) {
            String star = ((MoneyBrokerList) allBrokers.get(i)).getStartWord();
            if (keyword.length() <= star.length()) {
                int len = keyword.length();
                boolean[] bools = new boolean[len];
                int index = 0;
                // The keyword pointer advances on each hit but stops at its last letter. For
                // keyword "HC" against "HSBC", H sets slot 0 and C later sets slot 1.
                for (int j = 0; j < star.length(); j++) {
                    if (("" + star.charAt(j)).equals("" + keyword.charAt(index))) {
                        bools[index] = true;
                        if ((index + 1) < keyword.length()) {
                            index++;
                        }
                    }
                }
                // Leaves isOk true only if every slot in bools was set, meaning all keyword
                // letters were found in order.
                boolean isOk = true;
                for (int k = 0; k < len; k++) {
                    if (isOk && bools[k]) {
                        isOk = true;
                    } else {
                        isOk = false;
                    }
                }
                if (isOk) {
                    if (result.contains(allBrokers.get(i))) {
                        continue;
                    }
                    result.add(allBrokers.get(i));
                }
            }
        }

        // Fourth pass: initials that contain the keyword as a plain substring. Empty initials are
        // skipped.
        for (int i = 0; i < allBrokers.size(); i++) {
            keyword = keyword.toUpperCase();
            String startWord = ((MoneyBrokerList) allBrokers.get(i)).getStartWord();
            if (TextUtils.isEmpty(startWord)) {
                continue;
            }

            if (keyword.length() <= startWord.length()) {
                if (keyword.toUpperCase().equals(startWord.substring(0, keyword.length()))) {
                    if (!result.contains(allBrokers.get(i))) {
                        result.add(allBrokers.get(i));
                    }
                } else {
                    if (startWord.contains(keyword.toUpperCase())) {
                        if (!result.contains(allBrokers.get(i))) {
                            result.add(allBrokers.get(i));
                        }
                    }
                }
            }

        }
        // If every match shares the first one's simple name, the bar is shown in either mode.
        // Mixed names show it only in subscribe mode, and an empty result leaves the bar as it
        // was.
        if (!result.isEmpty()) {
            String simpleName = ((MoneyBrokerList) result.get(0)).getSimpleName();
            boolean isSame = true;
            for (int i = 0; i < result.size(); i++) {
                String item_simpleName = ((MoneyBrokerList) result.get(i)).getSimpleName();
                if (TextUtils.equals(simpleName, item_simpleName)) {
                    if (isSame) {
                        isSame = true;
                    }
                } else {
                    isSame = false;
                }
            }
            if (isSame) {
                bottomSettingLayout.setVisibility(View.VISIBLE);
                return result;
            } else {
                updateSettingVisibility(result);

            }
        }
        return result;
    }

    /**
     * Shows the bulk-action bar only in subscribe mode and only when something matched.
     */
    public final void updateSettingVisibility(List result) {
        if (selectType == 1 && !result.isEmpty()) {
            bottomSettingLayout.setVisibility(View.VISIBLE);
        } else {
            bottomSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the result code from dataChanged and sends back an empty intent either way.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        if (dataChanged) {
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        activity.finish();
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Only the first call's arguments
     * build the keyboard, and every call ends by hiding it.
     */
    public void initKeyboard(Activity activity, Context context, EditText editText, int keyboard_symbol, int keyboard_stock, int keyboard_qwerty, int keyboard_line_one, int keyboard_line_two) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (keyBoardUtil == null) {
                    keyBoardUtil = new KeyBoardUtil();
                    keyBoardUtil.KeyboardUtil(activity, context, editText, keyboard_symbol, keyboard_stock, keyboard_qwerty, keyboard_line_one, keyboard_line_two);
                }
                keyBoardUtil.hideKeyboard();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            this.finishWithResult();
            this.finish();
        } else if (id == R.id.all_cancle_ll) {
            onCancelAllClick();
        } else if (id == R.id.all_light_ll) {
            onLightAllClick();
        }
    }

    /**
     * Order matters here: the extras are read before initView, the views exist before changSkin
     * and initData, and the adapter exists before initListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go through handleBackPressed so an open custom keyboard is closed first.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
        setContentView(R.layout.broker_seat_select_activity);
        // finishWithResult and the scroll listener use this field, so it must be set before any of
        // them can run.
        this.activity = this;
        // A missing "select_type" extra gives 0, the database light-tag mode.
        selectType = getIntent().getIntExtra("select_type", 0);
        selectCode = getIntent().getStringExtra("select_code");
        setTitleBackPress();
        initView();
        changSkin();
        initData();
        initListener();
    }

    public final void showSubscribeTip(int lightTag) {
        if (selectType == 1) {
            BrokerSeatSubscribeUtils.INSTANCE.showSubscribeTip(lightTag == 1);
        }
    }

    /**
     * Returns null until initKeyboard's posted task has run for the first time.
     */
    public KeyBoardUtil getKeyBoard() {
        return keyBoardUtil;
    }
}
