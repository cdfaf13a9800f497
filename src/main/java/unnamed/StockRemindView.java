/*
 * Drives a one-line reminder strip for a single stock: a text that cycles through reminder
 * entries, and an icon beside it that subscribes, unsubscribes, books a calendar reminder or
 * closes the strip. Callers fill remindList with setTrackRemindData and the add methods, then call
 * startRemindTimer. Each add method turns a server item into a RemindListsBean tagged with a
 * trackType string. Each timer tick shows the next entry and stores it as the tag of both views.
 * Taps read that tag back: the text opens a page or dialog chosen by trackType, and the icon acts
 * on trackType and the subscribed and canUnsubscribe flags. requestMsgSetting loads the
 * switched-off message types into msgSettingList, which changeSubscribe sends back changed; road
 * show bookings live both in the device calendar and in JPreferences, keyed by item code plus
 * start time.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.bean.OtherShareContentBean;
import com.evdevan.comm.bean.calendar.CalendarEvent;
import com.evdevan.comm.http.BaseResponseBean;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.calendar.CalendarProviderManager;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.quotes.bean.StockTrackRemindResponse;
import com.velverio.market.service.MarketBaseService;
import com.velverio.market.service.newsStockService.response.ResponseRoadShowUrlKey;
import com.velverio.market.service.newsStockService.response.ResponseRoadshow;
import com.velverio.market.service.newsStockService.response.ResponseStockBlockTradingAnteriorDiscChangeMessage;
import com.velverio.market.service.newsStockService.response.ResponseStockChangeMessage;
import com.velverio.market.service.newsStockService.response.ResponseStockChangeRemind;
import com.velverio.market.service.newsStockService.response.ResponseTouBaoLive;
import com.velverio.market.service.newsStockService.response.ResponseTouBaoReport;
import com.velverio.market.service.newstockService.response.ResponseMsgSettingNew;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity;
import com.ixnelia.quotes.ark.activity.ARKActiveTradingLookDetailsActivity;
import com.ixnelia.quotes.ark.activity.ARKMainActivity;
import com.ixnelia.quotes.quotes.activity.BrokerChangeActivity;
import com.ixnelia.quotes.quotes.activity.MarketCallInCallOutActivity;
import com.ixnelia.quotes.quotes.activity.MarketChangeActivity;
import com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity;
import com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity;
import com.ixnelia.quotes.quotes.bean.response.IndividualStocksChangeResponse;
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StockRemindView {
    public LinearLayout remindLayout;
    public TextView messageView;
    public Context context;
    public ItemBaseInfo itemInfo;
    public ImageView subscribeIcon;
    /**
     * Subscription returned by RxJavaUtils.intervalDelay; null means no rotation is running, and
     * stopRemindTimer returns it to null.
     */
    public Disposable remindTimer;
    /**
     * Raw list whose entries are read back as RemindListsBean by the timer's cast, so anything
     * else added here would fail at that cast. List order is display order.
     */
    public List remindList = new ArrayList();
    /**
     * Index of the entry the next tick shows; set back to 0 by stopRemindTimer and by any tick
     * that finds it at or past the end.
     */
    public int currentIndex;


    /**
     * initView runs first because every later method uses the views it looks up. The three empty
     * beans make the list non-empty from the start; a tick that shows one with an empty
     * trackMessage leaves the text as it was.
     */
    public StockRemindView(Context context, ItemBaseInfo info, View view) {
        this.context = context;
        itemInfo = info;
        initView(view);
        remindList.clear();
        for (int i = 0; i < 3; i++) {
            StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean remindListsBean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            remindList.add(remindListsBean);
        }

        currentIndex = 0;
    }

    /**
     * 设置数据
     */
    public void setTrackRemindData(StockTrackRemindResponse response) {
        // The list is replaced only when the response passes isNotNull; otherwise the earlier
        // entries, including the constructor's placeholders, stay.
        if (StockTrackRemindResponse.isNotNull(response)) {
            remindList.clear();
            List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean> values = response.data.trackRemind2Vos;
            List nsRemindList = new ArrayList();
            List brokerRemindList = new ArrayList();
            List arkRemindList = new ArrayList();

            // Groups are collected by remindType, so the result is always NS entries, then broker
            // entries, then ARK entries, whatever order the server used; e.g. groups [ARK: a1, NS:
            // n1, n2] give [n1, n2, a1]. Groups whose type matches none of the three are dropped.
            for (int i = 0; i < values.size(); i++) {
                String remindType = values.get(i).remindType;
                List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> list = values.get(i).remindLists;
                if (TextUtils.equals(remindType, StockTrackRemindResponse.RemindType_NS)) {
                    nsRemindList.addAll(list);
                }
                if (TextUtils.equals(remindType, StockTrackRemindResponse.RemindType_Broker)) {
                    brokerRemindList.addAll(list);
                }
                if (TextUtils.equals(remindType, StockTrackRemindResponse.RemindType_ARK)) {
                    arkRemindList.addAll(list);
                }
            }
            remindList.addAll(nsRemindList);
            remindList.addAll(brokerRemindList);
            remindList.addAll(arkRemindList);
        }
    }

    /**
     * Appends one bean per change entry; the InstitutionChange type, institution id and
     * institution name are what the dialog's confirm action uses to open the holding detail page.
     */
    public void addInstitutionChangeData(IndividualStocksChangeResponse response, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (IndividualStocksChangeResponse.Data.ChangeEntity changeEntity : response.getData().getChangeList()) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackTtitle = changeEntity.getTitle();
            bean.trackType = "InstitutionChange";
            bean.trackMessage = changeEntity.getContent();
            bean.institutionId = changeEntity.getInstitutionId();
            bean.institutionName = changeEntity.getInstitutionName();
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }


    /**
     * Adds one EquityDisclosure entry whose message is the given text and whose url is empty;
     * confirming its dialog opens the equity disclosure page for this item code.
     */
    public void addEquityDisclosure(String who) {
        addRemind(context.getString(R.string.quanyipilu), who, "EquityDisclosure", "");
    }

    public void addRoadShowData(List<ResponseRoadshow.DataDTO> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        // The left drawable is set on the text at once, whichever entry is showing at that moment.
        CommViewKtKt.setLeftDrawableRes(messageView, R.drawable.stock_video_icon);
        // With refresh true every earlier entry is dropped first, so the road shows replace what
        // the list held instead of joining it.
        if (refresh) {
            remindList.clear();
        }
        for (ResponseRoadshow.DataDTO road : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackTtitle = context.getResources().getString(R.string.yejiluyan);
            bean.trackType = "roadShow";
            bean.trackMessage = road.getTitle();
            // pstatus 1, 2 and 3 each append their own string resource after the title; any other
            // value keeps the bare title. pstatus is also copied to the bean because only pstatus
            // 2 gets the booking icon.
            if (road.getPstatus() == 1) {
                bean.trackMessage = road.getTitle() + context.getResources().getString(R.string.zhibozhongK);
            } else if (road.getPstatus() == 2) {
                bean.trackMessage = road.getTitle() + context.getResources().getString(R.string.yuyuezhong);
            } else if (road.getPstatus() == 3) {
                bean.trackMessage = road.getTitle() + context.getResources().getString(R.string.kehuifang);
            }
            // The start time becomes part of the booking's preference key, and the start and end
            // times become the calendar event's times.
            bean.startTime = road.getStartTime();
            bean.endTime = road.getEndTime();
            bean.url = road.getUrl();
            bean.pstatus = road.getPstatus();
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * Entries of this type never reach showRemindDialog; a tap on the text shows them in a
     * one-button dialog whose confirm does nothing.
     */
    public void addBlockTradingChangeData(List<ResponseStockBlockTradingAnteriorDiscChangeMessage.ListBean> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (ResponseStockBlockTradingAnteriorDiscChangeMessage.ListBean listBean : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackType = "HKStockBlockTradingAnteriorDiscChangeMessage";
            bean.trackTtitle = listBean.title;
            bean.trackMessage = listBean.content;
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * HKStockChangeMessage entries open the company follow page on confirm; that branch uses only
     * the item code, not the copied institution fields.
     */
    public void addStockChangeMessageData(List<ResponseStockChangeMessage.ListBean> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (ResponseStockChangeMessage.ListBean listBean : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackType = "HKStockChangeMessage";
            bean.trackTtitle = listBean.title;
            bean.trackMessage = listBean.content;
            bean.institutionId = listBean.institutionId;
            bean.institutionName = listBean.institutionName;
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * On confirm the h5Link opens in a web view, and only when the link is not empty.
     */
    public void addStockChangeRemindData(List<ResponseStockChangeRemind.ListBean> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (ResponseStockChangeRemind.ListBean listBean : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackType = "setStockChangeRemind";
            bean.trackTtitle = listBean.title;
            bean.trackMessage = listBean.content;
            bean.h5Link = listBean.h5Link;
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * Redraws the icon for the entry type the timer showed last; before the first tick currentType
     * is null and nothing changes.
     */
    public void refreshSubscribeIcon(boolean refresh) {
        if (!TextUtils.isEmpty(currentType)) {
            updateSubscribeIcon(currentType);
        }
    }

    /**
     * Only the four broker types accepted by isSubscribeType show the icon: the delete image when
     * canUnsubscribe is true and the add image when it is false. For example, BrokerHoldStore with
     * canUnsubscribe false shows the add image. Any other type hides the icon and sets the close
     * image. The subscribed flag written here decides what an icon tap does.
     */
    public final void updateSubscribeIcon(String trackType) {
        boolean result = isSubscribeType(trackType);
        if (result) {
            subscribed = true;
            subscribeIcon.setVisibility(View.VISIBLE);
            if (MarketTabConfig.isNightSkin) {
                subscribeIcon.setImageResource(canUnsubscribe ? R.drawable.ic_stock_change_remind_delete_night : R.drawable.ic_stock_change_remind_add_night);
            } else {
                subscribeIcon.setImageResource(canUnsubscribe ? R.drawable.ic_stock_change_remind_delete_day : R.drawable.ic_stock_change_remind_add_day);
            }
        } else {
            subscribed = false;
            subscribeIcon.setVisibility(View.GONE);
            if (MarketTabConfig.isNightSkin) {
                subscribeIcon.setImageResource(R.drawable.icon_baojia_close_night);
            } else {
                subscribeIcon.setImageResource(R.drawable.icon_baojia_close_white);
            }
        }
    }

    /**
     * Acts only on roadShow entries and runs after updateSubscribeIcon in each tick, which has
     * just hidden the icon for this type. For pstatus 2 it shows the icon again, using the delete
     * image when the preference is true. The key joins item code and start time with no separator,
     * e.g. code X and start time S give XS.
     */
    public final void updateRoadShowIcon(StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean) {
        if ("roadShow".equals(bean.trackType)) {
            if (bean.pstatus == 2) {
                boolean select = JPreferences.getInstance(context).getBoolean(itemInfo.m_itemcode + bean.startTime, false);
                subscribeIcon.setVisibility(View.VISIBLE);
                if (MarketTabConfig.isNightSkin) {
                    subscribeIcon.setImageResource(select ? R.drawable.ic_stock_change_remind_delete_night : R.drawable.ic_stock_change_remind_add_night);
                } else {
                    subscribeIcon.setImageResource(select ? R.drawable.ic_stock_change_remind_delete_day : R.drawable.ic_stock_change_remind_add_day);
                }
            } else {
                subscribeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 订阅提醒
     */
    public final void changeSubscribe(boolean canUnSubscribe) {
        // The service receives the whole list of switched-off message types, not a change, so every
        // existing setting must be copied in. canUnSubscribe true drops subscribeMessageType;
        // false adds it once and keeps the rest.
        List list = new ArrayList();
        if (canUnSubscribe) {
            for (int i = 0; i < msgSettingList.size(); i++) {
                if ((int) msgSettingList.get(i) != MessageBadgeManager.SUBSCRIBE_TYPE) {
                    list.add((int) msgSettingList.get(i));
                }
            }

        } else {
            // Only adding needs a login. When logged out, the login screen opens with a listener
            // that does nothing, so no setting is sent from this call.
            if (!AccountUtils.isLogin(context)) {
                Intent intent = new Intent();
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent, 4, new IPersonalAndMessageRouter.LoginListener() {
                    @Override
                    public void login(boolean isLogin) {

                    }
                });

                return;
            }

            //是否已经订阅
            boolean has = false;
            for (int i = 0; i < msgSettingList.size(); i++) {
                if ((int) msgSettingList.get(i) == MessageBadgeManager.SUBSCRIBE_TYPE) {
                    has = true;
                }
                //保留原有设置
                list.add((int) msgSettingList.get(i));
            }
            if (!has) {
                list.add(MessageBadgeManager.SUBSCRIBE_TYPE);
            }
        }

        // Both outcomes show a toast. Success flips canUnsubscribe without reading the response
        // body and redraws the icon, so the flag follows the last finished request. Failure leaves
        // the flag and the icon as they were and picks its message from the unchanged flag.
        MarketBaseService.getInstance().setMsgSettingNew(list, new BaseCacheCallBack<BaseResponseBean>() {
            @Override
            public void onFinish(BaseResponseBean response, boolean fromCache) {
                canUnsubscribe = !canUnsubscribe;
                if (canUnsubscribe) {
                    JToast.toastCenter(context, R.string.yidongtixing_dingyue);
                } else {
                    JToast.toastCenter(context, R.string.yiquxiaotixing);
                }
                updateSubscribeIcon(currentType);
            }

            @Override
            public void onFailure(String s) {
                if (canUnsubscribe) {
                    JToast.toastCenter(context, R.string.base_not_subscribe3);
                } else {
                    JToast.toastCenter(context, R.string.base_subscribe_fail);
                }
            }
        });
    }

    /**
     * Every entry gets the same fixed title string; confirm opens url in the in-app web view with
     * a share bean built from these fields.
     */
    public void addTouBaoLiveData(List<ResponseTouBaoLive.DataDTO> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (ResponseTouBaoLive.DataDTO liveDTO : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackTtitle = context.getResources().getString(R.string.zhibotis);
            bean.trackType = "TouBaoLive";
            bean.trackMessage = liveDTO.getTitle();
            bean.url = liveDTO.getUrl();
            bean.description = liveDTO.getDescription();
            bean.imageUrl = liveDTO.getImageUrl();
            bean.source = liveDTO.getSource();
            bean.startTime = liveDTO.getStartTime();
            bean.endTime = liveDTO.getEndTime();
            bean.thumbnailUrl = liveDTO.getThumbnailUrl();
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * Report fields are mapped into the shared bean: source into the title, nid into url, and time
     * into both start and end. A tap on the text reads url back as the news id.
     */
    public void addTouBaoNewsData(List<ResponseTouBaoReport.ListBean> list, boolean refresh) {
        List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean> tempList = new ArrayList<>();
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean;
        for (ResponseTouBaoReport.ListBean reportDTO : list) {
            bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
            bean.trackTtitle = reportDTO.source;
            bean.trackType = "TouBaoNews";
            bean.trackMessage = reportDTO.title;
            bean.url = reportDTO.nid;
            bean.description = reportDTO.summary;
            bean.startTime = reportDTO.time;
            bean.endTime = reportDTO.time;
            bean.thumbnailUrl = reportDTO.img;
            tempList.add(bean);
        }
        remindList.addAll(tempList);
    }

    /**
     * Appends a USorHKSelling entry; confirming its dialog opens the short selling page for this
     * item.
     */
    public void addShortSellingRemind(String title, String message) {
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
        bean.trackTtitle = title;
        bean.trackType = "USorHKSelling";
        bean.trackMessage = message;
        remindList.add(bean);
    }

    /**
     * Shows title and message in a dialog and chooses the confirm action by trackType. Every
     * branch compares against a different literal, so at most one runs, and a type with no branch
     * just closes the dialog.
     */
    public final void showRemindDialog(View v, StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean bean) {
        //提醒dialog
        DialogHelper.showTrackRemindSimple(v.getContext(), bean.trackTtitle, bean.trackMessage, new DialogUtils.OnConfirmDialogListener() {
            @Override
            public void confirm() {
                if (TextUtils.equals(bean.trackType, "EquityDisclosure")) {
                    //权益披露
                    MarketViewKTUtils.INSTANCE.gotoQuanYiPiLuH5(itemInfo.m_itemcode, context);
                }
                if (TextUtils.equals(bean.trackType, "roadShow")) {
                    //业绩路演
                    if (AccountUtils.isLogin(context)) {//判断登录
                        // The literal ??? in the url is replaced by the key cached in
                        // MarketBaseService.RoadShowKey.
                        BaseRouteService.startMZFloatService(bean.url.replace("???", MarketBaseService.RoadShowKey), false);
                    } else {
                        Intent intent = new Intent();
                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent, 4, new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // After a fresh login the key is fetched again: on failure the
                                    // cached key is used, and on success the new key is stored for
                                    // later taps. A null response or null data opens nothing.
                                    MarketBaseService.getInstance().getRoadUrlKey(new BaseCacheCallBack<ResponseRoadShowUrlKey>() {
                                        @Override
                                        public void onFailure(String s) {
                                            BaseRouteService.startMZFloatService(bean.url.replace("???", MarketBaseService.RoadShowKey), false);
                                        }

                                        @Override
                                        public void onFinish(ResponseRoadShowUrlKey response, boolean fromCache) {
                                            if (response == null || response.data == null) {
                                                return;
                                            }
                                            MarketBaseService.RoadShowKey = response.data;
                                            BaseRouteService.startMZFloatService(bean.url.replace("???", response.data), false);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                if (TextUtils.equals(bean.trackType, "TouBaoLive")) {
                    //投宝直播
                    long timeLong = JDate.dateTimeToMillis(bean.endTime, "yyyy-MM-dd HH:mm:ss");
                    long nowtime = JDate.dateTimeToMillis(JDate.getCurrentDate1(), "yyyy/MM/dd HH:mm:ss");

                    OtherShareContentBean shareContentBean = new OtherShareContentBean(bean.imageUrl,
                            "",
                            bean.source,
                            bean.trackTtitle,
                            bean.startTime,
                            bean.url,
                            bean.description, nowtime <= timeLong);
                    BaseRouteService.gotoXETWebView(context, bean.url, bean.source, bean.trackTtitle, shareContentBean);
                }
                if (TextUtils.equals(bean.trackType, "NorthSouthPoolPotential")) {
                    //北向池潜力
                    if (ReportBase.isHK(itemInfo.m_itemcode)) {
                        MarketCallInCallOutActivity.intentMe(v.getContext(), 0, 2);
                    } else if (ReportBase.isAStock(itemInfo.m_itemcode)) {
                        MarketCallInCallOutActivity.intentMe(v.getContext(), 1, 2);
                    }

                }
                if (TextUtils.equals(bean.trackType, "NorthSouthNetIn")) {
                    //南北向资金流向
                    if (ReportBase.isHK(itemInfo.m_itemcode)) {
                        MarketMoneyFlowActivity.start(v.getContext(), 1, false, 3);
                    } else if (ReportBase.isAStock(itemInfo.m_itemcode)) {
                        MarketMoneyFlowActivity.start(v.getContext(), 5, true, 3);
                    }
                }
                if (TextUtils.equals(bean.trackType, "NorthSouthHold")) {
                    if (ReportBase.isHK(itemInfo.m_itemcode)) {
                        MarketChangeActivity.launch(v.getContext(), 2, false, 3);
                    } else if (ReportBase.isAStock(itemInfo.m_itemcode)) {
                        // A-share codes are further split by exchange, SH or SZ; an A-share code
                        // that is neither opens nothing.
                        if (ReportBase.isSH(itemInfo.m_itemcode)) {
                            MarketChangeActivity.launch(v.getContext(), 3, true, 3);
                        } else if (ReportBase.isSZ(itemInfo.m_itemcode)) {
                            MarketChangeActivity.launch(v.getContext(), 6, true, 3);
                        }
                    }
                }
                if (TextUtils.equals(bean.trackType, "BrokerHoldChange")) {
                    // remark 2 selects type 1 of the holding page; any other remark selects type
                    // 0.
                    if (bean.remark == 2) {
                        BrokerChangeActivity.startWithPageAndType(v.getContext(), "chiGu", 1);
                    } else {
                        BrokerChangeActivity.startWithPageAndType(v.getContext(), "chiGu", 0);
                    }
                }
                if (TextUtils.equals(bean.trackType, "BrokerStoreChange")) {
                    BrokerChangeActivity.startWithPage(v.getContext(), "cunCang");
                }
                if (TextUtils.equals(bean.trackType, "BrokerHoldTransfer")) {
                    BrokerChangeActivity.startWithPage(v.getContext(), "zhuanCang");
                }
                if (TextUtils.equals(bean.trackType, "BrokerHoldStore")) {
                    BrokerChangeActivity.startWithPage(v.getContext(), "cunCang");
                }
                if (TextUtils.equals(bean.trackType, "BrokerHoldCarry")) {
                    BrokerChangeActivity.startWithPage(v.getContext(), "tiCang");
                }
                if (TextUtils.equals(bean.trackType, "ArkTradeDaily")) {
                    ARKActiveTradingLookDetailsActivity.intentMe(v.getContext(), "", 5, 1);

                }
                if (TextUtils.equals(bean.trackType, "Ark5Days")) {
                    ARKMainActivity.intentMe(v.getContext());

                }
                // ArkBuild and ArkClean open the same page and differ only in the last argument, 2
                // or 3.
                if (TextUtils.equals(bean.trackType, "ArkBuild")) {
                    ARKMainActivity.startActivityExpanded(context, false, 2);

                }
                if (TextUtils.equals(bean.trackType, "ArkClean")) {
                    ARKMainActivity.startActivityExpanded(context, false, 3);

                }
                if (TextUtils.equals(bean.trackType, "InstitutionChange")) {
                    // Uses the globally cached item info rather than this view's itemInfo,
                    // together with the bean's institution id and name.
                    US13FBrokerHoldDetailActivity.Companion.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo, bean.institutionId, bean.institutionName);
                }
                if (TextUtils.equals(bean.trackType, "HKStockChangeMessage")) {
                    // US codes use the short form of the call; codes in other markets pass two
                    // extra flags.
                    if (ReportBase.isUS(itemInfo.m_itemcode)) {
                        USStockCompanyFollowLookMoreActivity.Companion.intentMe(context, itemInfo.m_itemcode);
                    } else {
                        USStockCompanyFollowLookMoreActivity.Companion.intentMe(context, itemInfo.m_itemcode, false, true);
                    }
                }
                if (TextUtils.equals(bean.trackType, "setStockChangeRemind")) {
                    if (!TextUtils.isEmpty(bean.h5Link)) {
                        BaseRouteConfig.startWebViewActivity(bean.h5Link, bean.trackTtitle);
                    }
                }
                if (TextUtils.equals(bean.trackType, "getNorthSouthPoolPotentialCarousel")) {
                    BaseRouteService.MarketCallInCallOutActivityIntentMe(context, 0, 2);
                }
                if (TextUtils.equals(bean.trackType, "USorHKSelling")) {
                    BaseRouteConfig.startStockShortSellingActivity(context, false, false, itemInfo);
                }
                if (TextUtils.equals(bean.trackType, "LatencyCallInCallOut")) {
                    // Same target and arguments as the getNorthSouthPoolPotentialCarousel branch.
                    BaseRouteService.MarketCallInCallOutActivityIntentMe(context, 0, 2);
                }

            }

        });
    }

    /**
     * Always stops the old timer first, so the index returns to 0 and rotation restarts from the
     * first entry. isStop matters only for an empty list: false hides the strip, and true leaves
     * its visibility as it is.
     */
    public void startRemindTimer(boolean isStop) {
        stopRemindTimer();
        if (remindList.size() > 0) {
            remindLayout.setVisibility(View.VISIBLE);
        } else {
            if (!isStop) {
                remindLayout.setVisibility(View.GONE);
            }
        }
        if (remindTimer == null) {
            // Each tick shows entry currentIndex and advances the index; a tick that finds the
            // index at the end resets it to 0 and shows nothing. With three entries the ticks show
            // 0, 1, 2, then reset. A full cycle is therefore four ticks of 5 * 1000 = 5000 ms, and
            // the last entry stays up for two of them.
            remindTimer = RxJavaUtils.intervalDelay(0, 5 * 1000, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    if (remindList.size() > 0 && remindList.size() > currentIndex) {
                        final StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean data = (StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean) remindList.get(currentIndex);
                        final String message = data.trackMessage;
                        // View.post runs the text update on the UI thread. An empty message keeps
                        // both the previous text and the previous tag.
                        messageView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(message)) {
                                    messageView.setText(message);
                                    messageView.setTag(data);
                                }
                            }
                        });

                        // The icon's click handler reads this tag back as the current entry.
                        subscribeIcon.post(new Runnable() {
                            @Override
                            public void run() {
                                subscribeIcon.setTag(data);
                            }
                        });

                        // currentType is stored before the icon update because
                        // refreshSubscribeIcon later redraws from it.
                        currentType = data.trackType;
                        updateSubscribeIcon(currentType);
                        updateRoadShowIcon(data);
                        currentIndex++;
                    } else {
                        currentIndex = 0;
                    }
                }
            });
        }
    }

    /**
     * Result of addCalendarRemind; neither method runs when that call returns early to ask for
     * permission.
     */
    public interface CalendarAddCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Result of deleteCalendarRemind; neither method runs when no matching event is found.
     */
    public interface CalendarDeleteCallback {
        void onSuccess();

        void onFailure();
    }

    //订阅预约
    public void addCalendarRemind(Context context, StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean listBean, ImageView icon, CalendarAddCallback callback) {
        //查看是否授予了日历写权限
        String permissionStr = Manifest.permission.WRITE_CALENDAR;
        // Without write permission this asks for both write and read with request code 5555 and
        // returns, so the event is added only on a later call after the grant. The cast needs
        // context to be an Activity.
        int permission = ContextCompat.checkSelfPermission(context, permissionStr);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予该权限,即需要授予权限
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 5555);
            return;
        }

        String startTime = "";
        String endTime = "";
        // Dashes become slashes so the text fits the yyyy/MM/dd HH:mm:ss pattern below; an empty
        // time stays empty and is passed on unchanged.
        if (!TextUtils.isEmpty(listBean.startTime)) {
            startTime = listBean.startTime.replace("-", "/");
        }
        if (!TextUtils.isEmpty(listBean.endTime)) {
            endTime = listBean.endTime.replace("-", "/");
        }
        long startTimeLong = JDate.getTimeLong(startTime, "yyyy/MM/dd HH:mm:ss");
        long endTimeLong = JDate.getTimeLong(endTime, "yyyy/MM/dd HH:mm:ss");

        // The event description is trackMessage. deleteCalendarRemind finds the event by comparing
        // descriptions, which is why the icon handler passes trackMessage there.
        CalendarEvent calendarEvent = new CalendarEvent("" + listBean.trackTtitle, listBean.trackMessage, context.getResources().getString(com.velverio.market.R.string.jiaoyibaotixingnin), startTimeLong, endTimeLong, 1, null);
        int erroCode = CalendarProviderManager.addCalendarEvent(context, calendarEvent);
        // 0 means success: the callback runs and the icon gets the cancel image. -1 and -2 call
        // onFailure, and any other code calls neither. Saving the booked flag is left to the
        // callback.
        if (erroCode == 0) {
            calendarEvent.toString();
            if (null != callback) {
                callback.onSuccess();
            }
            if (BaseConfig.IS_NIGHT_SKIN) {
                icon.setImageResource(R.drawable.stock_quxiaodingyue_hei);

            } else {
                icon.setImageResource(R.drawable.stock_quxiaodingyue_bai);
            }
        } else if (erroCode == -1) {
            if (null != callback) {
                callback.onFailure();
            }
        } else if (erroCode == -2) {
            if (null != callback) {
                callback.onFailure();
            }
        }

    }

    /**
     * Appends one entry built from the four values; the bean's other fields keep their defaults.
     */
    public void addRemind(String title, String message, String type, String url) {
        StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean listBean = new StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean();
        listBean.trackTtitle = title;
        listBean.trackType = type;
        listBean.trackMessage = message;
        listBean.url = url;
        remindList.add(listBean);
    }

    /**
     * Disposing and nulling the timer lets the next startRemindTimer create a new one; the index
     * is reset only when a timer existed.
     */
    public void stopRemindTimer() {
        if (remindTimer != null) {
            remindTimer.dispose();
            remindTimer = null;
            currentIndex = 0;
        }
    }

    public final void prepareView() {
    }

    /**
     * Keeps the same list object when there is one, so anything holding it from getRemindList sees
     * it emptied.
     */
    public void clearRemindList() {
        if (remindList != null) {
            remindList.clear();
        } else {
            remindList = new ArrayList();
        }
    }

    //取消订阅预约
    public void deleteCalendarRemind(Context context, String calendarId, ImageView icon, CalendarDeleteCallback callback) {
        // 0 stands for no match. With no events, or no event whose description equals calendarId,
        // the method returns without calling the callback.
        long eventId = 0;
        long calendarIdAccountID = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> list = CalendarProviderManager.queryAccountEvent(context, calendarIdAccountID);
        if (null == list || list.size() == 0) {
            return;
        }
        // If several events share the description, the first one found is deleted.
        for (CalendarEvent event : list) {
            if (calendarId.equals(event.getDescription())) {
                eventId = event.getId();
                break;
            }
        }
        if (eventId == 0) {
            return;
        }
        int reslt = CalendarProviderManager.deleteCalendarEvent(context, eventId);
        // Only -2 counts as failure. Every other result runs onSuccess, resets the icon and writes
        // false under calendarId itself.
        if (reslt == -2) {
            if (null != callback) {
                callback.onFailure();
            }
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
            if (BaseConfig.IS_NIGHT_SKIN) {
                icon.setImageResource(R.drawable.stock_dingyue_hei);

            } else {
                icon.setImageResource(R.drawable.stock_dingyue_bai);
            }
            JPreferences.getInstance(context).setBoolean(calendarId, false);
        }

    }

    /**
     * msgSettingList is read as the list of switched-off types. Finding the subscribe type sets
     * canUnsubscribe false, but its absence never sets the flag back to true, so it keeps its
     * prior value. Failure leaves both the list and the flag unchanged.
     */
    public void requestMsgSetting() {

        MarketBaseService.getInstance().getMsgSettingNew(new BaseCacheCallBack<ResponseMsgSettingNew>() {
            @Override
            public void onFinish(ResponseMsgSettingNew response, boolean fromCache) {

                msgSettingList = response.data;

                for (int i = 0; i < msgSettingList.size(); i++) {
                    if ((int) msgSettingList.get(i) == MessageBadgeManager.SUBSCRIBE_TYPE) {
                        canUnsubscribe = false;
                        break;
                    }
                }
                refreshSubscribeIcon(canUnsubscribe);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Returns the field itself, so changes made by the caller change what the timer rotates.
     */
    public List getRemindList() {
        return remindList;
    }

    /**
     * Looks up the strip, the message text and the icon in the given view and applies day or night
     * colours. Both click handlers depend on the tags the timer sets.
     */
    public final void initView(View view) {
        prepareView();
        remindLayout = (LinearLayout) view.findViewById(R.id.trackRemind_layout);
        View item_divier_top = view.findViewById(R.id.item_divier_top);
        messageView = (TextView) view.findViewById(R.id.msgText);
        subscribeIcon = (ImageView) view.findViewById(R.id.iv_subscribe);
        ChangeSkinUtils.getInstance().setPanKouDivider(item_divier_top, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBase999666Color(messageView, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(remindLayout, MarketTabConfig.isNightSkin);

        if (MarketTabConfig.isNightSkin) {
            subscribeIcon.setImageResource(R.drawable.icon_baojia_close_night);
        } else {
            subscribeIcon.setImageResource(R.drawable.icon_baojia_close_white);
        }

        // English text gets a smaller size, 11 in setTextSize's default sp unit.
        if (BaseConfig.isEn()) {
            messageView.setTextSize(11);
        }

        subscribeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag holds the entry the timer showed last.
                final StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean rb = (StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean) v.getTag();
                // Road shows are handled here and then return: pstatus 2 toggles the calendar
                // booking based on the preference under item code plus start time, and other
                // statuses do nothing.
                if (TextUtils.equals(rb.trackType, "roadShow")) {
                    if (rb.pstatus == 2) {
                        boolean select = JPreferences.getInstance(context).getBoolean(itemInfo.m_itemcode + rb.startTime, false);
                        if (select) {//已经订阅
                            DialogHelper.showTrackRemindNoCenter(
                                    v.getContext(),
                                    rb.trackTtitle,
                                    context.getResources().getString(R.string.quxiaoyuyue),
                                    context.getResources().getString(R.string.cancel),
                                    context.getResources().getString(R.string.confirm),
                                    false,
                                    new DialogUtils.OnConfirmDialogListener() {
                                        @Override
                                        public void confirm() {
                                            //取消预约
                                            deleteCalendarRemind(context, rb.trackMessage, (ImageView) v, new CalendarDeleteCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    //保存取消标识
                                                    JPreferences.getInstance(context).setBoolean(itemInfo.m_itemcode + rb.startTime, false);
                                                    JToast.toast(R.string.yiquxiaoyuyue);
                                                }

                                                @Override
                                                public void onFailure() {

                                                }
                                            });
                                        }
                                    });
                        } else {//订阅预约
                            addCalendarRemind(context, rb,
                                    (ImageView) v,
                                    new CalendarAddCallback() {
                                        @Override
                                        public void onSuccess() {
                                            //保存订阅标识，为true,则已订阅
                                            JPreferences.getInstance(context).setBoolean(itemInfo.m_itemcode + rb.startTime, true);
                                            DialogHelper.showOneButtonTrackRemind(
                                                    v.getContext(),
                                                    rb.trackTtitle,
                                                    context.getResources().getString(R.string.zhibotixing),
                                                    context.getResources().getString(R.string.iamknow),
                                                    false,
                                                    new DialogUtils.OnConfirmDialogListener() {
                                                        @Override
                                                        public void confirm() {
                                                        }
                                                    });
                                            JToast.toast(R.string.chenggongyuyue);
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });


                        }

                    }
                    return;
                }
                // For non-subscribe types the icon shows the close image, and a tap hides the
                // whole strip.
                if (!subscribed) {
                    MarketQuoteHelper.isDetectingSpeed = true;
                    remindLayout.setVisibility(View.GONE);
                } else {
                    // canUnsubscribe is false while subscribeMessageType is in the list of switched-off
                    // types (see requestMsgSetting). So this passes true to take it out of that list,
                    // subscribing, and false to add it, unsubscribing.
                    changeSubscribe(!canUnsubscribe);
                }
            }
        });

        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null until a tick has set the text, so taps before then do nothing.
                StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean obj = (StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean) messageView.getTag();
                if (obj != null) {
                    // TouBaoNews stores the news id in url and the source in trackTtitle, so these
                    // become the detail page's id and title.
                    if (TextUtils.equals(obj.trackType, "TouBaoNews")) {
                        NewsInList newsInList = new NewsInList();
                        newsInList.m_nid = obj.url;
                        newsInList.m_title = obj.trackTtitle;
                        BaseRouteService.NewsDetailActivityIntentMe(context, newsInList);
                    } else if (TextUtils.equals(obj.trackType, "HKStockBlockTradingAnteriorDiscChangeMessage")) {
                        DialogHelper.showSimpleOneButtonTrackRemind(
                                v.getContext(),
                                obj.trackTtitle,
                                obj.trackMessage,
                                new DialogUtils.OnConfirmDialogListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                    } else {
                        //提醒dialog
                        showRemindDialog(v, obj);
                    }
                }
            }
        });
    }

    /**
     * 是否支持订阅功能的类型
     */
    public boolean isSubscribeType(String string) {
        // Only these four broker types qualify; BrokerHoldCarry has a confirm action but no
        // subscribe icon.
        if (TextUtils.equals(string, "BrokerHoldChange")) {
            return true;
        } else if (TextUtils.equals(string, "BrokerStoreChange")) {
            return true;
        } else if (TextUtils.equals(string, "BrokerHoldTransfer")) {
            return true;
        } else if (TextUtils.equals(string, "BrokerHoldStore")) {
            return true;
        }
        return false;
    }

    /**
     * Type of the entry shown last; written by each timer tick.
     */
    public String currentType;
    /**
     * Starts true. requestMsgSetting sets it false when subscribeMessageType is switched off, and each
     * finished changeSubscribe flips it.
     */
    public boolean canUnsubscribe = true;
    /**
     * True when the current type is a subscribe type; set by updateSubscribeIcon and read by the
     * icon click.
     */
    public boolean subscribed;
    /**
     * Message types held as Integer values; every read casts them to int.
     */
    public List msgSettingList = new ArrayList();

}
