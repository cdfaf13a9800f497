/*
 * Shows a short ranked list of items for one of two list kinds and keeps it current while the
 * fragment is resumed. initData registers the view model observer and then requests the first
 * page. Each result reaches onRankListChanged, which fills the RecyclerView, and bindRankItem
 * draws each row. Tapping a row or the header routes elsewhere. A timer started in onResume
 * re-sends the same request every five seconds and is disposed in onPause and onDestroy.
 */
package com.ixnelia.search.fragment

import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.gone
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentSearchShzpListBinding
import com.ixnelia.module_search.databinding.ItemSearchShzpListBinding
import com.ixnelia.search.bean.SearchSHZPRankItem
import com.ixnelia.search.utils.handleRankItemClick
import com.ixnelia.search.viewmodel.SearchSHZPListViewModel
import io.reactivex.disposables.Disposable
import java.lang.reflect.Modifier
import unnamed.SearchIntentHelper.isMarketPageType

class SearchSHZPListFragment : BaseVMFragment<SearchSHZPListViewModel, FragmentSearchShzpListBinding>(R.layout.fragment_search_shzp_list) {

    /**
     * Live polling subscription. It is null when no timer runs, and startTimeTask only creates a
     * new one when it finds null.
     */
    private var intervalTask: Disposable? = null

    /**
     * Read and written through the argument delegate. A value of 1 selects one title and header
     * gradient, and any other value selects the other pair.
     */
    private var mShzpType: Int by argument()
    private var mFromType: Int by argument()
    /**
     * Nothing shown changes these request values, so every request asks for Page_COUNT (5) items
     * from offset 0, with sort 0 and sort type 35.
     */
    private var mSort: Int = 0
    private var start = 0
    private var currentSortType = 35
    /**
     * Used as both the initial delay and the period of the polling timer, in milliseconds (5000).
     */
    private val CHANGETIME: Long = 5*1000
    private var Page_COUNT = 5

    companion object {
        /**
         * Sets both delegated properties on the new instance before it is returned, so they are in
         * place before initView or initData reads them.
         */
        fun newInstance(type: Int, fromType: Int) = SearchSHZPListFragment().apply {
            this.mShzpType = type
            this.mFromType = fromType
        }
    }

    override fun initView() {
        initTitle()
        initSkinAndShadow()
        initList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        getNetWorkData()
    }

    override fun onFirstUserVisible() {

    }


    private fun openRankActivity(view: View) {
        BaseRouteService.MarketSHZPRankActivityIntentMe(context,false,null,null,mShzpType)
    }


