/*
 * Stock search screen: text in the search box, typed or filled in from voice recognition, drives
 * either a remote stock search (non-blank text) or a locally cached history list (blank text), and
 * both paths end in refreshList, which feeds the shared results vector to the adapter. Tapping a
 * result either returns it to the calling screen or opens a detail screen, depending on fromType,
 * and records it in the cached history. Touch handling on the voice button starts and stops the
 * recognizer and sets the released and voiceCancelled flags, which RecognizedTextTask reads
 * through the static accessors when a result arrives. onCreate must run readIntent, setViews,
 * setListeners, init and changeSkin in that order, because each step uses fields set by the
 * earlier ones.
 */
package com.ixnelia.search.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestSearchStocks;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockCodeUtil;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.module_search.R;

import java.util.Vector;

import unnamed.PortfolioSearchAdapter;
import unnamed.MarketTabConfig;
import unnamed.SearchIntentHelper;

public class SearchStockActivity extends MarketBaseActivity implements View.OnClickListener, View.OnTouchListener{
    public LinearLayout stockLayout;
    public ListView listView;
    public RelativeLayout titleLayout;
    public View line1,line2;
    public FrameLayout layerLayout;
    public ImageView searchIcon;
    public RelativeLayout editBgLayout;
    public PortfolioSearchAdapter adapter;
    public LinearLayout footerLayout;
    public View footView;
    public TextView cleanHistoryView, statusBarView;
    public EditText searchEdit;
    /**
     * Holds whatever the list currently shows: search results, filtered history, or an empty
     * vector; it is replaced rather than edited by search and loadHistoryList, and readIntent
     * always creates it so the adapter never starts with null.
     */
    public Vector results; // 搜索结果列表
    public RelativeLayout emptyLayout;
    public TextView noMatchView;
    public TextView cancelView;
    public TextView searchTitleView;
    public TextView titleView;
    /**
     * One-shot flag: the keyboard is shown automatically only the first time the window gains
     * focus while searchEdit exists.
     */
    public boolean needsFocus = true;

    /**
     * Stays 2 only when the intent has no extras; it selects the click behaviour in initAdapter
     * and the result filtering in search and loadHistoryList (value 4 filters by type, 3 opens
     * detail).
     */
    public int fromType = 2;// 搜索来源
    /**
     * Read from the "code" extra in readIntent.
     */
    public String initialCode = "";

    // 语音识别
    public SpeechRecognizer speechRecognizer;
    public Button voiceButton;//语音按钮
    /**
     * Written by RecognizedTextTask and then copied into the search box when the button has
     * already been released.
     */
    public String recognizedText;
    public Vibrator vibrator;
    public TextView searchingHint;  //语音识别中的提示View
    public TextView accentView;  //语音转换文字bg
    public ImageView cancelNoticeIcon;
    public ImageView pressNoticeIcon;

    // 语音按钮按下的时间
    public long lastVoiceTime = 0L;
    /**
     * Set on ACTION_MOVE when the finger leaves the button area, cleared on ACTION_DOWN or on
     * moving back; RecognizedTextTask cancels recognition instead of searching when it is true.
     */
    public boolean voiceCancelled = false;// 是否取消语音识别
    /**
     * False while the button is held; RecognizedTextTask only acts on a result once this is true.
     */
    public boolean released = false;// button先释放，语音识别进行中

    public int currentPage = 0;//当前页面

    /**
     * Background resources swapped on ACTION_DOWN and ACTION_UP; both stay 0 unless assigned
     * elsewhere.
     */
    public int normalBgRes;
    public int pressedBgRes;

