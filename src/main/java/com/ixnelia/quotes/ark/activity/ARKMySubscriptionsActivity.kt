/*
 * Shows the signed-in user's ARK subscriptions in a sortable table: a tap on a row opens stock
 * detail, and a tap on the row's icon toggles its subscription. Rows come from the view model's
 * subscriptions list LiveData. Each fetch sends the current sortType and sortField, and a header
 * tap overwrites them. The observer copies each list it receives into subscriptionsListItems,
 * which backs the table and the click handlers. A toggle stores the tapped row in
 * pendingSubscribeVo before calling changeSubscribe. The result observer then finds that row by
 * identity and flips it in place, or fetches the list again if the row is gone.
 */
package com.ixnelia.quotes.ark.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.velverio.market.databinding.BaseTableviewFourItemTwolineBinding
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.response.ARKSubscriptionsList
import com.ixnelia.quotes.ark.viewmodel.ARKMySubscriptionsViewModel
import com.ixnelia.quotes.databinding.ArkMySubscriptionsActivityBinding
import unnamed.LoginNavigator
import unnamed.bindRefresh

/**
 *
 *    ClassName: ARKMySubscriptionsActivity
 *    Description: 我的ARK订阅
 */
class ARKMySubscriptionsActivity : BaseVMActivity<ARKMySubscriptionsViewModel, ArkMySubscriptionsActivityBinding>(R.layout.ark_my_subscriptions_activity) {
    /**
     * Sent to changeSubscribe as subscribeType: 1 when the row is already subscribed and should be
     * cancelled, 0 when it should be added.
     */
    private val SUBSCRIPTIONS_TYPE_CANCLE = 1
    private var SUBSCRIPTIONS_TYPE_ADD = 0
    /**
     * Shared by the adapter and both click handlers. It is cleared and refilled only when a
     * response has rows, so an empty response leaves the old rows here behind the empty view.
     */
    private val subscriptionsListItems = ArrayList<IBaseTableViewItemEntity>()
    /**
     * Held between the changeSubscribe call and its result.
     */
    private var pendingSubscribeVo: ARKSubscriptionsList.ArkUserSubscribeVo? = null
    /**
     * Set in initData and replaced on a header tap. Every later fetch sends these values, so
     * refreshes keep the chosen order.
     */
    private var sortField = 0
    private var sortType = 0


    /**
     * The observers are registered here. The first fetch comes from onResume, so its data already
     * has somewhere to go.
     */
    override fun initData() {
        sortField = mViewModel.DATE_SORTTYPE_DOWN
        sortType = mViewModel.HK_SORT_TYPE_DESC
        initObserver()
    }

    override fun initView() {
        ChangeSkinUtils.getInstance().setFFFFFFTo141A26(mBinding.updateTimeText, BaseConfig.IS_NIGHT_SKIN)
        initRecycleView()
    }

    private fun initRecycleView() {
        val tableView = mBinding.tableView
        //设置空视图
        val baseLoadingEmptyView = tableView.getBaseLoadingEmptyView()
        // Ties the loading, empty and error states to the table's recycler so they can replace its
        // rows.
        baseLoadingEmptyView.bindView(tableView.getRecyclerViewItem())
        baseLoadingEmptyView.setEmptyView(ContextCompat.getDrawable(baseLoadingEmptyView.context,
            if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_empty_subscription_dark else R.drawable.base_empty_subscription_light))

        tableView.addMoveItemLayout(R.layout.base_tableview_four_item_twoline)
        // The header tap stores the new sort state, re-sorts the list value already held, and
        // shows loading. No fetch is made here.
        tableView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(ARKMySubscriptionsViewModel().getTopTitListData()) { t ->
            sortType = t.sortType
            sortField = t.sortDir
            mViewModel.sortCompareList(mViewModel.getARKSubscriptionsList().value, sortType, sortField)
            tableView.showLoading()
        }
        onMbindViewHolder(tableView)
        // Pull-to-refresh fetches again with the stored sort state.
        tableView.bindRefresh { getNetWorkData() }
        tableView.setOnItemClickListener { position, t ->
            val arkUserSubscribeVo = t as ARKSubscriptionsList.ArkUserSubscribeVo
            val jybStockCode = arkUserSubscribeVo.jybStockCode
            val firstItemName = arkUserSubscribeVo.firstItemName
            // Rows with no code can't be opened and only show a toast. Otherwise the code's first
            // character becomes m_type, so a code "X123" opens with type "X".
            if (TextUtils.isEmpty(jybStockCode)) {
                JToast.toastCenter(tableView.context.getString(R.string.zanbuzhichichakan))
            } else {
                val substring = jybStockCode.substring(0, 1)
                val itemBaseInfo = ItemBaseInfo().apply {
                    m_itemcode = jybStockCode
                    m_name = firstItemName
                    m_type = substring
                }
                MarketActivityStartUtils.startStockDetailActivity(tableView.context, tableView.context.getString(R.string.fen_xi),
                    itemBaseInfo, 1)
            }
        }
        //关注/取消关注
        tableView.setOnItemFirstContainerIconClickListener { position, t ->
            LoginNavigator.runAfterLogin(tableView.context) {
                // position indexes subscriptionsListItems, which holds the same rows the table was
                // given.
                val vo = subscriptionsListItems.get(position)
                val arkUserSubscribeVo = vo as ARKSubscriptionsList.ArkUserSubscribeVo
                // Loading stays on screen until the result observer calls showSuccess.
                tableView.getBaseLoadingEmptyView().showLoading()
                val jybStockCode = arkUserSubscribeVo.jybStockCode
                val subscribeType = if (arkUserSubscribeVo.isSubscribe) SUBSCRIPTIONS_TYPE_CANCLE else SUBSCRIPTIONS_TYPE_ADD
                // The tapped row is kept so the result observer can find and flip that same row
                // wherever it now sits.
                pendingSubscribeVo = arkUserSubscribeVo
                // mUid comes from the base class. A null value is sent as "".
                mViewModel.changeSubscribe(jybStockCode, subscribeType, mUid ?: "", position)
            }
        }
    }

