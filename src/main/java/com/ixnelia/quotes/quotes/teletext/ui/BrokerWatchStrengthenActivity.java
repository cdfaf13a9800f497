/*
 * Shows the broker-watch buy and sell queues for the code in the code field and polls for them
 * over a socket while the screen is visible. onResume parses the code text into brokerWatchType
 * and starts a Timer that first fires after 100 ms and then every 5000 ms. On each tick requstData
 * runs on an IO thread: it logs in if needed, then either requests the broker-watch list or sends
 * a keep-alive. A successful response is parsed into BrokerWatchBeans, and refreshLists sorts them
 * into grade groups closed by "TAG" rows before posting message 1 to uiHandler, which redraws on
 * the main thread. onPause clears the socket listener and stops the timer.
 */
package com.ixnelia.quotes.quotes.teletext.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.markets.teletext.utils.SearchStockNameCache;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSBokerWatch;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.BrokerWatchBeans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BrokerSearchWindow;
import unnamed.BrokerWatchAdapter;
import unnamed.TeletextSocketClient;

/**
 * Activity that handles its own title and search clicks and acts as the adapter's buy and sell row
 * listener; tapping a row on either side opens the same stock detail screen.
 */
public class BrokerWatchStrengthenActivity extends BaseActivity implements View.OnClickListener, BrokerWatchAdapter.OnSellClickListener, BrokerWatchAdapter.OnBuyClickListener {
    public LinearLayout maimaiTitleLayout;
    public LinearLayout maiPan1Layout;
    public LinearLayout maiPan2Layout;
    public RelativeLayout scrollView;
    public ListView brokerListView;
    public LinearLayout backgroundLeft;
    public LinearLayout backgroundRight;
    public View divideView;
    public View maimaiDivider;

    public RelativeLayout titleBar;
    public ImageView titleLeftButton;
    public TextView titleText;
    public TextView statusBarText;
    public ImageView titleRightButton;
    public LinearLayout marketBottomLayout;
    public LinearLayout nameSearchLayout;
    public LinearLayout codeSearchLayout;
    public LinearLayout popBackgroundView;
    public TextView nameSearchText;
    public TextView codeSearchText;
    public TextView maiPan1Text;
    public TextView maiPan2Text;

    public BrokerWatchAdapter adapter;
    /**
     * Obtained once in initview and used here only to fill stock names into freshly parsed lists;
     * socket below is fetched again on every onResume and drives login, the listener and
     * keep-alive.
     */
    public TeletextSocketClient dataHandler;
    public TeletextSocketClient socket;
    public StockSocketManager socketManager;
    /**
     * A cancelled java.util.Timer cannot schedule again, so openSocketTimer always builds a new
     * one after closeSocketTimer cancels the old one.
     */
    public Timer socketTimer;
    public String fromStockCode;
    public String fromStockName;

    public String code;
    public String name;
    /**
     * Numeric form of the code field, set in onResume from the text or by setBrokerWatchType; it
     * is sent with every list request and keep-alive.
     */
    public int brokerWatchType;

    /**
     * Display lists built by refreshLists: entries sorted by grade with a "TAG" bean closing each
     * grade group; they are handed to the adapter in uiHandler.
     */
    public ArrayList buyList = new ArrayList();
    public ArrayList saleList = new ArrayList();

    /**
     * Raw parsed entries without TAG rows; their sizes are the counts shown in the two pan
     * headers.
     */
    public ArrayList buyBeans = new ArrayList();
    public ArrayList saleBeans = new ArrayList();

    /**
     * Distinct grades found in the last response, sorted ascending by refreshLists.
     */
    public ArrayList buyGrades;
    public ArrayList saleGrades;

    public BrokerSearchWindow searchPopup;
    public String keyword = "";

    public ConcurrentHashMap nameCache = new ConcurrentHashMap();
    public boolean requested = false;

