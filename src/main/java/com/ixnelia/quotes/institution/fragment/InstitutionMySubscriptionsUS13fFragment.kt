/*
 * Shows the user's subscribed institutions as a paged, pull-to-refresh list and lets each row be
 * subscribed or unsubscribed in place. initData shows the loading view, attaches the two
 * view-model observers and requests page 1. Refresh resets pageNo and load-more increments it
 * before calling getNetWorkData. onSubscriptionsLoaded reads that same pageNo to choose between
 * replacing and appending rows, so it assumes each result answers the most recent request. A star
 * click sends changeSubscribe with the row's adapter position, and onSubscribeResult uses that
 * position to flip the row's flag and rebind it.
 */
package com.ixnelia.quotes.institution.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JToast
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.setTextSizeDp
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsUs13fFragmentBinding
import com.ixnelia.quotes.databinding.InstitutionStarHoldListItemBinding
import com.ixnelia.quotes.institution.entity.InstitutionMySubscriptionsResponse
import com.ixnelia.quotes.institution.entity.SubscriptionsResult
import com.ixnelia.quotes.institution.viewmodel.InstitutionMySubscriptionsModel

import kotlin.math.roundToInt
import kotlin.jvm.JvmStatic

/**
 *  docs {
 *      - 美股13F的我的订阅
 *  }
 */
class InstitutionMySubscriptionsUS13fFragment : BaseVMFragment<InstitutionMySubscriptionsModel, InstitutionMySubscriptionsUs13fFragmentBinding>(R.layout.institution_my_subscriptions_us13f_fragment) {

    /**
     * Type codes for changeSubscribe, chosen in onSubscribeClick: 1 adds a subscription and 2
     * cancels it.
     */
    val SUBSCRIPTIONS_TYPE_ADD = 1
    val SUBSCRIPTIONS_TYPE_CANCLE = 2

    /**
     * Sent as the page size with every getMySubscription request.
     */
    val pageSize = 20

    /**
     * Page number, starting at 1. Load-more raises it before requesting, and refresh puts it back
     * to 1. onSubscriptionsLoaded lowers it when a later page comes back null or empty, so the
     * next load-more asks for the same page number again.
     */
    var pageNo = 1

    /**
     * An unset value is sent as an empty string in both the list request and the subscribe
     * request.
     */
    private var mUid: String? by argumentNullable()

    companion object {
        @JvmStatic
        fun newInstance(mUid: String): InstitutionMySubscriptionsUS13fFragment {
            // The uid is assigned through the argumentNullable delegate right after construction,
            // before the fragment is used.
            return InstitutionMySubscriptionsUS13fFragment().apply {
                this.mUid = mUid
            }
        }
    }

    override fun onFirstUserVisible() {
    }

    override fun initView() {
        initList()
        initRefresh()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading state stays up until onSubscriptionsLoaded calls showSuccess or showEmpty.
        mBinding.refreshRecycleView.getBaseLoadingEmptyView()?.showLoading()
        initObserver()
        getNetWorkData()
    }

    private fun initList() {
        mBinding.refreshRecycleView.mRecycleView.run {
            // With no item animator, notifyItemChanged in onSubscribeResult redraws the star
            // without a change animation.
            itemAnimator = null
            linear().setup {
                setupRecyceView(this, it)
            }
        }
    }

    private fun initObserver() {
        mViewModel.run {
            //订阅列表的观察
            mySubscriptionsList_2.observe(this@InstitutionMySubscriptionsUS13fFragment, Observer {
                onSubscriptionsLoaded(it)
            })
            //订阅接口的观察
            subscriptionsResult_2.observe(this@InstitutionMySubscriptionsUS13fFragment, Observer {
                onSubscribeResult(it)
            })
        }
    }

