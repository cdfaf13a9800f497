/*
 * Shows a live warrant turnover breakdown for one instrument code and a history list beneath it.
 * The live panel reports turnover for indexes 1 to 4, the call and put totals and each one's share
 * of overall turnover. Both parts come over a shared stock socket. requestData connects, then
 * refreshData sends request 199145 for live figures and refreshHistory sends 199146 for the list,
 * with replies handled on the main thread. A 5-second timer repeats refreshData while the fragment
 * is visible, the radio groups change the warrantType and period that refreshHistory sends, and a
 * share action snapshots the layout with a filled-in quote header.
 */
package com.ixnelia.quotes.quotes.warrant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseNewLazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.NumberUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.portfolio.logic.MyStockUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol;
import com.velverio.market.service.stockSocket.request.RequestGoodWeak;
import com.velverio.market.service.stockSocket.response.RDSGoodHistoryList;
import com.velverio.market.service.stockSocket.response.RDSGoodWeakDeal;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.WarrantSpaceDataBindingLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.WarrantSpaceAdapter;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;
import unnamed.Subscribable;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.ResultObserver;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WarrantSpaceBindingFragment extends BaseNewLazyFragment {

    /**
     * Obtained in requestData; refreshData and refreshHistory both send through it, so requestData
     * must have run before either is called.
     */
    public StockSocketManager socketManager;
    public WarrantSpaceDataBindingLayoutBinding binding;
    /**
     * Instrument code carried by both requests; read from the arguments in onFirstUserVisible and
     * set again by loadData.
     */
    public String dataCode;
    /**
     * Pending socket callbacks keyed by request code, 199145 for live figures and 199146 for
     * history; each new request puts its handle under the same key, replacing the earlier one.
     */
    public ConcurrentHashMap requestCallbacks = new ConcurrentHashMap();
    public WarrantSpaceAdapter adapter;
    /**
     * Subscription of the latest live request, captured in onSubscribe and disposed in onError.
     */
    public Disposable disposable;
    /**
     * Running sums for the call side (indexes 1 and 3) and the put side (indexes 2 and 4), reset
     * at the start of each applyWeakDeal.
     */
    public double callTurnover = 0;
    public double putTurnover = 0;
    public int amountUnit = 100000000;
    /**
     * History filter, "W" or "N", switched by the second radio group and sent as the third request
     * field.
     */
    public String warrantType = "W";
    /**
     * History period sent with each history request: "5", "10", "20" or "60", one per period
     * button, starting at "5" to match the button checked during setup.
     */
    public String period = "5";
    public Disposable timerSubscription;
    /**
     * True while a live request is outstanding; it is set before subscribing and cleared only in
     * onError or onComplete, so timer ticks arriving in between send nothing.
     */
    public boolean loading = false;
    public View rootView;
    /**
     * Per-index values for indexes 1 to 4: first the formatted amount, then overwritten in
     * applyWeakDeal with that index's percentage of total turnover.
     */
    public String callValueOne;
    public String putValueOne;
    public String callValueTwo;
    public String putValueTwo;
    /**
     * Created in onFirstUserVisible, so updatePriceViews relies on setup having run.
     */
    public StockChgStyle chgStyle;



    /**
     * Stores the layout id and the code under the keys that onCreateView and onFirstUserVisible
     * read back, so a recreated fragment rebuilds from its arguments.
     */
    public static WarrantSpaceBindingFragment newInstance(int layouid, String dataCode) {
        WarrantSpaceBindingFragment fragment = new WarrantSpaceBindingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutid", layouid);//控制界面加载的布局
        bundle.putString("niuxiongDataCode", dataCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment framework adds the returned view to the container.
        // The layout must be a data-binding layout for bind to return a binding.
        rootView =inflater.inflate(getArguments().getInt("layoutid"),null);
        binding = DataBindingUtil.bind(rootView);
        // Initial skin; changeSkin applies it again on later skin events and visibility.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.c(BaseConfig.isEn());
        binding.d(BaseConfig.isIxneLia8());

        return rootView;
    }


    private void initListener() {
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView();
            }
        });
        // Each period button highlights its tab and sets period before refreshHistory runs, so the
        // new request already carries it. For example, checking rb_er highlights tab 2 and
        // requests period "20".
        binding.m.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_wr) {
                    selectTab(0);
                    period = "5";
                } else if (checkedId == R.id.rb_sr) {
                    selectTab(1);
                    period = "10";
                } else if (checkedId == R.id.rb_er) {
                    selectTab(2);
                    period = "20";
                } else if (checkedId == R.id.rb_lr) {
                    selectTab(3);
                    period = "60";
                }
                refreshHistory();
            }
        });
        // Changing the type updates both labels and requests history again with the new type; the
        // live panel keeps polling unchanged.
        binding.n.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_rz) {
                    warrantType = "W";
                    binding.x.setText(context.getString(R.string.renzhengguchengjiaoe));
                    binding.z.setText(context.getString(R.string.rengourengu));
                } else if (checkedId == R.id.rb_nx) {
                    warrantType = "N";
                    binding.x.setText(context.getString(R.string.niuxiongzhengchengjiaoe));
                    binding.z.setText(context.getString(R.string.niuzhengxiongzheng));
                }
                refreshHistory();
            }
        });
    }

    /**
     * Sends the first requests, then starts periodic refreshing; both use the code stored here.
     */
    public void loadData(String data) {
        dataCode = data;
        requestData();
        startTimer();
    }


    /**
     * Runs on the main thread because it touches views; the subscriber is registered in
     * onFirstUserVisible and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent changeSkinEvent) {
        changeSkin();
    }

    /**
     * 切换皮肤
     */
    private void changeSkin() {
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.L.setIsNight(BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * Stops polling when the host stops, so no live requests go out while the screen is not shown;
     * onUserVisible starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in onFirstUserVisible, so a fragment destroyed before it was
        // ever shown was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopTimer();
        LogUtils.d("onDestroy");
    }

    /**
     * 开启定时刷新数据的定时器
     */
    public void startTimer() {
        // Runs refreshData every 5000 ms, and ticks that overlap a pending request are absorbed by
        // the loading flag. Only the live figures are polled; the history list changes on connect
        // and on filter changes.
        timerSubscription = RxJavaUtils.interval(5000, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                refreshData();
            }
        }); //定时刷新数据
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // The null check makes repeated calls harmless, and clearing the field marks the timer as
        // stopped.
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }


    private void requestData() {
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(getActivity());
        }
        // A successful connection loads the live panel and the history list once; a failed one
        // only closes the loading dialog, while the timer keeps calling refreshData.
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean socketConnect) {
                if (socketConnect) {
                    refreshData();
                    refreshHistory();
                } else {
                    closeLoadingDialog();
                }
            }
        });
    }

    private void refreshData() {
        // Observer for one live request: a reply goes to applyWeakDeal, and either terminal event
        // clears loading so the next tick can send again.
        ResultObserver observer = new ResultObserver() {
            public void onDeal(RDSGoodWeakDeal deal) {
                applyWeakDeal(deal);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object value) {
                // The reply to 199145 is expected to be an RDSGoodWeakDeal; any other type makes
                // the cast throw.
                onDeal((RDSGoodWeakDeal) value);
            }

            @Override
            public void onError(Throwable e) {
                disposable.dispose();
                loading = false;
            }

            @Override
            public void onComplete() {
                loading = false;
            }
        };
        // The request is sent only when the observer subscribes, and the handle is stored first so
        // the reply can find it. The 10-second timeout raises onError when no reply arrives, which
        // clears loading.
        Observable observable = Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle handle) {
                requestCallbacks.put(199145, handle);
                RequestGoodWeak request = new RequestGoodWeak(dataCode, "199145");
                socketManager.send(new BaseRDSRequestProtocol(request, 199145).getContentBytes(), requestCallbacks, 0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).timeout(10000, TimeUnit.MILLISECONDS);
        // 上一次请求未结束时不重复订阅
        if (!loading) {
            // Set before subscribing so that a tick arriving during the request sees it.
            loading = true;
            observable.subscribe(observer);
        }

    }

    @Override
    public void onFirstUserVisible() {
        // One-time setup runs here rather than in onCreateView. The adapter is created before
        // loadData because the history reply feeds it.
        dataCode = getArguments().getString("niuxiongDataCode");
        chgStyle = new StockChgStyle(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.o.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) binding.o.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.o.setNestedScrollingEnabled(false);
        binding.d.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        binding.d.bindView(binding.o);
        adapter = new WarrantSpaceAdapter(context, null);
        binding.o.setAdapter(adapter);
        // Default buttons are checked before initListener attaches the listeners, so no listener
        // fires here and the first history request comes only from loadData.
        binding.n.check(R.id.rb_rz);
        binding.m.check(R.id.rb_wr);
        binding.L.a.setVisibility(View.GONE);
        binding.L.d.setVisibility(View.VISIBLE);

        // Highlights the first period tab by hand to match the default "5", since the listener is
        // not yet attached.
        selectTab(0);
        initListener();
        loadData(dataCode);
        changeSkin();
        VersionConfigUtils.setShareNeedVisibility(binding.e);
    }

    /**
     * Later visibilities only reapply the skin and restart polling; setup and the initial history
     * request are not repeated.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        changeSkin();
        startTimer();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        stopTimer();
    }

    /**
     * Sends request 199146 with dataCode, warrantType, "0" and period, and the reply replaces the
     * adapter's list. Each call sends its own request, so the last reply to arrive decides what is
     * shown.
     */
    public final void refreshHistory() {
        Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle handle) {
                requestCallbacks.put(199146, handle);
                RequestGoodWeak history = new RequestGoodWeak(dataCode, "199146", warrantType, "0", period);
                socketManager.send(new BaseRDSRequestProtocol(history, 199146).getContentBytes(), requestCallbacks, 0);

            }
        }).observeOn(AndroidSchedulers.mainThread()).timeout(10000, TimeUnit.MILLISECONDS).subscribe(new ResultObserver() {
            // Held per call, so an error disposes only this request's subscription.
            private Disposable historyDisposable;

            public void onHistory(RDSGoodHistoryList rdsGoodHistoryList) {
                adapter.update(rdsGoodHistoryList.getData());
            }

            @Override
            public void onSubscribe(Disposable d) {
                historyDisposable = d;
            }

            @Override
            public void onNext(Object value) {
                // The reply to 199146 is expected to be an RDSGoodHistoryList; any other type
                // makes the cast throw.
                onHistory((RDSGoodHistoryList) value);
            }

            @Override
            public void onError(Throwable e) {
                historyDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears the sums and per-index values first, so indexes missing from the reply count as 0. A
     * null deal still closes the loading dialog but updates no views.
     */
    public final void applyWeakDeal(RDSGoodWeakDeal deal) {
        closeLoadingDialog();
        callTurnover = 0;
        putTurnover = 0;
        callValueOne = "0";
        putValueOne = "0";
        callValueTwo = "0";
        putValueTwo = "0";
        if (null != deal) {
            //时间
            String date = JDate.getFormatDate(deal.getDate() + "", "yyyyMMdd", "yyyy/MM/dd");
            // The time arrives as a number, so hours before 10 lose their leading zero: 93005 is
            // padded to "093005" and formatted as "09:30:05".
            String realTime = deal.getTime() + "";
            if (realTime.length() == 5) {
                realTime = "0" + deal.getTime();
            }
            String time = JDate.getFormatDate(realTime, "HHmmss", "HH:mm:ss");
            binding.K.setText(date + " " + time);
            //各项成交额
            if (null != deal.getList()) {
                // Indexes 1 and 3 add to callTurnover and 2 and 4 to putTurnover, and each writes
                // its amount to its own view. Other indexes are ignored; a repeated index adds to
                // the sum again, and its view shows the last amount.
                for (int i = 0; i < deal.getList().size(); i++) {
                    int index = deal.getList().get(i).getIndex();
                    String zcje = deal.getList().get(i).getZcje();
                    // An empty amount counts as 0 so parseDouble receives a number.
                    zcje = TextUtils.isEmpty(zcje) ? "0" : zcje;
                    double zcjeDouble = Double.parseDouble(zcje);
                    String zcjeFormatStr = NumberUtil.formatDouble(zcjeDouble);
                    if (index == 1) {
                        callTurnover += zcjeDouble;
                        callValueOne = zcjeFormatStr;
                        String callTurnoverFormat = MyStockUtils.formatBigNum(context, zcjeFormatStr, false, "" );
                        binding.v.setText(callTurnoverFormat);
                    } else if (index == 2) {
                        putTurnover += zcjeDouble;
                        putValueOne = zcjeFormatStr;
                        String putTurnoverFormat = MyStockUtils.formatBigNum(context, zcjeFormatStr, false, "" );
                        binding.t.setText(putTurnoverFormat);
                    } else if (index == 3) {
                        callTurnover += zcjeDouble;
                        callValueTwo = zcjeFormatStr;
                        String callTurnoverCnFormatStr = MyStockUtils.formatBigNum(context, zcjeFormatStr, false, "" );
                        binding.r.setText(callTurnoverCnFormatStr);
                    } else if (index == 4) {
                        putTurnover += zcjeDouble;
                        putValueTwo = zcjeFormatStr;
                        String putTurnoverCnFormat = MyStockUtils.formatBigNum(context, zcjeFormatStr, false, "" );
                        binding.A.setText(putTurnoverCnFormat);
                    }

                }

                //占总成交额的比例
                String callTurnoverRatio = StringHelper.divide(StringHelper.divide(callTurnover + "", deal.getCje(), 3), "0.01", 1);
                // Each side's sum is divided by the total turnover from getCje and then by 0.01 to
                // give a percentage. For example, a call sum of 30 against a total of 200 gives
                // 0.150 and shows as 15.0%.
                String putTurnoverRatio = StringHelper.divide(StringHelper.divide(putTurnover + "", deal.getCje(), 3), "0.01", 1);
                binding.q.setText(callTurnoverRatio + "%");
                binding.p.setText(putTurnoverRatio + "%");

                //各项占总成交额的比例
                String totals = deal.getCje();
                // The per-index fields stop holding formatted amounts here and hold percentages of
                // the same total instead; divide receives the strings from formatDouble, not the
                // raw doubles.
                callValueOne = StringHelper.divide(StringHelper.divide(callValueOne, totals, 3), "0.01", 1);
                putValueOne = StringHelper.divide(StringHelper.divide(putValueOne, totals, 3), "0.01", 1);
                callValueTwo = StringHelper.divide(StringHelper.divide(callValueTwo, totals, 3), "0.01", 1);
                putValueTwo = StringHelper.divide(StringHelper.divide(putValueTwo, totals, 3), "0.01", 1);
                binding.w.setText(callValueOne + "%");
                binding.u.setText(putValueOne + "%");
                binding.s.setText(callValueTwo + "%");
                binding.B.setText(putValueTwo + "%");
            }

        }
    }


    /**
     * Highlights the period tab at index 0 to 3 and dims the other three; any other index changes
     * nothing. By day the selected tab uses colour 333 and the rest 666; at night the selected tab
     * uses ccc and the rest 999.
     */
    private void selectTab(int index) {
        int primaryColor = ContextCompat.getColor(context, R.color.jyb_base_color_333);
        int secondaryColor = ContextCompat.getColor(context, R.color.jyb_base_color_999);
        int primaryColorDark = ContextCompat.getColor(context, R.color.jyb_base_color_666);
        int secondaryColorDark = ContextCompat.getColor(context, R.color.jyb_base_color_ccc);
        if (BaseConfig.IS_NIGHT_SKIN) {
            primaryColor = secondaryColorDark;
        } else {
            secondaryColor = primaryColorDark;
        }

        if (index == 0) {
            binding.l.setTextColor(primaryColor);
            binding.k.setTextColor(secondaryColor);
            binding.g.setTextColor(secondaryColor);
            binding.h.setTextColor(secondaryColor);
        } else if (index == 1) {
            binding.l.setTextColor(secondaryColor);
            binding.k.setTextColor(primaryColor);
            binding.g.setTextColor(secondaryColor);
            binding.h.setTextColor(secondaryColor);
        } else if (index == 2) {
            binding.l.setTextColor(secondaryColor);
            binding.k.setTextColor(secondaryColor);
            binding.g.setTextColor(primaryColor);
            binding.h.setTextColor(secondaryColor);
        } else if (index == 3) {
            binding.l.setTextColor(secondaryColor);
            binding.k.setTextColor(secondaryColor);
            binding.g.setTextColor(secondaryColor);
            binding.h.setTextColor(primaryColor);
        }
    }

    /**
     * The time is always set. Name, code, market status and price are filled only when all three
     * cached quote objects exist, otherwise the header keeps its earlier text.
     */
    private void shareView() {

        binding.L.b.setText(JDate.getCurrentDateFormatWithHHMM());
        ItemReport report = StockInfoCacheConfig.globalIemReport;
        ItemBaseInfo baseInfo = StockInfoCacheConfig.globalItemBaseInfo;
        MarketStates marketStates = StockInfoCacheConfig.globalMarketStates;
        if (report != null && baseInfo != null && marketStates != null) {
            int stockAndMarketType = MarketsConstants.getStockAndMarketType(baseInfo);
            MarketQuoteHelper.getInstance().setMarketStatusText(binding.L.i, baseInfo, stockAndMarketType, marketStates);
            binding.L.e.setText(baseInfo.m_name + "(" + StockUtil.getStockCode(baseInfo.m_itemcode) + ")");
            updatePriceViews(report.m_nominal, report.m_chgPer, report.m_chg, report.stockCode);
        }
        // The header is made visible and then captured after a 50 ms delay, which gives it time to
        // lay out; it is hidden again once the dialog has been requested.
        binding.L.getRoot().setVisibility(View.VISIBLE);
        RxJavaUtils.delayTime(50, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                // Skipped once the fragment has no activity, because the dialog needs one.
                if (getActivity() != null) {
                    ShareParam shareParam = new ShareParam();
                    shareParam.setOrgBitmap(JImageUtil.getCanvasShotView(binding.f));
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setNight(MarketTabConfig.isNightSkin);
                    BaseRouteService.showBottomQRcodeShareDialog(getActivity(), shareParam, null);
                    binding.L.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * All three price views take the colour chgStyle picks from chgPer. A "+" is prepended only to
     * positive values, so zero is shown without a sign.
     */
    private void updatePriceViews(float last, float chgPer, float chg, String stockCode) {
        int color = chgStyle.getColor(chgPer);
        binding.L.f.setTextColor(color);
        binding.L.h.setTextColor(color);
        binding.L.g.setTextColor(color);
        binding.L.f.setText(ReportBase.formatPrice(stockCode, last));
        if (chgPer > 0) {
            binding.L.h.setText("+" + StockUtil.formatValueWithUnitMarket(chgPer) + "%");
        } else {
            binding.L.h.setText(StockUtil.formatValueWithUnitMarket(chgPer) + "%");
        }
        String updateValue = "";
        if (chg > 0) {
            updateValue = "+";
        }
        updateValue += JNumber.keepTwoDecimal("" + chg);
        binding.L.g.setText(updateValue);

    }

}
