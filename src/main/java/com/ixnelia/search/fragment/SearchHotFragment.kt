/*
 * Shows one market's hot ranking list as a card, with type choosing the market: type 1 is always
 * allowed, 2 and 3 depend on MarketDataAuthorityControl checks, and any other value is never
 * allowed. initView reads the arguments, sets the title, logo and prompt, styles the card and
 * registers the observer and the list binding, and initData then sends the first request. Requests
 * go through SearchHotListViewModel.getHotListData, whose hotDataList feeds the observer, which
 * fills the RecyclerView and the update time. A polling Interval repeats the request while the
 * page is resumed and visible, and whenever access is denied the list is cleared instead.
 */
package com.ixnelia.search.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.setVisible
import com.velverio.market.util.toStr
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.SearchHotFragmentBinding
import com.ixnelia.module_search.databinding.SearchHotFragmentItemBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.activity.SearchHotListActivity
import com.ixnelia.search.bean.HotListRankItem
import com.ixnelia.search.mvvm.HotListUIState
import com.ixnelia.search.mvvm.SearchHotListViewModel
import com.ixnelia.search.utils.handleRankItemClick
import java.util.concurrent.TimeUnit

class SearchHotFragment : BaseVMFragment<SearchHotListViewModel, SearchHotFragmentBinding>(R.layout.search_hot_fragment) {
    var type: Int = 1
    var isStock: Boolean = true
    var fromType: Int = 2
    lateinit var mActivity: NewMainSearchActivity
    private var intervalTask: Interval? = null

