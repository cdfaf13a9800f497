/*
 * Forwards EventBus events to a MyStockListFragment, mostly by refetching data or updating pushed
 * quotes. registerEventBus and unRegisterEventBus control when events arrive. ODS login events go
 * through an RxJava subject, so a burst of them produces a single refresh. That pipeline's
 * subscription is created once in init and kept in disposables. Most handlers act only while the
 * fragment is visible to the user.
 */
package com.ixnelia.watchlist.ui.view

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.ChangeMyStockEvent
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent
import com.velverio.market.module.base.event.EditStockFinishNewEvent
import com.velverio.market.service.stockSocket.event.StockHQZTEvent
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent
import com.ixnelia.option.core.event.ODSLoginSuccessEvent
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ClearableCompositeDisposable
import unnamed.DrawableUtils
import unnamed.MarketQuoteHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers as BackgroundScheduler
import io.reactivex.subjects.PublishSubject as EventSubject

class MyStockFragmentEventDelegate(private val myStockListFragment: MyStockListFragment,
                                   val groupType: String) {

    /**
     * Holds only the ODS-login subscription created in init. Nothing in this class adds it again
     * after clearDisposables.
     */
    private val disposables = ClearableCompositeDisposable()
    private val odsLoginSubject: EventSubject<ODSLoginSuccessEvent> = EventSubject.create()

    /**
     * debounce emits only after 800 ms with no new event, and throttleFirst then drops emissions
     * within 1 s of the last one passed. For example, events at 0, 300 and 500 ms give one refresh
     * at about 1300 ms, delivered on the main thread.
     */
    init {
        // ODS登录成功后获取全部数据
        odsLoginSubject
                .debounce(800, TimeUnit.MILLISECONDS)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .let { disposables.add(it.subscribe { myStockListFragment.getAllDataReceiveLoginEvent(8) }) }
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Hidden fragments skip the refetch, so a network change while the page is not visible
     * triggers nothing.
     */
    private fun reGetMyStockAllData() {
        if (myStockListFragment.isVisibleToUser) {
            myStockListFragment.startGetAllData(true, 9)
        }
    }

    //--------------------------------------event--------------------------------------//

    //改变皮肤
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        myStockListFragment.changeSkin()
    }

    //重新获取数据库数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDBEvent(event: ChangeMyStockEvent) {
        // Reloads the list from the database for every ChangeMyStockEvent, whatever the fragment's
        // visibility.
        LogUtil.v("onGetDBEvent", "onGetDBEvent$groupType")
        myStockListFragment.getDBMyStockList()
    }

    //网络数据重连事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(event: com.evdevan.comm.event.ReConnectSocketEvent) {
        LogUtils.d("网络连接重新订阅")
        reGetMyStockAllData()
    }

    //网络数据改变通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateEvent(event: com.evdevan.comm.event.NetIsAvailableEvent) {
        LogUtils.d("网络连接可用")
        reGetMyStockAllData()
    }

    /**
     * ODS接收到登陆成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onODSLoginSuccessEvent(event: ODSLoginSuccessEvent) {
        LogUtil.v("startGetAllData", "onODSLoginSuccessEvent")
        // Pushes into the debounced subject rather than calling the fragment directly, unlike the
        // RDS handler below.
        odsLoginSubject.onNext(event)
    }


    /**
     * RDS接收到登陆成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        // Refreshes at once on each RDS login, with no debounce or throttle.
        myStockListFragment.getAllDataReceiveLoginEvent(7)
    }

    /**
     * 接收到美股盘后数据推送
     */
    @Throws(CloneNotSupportedException::class)
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveUSPanHouData(event: StockSocketUSAfterEvent) {
        // Runs on an EventBus background thread. It reads the cached snapshot for the pushed stock
        // code and forwards it only when the group type passes isUsPositionOrAll.
        if (myStockListFragment.isVisibleToUser) {
            if (DrawableUtils.isUsPositionOrAll(groupType) ) {

                val stockDetailCache = MarketQuoteHelper.getInstance().getStockDetailCache(event.stockCode)
                val usPanHouSnapshotItemBean = stockDetailCache.snapshotItemBean


                // Snapshots with elemType 6 or 7 fall into the empty branch and are not passed to
                // the fragment.
                if (usPanHouSnapshotItemBean.elemType == 6 || usPanHouSnapshotItemBean.elemType == 7){

                }else{
                    myStockListFragment.updateUsPanDataReceiveEvent(usPanHouSnapshotItemBean)
                }

            }

        }
    }

    /**
     * 接收到stock推送 - 个股报价
     */
    @Throws(CloneNotSupportedException::class)
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiverPushData(event: com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent) {
        // Runs on a background thread, so parseStockPush is called off the main thread, and only
        // while the page is visible.
        if (!myStockListFragment.isVisibleToUser) {
            return
        }
        myStockListFragment.parseStockPush(event)
    }

    /**
     * 获取实时数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockHQZTEvent(event: StockHQZTEvent) {
        myStockListFragment.getCurrentDataByRDS()
    }
    /**
     * 分组成功回传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchListGroupDialogSuccessEvent(event: OnWatchListGroupDialogSuccessEvent) {
        //用户当前页处于当前页
        if (myStockListFragment.isVisibleToUser) {
            //如果移动分组成功,重新获取数据
            if (event.isGroupResultSuccessCallBack) {
                //重新获取股票最新信息
                myStockListFragment.startGetAllData(true, 10)
            }
        }

    }

    //编辑自选完成后按需刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchListGroupHttpMapEvent(event: EditStockFinishNewEvent) {
        // Ignores edits made for other group types. isNeedGetNet sets both the request flag and
        // the RDS flag to the same value.
        if (event.groupType == groupType) {
            myStockListFragment.needShowRequest = event.isNeedGetNet
            myStockListFragment.needUpdateRDS = event.isNeedGetNet
            if (event.isNeedGetDB) {
                myStockListFragment.getDBMyStockList()
            }
        }
    }

    fun registerEventBus() {
        // The isRegistered check keeps repeated calls from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        EventBus.getDefault().unregister(this)
    }
}
