/*
 * Shows one category of push messages, chosen by the integer extra "tp", as a list grouped under
 * time headers with newest groups first. initData reads the extras, sets the title and top-right
 * action, and wires a MultiTypeAdapter over items. It then renders any cached page from
 * MessageBadgeManager.pushDataCache at once and requests page 1. requestPushLog fetches pages of
 * 20 and hands each response to groupPushByDate, which appends a PushTimeBean header and its
 * PushMessageBean rows to items. Pull-to-refresh resets PAGE_INDEX to 1 and load-more increments
 * it. items and readPushIds are shared with the adapter and PushMessageBinder.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.personalandmessage.R;
import com.evdevan.comm.bean.SortChannelEvent;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.BaseRefreshRecycleViewActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.response.ResponsePushMessageBeanNew;
import com.ixnelia.personalandmessage.bean.PushMessageBean;
import com.ixnelia.personalandmessage.bean.PushTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MessageBadgeManager;
import unnamed.ObjectArrayList;
import unnamed.PushMessageBinder;
import unnamed.PushTimeViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PersonalPushListActivity extends BaseRefreshRecycleViewActivity {
    /**
     * Category key from the "tp" extra. It selects the title, top-right action, binder behaviour,
     * cache slot and request filter.
     */
    public int pushType;
    /**
     * Starts as "", but initData overwrites it with getStringExtra, which yields null when start3
     * did not put the extra.
     */
    public String lastTime = "";
    public MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter through setItems. It mixes header beans and message
     * beans, so every change to it needs a notify call.
     */
    public ObjectArrayList items = new ObjectArrayList();
    //已读消息ID列表
    public Set readPushIds = new HashSet<>();
    /**
     * Raw response entries accumulated across pages; cleared together with items when page 1
     * succeeds.
     */
    public List<ResponsePushMessageBeanNew.ListBean> messageList = new ArrayList<ResponsePushMessageBeanNew.ListBean>();
    /**
     * Text for the empty placeholder; initView sets a default and overrides it for price
     * reminders.
     */
    public String emptyText = "";
    /**
     * Zero means refreshEmptyState picks the day or night default drawable instead.
     */
    public int emptyIcon = 0;

    /**
     * 推送详情
     */
    public static void launch(Context mContext, int pushType, String lastTime) {
        // Delegates to start3 with the same arguments.
        start3(mContext, pushType, lastTime);
    }

    /**
     * Always puts "tp"; "lastTime" is put only when non-empty, so an empty value arrives as a
     * missing extra.
     */
    public static void start3(Context context, int pushType, String lastTime) {
        Intent intent = new Intent(context, PersonalPushListActivity.class);
        intent.putExtra("tp", pushType);
        if (!TextUtils.isEmpty(lastTime)) {
            intent.putExtra("lastTime", lastTime);
        }

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    private void initView() {
        // Default empty text is set first, so every branch below that does not override it keeps
        // it.
        emptyText = context.getString(R.string.zanwuxiangguanshuju);
        // Only the price-reminder category gets a delete-all click handler here; it calls
        // clearAllPush.
        if (pushType == MessageBadgeManager.STOCK_PRICE_REMIND) {
            setTitle(getString(R.string.stock_price_remind));
            emptyText = getString(R.string.zan_wu_gu_jia_ti_xing);
            btn_deleteall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllPush();
                }
            });
        } else if (pushType == MessageBadgeManager.MESSAGE_XGTX) {
            setTitle(getString(R.string.message_center_xgtx));
        } else if (pushType == MessageBadgeManager.MESSAGE_ZGTTS) {
            setTitle(getString(R.string.message_center_zgtts));
        } else if (pushType == MessageBadgeManager.STOCK_NOTICE) {
            setTitle(getString(R.string.stock_notice));
        } else if (pushType == MessageBadgeManager.EVERYDAY_PUSH) {
            setTitle(getString(R.string.everyday_push));
        } else if (pushType == MessageBadgeManager.DAXINXIAOMISHU) {
            setTitle(getString(R.string.daxinxiaomishu));
        } else if (pushType == MessageBadgeManager.JIE_JIN_TI_XING) {
            setTitle(getString(R.string.jie_jin_ti_xing));
        } else if (pushType == MessageBadgeManager.SHU_JU_BAO_GAO) {
            setTitle(getString(R.string.shu_ju_bao_gao));
        } else if (pushType == MessageBadgeManager.XI_TONG_TONG_ZHI) {
            setTitle(getString(R.string.xi_tong_tong_zhi));
        } else if (pushType == MessageBadgeManager.DAVDONGTAI) {
            setTitle(getString(R.string.davdongtai));
        } else if (pushType == MessageBadgeManager.ANPAN_MINGXI_TIXING) {
            setTitle(getString(R.string.anpanmingxitixing));
        } else if (pushType == MessageBadgeManager.ANPAN_TIXING) {
            setTitle(getString(R.string.anpantixing));
        } else if (pushType == MessageBadgeManager.PEISHOU_JIEGUO_TONGZHI) {
            setTitle(getString(R.string.peishoujieguotongzhi));
        } else if (pushType == MessageBadgeManager.ZHONGQIAN_YUCE) {
            setTitle(getString(R.string.zhongqianyuce));
        } else if (pushType == MessageBadgeManager.UPDATE_STATUS) {
            setTitle(getString(R.string.update_status));
        } else if (pushType == MessageBadgeManager.XINGU_DIANPU_TUXINGU) {
            setTitle(getString(R.string.xingudianpyituxingu));
        } else if (pushType == MessageBadgeManager.MAZHANEDU_TIXING) {
            setTitle(getString(R.string.mazhanedutixing));
        } else if (pushType == MessageBadgeManager.TRADERING_TIPS) {
            setTitle(getString(R.string.traderingtips));
        } else if (pushType == MessageBadgeManager.ARK_TUISONG) {
            setTitle(getString(R.string.arktuisong));
        } else if (pushType == MessageBadgeManager.CHIGU_YIDONG_TIXING) {
            setTitle(getString(R.string.chiguyidongtixing));
        } else if (pushType == MessageBadgeManager.MARKET_YIDONGLEIDA) {
            setTitle(getString(R.string.market_yidongleida));
        } else if (pushType == MessageBadgeManager.ZHIBO_TIS) {
            setTitle(getString(R.string.zhibotis));
        } else if (pushType == MessageBadgeManager.JIAOYI_ZHUIZONG) {
            setTitle(getString(R.string.jiaoyizhuizong));
        } else if (pushType == MessageBadgeManager.SAOHUO_ZAPAN) {
            setTitle(getString(R.string.saohuozapan));
        } else if (pushType == MessageBadgeManager.JIGOU_ZHUIZONG) {
            setTitle(context.getResources().getString(R.string.ji_gou_zhui_zong));
        } else if (pushType == MessageBadgeManager.QIYE_HAOTIXING) {
            setTitle(context.getResources().getString(R.string.qiyehaotixing));
        } else if (pushType == MessageBadgeManager.JIGOU_HAOTIXING) {
            setTitle(context.getResources().getString(R.string.jigouhaotixing));
        } else if (pushType == MessageBadgeManager.DINGDAN_XIAOXI) {
            setTitle(context.getResources().getString(R.string.dingdanxiaoxi));
        } else if (pushType == MessageBadgeManager.JIAMI_HUOBI_FTUISONG) {
            setTitle(context.getResources().getString(R.string.jiamihuobietftuisong));
        } else if (pushType == MessageBadgeManager.AN_XIWEI_TONGJI) {
            setTitle(context.getResources().getString(R.string.an_xiwei_tongji));
        }

        // Runs after the title so the right-hand action is set up for the same pushType.
        setupTopRightAction();
    }


    /**
     * Two categories show the right-hand text label. Price reminders hide the right image and open
     * PersonSetPriceAlertActivity. AN_XIWEI_TONGJI routes through openReminderOrAddValue. Other
     * types leave the bar unchanged.
     */
    public final void setupTopRightAction() {
        if (pushType == MessageBadgeManager.STOCK_PRICE_REMIND) {
            topTitleview.setRightImage(R.drawable.personal_more);
            topTitleview.setRightVisibility(View.GONE);
            topTitleview.tv_right_title.setText(getResources().getString(R.string.wo_de_ti_xing));
            topTitleview.tv_right_title.setVisibility(View.VISIBLE);
            topTitleview.tv_right_title.setTextColor(context.getResources().getColor(R.color.roe_vertical_dash_color));
            topTitleview.tv_right_title.setOnClickListener(this::openPriceAlertSetting);
        } else if (pushType == MessageBadgeManager.AN_XIWEI_TONGJI) {
            topTitleview.tv_right_title.setText(getResources().getString(R.string.wo_de_ti_xing));
            topTitleview.tv_right_title.setVisibility(View.VISIBLE);
            topTitleview.tv_right_title.setTextColor(context.getResources().getColor(R.color.roe_vertical_dash_color));
            topTitleview.tv_right_title.setOnClickListener(this::openReminderOrAddValue);
        }

    }

    /**
     * Shows the no-data placeholder only when items is empty; otherwise removes any placeholder so
     * the list is visible.
     */
    public final void refreshEmptyState() {
        if (items.isEmpty()) {
            if (emptyIcon == 0) {
                if (BaseConfig.IS_NIGHT_SKIN) {
                    showBlankView(NODATA, emptyText, R.drawable.base_empty_notify_dark);
                } else
                    showBlankView(NODATA, emptyText, R.drawable.base_empty_notify_light);
            } else {
                showBlankView(NODATA, emptyText, emptyIcon);
            }
        } else {
            removeBlankView();
        }
    }

    /**
     * An error shows the no-signal placeholder only when nothing is on screen. If earlier rows
     * exist they stay visible and the placeholder is removed.
     */
    public final void showErrorState() {
        if (items.isEmpty()) {
            if (BaseConfig.IS_NIGHT_SKIN) {
                showBlankView(FAILURE, "", R.drawable.base_error_no_signal_dark);
            } else
                showBlankView(FAILURE, "", R.drawable.base_error_no_signal_light);
        } else {
            removeBlankView();
        }
    }

    public final void openPriceAlertSetting(View v) {
        Intent intent = new Intent();
        intent.setClass(context, PersonSetPriceAlertActivity.class);
        context.startActivity(intent);
    }

    /**
     * Chooses the reminder screen or the add-value screen from FullTickConfig.isFullTick().
     */
    public final void openReminderOrAddValue(View v) {
        if (FullTickConfig.isFullTick())
            BaseRouteConfig.startMessageMyReminderActivity();
        else {
            BaseRouteService.MyAddValueServiceActivityIntentByFullTick(this, context);
        }
    }

    /**
     * Builds display beans from one response page and groups them by their timestamp with seconds
     * stripped. Groups are sorted newest first and appended to items. For example, two messages
     * with the same minute key share one header, and their order inside the group follows the
     * response order.
     */
    public final void groupPushByDate(ResponsePushMessageBeanNew.DataBean dataBean) {

        // A null page, such as a cache miss in initData, returns without touching items or the
        // blank view.
        if (dataBean == null)
            return;
        Map<String, ArrayList<PushMessageBean>> groupMap = new HashMap<>();

        // Each entry's Extras is read directly, so every listed entry is expected to carry one.
        for (ResponsePushMessageBeanNew.ListBean listBean : dataBean.list) {
            ResponsePushMessageBeanNew.ExtrasBean extrasBean = listBean.Extras;

            String createTime = listBean.Createdate;
            String title = listBean.Title;
            String desc = listBean.Alert;
            // The whole Extras object is serialized to JSON and kept on the bean alongside the
            // picked fields.
            String jsonAll = BaseService.getInstance().beanToJson(listBean.Extras);
            String tp = extrasBean.tp;
            // Falls back to the extras' dtitle when the top-level Title is empty.
            if (TextUtils.isEmpty(title)) {
                title = extrasBean.dtitle;
            }

            // A non-empty extras detail takes precedence over Alert as the description.
            if (!TextUtils.isEmpty(extrasBean.detail)) {
                desc = extrasBean.detail;
            }
            String pushId = extrasBean.pushid;
            boolean isReaded = readPushIds.contains(pushId);

            String dateTime = "";
            // An entry with no Createdate gets the key "", so all such entries fall into one
            // group.
            if (!TextUtils.isEmpty(createTime)) {
                dateTime = JDate.dateRemoveSecond(createTime);
            }

            PushMessageBean message = new PushMessageBean(pushId, dateTime, title, desc, tp, jsonAll, isReaded);
            if (groupMap.containsKey(dateTime)) {
                ArrayList<PushMessageBean> list = groupMap.get(dateTime);
                list.add(message);
            } else {
                ArrayList<PushMessageBean> list = new ArrayList<>();
                list.add(message);
                groupMap.put(dateTime, list);
            }
        }

        // HashMap iteration order is undefined, so entries are copied out to be sorted explicitly.
        List<Map.Entry<String, ArrayList<PushMessageBean>>> sortedList = new ArrayList<>(groupMap.entrySet());

        // 按时间倒序排列
        Collections.sort(sortedList, new Comparator<Map.Entry<String, ArrayList<PushMessageBean>>>() {
            @Override
            public int compare(Map.Entry<String, ArrayList<PushMessageBean>> s1, Map.Entry<String, ArrayList<PushMessageBean>> s2) {
                long time1 = JDate.dateTimeToMillis(s1.getKey(), "yyyy-MM-dd HH:mm");
                long time2 = JDate.dateTimeToMillis(s2.getKey(), "yyyy-MM-dd HH:mm");
                return Long.valueOf(time2).compareTo(Long.valueOf(time1));
            }
        });

        // Appends rather than replaces, so a fresh load relies on the caller clearing items first,
        // as the page-1 path does.
        for (Map.Entry<String, ArrayList<PushMessageBean>> entry : sortedList) {
            items.add(new PushTimeBean(entry.getKey()));
            ArrayList<PushMessageBean> commonPushMessageBeans = entry.getValue();
            items.addAll(commonPushMessageBeans);
        }
        // One full notify after the bulk append, then the placeholder is reconciled with the new
        // contents.
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    /**
     * 从网络获取推送消息
     */
    public final void requestPushLog(int pageIndex) {
        // Requests page pageIndex with a page size of 20, filtered by pushType and lastTime; the
        // size matches the end-of-data check below.
        HomeService.getInstance().getPushSendLog(AccountUtils.getRequestSmart(context), 0, pushType, lastTime, pageIndex, 20, "", new BaseCallBack<com.velverio.market.service.home.response.ResponsePushMessageBeanNew>() {
            @Override
            public void onFailure(int errCode, String message, String jsonDetail) {
                // A failed load-more that is still the current page rolls PAGE_INDEX back, so the
                // next pull retries it. For example, if page 3 fails, PAGE_INDEX goes back to 2
                // and the next pull asks for 3 again. Page 1 is never decremented.
                if (pageIndex > 1 && PAGE_INDEX == pageIndex) {
                    PAGE_INDEX--;
                }
                showErrorState();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                closeLoading();
            }

            @Override
            public void onSuccess(com.velverio.market.service.home.response.ResponsePushMessageBeanNew responsePushMessageBeanNew) {
                refreshLayout.finishRefresh();
                closeLoading();
                // Null when the response has no data; it is only used inside the data != null
                // branch below.
                List<ResponsePushMessageBeanNew.ListBean> netDataList = responsePushMessageBeanNew.data != null ? responsePushMessageBeanNew.data.list : null;
                // On page 1 the cached rows shown by initData are dropped and the raw data, even
                // if null, is stored as the cache for this pushType.
                if (pageIndex == 1) {
                    //下拉刷新
                    items.clear();
                    messageList.clear();
                    adapter.notifyDataSetChanged();
                    MessageBadgeManager.pushDataCache.put(pushType, responsePushMessageBeanNew.data);
                }
                if (responsePushMessageBeanNew.data != null) {
                    groupPushByDate(responsePushMessageBeanNew.data);
                    messageList.addAll(netDataList);
                    int count = netDataList.size();
                    // A short page means no more data; SmartRefreshLayout's finishLoadMore(delay,
                    // success, noMoreData) then disables further loading. For example, 12 entries
                    // end paging, while 20 keep load-more enabled.
                    if (count < 20) {
                        refreshLayout.finishLoadMore(300, true, true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // With no data the no-data placeholder is shown directly, without checking
                    // whether items is empty.
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        showBlankView(NODATA, "", R.drawable.base_empty_nodata_dark);
                    } else {
                        showBlankView(NODATA, "", R.drawable.base_empty_nodata_light);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        pushType = intent.getIntExtra("tp", 0);
        lastTime = intent.getStringExtra("lastTime");
        // Must follow reading pushType, since every branch in initView keys on it.
        initView();
        adapter = new MultiTypeAdapter();
        // The binder gets the same readPushIds set that groupPushByDate consults.
        adapter.register(PushMessageBean.class, new PushMessageBinder(pushType, context, readPushIds));
        adapter.register(PushTimeBean.class, new PushTimeViewBinder());
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Backgrounds depend on both the night-skin flag and isIxneLia8(), giving four colour
        // combinations.
        if (BaseConfig.IS_NIGHT_SKIN) {
            btn_deleteall.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            if (BaseConfig.isIxneLia8()) {
                rl_main.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.color_night_bg));
                refreshLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.color_night_bg));
            } else {
                rl_main.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_click_color));
                refreshLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.night_base_item_click_color));
            }
        } else {
            if (BaseConfig.isIxneLia8()) {
                rl_main.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_white));
                refreshLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.jyb_base_white));
            } else {
                rl_main.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.color_F9F9F9));
                refreshLayout.setBackgroundColor(context.getResources().getColor(com.evdevan.comm.R.color.color_F9F9F9));
            }
        }

        // The loading view shows until the first request finishes. In the meantime, cached data
        // for this pushType is rendered immediately and then replaced when page 1 succeeds.
        showLoading();
        if (MessageBadgeManager.pushDataCache != null) {
            ResponsePushMessageBeanNew.DataBean dataBean = (ResponsePushMessageBeanNew.DataBean) MessageBadgeManager.pushDataCache.get(pushType);
            groupPushByDate(dataBean);
        }
        requestPushLog(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SortChannelEvent event) {
        // Closes this screen, sets the main tab's news-pager flag, and restarts the main activity
        // with code 15.
        if (event != null) {
            finish();
            MainTabActivity.NEED_JUMP_NEWS_VIEWPAGER = true;
            MarketActivityStartUtils.startMainActivityByWhat(this, 15);
        }
    }

    @Override
    public void pullToLoadMore(RefreshLayout layout) {
        // Increments before requesting; the failure handler undoes it for pages above 1.
        PAGE_INDEX++;
        requestPushLog(PAGE_INDEX);
    }

    @Override
    public void pullToRefresh(RefreshLayout layout) {
        // Refresh always restarts from page 1, whose success clears items before appending.
        PAGE_INDEX = 1;
        refreshLayout.R(false);
        requestPushLog(PAGE_INDEX);
    }

    public void clearAllPush() {
        // Sends a clear request with "pts" and the current user id. A success reloads page 1,
        // which replaces the list, while a failure leaves the screen unchanged.
        HomeService.getInstance().clearPushInfo(AccountUtils.getRequestSmart(context), "pts", AccountUtils.getUserId(context), new BaseCallBack<com.evdevan.comm.http.BaseResponseBean>() {
            @Override
            public void onFailure(int errCode, String message, String jsonDetail) {

            }

            @Override
            public void onSuccess(com.evdevan.comm.http.BaseResponseBean baseResponseBean) {
                requestPushLog(1);
            }
        });
    }
}