    private fun onMbindViewHolder(tableView: BaseTableCustomRecycleView) {
        // Runs for each visible row. The direction text, its colour and the fallback style are all
        // set on every bind, because bindings get reused.
        tableView.onBind { position, item: ARKSubscriptionsList.ArkUserSubscribeVo, itemBind: BaseTableviewFourItemTwolineBinding ->
            itemBind.apply {
                isNight = BaseConfig.IS_NIGHT_SKIN
                dateText.text = item.subscribeDate.toNotNullText2()
                valueText.text = JNumber.formatBigNumKeepTwo(item.value)
                proportionText.text = item.proportion.formatKeepTwoDecimal("%")
                if (!TextUtils.isEmpty(item.direction)) {
                    val context = directionText.context
                    // The match ignores case, so "BUY" and "buy" both give the buy label in red.
                    // Any other non-empty value gives the sell label.
                    val val1 = item.direction.equals("buy", ignoreCase = true);
                    if (val1){
                        directionText.text = toStr(R.string.trade_mairu)
                    }else{
                        directionText.text = toStr(R.string.trade_maichu)
                    }
                    var color = if(val1){ R.color.color_F54346 } else { R.color.jyb_base_color_308 }
                    directionText.setTextColor(ContextCompat.getColor(context, color))
                } else {
                    directionText.text = "--"
                    ChangeSkinUtils.getInstance().setBaseA6A9B6Color(directionText, BaseConfig.IS_NIGHT_SKIN)
                }
                // Shares are formatted together with the stock code.
                sharesText.text = item.shares.toFormatBigNumKeepTwo2(item.jybStockCode)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A fetch runs on every resume, so the list is current again after the user returns from
        // stock detail.
        getNetWorkData()
    }

    private fun getNetWorkData() {
        mViewModel.getSubscription(AccountUtils.getUserId(), sortType, sortField)
    }

    private fun initObserver() {
        mViewModel.getARKSubscriptionsList().observe(this) {
            mBinding.apply {
                // Both refresh indicators are stopped on every emission, whether or not it
                // succeeded.
                tableView.finishRefresh()
                tableView.finishLoadMore()
                // A null value means the fetch failed and the error view is shown. A non-null
                // value always updates the time text, even when the list is empty.
                if (it != null) {
                    //更新时间
                    updateTimeText.text = toStr(R.string.update_time) + " " + JDate.getBackslashedDate(it.updateDate).toNotNullText2()
                    if (it.arkUserSubscribeVos.isNotEmpty()) {
                        subscriptionsListItems.clear()
                        tableView.getBaseLoadingEmptyView().showSuccess()
                        subscriptionsListItems.addAll(it.arkUserSubscribeVos)
                        tableView.setItemListData(subscriptionsListItems)
                    } else {
                        tableView.getBaseLoadingEmptyView().showEmpty2("")
                    }
                } else {
                    tableView.getBaseLoadingEmptyView().showError()
                }
            }
        }
        mViewModel.getSubscriptionsResult_2().observe(this) { result ->
            val position = subscriptionsListItems.indexOfFirst { it === pendingSubscribeVo }
            if (result.data == 1 && position < 0) getNetWorkData()
            // Only result.data == 1 changes the row. The flip happens locally, and only that
            // position is rebound.
            if (result.data == 1 && position >= 0) {
                val vo = subscriptionsListItems.get(position)
                val arkUserSubscribeVo = vo as ARKSubscriptionsList.ArkUserSubscribeVo
                arkUserSubscribeVo.isSubscribe = !arkUserSubscribeVo.isSubscribe
                mBinding.apply {
                    val recyclerViewAdapter = tableView.getRecyclerViewItem().adapter
                    recyclerViewAdapter?.notifyItemChanged(position)
                    // Posted so it runs after the rebind is queued. The row then takes the
                    // header's horizontal scroll offset and stays lined up with the other columns.
                    tableView.post {
                        tableView.recycleViewScrollTo(false, tableView.getScrollviewHeader().scrollX)
                    }
                    JToast.toastCenter(tableView.context, toStr(if (arkUserSubscribeVo.isSubscribe) R.string.ark_subscribe_tips else R.string.yiquxiaodingyue))
                }
            }
            // Runs for every result, success or not, and clears the loading view shown at the tap.
            mBinding.tableView.getBaseLoadingEmptyView().showSuccess()
        }

    }

    companion object {
        /**
         * 跳转到订阅界面
         */
        @JvmStatic
        fun intentMe(context: Context) {
            // Starts the screen with no extras, since it needs nothing but the account.
            context.startActivity(Intent(context, ARKMySubscriptionsActivity::class.java))
        }

    }
}
