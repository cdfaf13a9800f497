/*
 * Shows a top-three broker list inside a layout binding that switches between two data sets,
 * broker transaction figures and broker holding ranks, according to which of the e and f controls
 * in group g is checked. Callers push data through setBrokerTransactionData and
 * setBrokerHoldRankData. Each setter caches its data but redraws the shared list h only when its
 * own control is checked, and the checked-change listener redraws from whichever cache matches the
 * new selection. Both item types share one row layout filled by setText. Row and header clicks run
 * after login and open the detail or list page chosen by the current check state.
 */
package com.ixnelia.home.viewholder

import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.append
import com.velverio.market.util.formatBigNumKeepTwoAndZeroShowGG
import com.velverio.market.util.gone
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.setVisible
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.viewmode.HomeInstitutionNumberApiUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInstitutionNumberSuggestToplistItemBinding
import com.ixnelia.module_home.databinding.HomeLayoutBrokerageTradingListBinding
import unnamed.LoginNavigator

/**
 * Everything is wired in init, so the binding must already be inflated when the holder is
 * constructed; isHome chooses which header views are shown and lets an empty transaction list hide
 * j.
 */
class HomeBrokerageTradingListHolder(private val mBinding: HomeLayoutBrokerageTradingListBinding, private val isHome: Boolean = false) {
    /**
     * Holds the setup lambda that initView passes to the list; it is assigned once.
     */
    private var newsListApter: ((BindingAdapter, RecyclerView) -> Unit)? = null

    init {
        initView(mBinding)
    }