    /**
     * Consumed by the next non-null refreshList call, which resets it whether or not it jumped, so
     * only the first refresh after voice input can jump.
     */
    public boolean mAutoJump = false; //语音识别调起搜索后，搜索结果只有一项，自动判断并跳转
    /**
     * Message code 1 hides the recognizing hint; other codes only get the default handling.
     */
    public Handler uiHandler = new Handler(){

        @Override
        public void handleMessage(Message msg){
            if(msg.what==1){
            searchingHint.setVisibility(View.GONE);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 听写监听器。
     */
    public RecognizerListener recognizerListener = new VoiceRecognizerListener(this);
    /**
     * The init error code is ignored, so a failed recognizer initialisation gives no feedback
     * here.
     */
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int error) {
        }
    };
    /**
     * Set through setPermissionDenied; ACTION_UP reads it to hide the hint and then resets it, so
     * it affects one release only.
     */
    public boolean permissionDenied = false;

    /**
     * Static accessors expose fields to the recognition listener and task; the six Context getters
     * all return the same context field.
     */
    public static Context getVoiceErrorContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static Context getStringContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static Context getPermissionToastContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static Context getPermissionResContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static Context getNetCheckContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static Context getNetErrorToastContext(SearchStockActivity activity) {
        return activity.context;
    }

    public static boolean isVoiceCancelled(SearchStockActivity activity) {
        return activity.voiceCancelled;
    }

    public static boolean isReleased(SearchStockActivity activity) {
        return activity.released;
    }

    public static EditText getSearchEdit(SearchStockActivity activity) {
        return activity.searchEdit;
    }

    public static TextView getSearchingHint(SearchStockActivity activity) {
        return activity.searchingHint;
    }

    public static ImageView getCancelNoticeIcon(SearchStockActivity activity) {
        return activity.cancelNoticeIcon;
    }

    public static ImageView getPressNoticeIcon(SearchStockActivity activity) {
        return activity.pressNoticeIcon;
    }

    public static SpeechRecognizer getRecognizer(SearchStockActivity activity) {
        return activity.speechRecognizer;
    }

    public static String getRecognizedText(SearchStockActivity activity) {
        return activity.recognizedText;
    }

    public static void setRecognizedText(SearchStockActivity activity, String text) {
        activity.recognizedText = text;
    }

    public static void setPermissionDenied(SearchStockActivity activity, boolean denied) {
        activity.permissionDenied = denied;
    }

    public static void setAutoJump(SearchStockActivity activity, boolean autoJump) {
        activity.mAutoJump = autoJump;
    }

    /**
     * Must run after readIntent and setViews, because initAdapter uses results and listView;
     * clearing the box goes through the watcher added in setListeners, whose blank branch loads
     * history.
     */
    private void init(){
        // 初始化搜索适配器
        initAdapter();

        searchEdit.setText("");
        searchEdit.requestFocus();
    }

    /**
     * When extras exist but lack a key, getInt("from") gives 0 and getString("code") gives null,
     * replacing the defaults; currentPage falls back to 0.
     */
    private void readIntent(){
        Intent intent = getIntent();

        if (intent.getExtras() != null){
            fromType = intent.getExtras().getInt("from");
            initialCode = intent.getExtras().getString("code");
            currentPage = intent.getIntExtra("currentPage", 0);
        }
        results = new Vector();
    }

    /**
     * Binds views and creates the recognizer; the speech utility is created with the app id before
     * the recognizer is created, and the status bar view is sized to the status bar only in
     * translucent mode, otherwise hidden.
     */
    private void setViews(){
        cancelView = (TextView) findViewById(R.id.tvCancel);
        titleLayout = (RelativeLayout) findViewById(R.id.search_stock_title);
        layerLayout = (FrameLayout) findViewById(R.id.search_stock_layer);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        noMatchView = (TextView) findViewById(R.id.tvNoMatch);
        editBgLayout = (RelativeLayout) findViewById(R.id.edtext_bg_layout);
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.bringToFront();
        searchTitleView = (TextView) findViewById(R.id.text_search_title);
        searchTitleView.bringToFront();

        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        if (mTranslucent){
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }

        searchingHint = (TextView) findViewById(R.id.voice_jiansuozhong);//正在识别中的View
        searchingHint.bringToFront();
        accentView = (TextView) findViewById(R.id.voice_btn_accent);
        cancelNoticeIcon = (ImageView) findViewById(R.id.voice_iv_cancel_to_search_notice);//滑动取消提示view
        cancelNoticeIcon.bringToFront();
        pressNoticeIcon = (ImageView) findViewById(R.id.voice_iv_press__to_search_notice);//按住说话提示view
        pressNoticeIcon.bringToFront();
        voiceButton = (Button) findViewById(R.id.voice);
        voiceButton.setOnTouchListener(this);
        // The app id string is read from resources and passed in "appid=" form.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.yuyin_appid));
        speechRecognizer = SpeechRecognizer.createRecognizer(context, initListener);
        searchEdit = (EditText) findViewById(R.id.et_search);
        stockLayout = (LinearLayout) findViewById(R.id.ll_stock);
        listView = (ListView) findViewById(R.id.lv_stock_search);
        emptyLayout = (RelativeLayout) findViewById(R.id.tv_no);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        AnalyticSDKUtils.getInstance().saveEditTextContent(searchEdit); // 保存搜索框内容
        line1 = findViewById(R.id.viewLine1);
        line2 = findViewById(R.id.viewLine2);
    }

    private void setListeners(){
        cancelView.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        // Every edit, including setText from voice input, goes through afterTextChanged.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                LogUtil.e("key", key);
                // Only whitespace counts as empty, e.g. "  " loads history, while " abc" calls
                // search with the untrimmed " abc".
                if("".equals(key.trim())){
                    loadHistoryList();
                }else{
                    search(key);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard only when the user starts dragging the list, not on fling or
                // idle.
                if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {// 触摸状态下的滑动
                    hideInputMethod(SearchStockActivity.this, searchEdit.getWindowToken());
                }
            }
        });
    }

    /**
     * 初始化搜索适配器
     */
    private void initAdapter(){
        // List-page types send the item back and close; type 4 opens the warrant screen with
        // currentPage; type 3 and all other types open stock detail; every branch saves the item
        // to history.
        adapter = new PortfolioSearchAdapter(SearchStockActivity.this, results, fromType, new PortfolioSearchAdapter.SearchItemListener() {
            @Override
            public void onItemClick(int position, ItemSearchInfo item) {
                boolean isListPage = SearchIntentHelper.isListPageType(fromType);
                if (isListPage) {
                    // 列表类型页面点击搜索结果，关闭本页面，返回搜索结果
                    returnResult(item);
                    saveToHistory(item);
                } else if (fromType == 3) {
                    saveToHistory(item);
                    openStockDetail(item);
                } else if (fromType == 4) {//窝轮
                    saveToHistory(item);
                    BaseRouteService.WarrantCBBCActivityIntentMe(context, item.m_itemcode,currentPage);
                } else {
                    saveToHistory(item);
                    openStockDetail(item);
                }
            }
        });

        // 列表底部的清除历史记录
        footerLayout = new LinearLayout(SearchStockActivity.this);
        footView = View.inflate(SearchStockActivity.this, R.layout.portfolio_search_foot_item, null);
        cleanHistoryView = (TextView) footView.findViewById(R.id.tvCleanHis);
        footerLayout.addView(footView);
        cleanHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0){
                ACache.get(SearchStockActivity.this).remove("beanSearchStockHistoryArrayList");
                loadHistoryList();
            }
        });
        // The footer is added before setAdapter, which older Android versions require.
        listView.addFooterView(footerLayout);
        listView.setAdapter(adapter);
    }

    /**
     * 执行搜索
     */
    private void search(String key){
        // Requests at most 30 matches for the raw key, and pages of a market type restrict the
        // search to market "E".
        searchTitleView.setText(context.getResources().getString(R.string.xiang_guan_gu_piao));

        // 搜索请求
        RequestSearchStocks req = new RequestSearchStocks();
        req = JybApiUtils.putSession(context, req);
        req.m_key = key;
        req.m_size = 30;

        // 行情页面类型，限定市场为E
        if (SearchIntentHelper.isMarketPageType(fromType)) {
            req.m_markets = "E";
        }

        PortfolioLogic.getInstance(SearchStockActivity.this).searchStocksGet(req, new ReqCallBack() {

            @Override
            public void success(Response response){
                ResponseSearchStocks res = (ResponseSearchStocks) response;
                // Responses arriving while the page is not resumed are dropped; onStop also clears
                // pending searches.
                if(isPageResumed()){

                    boolean isEmpty;
                    // The box is checked again because the user may have cleared it while the
                    // request was in flight, in which case history replaces the stale results.
                    if (searchEdit.getText().toString().trim().equals("")){
                        isEmpty = true;
                    }else{
                        isEmpty = false;
                    }
                    if (isEmpty){
                        footView.setVisibility(View.VISIBLE);
                        loadHistoryList();
                    }else{
                        if (fromType == 4) { // 只保留类型为A或I的结果
                            Vector tmp = new Vector();
                            for (ItemSearchInfo item : res.m_items) {
                                if(item.m_type.equals("A") || item.m_type.equals("I")){
                                    tmp.add(item);
                                }
                            }
                            results = tmp;
                        } else {
                            // res.m_items may be null; refreshList then hides the list and the
                            // empty-state check below is skipped.
                            results = res.m_items;
                        }

                        // Records the trimmed query in a static field of SearchIntentHelper.
                        SearchIntentHelper.defaultValue = searchEdit.getText().toString().trim();
                        footView.setVisibility(View.GONE);

                        refreshList(results);
                        if (results != null){
                            if (results.size() == 0){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }else{
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(Response response){
                // On failure the error message is toasted and the list emptied; a result code of
                // -666 leaves emptyLayout unchanged.
                if(isPageResumed()){
                    JToast.toast(SearchStockActivity.this, response.m_msg);
                    results.clear();
                    SearchIntentHelper.defaultValue = searchEdit.getText().toString().trim();

                    refreshList(results);
                    if (results != null){
                        if (response.m_result != -666){
                            if (results.size() == 0){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }else{
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Shows cached history, filtered by fromType: detail-page types keep codes starting with "E";
     * type 4 keeps codes starting with "E" whose type is A or I. Example: E1/A, E2/B, H3/A gives
     * E1 and E2 for a detail page and only E1 for type 4.
     */
    private void loadHistoryList(){
        searchTitleView.setText(context.getResources().getString(R.string.li_shi_ji_lu));
        // 获取本地缓存的搜索记录
        Object object = ACache.get(SearchStockActivity.this).getAsObject("beanSearchStockHistoryArrayList");
        if (object != null) {
            results =  (Vector)object;
            SearchIntentHelper.defaultValue = searchEdit.getText().toString().trim();

            if (SearchIntentHelper.isDetailPageType(fromType)) {
                if (results.size() > 0) {
                    // 只保留代码以E开头的记录
                    Vector tmp = new Vector();
                    for (ItemSearchInfo item : (Vector<ItemSearchInfo>) results) {
                        if (item.m_itemcode.startsWith("E")) {
                            tmp.add(item);
                        }
                    }
                    results = tmp;
                }
            } else if (fromType == 4) { // 只保留代码以E开头且类型为A或I的记录
                Vector tmp = new Vector();
                for (ItemSearchInfo item : (Vector<ItemSearchInfo>) results) {
                    if (item.m_itemcode.startsWith("E")) {
                        if(item.m_type.equals("A") || item.m_type.equals("I")){
                            tmp.add(item);
                        }
                    }
                }
                results = tmp;
            }
            // refreshList hides footView again when the filtered list is empty, so the
            // clear-history link shows only with entries.
            footView.setVisibility(View.VISIBLE);
            refreshList(results);

            if (results.size() == 0){
                emptyLayout.setVisibility(View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.GONE);
            }

        } else {
            // With no cache at all, footView is shown then hidden by refreshList, and emptyLayout
            // is left as it was.
            footView.setVisibility(View.VISIBLE);
            refreshList(new Vector());
        }

    }

    /**
     * Null hides the list and returns before the adapter or mAutoJump are touched; an empty vector
     * hides both the list and the footer.
     */
    private void refreshList(Vector results) {
        if (results == null) {
            stockLayout.setVisibility(View.GONE);
            return;
        }

        if (results.size() > 0) {
            stockLayout.setVisibility(View.VISIBLE);
        } else {
            stockLayout.setVisibility(View.GONE);
            footView.setVisibility(View.GONE);
        }
        adapter.setSearchResults(results);
        if (results.size() > 0){
            listView.setSelection(0);
        }

        // 语音识别结果只有一条数据，自动跳转
        if(mAutoJump){
            if(results.size() == 1){
                ItemSearchInfo item = (ItemSearchInfo) results.get(0);
                Vector<ItemBaseInfo> mStocks = new Vector<ItemBaseInfo>();
                ItemBaseInfo itm = new ItemBaseInfo();
                itm.m_name = item.m_name;
                itm.m_itemcode = StockCodeUtil.marketCodeToPrefix(item.m_type) + item.m_itemcode;
                itm.m_type = "A";
                mStocks.add(itm);
                saveToHistory(item);
                MarketActivityStartUtils.startStockDetailActivity(context, 0, mStocks, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            mAutoJump = false;
        }
    }

    /**
     * Layout must be set before setViews looks up view ids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portfolio_activity_search_stock);

        readIntent();
        setViews();
        setListeners();
        init();
        changeSkin();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Hides the keyboard whenever the screen goes to the background.
        hideInputMethod(this, searchEdit.getWindowToken());
    }

    @Override
    public void onStop(){
        super.onStop();
        // Clears pending stock searches when the screen stops.
        PortfolioLogic.getInstance(SearchStockActivity.this).searchStocksGetClear();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads history when the box is blank, so entries saved before leaving appear on return.
        if (searchEdit.getText().toString().trim().equals("")){
            loadHistoryList();
        }
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.tvCancel) { //点击取消
            finish();
        } else if (id == R.id.et_search) { //点击搜索框，弹出键盘
            showSystemKeyboard(searchEdit);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            // The recognizer is cancelled before it is destroyed; it is null only if setViews did
            // not create it.
            speechRecognizer.destroy();
        }
    }

    /**
     * 保存到搜索历史记录
     */
    public final void saveToHistory(ItemSearchInfo item) {
        Vector<ItemSearchInfo> histories = new Vector<ItemSearchInfo>();

        Object object = ACache.get(SearchStockActivity.this).getAsObject("beanSearchStockHistoryArrayList");
        if (object != null) {
            histories = (Vector<ItemSearchInfo>) object;
        }

        Vector<ItemSearchInfo> existVector = new Vector<ItemSearchInfo>();
        for(int i=0; i < histories.size(); i++){
            ItemSearchInfo historyItem = histories.get(i);
            if(historyItem.m_itemcode.equals(item.m_itemcode)){
                existVector.add(histories.get(i));
            }
        }

        histories.removeAll(existVector);
        try {
            // Only one entry is dropped per save, so the cap of 30 holds only while the stored
            // list never exceeds 30.
            if(histories.size() >= 30){
                histories.remove(29);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 插入到历史记录最前面
        histories.add(0, item);
        ACache.get(SearchStockActivity.this).put("beanSearchStockHistoryArrayList", histories, 30000000);
    }

    /**
     * 打开股票详情
     */
    public void openStockDetail(ItemSearchInfo item){
        if (item != null){
            Vector<ItemBaseInfo> mStocks = new Vector<ItemBaseInfo>();
            ItemBaseInfo itm = new ItemBaseInfo();

            itm.m_itemcode = item.m_itemcode;
            itm.m_name = item.m_name;
            itm.m_type = item.m_type;

            mStocks.add(itm);

            MarketActivityStartUtils.startStockDetailActivity(context, 0, mStocks, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    /**
     * 点击搜索结果
     */
    public void returnResult(ItemSearchInfo item){
        Intent intent = getIntent();
        intent.putExtra("stockCode", item.m_itemcode);
        intent.putExtra("stockName", item.m_name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // 语音识别
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event){
        if (v == voiceButton) { // 语音按钮

            if(speechRecognizer == null)
                return true;

            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // A press resets released and voiceCancelled, starts listening and vibrates
                    // for 50 ms.
                    released = false;  // 按下
                    lastVoiceTime = System.currentTimeMillis();
                    pressNoticeIcon.setVisibility(View.VISIBLE);
                    voiceButton.setBackgroundResource(pressedBgRes);
                    speechRecognizer.startListening(recognizerListener);
                    vibrator.vibrate(50);
                    voiceCancelled = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    // The press hint hides on any move; the cancel state only updates while the
                    // network check returns non-zero, otherwise the flags keep their values.
                    pressNoticeIcon.setVisibility(View.GONE);
                    if (JNetUtil.checkNetWork(context) != 0) {
                        if(wantToCancel(x, y)){
                            cancelNoticeIcon.setVisibility(View.VISIBLE);
                            voiceCancelled = true;
                        } else{
                            cancelNoticeIcon.setVisibility(View.GONE);
                            pressNoticeIcon.setVisibility(View.VISIBLE);
                            voiceCancelled = false;
                        }
                    }
                    break;

                // A system cancel stops listening but leaves released, voiceCancelled and the
                // button background as they were.
                case MotionEvent.ACTION_CANCEL:
                    cancelNoticeIcon.setVisibility(View.GONE);
                    pressNoticeIcon.setVisibility(View.GONE);
                    speechRecognizer.stopListening();
                    break;

                case MotionEvent.ACTION_UP:
                    // released is set first so a result arriving after this release is applied by
                    // RecognizedTextTask; the hint is hidden for a denied permission (which also
                    // resets that flag) or a cancel, otherwise shown until the result arrives.
                    released = true;
                    cancelNoticeIcon.setVisibility(View.GONE);
                    pressNoticeIcon.setVisibility(View.GONE);
                    voiceButton.setBackgroundResource(normalBgRes);
                    if (permissionDenied) {
                        searchingHint.setVisibility(View.GONE);
                        permissionDenied = false;
                    } else if (voiceCancelled) {
                        searchingHint.setVisibility(View.GONE);
                    } else {
                        searchingHint.setVisibility(View.VISIBLE);//显示识别中提示
                    }
                    speechRecognizer.stopListening();
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 是否取消语音识别
     */
    private boolean wantToCancel(float x, float y){
        return x < 0 || x > voiceButton.getWidth() || y < -50 || y > voiceButton.getHeight() + 50;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 112 returns without calling super; other codes go to super.
        switch (requestCode){
            case 112:
                // 授权结果未处理
                int grantResult = grantResults[0];
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // The keyboard call is posted to the edit box's queue so it runs after the current focus
        // change finishes.
        if (hasFocus && needsFocus){
            if(searchEdit != null){
                needsFocus = false;
                searchEdit.post(new Runnable(){
                    @Override
                    public void run(){
                        showSystemKeyboard(searchEdit);
                    }
                });
            }
        }
    }

    /**
     * Night-skin colours for the list, lines, edit box and texts follow
     * MarketTabConfig.isNightSkin, while the three base backgrounds below follow
     * BaseConfig.IS_NIGHT_SKIN, a separate flag.
     */
    private void changeSkin(){

        if (MarketTabConfig.isNightSkin){
            //改变行情相关 背景颜色

            //listview
            listView.setBackgroundResource(R.color.jyb_base_color_transparent);

            //线--------------------------------------------------------------------
            line1.setBackgroundResource(R.color.night_base_item_divide_color);
            line2.setBackgroundResource(R.color.night_base_item_divide_color);

            //编辑框
            editBgLayout.setBackgroundResource(R.drawable.base_radius_3dp_ff141a26_bg);
            searchEdit.setHintTextColor(context.getResources().getColor(R.color.night_teletext_jiacha_color));
            searchEdit.setTextColor(context.getResources().getColor(R.color.jyb_base_color_ccc));

            layerLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg));
            cancelView.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
            noMatchView.setTextColor(context.getResources().getColor(R.color.jyb_base_white));

            IBarUtil.dealNightTheme(this,R.color.night_base_bg,statusBarView,false);

        }else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarView, false, true);
        }

        // Applied in both branches, so the base backgrounds are set whichever skin is active.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(stockLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(titleLayout,BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(emptyLayout,BaseConfig.IS_NIGHT_SKIN);

    }


}