    public BrokerWatchStrengthenActivity self = this;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so refreshLists can post from the response callback and the views are still touched
     * on the main thread. For 3 parsed buy entries and 2 sell entries the headers read "(3)" and
     * "(2)", because the raw lists are counted rather than the lists with TAG rows.
     * closeLoadingDialog ends the dialog opened by setBrokerWatchType.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                maiPan1Text.setText(context.getResources().getString(R.string.teletext_buy_label_pan) + "(" + buyBeans.size() + ")");
                maiPan2Text.setText(context.getResources().getString(R.string.teletext_sale_label_pan) + "(" + saleBeans.size() + ")");
                adapter.updateData(buyList, saleList, JYB_User.isFullTickPt(context));
                closeLoadingDialog();
            }
        }
    };

    /**
     * Reads the extras under the exact keys shown; a missing extra leaves the field null, and
     * initData turns a null code or name into empty text.
     */
    private void readIntent() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        fromStockCode = intent.getStringExtra("fromStockcode");
        fromStockName = intent.getStringExtra("fromStockName");
        name = intent.getStringExtra("name");
    }

    /**
     * The order matters: initview must bind the views before changeSkin colours them, and initData
     * and initListener use the same bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An enabled callback, so the system back gesture goes to handleBackPressed, which simply
        // finishes the screen.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });

        setContentView(R.layout.market_activity_brokerwatch2);

        readIntent();

        initview();
        changeSkin();
        initData();
        initListener();
    }

    /**
     * 皮肤切换
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(marketBottomLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(scrollView, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(maiPan1Layout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(maiPan2Layout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(nameSearchLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(codeSearchLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC333Color(maiPan1Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setCCC333Color(maiPan2Text, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(maimaiDivider, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().changeNewTopTitle_Setting(titleRightButton);
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, R.color.night_base_bg, statusBarText);
            Drawable imageRight = context.getResources().getDrawable(R.drawable.icon_search_night);
            // setCompoundDrawables draws a drawable only within bounds already set on it, so each
            // icon is sized to its minimum width and height first.
            imageRight.setBounds(0, 0, imageRight.getMinimumWidth(), imageRight.getMinimumHeight());
            nameSearchText.setCompoundDrawables(imageRight, null, null, null);
            codeSearchText.setCompoundDrawables(imageRight, null, null, null);
            maimaiTitleLayout.setBackgroundResource(R.drawable.night_base_status_bar_bg_grey);
            divideView.setBackgroundColor(context.getResources().getColor(R.color.night_base_item_divide_color));
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
            Drawable imageRight = context.getResources().getDrawable(R.drawable.icon_search_day);
            imageRight.setBounds(0, 0, imageRight.getMinimumWidth(), imageRight.getMinimumHeight());
            nameSearchText.setCompoundDrawables(imageRight, null, null, null);
            codeSearchText.setCompoundDrawables(imageRight, null, null, null);
        }

        backgroundLeft.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(true));
        backgroundRight.setBackgroundColor(AppColorManager.INSTANCE.getBuySellPanBGColor(false));
    }

    /**
     * Binds the views, obtains dataHandler and wires the search popup. In English the search texts
     * shrink to 14. The popup's dismiss callback hides the soft keyboard through onPopupDismiss.
     */
    private void initview() {
        setTopTitleViewStatusBar();
        dataHandler = TeletextSocketClient.getInstance(self, context);
        scrollView = findViewById(R.id.broker_watch_scrollView);
        backgroundLeft = findViewById(R.id.background_left);
        backgroundRight = findViewById(R.id.background_right);
        brokerListView = findViewById(R.id.broker_listview);
        maimaiDivider = findViewById(R.id.maimai_divider);
        maimaiTitleLayout = findViewById(R.id.maimai_title);
        maiPan1Text = findViewById(R.id.mai_pan1);
        maiPan2Text = findViewById(R.id.mai_pan2);

        titleRightButton = findViewById(R.id.ib_title_right);
        titleText = findViewById(R.id.tv_title);
        statusBarText = findViewById(R.id.tv_status_bar);
        titleBar = findViewById(R.id.rl_title_bar);
        titleLeftButton = findViewById(R.id.ib_title_left);
        marketBottomLayout = findViewById(R.id.market_bottom_layout);
        nameSearchLayout = findViewById(R.id.name_search_layout);
        codeSearchLayout = findViewById(R.id.code_search_layout);
        divideView = findViewById(R.id.divide_view);
        codeSearchText = findViewById(R.id.code_search);
        nameSearchText = findViewById(R.id.name_search);

        if (BaseConfig.isEn()) {
            codeSearchText.setTextSize(14);
            nameSearchText.setTextSize(14);
        }

        top_titleview.setRightImage(BaseConfig.IS_NIGHT_SKIN ? R.drawable.base_setting_icon_night : R.drawable.base_setting_icon_day);

        maiPan1Layout = findViewById(R.id.mai_pan1_layout);
        maiPan2Layout = findViewById(R.id.mai_pan2_layout);
        popBackgroundView = findViewById(R.id.popbackground_view);

        // The popup gets the code and name text views as its display views, plus the status bar,
        // background overlay and title view it needs to show itself.
        searchPopup = new BrokerSearchWindow((BaseActivity) context, statusBarText, popBackgroundView, top_titleview);
        searchPopup.setDisplayViews(codeSearchText, nameSearchText);
        searchPopup.setDismissCallback(() -> onPopupDismiss());
    }

    private void handleBackPressed() {
        finish();
    }

    /**
     * Starts the list with an empty adapter that stays empty until the first response arrives.
     * Because onNewIntent calls this again, a new intent replaces the adapter with a fresh empty
     * one.
     */
    private void initData() {
        codeSearchText.setText(TextUtils.isEmpty(code) ? "" : code);
        nameSearchText.setText(!TextUtils.isEmpty(name) ? name : "");
        adapter = new BrokerWatchAdapter(context, new ArrayList(), new ArrayList());
        brokerListView.setAdapter(adapter);
        adapter.setBuyListener(this);
        adapter.setSellListener(this);
    }

    //listener
    private void initListener() {
        titleLeftButton.setOnClickListener(this);
        nameSearchLayout.setOnClickListener(this);
        codeSearchLayout.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
    }

    @Override
    public void onBuyClick(String code, String name) {
        openStockDetail(code, name);
    }

    @Override
    public void onSellClick(String code, String name) {
        openStockDetail(code, name);
    }

    /**
     * Wraps the tapped code and name in a one-item list, with "A" as the third ItemBaseInfo
     * argument, and opens stock detail at index 0 of that list.
     */
    public final void openStockDetail(String code, String name) {
        ArrayList<ItemBaseInfo> stockInfos = new ArrayList<>();
        stockInfos.add(new ItemBaseInfo(code, name, "A"));
        MarketActivityStartUtils.startStockDetailActivity(context, 0, stockInfos);
    }

    /**
     * Dispatches on view id: the name and code layouts open the search popup in name or code mode,
     * the left title button finishes the screen, and the right title button opens the
     * single-broker setting screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.name_search_layout) {
            searchPopup.showSearchByName(nameSearchText.getText(), BrokerSearchWindow.MODE_NAME);
        } else if (id == R.id.ib_title_left) {
            handleBackPressed();
        } else if (id == R.id.code_search_layout) {
            searchPopup.showSearchByCode(codeSearchText.getText(), nameSearchText.getText(), BrokerSearchWindow.MODE_CODE);
        } else if (id == R.id.ib_title_right) {
            Intent intent = new Intent();
            // The current name text is passed under "singlebrokername".
            intent.putExtra("singlebrokername", nameSearchText.getText());
            intent.setClass(BrokerWatchStrengthenActivity.this, SetLightSeatForSingleBrokerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sets the window's soft input mode to always hidden, and also hides the keyboard from the
     * focused view's window token; when nothing has focus only the mode change applies.
     */
    public final void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View currentFocus = self.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) self.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0); // 回收键盘
        }
    }

    /**
     * Reuses this instance for a new request: it re-reads the extras and resets the texts and
     * adapter. The new code reaches brokerWatchType when onResume next parses the code field.
     */
    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        readIntent();
        initData();
        initListener();
        super.onNewIntent(intent);
    }

    /**
     * 打开socket重连检查定时器
     */
    private void openSocketTimer() {
        closeSocketTimer();
        socket.registerListener();

        socketTimer = new Timer();
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                socket.registerListener();
                requstData();
            }
        }, 100, 5000);
    }

    /**
     * 关闭定时器
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.cancel();
        }
    }

    /**
     * Fetches the socket before anything uses it, then parses the code text, so code text "1234"
     * gives brokerWatchType 1234. Polling restarts on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        socket = TeletextSocketClient.getInstance(this, context);
        socket.registerListener();
        brokerWatchType = JNumber.getInteger(codeSearchText.getText().toString());
        openSocketTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Detaches the socket listener and stops polling while the screen is not in front; socket is
     * set, since onResume always runs before onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        socket.clearListener();
        closeSocketTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels the timer again in case it is still running when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeSocketTimer();
    }

    /**
     * On the IO thread, connect logs in if needed and the listener is re-registered if it was
     * dropped. Nothing is sent unless the socket is logged in, so a tick that fails to log in is
     * retried 5 seconds later. Outside trade-book mode the list is always requested. In trade-book
     * mode the list is requested only with full tick on; otherwise only
     * sendKeepAlive(brokerWatchType, 200) goes out.
     */
    private void requstData() {
        RxJavaUtils.doOnIOThread(new IOTask() {
            public void doOnIOThread() {
                connect();
                if (socket.getListener() == null) {
                    socket.registerListener();
                }

                if (socket.isLogined()) {
                    if (!BaseApplication.isTradeBook()) {
                        requestBrokerWatch();
                        return;
                    }
                    boolean isFullTick = FullTickConfig.isFullTick();
                    if (isFullTick) {
                        requestBrokerWatch();
                    } else {
                        socket.sendKeepAlive(brokerWatchType, 200);
                    }
                }
            }
        });
    }

    /**
     * Fetches the socket manager once and logs in when not logged in. Any exception from login is
     * printed and swallowed, so the timer keeps running and tries again on the next tick.
     */
    private void connect() {
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(context);
        }
        try {
            if (!socket.isLogined()) {
                socket.login();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPopupDismiss() {
        hideKeyboard();
    }

    /**
     * Requests the list for brokerWatchType with an empty first argument. On success it parses the
     * buy (B) and sell (S) gears into BrokerWatchBeans, records names in the shared name cache,
     * lets dataHandler fill the stock names, and passes both lists to refreshLists.
     */
    public final void requestBrokerWatch() {
        RDSRequestUtils.getInstance().requestBrokerWatchList("", brokerWatchType, new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                RDSBokerWatch dd = (RDSBokerWatch) response;
                List<RDSBokerWatch.StextBean.DataBean.BBean> bbeanList;
                List<RDSBokerWatch.StextBean.DataBean.SBean> sbeanList;
                ArrayList<BrokerWatchBeans> buyList = new ArrayList<>();
                ArrayList<BrokerWatchBeans> saleList = new ArrayList<>();
                ArrayList<String> allCode = new ArrayList<>();
                SearchStockNameCache nameCache = SearchStockNameCache.getInstance();
                RDSBokerWatch.StextBean.DataBean data = dd.getStext().getData();
                // A null gear list becomes empty, so a side with no data gives an empty list and
                // not an exception.
                bbeanList = data.getB();
                if (bbeanList == null) {
                    bbeanList = new ArrayList<>();
                }
                // Each gear holds rows of strings ordered code, name, type, price, quantity. For
                // example the row ["00001","Name","T","12.5","400"] in gear 2 gives grade 2, price
                // 12.5f and qty 400. A price or quantity that is not numeric throws
                // NumberFormatException from the parse.
                for (RDSBokerWatch.StextBean.DataBean.BBean bbean : bbeanList) {
                    for (int i = 0; i < bbean.getList().size(); i++) {
                        BrokerWatchBeans data1 = new BrokerWatchBeans();
                        data1.setGrade(bbean.getGear());
                        List<String> list = bbean.getList().get(i);
                        String code = list.get(0);
                        data1.setCode(code);
                        String name = list.get(1);
                        data1.setName(name);
                        data1.setType(list.get(2));
                        data1.setPrice(Float.parseFloat(list.get(3)));
                        data1.setQty(Integer.parseInt(list.get(4)));
                        buyList.add(data1);
                        allCode.add(code);

                        // Only rows with both a non-empty code and a non-empty name are put into
                        // the name cache.
                        if (nameCache != null && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
                            //直接用缓存
                            nameCache.putSimpleName(code, name);
                        }
                    }
                }

                sbeanList = data.getS();
                if (sbeanList == null) {
                    sbeanList = new ArrayList<>();
                }
                // Sell rows use the same five-field layout and caching rule as the buy rows above.
                for (RDSBokerWatch.StextBean.DataBean.SBean sBean : sbeanList) {
                    for (int i = 0; i < sBean.getList().size(); i++) {
                        BrokerWatchBeans data2 = new BrokerWatchBeans();
                        data2.setGrade(sBean.getGear());
                        List<String> list = sBean.getList().get(i);
                        String code = list.get(0);
                        data2.setCode(code);
                        String name = list.get(1);
                        data2.setName(list.get(1));
                        data2.setType(list.get(2));
                        data2.setPrice(Float.parseFloat(list.get(3)));
                        data2.setQty(Integer.parseInt(list.get(4)));
                        saleList.add(data2);
                        allCode.add(code);

                        if (nameCache != null && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
                            //直接用缓存
                            nameCache.putSimpleName(code, name);
                        }
                    }
                }

                // Hands dataHandler both lists, every code seen on either side and the name cache
                // before display.
                dataHandler.fillStockNames(buyList, saleList, allCode, nameCache);
                refreshLists(buyList, saleList);
            }
        });
        if (!requested) {
            requested = true;
        }
    }

    /**
     * 刷新
     *
     * @param buyList
     * @param saleList
     */
    public void refreshLists(ArrayList buyList, ArrayList saleList) {
        buyBeans = buyList;
        saleBeans = saleList;
        this.buyGrades = new ArrayList();
        this.saleGrades = new ArrayList();
        ArrayList data1 = new ArrayList();
        ArrayList data2 = new ArrayList();
        for (int i = 0; i < buyList.size(); i++) {
            // getGrade() is autoboxed, so contains compares Integer values and keeps one copy of
            // each grade.
            if (!this.buyGrades.contains(((BrokerWatchBeans) buyList.get(i)).getGrade())) {
                this.buyGrades.add(((BrokerWatchBeans) buyList.get(i)).getGrade());
            }
        }

        if (this.buyGrades.size() > 0) {//买的list的数据排序，档位由小到大
            Collections.sort(this.buyGrades);

            for (int k = 0; k < this.buyGrades.size(); k++) {
                for (int i1 = 0; i1 < buyList.size(); i1++) {
                    int grade = ((Integer) this.buyGrades.get(k)).intValue();
                    if (grade == ((BrokerWatchBeans) buyList.get(i1)).getGrade()) {
                        data1.add(buyList.get(i1));
                    }
                }
            }
        }

        ArrayList tmpBuyList = new ArrayList();
        if (data1.size() > 0) {
            for (int k = 0; k < data1.size(); k++) {
                int grade = ((BrokerWatchBeans) data1.get(k)).getGrade();
                String vaCode = ((BrokerWatchBeans) data1.get(k)).getGradeTag();
                tmpBuyList.add(data1.get(k));
                // A TAG bean with the current grade follows an entry whose gradeTag is empty when
                // the next entry has a different grade; the final entry is always followed by one,
                // so a non-empty list ends with a TAG.
                if (k < data1.size() - 1) {
                    if (TextUtils.isEmpty(vaCode) && grade != ((BrokerWatchBeans) data1.get(k + 1)).getGrade()) {
                        tmpBuyList.add(new BrokerWatchBeans(grade, "TAG"));
                    }
                } else {
                    tmpBuyList.add(new BrokerWatchBeans(grade, "TAG"));
                }

            }
        }

        // Same grouping and TAG insertion for the sell side, with its own grade list.
        for (int j = 0; j < saleList.size(); j++) {
            if (!this.saleGrades.contains(((BrokerWatchBeans) saleList.get(j)).getGrade())) {
                this.saleGrades.add(((BrokerWatchBeans) saleList.get(j)).getGrade());
            }
        }

        if (this.saleGrades.size() > 0) { //卖的list的数据排序，档位由小到大
            Collections.sort(this.saleGrades);

            for (int k = 0; k < this.saleGrades.size(); k++) {
                for (int j1 = 0; j1 < saleList.size(); j1++) {
                    int grade = ((Integer) this.saleGrades.get(k)).intValue();
                    if (grade == ((BrokerWatchBeans) saleList.get(j1)).getGrade()) {
                        data2.add(saleList.get(j1));
                    }
                }
            }
        }

        ArrayList tmpSaleList = new ArrayList();
        if (data2.size() > 0) {
            for (int k = 0; k < data2.size(); k++) {
                int grade = ((BrokerWatchBeans) data2.get(k)).getGrade();
                String vaCode = ((BrokerWatchBeans) data2.get(k)).getGradeTag();
                tmpSaleList.add(data2.get(k));
                if (k < data2.size() - 1) {
                    if (TextUtils.isEmpty(vaCode) && grade != ((BrokerWatchBeans) data2.get(k + 1)).getGrade()) {
                        tmpSaleList.add(new BrokerWatchBeans(grade, "TAG"));
                    }
                } else {
                    tmpSaleList.add(new BrokerWatchBeans(grade, "TAG"));
                }

            }
        }

        // The new display lists replace the fields before message 1 is posted, so the handler
        // reads the lists from this response.
        this.buyList = tmpBuyList;

        this.saleList = tmpSaleList;

        this.uiHandler.sendEmptyMessage(1);

        int buyAndSaleListSize = buyList.size() + saleList.size();
    }

    /**
     * 设置经纪席位类别
     *
     * @param brokerWatchType 经纪席位类别
     */
    public void setBrokerWatchType(String brokerWatchType) {
        this.brokerWatchType = Integer.parseInt(brokerWatchType);
        showLoadingDialog();
        openSocketTimer();
    }
}
