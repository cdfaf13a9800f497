/*
 * Shows a list of A50 rank rows that is refreshed by polling a stock socket and can be re-sorted
 * from a title header. onResume connects the socket and starts a repeating timer whose doNext
 * calls fetchA50Data, which stores a RequestHandle in the shared emitter field and sends a rank
 * request. onReceiver parses matching socket replies on the main thread and pushes them through
 * that emitter into a ResultObserver that replaces dataList and redraws the adapter. When no reply
 * comes within 4900 ms, a fallback source posts to emptyHandler. onStop and onDestroy cancel the
 * timer, so polling only runs from onResume until the next stop.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketA50ActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketA50Adapter;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketA50;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RequestHandle;
import unnamed.ResultObserver;
import unnamed.Subscribable;
import unnamed.TimeoutConfig;

public class MarketA50Activity extends MarketBaseActivity implements MarketA50Adapter.MarketA50ItemClickListener {
    public MarketA50Activity self = this;
    public MarketA50ActivityBinding binding;
    public MarketA50Adapter adapter;
    /**
     * Raw list of rows; it is replaced wholesale by each non-null response list, and
     * Collections.sort in showList needs its elements to be Comparable.
     */
    public List dataList;
    /**
     * Static, so both sort fields are shared by every instance of this activity; initData resets
     * sortDirection to -1 but leaves sortColumn as it was.
     */
    public static int sortDirection=-1;
    public static int sortColumn=1;
    /**
     * 1-based column of the previous header click; clickTitleSort compares it with the new click
     * to choose between resetting and toggling the direction.
     */
    public int lastSortColumn = 1;
    /**
     * Header views indexed by column minus one; only sortTitleText is added, so column 1 is the
     * only index that clickTitleSort can look up.
     */
    public ArrayList<TextView> titleViews = new ArrayList<>();
    public Drawable upDrawable;
    public Drawable downDrawable;
    public Drawable centerDrawable;
    public StockSocketManager socketManager;
    /**
     * Holds the subscription of the most recent fetchA50Data call, overwritten on each tick.
     */
    public Disposable requestDisposable;
    public Disposable intervalDisposable;
    /**
     * Latest request handle; onReceiver delivers every matching reply here, so a newer tick can
     * take over before an older request times out.
     */
    public RequestHandle emitter;
    public LoadingDialog loadingDialog;

    /**
     * Created on the main thread, so messages are handled there; rows already on screen stay
     * visible after a timeout and only an empty list turns into the empty view.
     */
    public Handler emptyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (dataList == null || dataList.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                return;
            }
        }
    };

    /**
     * While true, requestData switches the loading layout to its loading state; a handled response
     * resets it to false.
     */
    public boolean loadingRequested = false;

    /**
     * Picks the sort arrow drawables for the night or day skin; it must run before clickTitleSort
     * uses them.
     */
    private void changeSkin() {

        if (MarketTabConfig.isNightSkin) {

            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        }else{

            upDrawable = getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The layout is bound before initView, because initView reads the recycler view and header
        // text from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.market_a50_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        super.setTitleBackPress();
        super.setStatusBarTheme();
        this.loadingDialog = new LoadingDialog(this.context);
        initView();
        initListener();
        initData();
        changeSkin();
    }

    @Override
    public void onDestroy() {
        disposeInterval();
        super.onDestroy();
    }
    /**
     * Socket packets arrive here for every request type, so replies are filtered by content and
     * not by which request sent them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent event) {
        JSONObject json;
        String dataString = "";
        try {
            dataString = BaseRDSConfig.parseRDSToJson(event.receive);
            if(!TextUtils.isEmpty(dataString)){

                json = new JSONObject(dataString);
                String pkgType = json.optString("pkgtype");
                String verify = json.optString("verify");
                // Only Rank packets with verify A50 are ours; other packets are ignored silently.
                if (pkgType.equals("Rank") && verify.equals("A50")) {
                    ResponseMarketA50 responseMarketA50 = new Gson().fromJson(dataString, ResponseMarketA50.class);
                    // onNext then onComplete ends the current subscription, which stops its
                    // timeout and lets onComplete dismiss the loading dialog.
                    if (emitter != null) {
                        emitter.onNext(responseMarketA50);
                        emitter.onComplete();
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are logged and dropped, so a bad packet leaves the request waiting
            // until its timeout.
            LogUtils.e(e.getMessage());
        }
    }

    private void initView() {


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.loadingLayout.bindView(binding.recyclerView);
        adapter = new MarketA50Adapter(context, dataList,false);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        addsTextviews();
    }

    private void addsTextviews(){
        titleViews.add(binding.sortTitleText);

    }

    private void initListener() {

    }

    /**
     * Runs after initView, so the adapter is built before dataList is assigned here.
     */
    private void initData() {
        sortDirection=-1;
        dataList=new ArrayList();
    }

    public static void intentMe(Context ctx) {
        // A login is required only when the user is logged out and the trade-book mode is on; in
        // that case the screen opens only if the login listener reports success.
        if (!AccountUtils.isLogin(ctx) && MarketApplication.isTradeBook()) {
            LoginNavigator.startLoginWithListener(ctx, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean b) {
                    if (b) {
                        Intent intent = new Intent(ctx, MarketA50Activity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    }
                }
            });
        } else {
            Intent intent = new Intent(ctx, MarketA50Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }


    /**
     * Sorts the list by the clicked title column and updates the sort icons.
     */
    public void clickTitleSort(int clickSortColumn) {

        // Clicking a new column starts it at -1 (down arrow) and resets the old header to the
        // center arrow; clicking the same column toggles the direction.
        if (lastSortColumn != clickSortColumn) {
            sortDirection = -1;
            if (lastSortColumn - 1 >= 0)
                titleViews.get(lastSortColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);
        } else {
            // For example, with direction -1, repeated clicks give 1, -1, 1; switchSortDir never
            // returns 0 from these two values.
            sortDirection = switchSortDir(sortDirection);
        }

        sortColumn = clickSortColumn;

        // clickSortColumn must be at least 1 and no larger than titleViews.size(), or the lookup
        // throws.
        TextView curr = titleViews.get(clickSortColumn - 1);
        curr.setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        // Re-sorts the rows currently held; no new request is sent.
        showList(dataList);
        binding.recyclerView.scrollToPosition(0);
        lastSortColumn = clickSortColumn;
    }


    /**
     * Only direction 1 shows the up arrow; -1, 0 and any other value show the down arrow.
     */
    private Drawable getDirDrawable(int dir) {
        switch (dir) {
            case 1:
                return upDrawable;
            case -1:
            case 0:
            default:
                return downDrawable;
        }
    }



    /**
     * Maps 0 to -1, -1 to 1, 1 to -1, and any other value to 0.
     */
    private int switchSortDir(int sortDir) {
        switch (sortDir) {
            case 0:
                return -1;
            default:
                return 0;
            case -1:
                return 1;
            case 1:
                return -1;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before requestData means resuming shows the loading dialog and not the
        // layout's loading state.
        this.loadingRequested = false;
        this.loadingDialog.show();
        requestData();
    }

    @Override
    public void onStop() {
        // Stopping the timer here keeps the screen from polling while it is hidden; onResume
        // starts it again.
        disposeInterval();
        super.onStop();
    }

    private void requestData(){

        if (loadingRequested) {

            showLoad();
        }

        if (socketManager == null) {

            socketManager = StockSocketManager.getInstance(context);
        }
        // The connect result is ignored; requests keep being sent on each tick whatever the
        // connection state.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isConnected) {
            }
        });

        startIntervalRequest(1000);
    }

    public final void startIntervalRequest(int periodMs){
        // Disposing first makes a restart replace the running timer, so only one poller runs at a
        // time.
        disposeInterval();
        if (this.intervalDisposable == null) {
                    // The period is passed together with a timeout from TimeoutConfig; each doNext
                    // sends one new A50 request.
                    this.intervalDisposable = RxJavaUtils.intervalDelay(periodMs, TimeoutConfig.getTimeout(context), new RxJavaUtils.IRxNext() {
                        @Override
                        public void doNext(long param) {
                            fetchA50Data();
                        }
                    });
        }
    }

    public final void disposeInterval(){
        if (this.intervalDisposable != null) {
            this.intervalDisposable.dispose();
            this.intervalDisposable = null;
        }
    }

    private void fetchA50Data() {

        // Single-element arrays let the anonymous observer and sources record this request's own
        // disposable and handle, because captured locals cannot be reassigned.
        final Disposable[] ownDisposable = new Disposable[1];
        final RequestHandle[] ownEmitter = new RequestHandle[1];
        ResultObserver resultObserver =new ResultObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requestDisposable = d;
                        ownDisposable[0] = d;
                    }

                    // A null response or a null stext.list keeps the old rows; an empty list
                    // replaces them and showList then shows the empty view.
                    public void handleResponse(ResponseMarketA50 responseMarketA50) {
                        if (responseMarketA50 != null) {
                            List list = responseMarketA50.stext.list;
                            if (list != null) {
                                dataList = list;
                                showList(dataList);
                                showSuccess();
                                loadingRequested = false;
                            }
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResponseMarketA50) response);
                    }

                    // Shows the empty view and logs the error; it disposes the most recent
                    // subscription stored in requestDisposable.
                    @Override
                    public void onError(Throwable e) {
                        requestDisposable.dispose();
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        LogUtils.e(Objects.toString(e));
                    }

                    // Reached after onReceiver completes the handle, so the dialog opened in
                    // onResume closes on the first delivered reply.
                    @Override
                    public void onComplete() {
                        if(loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    }
                };
        Observable observable = Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle requestEmitter) {
                // The handle is stored before the request is sent, so a fast reply already finds
                // an emitter to deliver to.
                emitter = requestEmitter;
                ownEmitter[0] = requestEmitter;
                RDSRequestUtils.getInstance().requestRankA50("", "A50", 16, 0, 100, "indices", "MCA", "zdf", 0, 1, 0, 0, 0);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        // Fallback source used when no A50 response arrives before the timeout
        Observable observable2 = new Observable() {

                    @Override
                    public void subscribeActual(Observer observer) {
                        emptyHandler.sendEmptyMessage(0);
                        // The shared emitter is cleared only if it still belongs to this request,
                        // so a newer tick's handle is not cut off by an older timeout.
                        if (emitter == ownEmitter[0]) emitter = null;
                        if (ownDisposable[0] != null) ownDisposable[0].dispose();
                    }
                };
        // If the created source emits nothing within 4900 ms, timeout switches to the fallback
        // source, which calls no method on the observer.
        observable.timeout(4900L, TimeUnit.MILLISECONDS, observable2).subscribe(resultObserver);
    }
    private void showSuccess() {
        binding.loadingLayout.showSuccess();
    }
    private void showLoad() {
        binding.loadingLayout.showLoading();
    }

    private void showList(List datas) {

        if (datas != null && datas.size() > 0) {
            // Any direction other than 0 sorts the list in place by its elements' natural order
            // before it is handed to the adapter; with 0 the order is kept as received.
            if (sortDirection != 0) {
                Collections.sort(datas);
                adapter.updata(datas);
            } else {
                adapter.updata(datas);
            }
        } else {
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }
    /**
     * Picks the dark or light empty image from BaseConfig.IS_NIGHT_SKIN, so it follows the same
     * skin flag that onCreate binds to the layout.
     */
    private void showEmptyBlankView(String text) {

        if (BaseConfig.IS_NIGHT_SKIN) {

            binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {

            binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.loadingLayout.showEmpty(text);
    }

    @Override
    public void onItemClick(int position, ResponseMarketA50.Stextbean.Listbean data, View view) {
        ItemBaseInfo stockBaseInfo = new ItemBaseInfo();
        stockBaseInfo.m_itemcode = data.code;
        stockBaseInfo.m_name = data.name;
        // An empty or null row type is sent to the detail screen as "A".
        stockBaseInfo.m_type = TextUtils.isEmpty(data.type) ? "A" : data.type;
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stockBaseInfo);
    }
}