    private fun initRefresh() {
        mBinding.refreshRecycleView.getRefreshLayout().apply {
            onRefreshLoadMoreListener({
                onRefresh()
            }, {
                onLoadMore()
            })
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // Example: pages 1 and 2 are shown, so this requests page 3. If page 3 is empty, pageNo
        // drops back to 2, and the next load-more requests page 3 again.
        pageNo++
        getNetWorkData()
    }

    /**
     * 下拉刷新回调
     */
    private fun onRefresh() {
        // With pageNo at 1, onSubscriptionsLoaded replaces the models instead of appending to
        // them.
        pageNo = 1
        getNetWorkData()
    }

    // 网络请求
    private fun getNetWorkData() {
        mViewModel.getMySubscription(mUid ?: "", pageNo, pageSize)
    }

    /**
     * 配置适配器
     */
    private fun setupRecyceView(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Only OutVo rows are registered, and each one is bound by bindHoldItem.
        adapter.addType<InstitutionMySubscriptionsResponse.DataX.OutVo>(R.layout.institution_star_hold_list_item)
        adapter.onBind {
            bindHoldItem(this)
        }
    }

    /**
     * 持仓
     */
    private fun bindHoldItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<InstitutionMySubscriptionsResponse.DataX.OutVo>()
        val binding = holder.getBinding<InstitutionStarHoldListItemBinding>()

        // Set on every bind, so a recycled row follows the current skin setting.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        //----------------------------name
        val nameStr = (if (model.holdDateStr.isBlank()) {
            ""
        } else {
            model.holdDateStr
        }) + " | " + model.nameCn
        binding.tvName.text = nameStr

        //----------------------------add sub
        binding.tvAdd.text = getStr(R.string.zengchi)
        // numberRise and numberFall drive both the ratio bar and the two count labels, each label
        // with the same suffix string.
        binding.riseFallRatioView.setup(model.numberRise, model.numberFall)
        binding.tvAddNum.text = model.numberRise.toString() + toStr(R.string.jia)
        binding.tvSubNum.text = model.numberFall.toString() + toStr(R.string.jia)

        //----------------------------core stock list
        addChildHoldList(model.corePositionStockList, binding.llCoreStar, binding.llCoreStarStock, holder.context, true)

        //----------------------------increase stocklist
        addChildHoldList(model.increaseStockList, binding.llIncreaseStar, binding.llAddStockStock, holder.context, false)

        //机构名称适配
        binding.tvName.setTextSizeDp(15f)
        // The name is measured at the 15dp size set just above, so the comparison below always
        // uses the 15dp rendering.
        val measureTextWidth = binding.tvName.paint.measureText(nameStr)
        // The underline width is capped at 146dp. Text measuring wider than 146dp gives a 146dp
        // line and a 13dp font. Narrower text gives a line exactly as wide as the text and keeps
        // 15dp.
        val width = if (measureTextWidth.roundToInt() >= 146.dp) {
            146.dp
        } else {
            measureTextWidth.roundToInt()
        }
        //动态设置横线的长度
        binding.viewBottomLine.layoutParams = binding.viewBottomLine.layoutParams.apply {
            this.width = width
        }
        binding.tvName.setTextSizeDp(if (measureTextWidth.roundToInt() >= 146.dp) {
            13f
        } else {
            15f
        })
        LogUtils.d("binding.viewBottomLine " + binding.viewBottomLine.width)

        //----------------------------btn
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.tvAdd.background = AppCompatResources.getDrawable(holder.context, R.drawable.base_round_red_shape_night)
            binding.tvSub.background = AppCompatResources.getDrawable(holder.context, R.drawable.base_round_blue_shape_night)
        } else {
            binding.tvAdd.background = AppCompatResources.getDrawable(holder.context, R.drawable.base_round_red_shape)
            binding.tvSub.background = AppCompatResources.getDrawable(holder.context, R.drawable.base_round_blue_shape)
        }

        //----------------------------切换星标
        binding.imageStar.visible()
        // isSubscribe is flipped locally by onSubscribeResult, and the rebind that follows swaps
        // this icon.
        if (model.isSubscribe) {
            binding.imageStar.setImageResource(R.drawable.icon_is_subscribe)
        } else {
            binding.imageStar.setImageResource(R.drawable.icon_no_subscribe)
        }
        val containerView = binding.imageStar
        // The row position is read from the holder only when the star is clicked, not when the row
        // is bound.
        containerView.setOnClickListener {
            onSubscribeClick(model, holder, it)
        }