    companion object {
        fun newInstance(type: Int, fromType: Int): SearchHotFragment {
            val args: Bundle = Bundle().apply {
                putInt("type", type)
                putInt("fromType", fromType)
            }
            val fragment = SearchHotFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onFirstUserVisible() {

    }

    fun initObServer() {
        // Only Success states are handled. Permission is checked again here, so a response that
        // arrives after access is lost cannot fill the list.
        mViewModel.hotDataList.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is HotListUIState.Success -> {
                    if (isHavingPermissions()) {
                        showLoading(false)
                        // The server time is reformatted from yyyy-MM-dd HH:mm:ss to MM/dd HH:mm
                        // and shown after the geng_xin string.
                        mBinding.tvGengxin.text = "${toStr(R.string.geng_xin)} ${JDate.getFormatDate(uiState.time, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm")}"
                        mBinding.rvHotLibaoList.setModels(uiState.data)
                    } else {
                        clearHotListData()
                    }
                }
                else -> {
                }
            }
        }
    }

    fun initListener() {
        mBinding.tvGengxin.setOnClickListener {
            SearchHotListActivity.intentMe(context, true, type)
        }

        mBinding.rvHotLibaoList.apply {
            // Item animations are turned off, so the repeated setModels calls from polling redraw
            // rows without animating them.
            itemAnimator = null
            linear().setup {
                addType<HotListRankItem>(R.layout.search_hot_fragment_item)
                onBind {
                    val model = getModel<HotListRankItem>()
                    val bind = getBinding<SearchHotFragmentItemBinding>()
                    bind.isNight = BaseConfig.IS_NIGHT_SKIN
                    bind.tvRank.apply {
                        // The rank is the 1-based position, so the row at position 0 shows "1".
                        // The first three rows each get their own colour, and from the fourth row
                        // on the colour follows the night skin.
                        text = "${modelPosition + 1}"
                        setTextColor(ContextCompat.getColor(context, when (modelPosition) {
                            0 -> R.color.color_F54346
                            1 -> R.color.color_FD7C48
                            2 -> R.color.base_ffcc3f
                            else -> if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666
                        }))
                    }
                    bind.tvInfo.text = if (model.name.isNullOrEmpty()) "--" else model.name
                    // Both branches set the text, gravity and colour of both value views because
                    // bound views are reused across rows. Without access, both views show "--" in
                    // the colour that getColorByPrice gives for 0.0.
                    if (!isHavingPermissions()) {
                        bind.tvZdf.text = "--"
                        bind.tvZdf.gravity = Gravity.RIGHT
                        bind.tvZdf.setTextColor(StockUnitUtils.getColorByPrice(0.0))
                        bind.tvPrice.text = "--"
                        bind.tvPrice.setTextColor(StockUnitUtils.getColorByPrice(0.0))
                    } else {
                        bind.tvZdf.gravity = Gravity.RIGHT
                        bind.tvZdf.text = StockUnitUtils.getStockZDFUnit(model.zdf)
                        bind.tvZdf.setTextColor(StockUnitUtils.getColorByPrice(model.zdf.toDouble()))
                        bind.tvPrice.text = StockUnitUtils.getStockPriceUnit(model.code, model.price)
                        bind.tvPrice.setTextColor(StockUnitUtils.getColorByPrice(model.zdf.toDouble()))
                    }
                    bind.root.setOnClickListener {
                        // The third ItemBaseInfo field is passed as an empty string, and fromType
                        // from the arguments is forwarded unchanged.
                        val info = ItemBaseInfo(model.code, model.name, "")
                        handleRankItemClick(requireActivity(), fromType, info)
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading spinner stays visible until the first Success reaches the observer; without
        // access the list is cleared at once.
        if (isHavingPermissions()) {
            showLoading(true)
            mViewModel.getHotListData(type, 5)
        } else {
            clearHotListData()
        }
    }

    private fun clearHotListData() {
        showLoading(false)
        mBinding.tvGengxin.text = "--"
        mBinding.rvHotLibaoList.setModels(emptyList())
    }

    override fun initView() {
        initAnima()
        isStock = arguments?.getBoolean("isStock") == true
        type = arguments?.getInt("type", 1) ?: 1
        fromType = arguments?.getInt("fromType", 2) ?: 2
        // In English a space separates the market name from the redubang string.
        val showRe = (if (BaseConfig.isEn) " " else "") + toStr(R.string.redubang)
        // Types 2 and 3 get their own title and logo, while 1 and any other value fall through to
        // the trade_ganggu title and the hk logo.
        when (type) {
            2 -> {
                mBinding.tvDiqu.text = toStr(R.string.a_stock) + showRe
                mBinding.ivDqLogo.setImageResource(R.drawable.cn_logo_icon)
            }
            3 -> {
                mBinding.tvDiqu.text = toStr(R.string.stock_meigu) + showRe
                mBinding.ivDqLogo.setImageResource(R.drawable.us_logo_icon)
            }
            else -> {
                mBinding.tvDiqu.text = toStr(R.string.trade_ganggu) + showRe
                mBinding.ivDqLogo.setImageResource(R.drawable.hk_logo_icon)
            }
        }
        showPrompt()
        initSkinAndShadow()
        initObServer()
        initListener()
    }

    private fun initAnima() {
        // Spins lottieQuest one full turn per second at constant speed, repeating forever;
        // showLoading only shows or hides the view, so the animator keeps running.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(mBinding.lottieQuest, "rotation", 0F, 360F)
        animator.duration = 1000
        animator.repeatCount = -1
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun initSkinAndShadow() {
        mBinding.vLibaoBg.setBackgroundResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_gradient_2f1c18_to_alpha_0 else R.drawable.base_gradient_ffe6e1_to_alpha_0)
        val shadowR = dp2pxFloat(4f)
        val shadowColor = ContextCompat.getColor(context, R.color.market_card_shadow_bg_color_night_tg8)
        // All eight radii (x and y for each corner) are 4dp, and the paint's shadow has the same
        // radius with no offset, so it spreads evenly on every side.
        mBinding.clCard.background = ShapeDrawable(RoundRectShape(floatArrayOf(shadowR, shadowR, shadowR, shadowR, shadowR, shadowR, shadowR, shadowR), null, null)).apply {
            paint.apply {
                setShadowLayer(shadowR, 0f, 0f, shadowColor)
                color = ContextCompat.getColor(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.bgFF161616 else R.color.jyb_base_color_fff)
            }
        }
    }

    /**
     * This check runs on each request, timer tick, row bind and result, so a change in access
     * takes effect at the next of these.
     */
    private fun isHavingPermissions() = when (type) {
        1 -> true
        2 -> !MarketDataAuthorityControl.isNoNeedAStockMarket()
        3 -> MarketDataAuthorityControl.isCanShowUSMarketData()
        else -> false
    }

    private fun showPrompt() {
        // The prompt is hidden for type 2, and for type 3 it switches to its US form; onResume
        // runs this again so it reflects the current type state.
        mBinding.libaoPromptView.setVisible(type != 2)
        mBinding.libaoPromptView.setUSMarketView(type == 3)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as NewMainSearchActivity
    }

    override fun onResume() {
        super.onResume()
        showPrompt()
        startTimeTask()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        startTimeTask()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Stops polling while the page is not shown; onUserVisible or onResume restarts it.
        stopTimeTask()
    }

    fun showLoading(isVisible: Boolean) {
        mBinding.lottieQuest.setVisible(isVisible)
    }

    private fun startTimeTask() {
        // Both onResume and onUserVisible call this, so any running interval is stopped first to
        // keep only one polling task.
        intervalTask?.stop()
        if (!isHavingPermissions()) {
            clearHotListData()
            return
        }
        // Ticks every 5 seconds after a 5-second first delay, and onlyResumed ties it to the view
        // lifecycle so it pauses while the view is not resumed.
        intervalTask = Interval(5, TimeUnit.SECONDS, 5).onlyResumed(viewLifecycleOwner)
        intervalTask?.subscribe {
            // Access can be lost between ticks; when that happens polling stops and the list is
            // cleared.
            if (isHavingPermissions()) {
                mViewModel.getHotListData(type, 5)
            } else {
                stopTimeTask()
                clearHotListData()
            }
        }?.start()
    }

    private fun stopTimeTask() {
        intervalTask?.stop()
    }

    private fun setTextColorAndBold(textView: TextView, showStr: String) {
        val stringBufferS = SpannableStringBuilder()
        stringBufferS.append(showStr)
        if (showStr.length > 2) {
            ChangeSkinUtils.getInstance().set333ToCCCColor(textView, BaseConfig.IS_NIGHT_SKIN)
            stringBufferS.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, if (BaseConfig.IS_NIGHT_SKIN) R.color.color_666B74 else R.color.color_A6A9B6)), showStr.length - 2, showStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringBufferS.setSpan(StyleSpan(Typeface.BOLD), 0, showStr.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_45484E else R.color.jyb_base_color_D0D0D0))
        }
        textView.text = stringBufferS
    }
}
