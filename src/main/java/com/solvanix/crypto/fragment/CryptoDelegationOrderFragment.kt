/*
 * Shows a live order book for one coin pair. A view model publishes the data as LiveData, and the
 * fragment pushes each update into a RecyclerView adapter. Setup happens in two stages: initView
 * registers with EventBus and builds the list, the click listeners and the colours.
 * onFirstUserVisible then gets the view model, reads the decimal settings from CryptoApi, rebuilds
 * the adapter with them, starts the view model and begins observing. The price-gap and quantity
 * popups come from showBaseListPopTopOrBottom and send the user's choice back to the view model.
 * requestOrder renews the socket subscription on resume and after login success, and onDestroyView
 * drops it.
 */
package com.solvanix.crypto.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.databinding.BaseSelectListPopItemBinding
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.solvanix.crypto.R
import com.solvanix.crypto.activity.CryptoDelegationDetailActivity
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.databinding.CryptoOrderFragmentBinding
import com.solvanix.crypto.model.CryptoOrderModel
import com.solvanix.crypto.viewholder.CryptoOrderAdapter
import com.solvanix.crypto.viewmodel.CryptoOrderViewModel

import java.math.BigDecimal
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.SimpleLoginFragment

/**
 * 盘口五档
 */
class CryptoDelegationOrderFragment :
    BaseVBFragment<CryptoOrderFragmentBinding>(R.layout.crypto_order_fragment) {
    /**
     * Kept so that startGetMyStockListTimer can stop the running timer before it replaces it.
     */
    private var timeSortListInterval: Interval? = null

    var adapter: CryptoOrderAdapter? = null

    /**
     * Set in initData to 55dp times the number of options, which is three for both lists; at a
     * density of 3 that is 165 px × 3 = 495 px. showBaseListPopTopOrBottom uses it to decide
     * whether the popup fits below its anchor.
     */
    var popPriceItemHeight = 0
    var popQtyItemHeight = 0
    /**
     * Index (0 to 2) of the chosen price-gap option; it is passed back to getSelectjiachaData to
     * mark that option as selected.
     */
    var currentGapPos = 0
    var currentGapQtyPos = 0
    /**
     * Numeric value of the chosen quantity option (20 or 40), sent along with every price-gap
     * change.
     */
    var currentGapQtyValue = 0

    /**
     * Full physical screen height in pixels, compared against the bottom edge of the anchor plus
     * the popup height.
     */
    var screenHeight = 0
    var stockCode:String = ""

    /**
     * Filled in from priceDecimals once CryptoApi returns info for the pair; if it returns null
     * this stays "0", and every gap option becomes "0".
     */
    var tickSize:String = "0"
    var priceDecimals:String = "0"
    var qtyDecimals:String = "0"

    /**
     * Derived from qtyDecimals the same way tickSize is, and only passed on to the view model.
     */
    var qtySize:String = "0"

    private fun gotoDetailOrderListPage() {
        CryptoDelegationDetailActivity.intentMe(context, currentGapValue, stockCode)
    }

    /**
     * "All" does not change the quantity; it opens the detail page instead. The other names are
     * plain integers, so toInt is safe on this branch.
     */
    private fun showGapQtySelectPopWin() {
        showBaseListPopTopOrBottom(
            context,
            mBinding.c,
            getSelectQtyData(currentGapQtyPos),
            popQtyItemHeight
        ) { bean ->
            if (bean.name == "All") {
                gotoDetailOrderListPage()
            } else {
                currentGapQtyPos = bean.type
                mBinding.e.setText(bean.name)
                currentGapQtyValue = bean.name.toInt()
                mViewModel?.setSizeToatl(bean.name.toInt())
            }
        }
    }

    /**
     * The name of the chosen option becomes the gap string itself, for example "0.1". The view
     * model is told inside lifecycleScope, so the call is tied to the fragment's lifecycle.
     */
    private fun showGapSelectPopWin() {
        showBaseListPopTopOrBottom(
            context,
            mBinding.b,
            getSelectjiachaData(currentGapPos),
            popPriceItemHeight
        ) { bean ->
            currentGapPos = bean.type
            currentGapValue = bean.name
            mBinding.d.setText(currentGapValue)
            lifecycleScope.launch {
                mViewModel?.selectPriceChange(currentGapQtyValue,currentGapValue)
            }
        }
    }



    /**
     * 启动定时刷新列表的定时器
     */
    private fun startGetMyStockListTimer() {
        // Stopping first means two timers never refresh the list at the same time.
        timeSortListInterval?.stop()
        // Fires every 200 ms with no initial delay; onlyResumed(this) limits the ticks to periods
        // when the fragment is resumed.
        timeSortListInterval = Interval(200, TimeUnit.MILLISECONDS, 0).onlyResumed(this)
        timeSortListInterval?.subscribe {
            // Redraws from the last model the observer stored in data.
            adapter?.updata(data)
            adapter?.notifyDataSetChanged()
        }?.start()
    }

    var mViewModel: CryptoOrderViewModel? = null

    fun getSelectQtyData(selectType: Int): ArrayList<BaseSelectListPopBean> {
        // The selected flag is true only for the entry whose index matches selectType; the last
        // entry gets the extra false argument.
        val list = arrayListOf(
            BaseSelectListPopBean(0, "20", selectType == 0),
            BaseSelectListPopBean(1, "40", selectType == 1),
            BaseSelectListPopBean(2, "All", selectType == 2, false)
        )
        return list
    }

    fun getSelectjiachaData(selectType: Int): ArrayList<BaseSelectListPopBean> {

        // Each option is a multiple of tickSize with trailing zeros stripped. With tickSize "0.01"
        // the options are "0.01", "0.1" and "1", not "0.10" and "1.00".
        val list = arrayListOf(
            BaseSelectListPopBean(0, BigDecimal(StringHelper.multiply(tickSize, "1")).stripTrailingZeros().toPlainString(), selectType == 0),
            BaseSelectListPopBean(1, BigDecimal(StringHelper.multiply(tickSize, "10")).stripTrailingZeros().toPlainString(), selectType == 1),
            BaseSelectListPopBean(2, BigDecimal(StringHelper.multiply(tickSize, "100")).stripTrailingZeros().toPlainString(), selectType == 2, false)
        )
        return list
    }

    companion object {
        fun newInstance(stockCode:String?):CryptoDelegationOrderFragment {
            val fragment = CryptoDelegationOrderFragment()
            fragment.stockCode = stockCode ?: ""
            // The code is also stored in arguments so that initData can restore it after the
            // system recreates the fragment, because then this field starts as "".
            fragment.arguments = Bundle().apply { putString("stockCode", fragment.stockCode) }
            return fragment
        }
    }

    /**
     * style is read from preferences in setHZLD; red and green hold the colours it resolves.
     */
    var style = 0
    var red = 0
    var green = 0

    /**
     * Latest model from the LiveData, also reused by the refresh timer.
     */
    private var data = CryptoOrderModel()

    private var skinChangeType:Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let { stockCode = it.getString("stockCode", "") }
        // popup的高度，写死的
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Popup heights are fixed values, not measured ones, so they must stay in step with the
        // option count and the 55dp item height.
        popQtyItemHeight = DensityUtil.dip2px(context, 55f) * getSelectQtyData(currentGapQtyPos).size
        popPriceItemHeight =
            DensityUtil.dip2px(context, 55f) * getSelectjiachaData(currentGapPos).size
        mBinding.f.setBackgroundColor(red)
        mBinding.g.setBackgroundColor(green)
    }

    /**
     * 初始化列表
     */
    fun initList() {
        // parseInt throws on any non-integer string. The first call uses the "0" defaults;
        // onFirstUserVisible calls this again after the real decimals are loaded.
        adapter = CryptoOrderAdapter(Objects.requireNonNull(context), Integer.parseInt(priceDecimals), Integer.parseInt(qtyDecimals))
        mBinding.a.setHasFixedSize(true)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        val maxSize = 40
        // Only view type 0 is capped, at 40 cached views.
        recycledViewPool.setMaxRecycledViews(0, maxSize) //设置viewtype 为0，最多40个缓存
        mBinding.a.setRecycledViewPool(recycledViewPool)
        mBinding.a.setLayoutManager(LinearLayoutManager(mBinding.a.context)) //默认是VERTICAL

        //去除recyclerView 改变里面item的闪动问题
        val animator = mBinding.a.getItemAnimator()
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        mBinding.a.setAdapter(adapter)

    }

    var startTime22 = System.currentTimeMillis()
    /**
     * This starts at "0.01" and is set to 1× tickSize once the coin's info is loaded.
     */
    var currentGapValue = "0.01"

    fun initListener() {
        mBinding.d.setOnClickListener {
            showGapSelectPopWin()
        }

        mBinding.c.setOnClickListener {
            showGapQtySelectPopWin()
        }
    }

    fun initOb() {
        // Bound to viewLifecycleOwner, so updates stop with the view. Each update replaces data
        // and redraws the whole list.
        mViewModel?.getOrderListData()?.observe(viewLifecycleOwner, Observer {
            data = it
            adapter?.updata(it)
            adapter?.notifyDataSetChanged()
        })
    }

    override fun initView() {

        // EventBus throws if the same subscriber registers twice, so initView checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initList()
        initListener()
        setHZLD()
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(event:CDSLoginSuccessEvent) {
        // Delivered on the main thread. Once the socket connects, requestOrder renews the
        // subscription; the failure callback does nothing.
        CDSSocketClientManager.connect({

            requestOrder()

        }) {


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //取消订阅
        mViewModel?.UnSubscribe(stockCode)
        EventBus.getDefault().unregister(this)
    }

    override fun onFirstUserVisible() {

        // Scoped to the activity, so any fragment in the same activity that asks for this class
        // gets the same instance.
        mViewModel = ViewModelProvider(Objects.requireNonNull(requireActivity()), ViewModelProvider.NewInstanceFactory()).get(
            CryptoOrderViewModel::class.java)
        mBinding.setLifecycleOwner(requireActivity())

        var coinPair =  stockCode
        if (!coinPair.isNullOrEmpty()) {
            // The lookup drops the first character of the code, for example "ABC" becomes "BC". An
            // empty code is passed through unchanged.
            coinPair = stockCode.substring(1)
        }

        var cryptoInfo = CryptoApi.getCryptoInfo(coinPair)
        if (cryptoInfo != null) {
            priceDecimals = cryptoInfo.priceDecimals
            qtyDecimals = cryptoInfo.quantityDecimals

            tickSize = CryptoNumUtil.generateDecimal(priceDecimals).toString()
            qtySize = CryptoNumUtil.generateDecimal(qtyDecimals).toString()
        }

        initList()

        // The default gap is one tick, and it matches option 0 in getSelectjiachaData.
        currentGapValue = BigDecimal(StringHelper.multiply(tickSize, "1")).stripTrailingZeros().toPlainString()
        mBinding.d.setText(currentGapValue)

        // 20 matches the first quantity option.
        mViewModel?.initData(stockCode, tickSize, priceDecimals, qtyDecimals, qtySize, 20, false)
        initOb()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

        // Only resubscribes while the user can see the fragment.
        if (isVisibleToUser) {
            isRequesting = true
            requestOrder()
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()
    }


    /**
     * Does nothing on the subscribe side until mViewModel is set in onFirstUserVisible.
     */
    fun requestOrder() {
        //取消订阅
        mViewModel?.UnSubscribe(stockCode)
        //重新推送订阅
        lifecycleScope.launch {
            delay(100)
            mViewModel?.subscribe1(stockCode, 1)
        }
        isRequesting = false
    }

    var isRequesting = true

    //设置红涨绿跌设置
    fun setHZLD() {
        // Style 0 maps red to the EC5D29 colour and green to 5AC53A; any other value swaps them.
        // The night skin uses the color_10 variants and the day skin uses color_3.
        style = JPreferences.getInstance(context).getInt("hzldfg", 0)
        skinChangeType = BaseConfig.IS_NIGHT_SKIN

        if (skinChangeType) {
            if (style == 0) {
                red = ContextCompat.getColor(context, R.color.color_10_EC5D29)
                green = ContextCompat.getColor(context, R.color.color_10_5AC53A)
            } else {
                red = ContextCompat.getColor(context, R.color.color_10_5AC53A)
                green = ContextCompat.getColor(context, R.color.color_10_EC5D29)
            }
        } else {
            if (style == 0) {
                red = ContextCompat.getColor(context, R.color.color_3_EC5D29)
                green = ContextCompat.getColor(context, R.color.color_3_5AC53A)
            } else {
                red = ContextCompat.getColor(context, R.color.color_3_5AC53A)
                green = ContextCompat.getColor(context, R.color.color_3_EC5D29)
            }
        }
    }


    /**
     * pop选择框 支持展示在anchor上/下
     */
    fun showBaseListPopTopOrBottom(
        context: Context,
        anchor: View,
        data: MutableList<BaseSelectListPopBean>?,
        popItemHeight: Int,
        onItemClickListener: ((popItemBean: BaseSelectListPopBean) -> Unit)
    ): SimpleLoginFragment {
        // The popup is shown here first and then positioned by showAsDropDown at the end. Touching
        // outside it cancels it.
        val gpDialog = SimpleLoginFragment.create()
            .inflate(context, R.layout.base_select_list_pop_top_or_bottom)

        //可点击外部取消
        val popupWindow =
            gpDialog.setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .show() as SimpleLoginFragment
        //获取弹窗内容的高度
        popupWindow.contentView.measuredHeight

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        //显示在上/下边的逻辑：下方放不下时显示在anchor上方
        val isShowOnTop =
            location[1] + anchor.height + popItemHeight > screenHeight

        val mT = popupWindow.findViewById<ImageView>(R.id.t_sanjiao)
        val mB = popupWindow.findViewById<ImageView>(R.id.b_sanjiao)

        // The arrow image matching the side the popup opens on is shown, and its icon follows the
        // night-skin flag.
        if (isShowOnTop) {
            mB.visibility = View.VISIBLE
            mT.visibility = View.GONE
            mB.setImageResource(if (!BaseConfig.IS_NIGHT_SKIN) R.drawable.pie_arrow_bottom else R.drawable.night_pie_arrow_bottom)

        } else {
            mB.visibility = View.GONE
            mT.visibility = View.VISIBLE
            mT.setImageResource(if (!BaseConfig.IS_NIGHT_SKIN) R.drawable.pie_arrow_top else R.drawable.night_pie_arrow_top)
        }
        val popLayout = popupWindow.findViewById<LinearLayout>(R.id.popLayout)
        popLayout.background = if (BaseConfig.IS_NIGHT_SKIN) AppCompatResources.getDrawable(
            context,
            R.drawable.base_corners_all_2_141a26_or_161616_rect_bg
        ) else AppCompatResources.getDrawable(
            context,
            R.drawable.base_corners_select_baobiao_bg
        )

        val recyclerView = popupWindow.findViewById<RecyclerView>(R.id.recycler_view)

        // In each row, the selected option gets the highlight colour, and the others get the
        // skin's normal text colour. isNeedLine decides whether view a of the row is shown.
        recyclerView.linear().setup {
            addType<BaseSelectListPopBean>(R.layout.base_select_list_pop_item)
            onBind {
                val binding = getBinding<BaseSelectListPopItemBinding>()

                val model = getModel<BaseSelectListPopBean>()
                binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

                binding.d.text = model.name
                if (model.isSelected) {
                    binding.d.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.jyb_base_color_308
                        )
                    )
                } else {
                    ChangeSkinUtils.getInstance().setBase666To858B96Color(
                        binding.d, BaseConfig.IS_NIGHT_SKIN
                    )
                }

                if (model.isNeedLine) {
                    binding.a.visible()
                } else {
                    binding.a.gone()
                }
            }
            // The popup is dismissed before the callback runs, so the callback can open another
            // popup or a page.
            R.id.tv_name.onClick {
                popupWindow.dismiss()
                onItemClickListener(getModel())
            }
        }.models = data

        if (isShowOnTop) {
            // Shifting up by the popup height plus the anchor height puts the popup above the
            // anchor; both branches also shift it 100 px to the left.
            popupWindow.showAsDropDown(anchor, -100, -popItemHeight - anchor.height)
        } else {
            popupWindow.showAsDropDown(anchor, -100, 0)
        }

        return popupWindow
    }

}