    /**
     * A null or empty list shows the empty-state view but leaves the previously bound rows in the
     * list. Otherwise the empty view is hidden, and the update label is taken from the first item
     * only.
     */
    private fun onRankListChanged(list: java.util.ArrayList<SearchSHZPRankItem>?) {
        if (list == null || list.isEmpty()) {
            mBinding.e.visible()
        } else {
            val selectedItem = list.get(0)
            mBinding.e.gone()
            mBinding.g.text = getSHZPUpdateString(selectedItem)
            mBinding.d.apply {
                isNestedScrollingEnabled = false
                models = list
                adapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * Builds the item info from the row's code and name. When mFromType is not a market page type,
     * it tags the info with a source and stores mShzpType through the route service before
     * handleRankItemClick navigates.
     */
    private fun onRankItemClick(item: SearchSHZPRankItem, view: View) {
        val jybBaseInfo = ItemBaseInfo(item.code, item.name,"")
        if (!isMarketPageType(mFromType)) {
            jybBaseInfo.m_pageComeFrom = "shzp_rank"
        }
        if(!isMarketPageType(mFromType))
            BaseRouteService.MarketViewKTUtilsSetSHZP_Current_Type(mShzpType)
        handleRankItemClick(requireActivity(),mFromType,jybBaseInfo)
    }
    private fun getNetWorkData() {
        mViewModel.requestMarketSHZPRank(this.mShzpType,mSort,currentSortType,start,Page_COUNT)
    }
    /**
     * Falls back to "--" when there is no item. The localized prefix always comes from the
     * language context.
     */
    private fun getSHZPUpdateString(shzpItem: SearchSHZPRankItem?): String {
        val updaString = shzpItem?.let { getUpdateTime(it) } ?: "--"
        return BaseApplication.context_language.getString(R.string.geng_xin) + updaString
    }

    private fun getUpdateTime(shzpItem: SearchSHZPRankItem): String {
        // The result joins the month/day with the time pattern. That pattern starts with a space,
        // so the two parts come out separated.
        val updateDay = JDate.getFormatDate(shzpItem.date, "MM/dd")
        return updateDay + JDate.getFormatTime(shzpItem.time, " HH:mm")
    }
    private fun initObserver() {
        mViewModel.searchArkSHZPRankListData_2.observe(this,{
            onRankListChanged(it)
        })
    }

    private fun initList() {
        mBinding.d.let {
            // Without an item animator, each five-second refresh rebinds rows in place instead of
            // playing change animations.
            it.itemAnimator = null
            it.linear().setup {
                setupRankAdapter(this, it)
            }
        }
    }

    private fun initSkinAndShadow() {
        // Picks one of four gradients from the combination of the night-skin flag and whether
        // mShzpType is 1.
        mBinding.h.setBackgroundResource(
            if (BaseConfig.IS_NIGHT_SKIN) {
                if (mShzpType == 1) R.drawable.base_gradient_2f1c18_to_alpha_0 else R.drawable.base_gradient_132413_to_alpha_0
            } else {
                if (mShzpType == 1) R.drawable.base_gradient_ffe6e1_to_alpha_0 else R.drawable.base_gradient_e2f9e2_to_alpha_0
            }
        )
        val radius = dp2pxFloat(4f)

        val shadowColor = ContextCompat.getColor(context,R.color.market_card_shadow_bg_color_night_tg8)

        // Eight equal radii round all four corners. The shadow layer below uses the same radius
        // with zero offset, so the glow spreads evenly on every side.
        val shape = RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null
        )
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.shape = shape
        val arrow = shapeDrawable.paint
        arrow.setShadowLayer(radius, 0f, 0f, shadowColor)
        // The card fill follows the skin, and the drawable is set directly as the card background.
        arrow.color = ContextCompat.getColor(context,if(BaseConfig.IS_NIGHT_SKIN) R.color.bgFF161616 else R.color.jyb_base_color_fff)
        mBinding.a.background = shapeDrawable
    }
    private fun initTitle() {
        ChangeSkinUtils.set999ToNightColorBA(mBinding.e, BaseConfig.IS_NIGHT_SKIN)
        mBinding.f.text = if (mShzpType == 1) toStr(R.string.hk_sao_huo_bang) else toStr(
            R.string.hk_za_pan_bang
        )
        mBinding.b.setImageResource(if(BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_turn_right_arrow_gomore_night else R.drawable.icon_turn_right_arrow_gomore_day)
        mBinding.c.setOnClickListener { openRankActivity(it) }
    }
    /**
     * BRV matches models to layouts by class. Interfaces must go in interfacePool and concrete
     * classes in typePool, so the check picks the pool that can match SearchSHZPRankItem.
     */
    private fun setupRankAdapter(adapter: BindingAdapter, view: RecyclerView) {
        //适配item
        if (Modifier.isInterface(SearchSHZPRankItem::class.java.modifiers)) {
            adapter.interfacePool.put(SearchSHZPRankItem::class) { R.layout.item_search_shzp_list }
        } else {
            adapter.typePool.put(SearchSHZPRankItem::class) { R.layout.item_search_shzp_list }
        }
        adapter.onBind {
            bindRankItem(it)
        }
    }

    /**
     * The first time a holder is bound, the generated static bind(View) is called by reflection
     * and its result is cached in holder.viewBinding. Recycled holders reuse that cached binding.
     */
    private fun bindRankItem(holder: BindingAdapter.BindingViewHolder) {
        val itemSHZPRankBinding: ItemSearchShzpListBinding
        val rankItemModel = holder.getModel<SearchSHZPRankItem>()
        if (holder.viewBinding == null) {
            itemSHZPRankBinding =
                ItemSearchShzpListBinding::class.java.getMethod("bind", *arrayOf<Class<*>>(View::class.java))
                    .invoke(null, holder.itemView) as ItemSearchShzpListBinding
            holder.viewBinding = itemSHZPRankBinding
        } else {
            itemSHZPRankBinding = holder.viewBinding as ItemSearchShzpListBinding
        }
        itemSHZPRankBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        itemSHZPRankBinding.a.run {
            // Ranks are one-based, so model position 0 shows "1". Positions 0 to 2 get fixed
            // accent colors, and later rows get a skin-dependent grey.
            text = (holder.modelPosition + 1).toString()
            setTextColor(
                when(holder.modelPosition)  {
                    0 -> ContextCompat.getColor(context,R.color.color_F54346)
                    1 -> ContextCompat.getColor(context,R.color.color_FD7C48)
                    2 -> ContextCompat.getColor(context,R.color.base_ffcc3f)
                    else -> ContextCompat.getColor(context, if(BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666)
                }
            )
        }
        itemSHZPRankBinding.b.text = rankItemModel.name
        itemSHZPRankBinding.c.run {
            // The change value is turned into text before formatting, and its text color comes
            // from JNumber.getColorByPrice applied to the same string.
            text = isAddJiaTagAndUnit2(rankItemModel.zdf.toString(),"%")
            setTextColor(
                JNumber.getColorByPrice(rankItemModel.zdf.toString(), context)
            )
        }
        // Passing the unit's length lets setTextColorAndBold bold only the number and mute the
        // trailing unit.
        setTextColorAndBold(itemSHZPRankBinding.d,rankItemModel.amount.toFormatBigNumKeepTwo() + toStr(R.string.trade_gangyuan),toStr(R.string.trade_gangyuan).length)
        itemSHZPRankBinding.root.setOnClickListener {
            onRankItemClick(rankItemModel, it)
        }
    }

    /**
     * Strings longer than two characters get spans. The last unitLength characters get a muted
     * color and everything before them is bold. For example, a 7-character string with a
     * 2-character unit bolds 0..5 and mutes 5..7. Shorter strings get one muted text color and no
     * spans.
     */
    private fun setTextColorAndBold(textView: TextView, showStr: String,unitLength: Int) {
        val ssb = SpannableStringBuilder()
        ssb.append(showStr)
        if(showStr.length > 2 ){
            ChangeSkinUtils.getInstance().set333ToCCCColor(textView, BaseConfig.IS_NIGHT_SKIN)
            ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context,if(BaseConfig.IS_NIGHT_SKIN) R.color.color_666B74 else R.color.color_A6A9B6)), showStr.length - unitLength, showStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(StyleSpan(Typeface.BOLD), 0, showStr.length - unitLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else{
            textView.setTextColor(ContextCompat.getColor(textView.context,if(BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_45484E else R.color.jyb_base_color_D0D0D0))
        }
        textView.text = ssb
    }

    private fun startTimeTask() {
        // Disposing first means a repeated onResume never leaves two timers polling. Because the
        // delay equals the period, the first tick comes five seconds after resume.
        stopTimeTask()
        if (intervalTask == null) {
            intervalTask = RxJavaUtils.intervalDelay(CHANGETIME, CHANGETIME) {
                getNetWorkData()
            }
        }
    }
    private fun stopTimeTask() {
        // The field is cleared only when the task was still live, and that cleared field is what
        // lets startTimeTask create the next timer.
        intervalTask?.let {
            if (!it.isDisposed) {
                it.dispose()
                intervalTask = null
            }
        }
    }

    override fun onPause() {
        // Polling runs only between onResume and onPause, so a paused fragment sends no requests.
        super.onPause()
        stopTimeTask()
    }

    override fun onResume() {
        super.onResume()
        startTimeTask()
    }

    override fun onDestroy() {
        // Disposes the timer again in case the fragment is destroyed without its pause having
        // stopped it.
        super.onDestroy()
        stopTimeTask()
    }
}