        //----------------------------selcet
        binding.rootLayout.setOnClickListener {
            onInstitutionClick(holder, model, it)
        }
    }

    /**
     * 点击机构item的跳转
     */
    private fun onInstitutionClick(holder: BindingAdapter.BindingViewHolder, vo: InstitutionMySubscriptionsResponse.DataX.OutVo, it: View) {
        US13FMainActivity.intentMe(holder.context, vo.institutionId.toString(), vo.nameCn)
    }

    /**
     * 订阅或者取消订阅
     */
    private fun onSubscribeClick(vo: InstitutionMySubscriptionsResponse.DataX.OutVo, holder: BindingAdapter.BindingViewHolder, it: View) {

        // This loading overlay is dismissed by onSubscribeResult, which calls showSuccess whatever
        // the result value is.
        mBinding.refreshRecycleView.getBaseLoadingEmptyView()?.showLoading()

        val subId = vo.institutionId

        // The request type comes from the row's current state: a subscribed row sends cancel (2),
        // any other row sends add (1).
        val type = if (vo.isSubscribe) {
            SUBSCRIPTIONS_TYPE_CANCLE
        } else {
            SUBSCRIPTIONS_TYPE_ADD
        }
        // The adapter position travels with the request and returns in
        // SubscriptionsResult.itemPositon, which tells onSubscribeResult which row to update.
        mViewModel.changeSubscribe(subId, type, mUid ?: "", holder.modelPosition)
    }

    /**
     * 添加明细
     */
    private fun addChildHoldList(stockList: List<Any>?, parentLayout: RelativeLayout, parentListLayout: LinearLayout, context: Context, isCore: Boolean) {

        // Rows are recycled, so stock views from an earlier binding must be cleared before new
        // ones are added.
        parentListLayout.removeAllViews()
        // The whole section is hidden when the list is null or empty.
        parentLayout.setVisible(!stockList.isNullOrEmpty())
        var index = 0
        stockList?.forEach {

            // At most two core stocks and three increased stocks are shown. The return leaves
            // addChildHoldList itself, not just this forEach step. Example: five increased stocks
            // produce three views.
            if (index >= if (isCore) {
                        2
                    } else {
                        3
                    }) {
                return
            }
            
            val item = addItemView(context, it, isCore)
            parentListLayout.addView(item)

            // Every stock label gets the same fixed 26dp height.
            val itemStock = item.findViewById<TextView>(R.id.tv_stock)!!
            itemStock.layoutParams = itemStock.layoutParams.apply {
                height = 26.dp
            }

            // Core labels are capped at 155dp wide. For increased stocks, a list of more than two
            // entries gives each item a fixed 105dp width; a list of one or two caps the label at
            // 155dp instead.
            if (isCore) {
                itemStock.maxWidth = 155.dp
            } else {
                if (stockList.size > 2) {
                    item.layoutParams.width = 105.dp
                } else {
                    itemStock.maxWidth = 155.dp
                }
            }
            index++
        }
    }

    /**
     * 创建具体的stock做
     */
    private fun addItemView(context: Context, itemBaseInfo: Any, isCore: Boolean): View {

        // Items of any other type keep both values empty. They then show an empty label, and
        // clicking it shows the "unsupported" toast.
        var stockCode: String? = ""

        var stockName: String? = ""

        itemBaseInfo.let {
            when (it) {
                // core
                is InstitutionMySubscriptionsResponse.DataX.OutVo.CorePositionStock -> {
                    stockName = it.stockName
                    stockCode = it.stockCode
                }
                // add
                is InstitutionMySubscriptionsResponse.DataX.OutVo.IncreaseStock -> {
                    stockName = it.stockName
                    stockCode = it.stockCode
                }
            }
        }
        val itemStar = View.inflate(context, R.layout.institution_star_hold_list_item_stock, null)
        val tvStock = itemStar.findViewById<TextView>(R.id.tv_stock)!!

        if (isCore) {
            ChangeSkinUtils.setBase333CCC(tvStock, BaseConfig.IS_NIGHT_SKIN)
        } else {
            ChangeSkinUtils.setA6A9B6To666B74Color(tvStock, BaseConfig.IS_NIGHT_SKIN)
        }
        // The stock name is preferred, and the code is shown when the name is null or empty.
        tvStock.text = if (TextUtils.isEmpty(stockName)) {
            stockCode
        } else {
            stockName
        }
        tvStock.setOnClickListener {
            onStockClick(stockCode, context, stockName, it)
        }
        return itemStar
    }

    /**
     * 点击stock的跳转
     */
    private fun onStockClick(stockCode: String?, context: Context, stockName: String?, it: View) {
        // Without a stock code there is nothing to open, so only a centered toast is shown.
        if (TextUtils.isEmpty(stockCode)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan))
            return
        }

        // Opens the stock detail screen with the US market type, passing both code and name.
        MarketActivityStartUtils.startStockDetailActivity(context, getStr(R.string.fen_xi), ItemBaseInfo(stockCode, stockName, ReportBase.TTK_MARKET_TYPE_US.toString()))
    }

    /**
     * 订阅     刷新列表显示
     */
    private fun onSubscribeResult(result: SubscriptionsResult) {

        // Only a result of 1 changes the row. Any other value just dismisses the loading overlay
        // below.
        if (result.result == 1) {
            mBinding.refreshRecycleView.mRecycleView.run {
                // The !! throws if the adapter has no models at this point.
                val subModel = models?.get(result.itemPositon)!! as InstitutionMySubscriptionsResponse.DataX.OutVo
                // The flag is toggled locally instead of reloading the page. notifyItemChanged
                // rebinds the row so the star icon updates, and the toast text follows the new
                // state.
                subModel.isSubscribe = !subModel.isSubscribe
                adapter?.notifyItemChanged(result.itemPositon)
                if (subModel.isSubscribe) {
                    JToast.toastCenter(context, toStr(R.string.base_subscribe_success))
                } else {
                    JToast.toastCenter(context, toStr(R.string.yiquxiaodingyue))
                }
            }
        }
        mBinding.refreshRecycleView.getBaseLoadingEmptyView()?.showSuccess()
    }

    /**
     * 刷新
     */
    private fun onSubscriptionsLoaded(subscriptionsList: InstitutionMySubscriptionsResponse.DataX?) {
        mBinding.refreshRecycleView.run {
            if (subscriptionsList == null) {
                // A null page after the first leaves the rows already shown, steps pageNo back so
                // that page is requested again, and stops the refresh and load-more indicators.
                if (pageNo == 1) {
                    mRecycleView.gone()
                    // On the first page, a null response hides the list and shows the empty state.
                    getBaseLoadingEmptyView()?.showEmpty()
                } else {
                    pageNo--
                }
            } else {
                // PageNo = 1 时，为第一页
                if (pageNo == 1 && subscriptionsList.outVoList.isEmpty()) {
                    mRecycleView.gone()
                    getBaseLoadingEmptyView()?.showEmpty()
                } else {
                    mRecycleView.visible()
                    getBaseLoadingEmptyView()?.showSuccess()

                    mRecycleView.run {
                        // Page 1 replaces all rows, so a refresh drops everything previously
                        // loaded. Later pages are appended.
                        if (pageNo == 1) {
                            models = subscriptionsList.outVoList
                        } else {
                            addModels(subscriptionsList.outVoList)
                            if (subscriptionsList.outVoList.isEmpty()) {
                                pageNo--
                            }
                        }
                    }

                }
            }
            // Both indicators are finished on every response, whether it came from refresh or
            // load-more, and also after a null page.
            getRefreshLayout().finishRefresh()
            getRefreshLayout().finishLoadMore()
        }
    }
}