    /**
     * The skin flag is read only here and in initView, both at construction, so a later skin
     * change is not picked up by this holder. The o and p backgrounds are replaced only in night
     * mode; in day mode the layout's own backgrounds remain.
     */
    private fun changeSkin(binding: HomeLayoutBrokerageTradingListBinding){
        val colorStateList = ContextCompat.getColorStateList(BaseApplication.baseContext, if(BaseConfig.IS_NIGHT_SKIN) R.color.select_cccccc_to_858b96_night else R.color.select_333333_to_666666_light)
        binding.e.setTextColor(colorStateList)
        binding.f.setTextColor(colorStateList)
        binding.b.setImageResource(if(BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_turn_right_arrow_gomore_night else R.drawable.icon_turn_right_arrow_gomore_day)
        if (BaseConfig.IS_NIGHT_SKIN){
            binding.o.setBackgroundResource(R.drawable.base_radius_4dp_ffffff_bg)
            binding.p.setBackgroundResource(R.drawable.base_radius_4dp_ffffff_bg)
        }
    }

    /**
     * The adapter must be set up on h before any setter or the listener calls
     * bindingAdapter.setModels.
     */
    private fun initView(binding: HomeLayoutBrokerageTradingListBinding) {
        newsListApter = newsListApter()
        newsListApter?.let { binding.h.linear().setup(it) }
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        // In home mode f and o are hidden and r is shown; otherwise the reverse.
        binding.f.setVisible(!isHome)
        binding.o.setVisible(!isHome)
        binding.r.setVisible(isHome)
        changeSkin(binding)
        initListenner(binding)
    }

    /**
     * Both model types register the same row layout, so a single onBind branches on the runtime
     * type to fill it.
     */
    private fun newsListApter(): (BindingAdapter, RecyclerView) -> Unit = { adapter, _ ->
        adapter.addType<BrokerTransactionData.BrokerTransactionRtVOS>(R.layout.home_institution_number_suggest_toplist_item)
        adapter.addType<BrokerHoldRankData.BrokerHoldRankRtVOS>(R.layout.home_institution_number_suggest_toplist_item)
        adapter.onBind {
            val binding = getBinding<HomeInstitutionNumberSuggestToplistItemBinding>()
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            // These stay empty strings when a model matches neither type, and the click handler
            // then passes empty strings.
            var code: String? = ""
            var rtName: String? = ""
            var date: String? = ""
            if(model is BrokerTransactionData.BrokerTransactionRtVOS){
                val transactionRtVOS = model as BrokerTransactionData.BrokerTransactionRtVOS
                // Transaction rows use brokerCode and leave date empty, because only the hold-rank
                // jump takes a date.
                code = transactionRtVOS.brokerCode
                rtName = transactionRtVOS.brokerName
                setText(binding,transactionRtVOS.brokerName, transactionRtVOS.turnOver, transactionRtVOS.netBuySellValue)
            }else if(model is BrokerHoldRankData.BrokerHoldRankRtVOS){
                val brokerHoldRankRtVOS = model as BrokerHoldRankData.BrokerHoldRankRtVOS
                // Hold-rank rows use participantId as the code and holdDate as the date.
                code = brokerHoldRankRtVOS.participantId
                rtName = brokerHoldRankRtVOS.brokerName
                date = brokerHoldRankRtVOS.holdDate

                setText(binding, brokerHoldRankRtVOS.brokerName, brokerHoldRankRtVOS.valueTotal, brokerHoldRankRtVOS.valueChange)
            }
            // Setters pass at most three models through take(3), so positions 0 to 2 get the three
            // rank icons. For example, a ten-item list shows only rows 0, 1 and 2.
            binding.a.setImageResource(
                when (modelPosition) {
                    0 -> R.drawable.icon_rank_no1_light
                    1 -> R.drawable.icon_rank_no2_light
                    2 -> R.drawable.icon_rank_no3_light
                    else -> R.drawable.icon_rank_no1_light
                },
            )
            // The captured code, name and date belong to this row. Which detail page opens depends
            // on the e/f check state at click time, not on the model type.
            binding.root.setOnClickListener {
                LoginNavigator.runAfterLogin(context) {
                    if(mBinding.e.isChecked){
                        HomeInstitutionNumberApiUtils.jumpBrokerTransactionDetailsH5(code ?: "", rtName ?: "")
                    }
                    if(mBinding.f.isChecked){
                        HomeInstitutionNumberApiUtils.jumpBrokerHoldRankListDetailsH5(code ?: "", rtName ?: "", date ?: "")
                    }
                }
            }
        }
    }

    /**
     * The name falls back through toNotNullText2, value and rt are formatted with
     * formatBigNumKeepTwoAndZeroShowGG, and rt also sets the text color of d through JNumber,
     * using the two given default colors.
     */
    private fun setText(binding: HomeInstitutionNumberSuggestToplistItemBinding, name: String?, value: String?, rt: String?) {
        binding.b.text = name.toNotNullText2()
        binding.c.text = formatBigNumKeepTwoAndZeroShowGG(value)
        binding.d.apply {
            setTextColor(JNumber.getColorByPriceResetDefaultColor(rt, context, R.color.jyb_base_color_D0D0D0, R.color.jyb_base_color_45484E))
            text = formatBigNumKeepTwoAndZeroShowGG(rt)
        }
    }

    /**
     * true hides i, d and q and calls showEmpty on a; false reverses the visibility and calls
     * showSuccess.
     */
    private fun isShowEmptyView(needShow: Boolean) {
        if (needShow) {
            mBinding.i.gone()
            mBinding.d.gone()
            mBinding.q.gone()
            mBinding.a.visible()
            mBinding.a.showEmpty()
        } else {
            mBinding.i.visible()
            mBinding.d.visible()
            mBinding.q.visible()
            mBinding.a.gone()
            mBinding.a.showSuccess()
        }
    }

    /**
     * Cached so that switching to f later can redraw without the caller pushing the data again.
     */
    private var brokerHoldRankData: BrokerHoldRankData.Data? = null
    fun setBrokerHoldRankData(brokerHoldRankData: BrokerHoldRankData.Data?) {
        this.brokerHoldRankData = brokerHoldRankData
        // hasData is true when the list is null or empty. It is passed straight to
        // isShowEmptyView, so true means the empty state is shown.
        val hasData = this.brokerHoldRankData?.brokerHoldRankRtVOS.isNullOrEmpty()
        if (mBinding.f.isChecked) isShowEmptyView(hasData)
        // While f is unchecked the data is only cached; the listener draws it on the next switch
        // to f.
        if (!hasData && mBinding.f.isChecked) {
            mBinding.h.bindingAdapter.setModels(this.brokerHoldRankData?.brokerHoldRankRtVOS?.take(3))
            // The label appends holdDate as given, or an empty string when it is absent.
            mBinding.k.text = R.string.update.toStr().append(this.brokerHoldRankData?.holdDate?:"")
        }
    }

    private var brokerTransactionData: BrokerTransactionData.Data? = null
    fun setBrokerTransactionData(brokerTransactionData: BrokerTransactionData.Data?) {
        this.brokerTransactionData = brokerTransactionData
        val hasData = this.brokerTransactionData?.brokerTransactionRtVOS.isNullOrEmpty()
        // In home mode a null or empty list hides j and returns early, leaving the empty-state
        // views and the list untouched. A non-empty list makes j visible again.
        if(isHome){
            if(hasData){
                mBinding.j.gone()
                return
            }else{
                mBinding.j.visible()
            }
        }
        if (mBinding.e.isChecked) isShowEmptyView(hasData)
        if (!hasData) {
            if (mBinding.e.isChecked) {
                mBinding.h.bindingAdapter.setModels(this.brokerTransactionData?.brokerTransactionRtVOS?.take(3))
                // tradeDate is converted from the yyyy-MM-dd HH:mm:ss pattern to MM/dd HH:mm for
                // the label.
                mBinding.k.text = R.string.update.toStr().append(JDate.getFormatDate(this.brokerTransactionData?.tradeDate, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"))
            }
        }
    }

    private fun initListenner(binding: HomeLayoutBrokerageTradingListBinding) {

        // Only rb_rank1 and rb_rank2 are handled; any other id changes nothing.
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_rank1 -> {
                    // The newly selected control is passed first and the other second.
                    setRBFirstCheckOtherUncheck(binding.e, binding.f)
                    binding.o.visible()
                    binding.p.gone()
                    // A null cache counts as empty, so switching before any data arrives shows the
                    // empty state.
                    val isEmpty = brokerTransactionData?.brokerTransactionRtVOS?.isNullOrEmpty() ?: true
                    isShowEmptyView(isEmpty)
                    if (!isEmpty) {
                        // Headers m and n are relabelled only when data exists; with no data they
                        // keep their previous text.
                        binding.m.text = R.string.cheng_jiao_money.toStr()
                        binding.n.text = R.string.jing_mai_mai_money.toStr()
                        // A missing tradeDate is passed to the formatter as --.
                        binding.k.text = R.string.update.toStr().append(JDate.getFormatDate(brokerTransactionData?.tradeDate?: "--","yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"))
                        binding.h.bindingAdapter.setModels(brokerTransactionData?.brokerTransactionRtVOS?.take(3))
                    }
                }

                R.id.rb_rank2 -> {
                    setRBFirstCheckOtherUncheck(binding.f, binding.e)
                    binding.o.gone()
                    binding.p.visible()
                    val isEmpty = brokerHoldRankData?.brokerHoldRankRtVOS.isNullOrEmpty()
                    isShowEmptyView(isEmpty)
                    if (!isEmpty) {
                        binding.m.text = R.string.trade_chicangshizhi.toStr()
                        binding.n.text = R.string.shizhibiandong.toStr()
                        binding.k.text = R.string.update.toStr().append(brokerHoldRankData?.holdDate?: "--")
                        binding.h.bindingAdapter.setModels(brokerHoldRankData?.brokerHoldRankRtVOS?.take(3))
                    }
                }
            }
        }.let {
            // The listener is built first and then attached to g through let.
            binding.g.setOnCheckedChangeListener(it)
        }

        // k and b both open the list page that matches the current check state.
        jumpToBroker(binding.k)
        jumpToBroker(binding.b)
    }

    /**
     * If neither e nor f is checked, the click still goes through the login step but opens
     * nothing.
     */
    private fun jumpToBroker(view: View) {
        view.setOnClickListener {
            LoginNavigator.runAfterLogin(view.context) {
                if(mBinding.e.isChecked){
                    HomeInstitutionNumberApiUtils.jumpBrokerTransactionListH5()
                }
                if(mBinding.f.isChecked){
                    HomeInstitutionNumberApiUtils.jumpBrokerHoldRankListH5()
                }
            }
        }
    }
}
