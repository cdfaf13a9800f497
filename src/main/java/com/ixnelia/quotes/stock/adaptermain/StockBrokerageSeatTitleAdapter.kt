/*
 * Builds the single header row of the broker-seat section: it inflates the title layout, attaches
 * click handling to its icons, and themes them for day or night. All view state lives in the one
 * holder cached by onCreateViewHolder. setOLAnPan, setImageViewCliclable and setAnpanBuySellType
 * only act once that holder exists, and they decide which icons are shown and which can be tapped.
 * Tapping the type icon opens BrokerSeatPopup, and the chosen index flows through
 * onBrokeViewsTypeChanged into the stored style, the preference store and the caller's listener.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.teletext.ui.SetLightSeatActivity
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatSubscribeUtils
import com.ixnelia.quotes.stock.config.BrokerSeatConfig
import unnamed.ItemIndexListener
import unnamed.BrokerSeatPopup
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.DialogHelper
import unnamed.TitleLayoutHelper
import unnamed.pc5

class StockBrokerageSeatTitleAdapter(
        private val stockMainFragment: Fragment,
        private val context: Context,
        private val mStockInfo: ItemBaseInfo,
        private var mStockCode: String,
        private var isTeletext: Boolean = false,
        private var mGrey: Int,
        private val brokersSeatLevelItemClick: ItemIndexListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Seeded from BrokerSeatConfig.BroketSeatStyle() in initView and replaced by the popup's
     * choice; only the value 2 can make the question icon visible in setAnpanBuySellType.
     */
    private var brokeViewsType: Int = 0
    /**
     * Read once at construction from the user store under "user_hk_powerType", defaulting to 0, so
     * later changes to that value are not seen here; only the value 1 turns on the active icons in
     * setImageViewCliclable.
     */
    val hk_pt: Int = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
    /**
     * The one view holder this adapter creates; methods that take no holder argument read this
     * field.
     */
    private var holder: ViewHolder? = null
    /**
     * When either this or isIndexPrice is true, onTouchXMoved returns without opening the type
     * popup.
     */
    private var isFuturesPrice: Boolean = false
    private var isIndexPrice: Boolean = false

    //切换经纪席位类型图标
    private fun changeBrokerType(holder: ViewHolder) {

        // The style is read again from BrokerSeatConfig rather than from brokeViewsType; any value
        // other than 0, 1 or 2 falls back to the day icon even when the night skin is on.
        holder.change_houxuan_type_iv.setImageResource(when (BrokerSeatConfig.BroketSeatStyle()) {

            0 -> {
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.brokers_seat_code_broker0_drak else R.drawable.brokers_seat_code_broker0
            }
            1 -> {
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.brokers_seat_code0_drak else R.drawable.brokers_seat_code0

            }
            2 -> {
                if (BaseConfig.IS_NIGHT_SKIN) R.drawable.brokers_seat_code_broker_all0_drak else R.drawable.brokers_seat_code_broker_all0

            }
            else -> R.drawable.brokers_seat_code_broker_all0

        }
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return if (isTeletext) TitleLayoutHelper() else pc5()
    }

    /**
     * Order matters here: holder must be assigned before setOLAnPan, which is wrapped in
     * holder?.let, and initView must set brokeViewsType first because setAnpanBuySellType reads
     * it. changeSkin sets the telet_light icon, then setOLAnPan overwrites it through
     * setImageViewCliclable.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stock_brokerageseat_title_layout, parent, false)
        holder = ViewHolder(view)
        initView(holder!!)
        changeSkin(holder!!)
        changeBrokerType(holder!!)
        setOLAnPan(mGrey)
        return holder!!
    }

    override fun getItemCount(): Int {
        // The header is a single row.
        return 1
    }

    /**
     * Left empty because every view is configured at creation and later through setOLAnPan and the
     * popup callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    private fun initView(holder: ViewHolder) {
        // The bottom divider is hidden in teletext mode.
        holder.bottom_divide.setVisible(!isTeletext)
        brokeViewsType = BrokerSeatConfig.BroketSeatStyle()
        holder.change_houxuan_type_iv.setOnClickListener(this)
        holder.telet_light.setOnClickListener(this)
        holder.iv_anpan_question_icon.setOnClickListener(this)
        holder.checkBorkerName.setOnClickListener(this)
        holder.iv_anpan_question_icon.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_adr_shuoming_night else R.drawable.icon_adr_shuoming)
    }


    override fun onClick(v: View) {

        when (v.id) {
            R.id.telet_light -> {
                showSeatPop()
            }
            R.id.change_houxuan_type_iv -> {
                onTouchXMoved(v)
            }

            R.id.iv_anpan_question_icon -> {

                var activity = stockMainFragment.activity
                // The dialog is shown only when BrokerSeatConfig reports the current code as
                // isAnPan; otherwise a web page is opened through BaseRouteService.
                if (BrokerSeatConfig.getInstance().isAnPan(mStockCode))
                    DialogHelper.showAnpanBrokerDialog(activity, null)
                else
                    BaseRouteService.WebViewActivityIntentMeFullTick(context, 6)
            }

        }
    }


    private fun onTouchXMoved(v: View?) {

        // If either flag is true, the popup is skipped.
        if (isFuturesPrice || isIndexPrice) {
            return
        }
        // The popup is anchored to the tapped icon, and the index it returns is handed to
        // onBrokeViewsTypeChanged.
        BrokerSeatPopup.show(v!!, mStockInfo!!, false) {
            this.onBrokeViewsTypeChanged(it)
        }
    }


    /**
     * Each view is looked up once, and the !! on each lookup means construction throws if the
     * inflated layout lacks any of these ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBorkerName = itemView.findViewById<TextView>(R.id.checkBorkerName)!!;
        var buy_sell_bar = itemView.findViewById<RelativeLayout>(R.id.buy_sell_bar)!!
        var telet_light = itemView.findViewById<ImageView>(R.id.telet_light)!!
        var change_houxuan_type_iv = itemView.findViewById<ImageView>(R.id.change_houxuan_type_iv)!!
        var buysell_bottom_divide = itemView.findViewById<TextView>(R.id.buysell_bottom_divide)!!
        var tv_buy_title = itemView.findViewById<TextView>(R.id.tv_buy_title)!!
        var tv_sell_title = itemView.findViewById<TextView>(R.id.tv_sell_title)!!
        var iv_anpan_question_icon = itemView.findViewById<ImageView>(R.id.iv_anpan_question_icon)!!;
        var bottom_divide = itemView.findViewById<View>(R.id.bottom_divide)!!
    }


    /**
     * Colours follow MarketTabConfig.isNightSkin, while the icon choices in changeBrokerType and
     * setOLAnPan follow BaseConfig.IS_NIGHT_SKIN.
     */
    fun changeSkin(holder: ViewHolder) {
        ChangeSkinUtils.getInstance().setBaseBarColorFF141926(holder.buy_sell_bar, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.tv_buy_title, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance().setBase333_CCCColor(holder.tv_sell_title, MarketTabConfig.isNightSkin)
        if (MarketTabConfig.isNightSkin) {
            holder.telet_light.setImageResource(R.drawable.teletext_setting_noclick_night)
        } else {
            holder.telet_light.setImageResource(R.drawable.teletext_setting_noclick_day)
        }
        ChangeSkinUtils.getInstance().setPanKouDivider(holder.bottom_divide, MarketTabConfig.isNightSkin)


    }


    /**
     * When hk_pt is not 1, whether the type icon can be tapped follows isAnPan; when hk_pt is 1,
     * it keeps what setImageViewCliclable set. Example: style 2, not isAnPan and no full tick
     * gives GONE, while style 2 with full tick gives VISIBLE.
     */
    private fun setAnpanBuySellType(isAnPan: Boolean) {
        if (hk_pt != 1) {
            holder!!.change_houxuan_type_iv.isClickable = isAnPan

        }

        when (brokeViewsType) {
            2 -> {
                if (isAnPan || FullTickConfig.isFullTick()) {
                    holder!!.iv_anpan_question_icon.visibility = View.VISIBLE
                } else {
                    holder!!.iv_anpan_question_icon.visibility = View.GONE

                }
            }
            else -> {
                holder!!.iv_anpan_question_icon.visibility = View.GONE
            }
        }

    }


    /**
     * mGrey is stored only once a holder exists. With grey 1, the settings icon is disabled, the
     * name toggle is hidden and the type icon is redrawn. Any other value shows the toggle. Both
     * paths then set clickability and call setAnpanBuySellType with isAnPan equal to (mGrey == 1).
     */
    fun setOLAnPan(grey: Int) {
        holder?.let {
            mGrey = grey

            if (mGrey == 1) {
                it.telet_light.isClickable = false

                if (BaseConfig.IS_NIGHT_SKIN) {
                    it.telet_light.setImageResource(R.drawable.teletext_setting_noclick_night)
                } else {

                    it.telet_light.setImageResource(R.drawable.teletext_setting_noclick_day)
                }
                holder?.checkBorkerName?.setVisibility(View.GONE)
                changeBrokerType(it)
            } else {
                it.checkBorkerName.setVisibility(View.VISIBLE)
            }
            setImageViewCliclable(hk_pt)
            setAnpanBuySellType(if (mGrey == 1) true else false)
        }
    }

    /**
     * Example: hk_pt 1 and mGrey 0 make both icons tappable and show the active settings icon. Any
     * other combination disables the settings icon, and the type icon stays tappable only while
     * MarketQuoteHelper.isEnabled is true; when it is false, the greyed icon is also drawn.
     */
    private fun setImageViewCliclable(hk_pt: Int) {
        holder?.let {

            if (hk_pt == 1 && mGrey != 1) {

                it.telet_light.isClickable = true
                it.change_houxuan_type_iv.isClickable = true
                if (MarketTabConfig.isNightSkin) {

                    it.telet_light.setImageResource(R.drawable.teletext_setting_drak)
                } else {
                    it.telet_light.setImageResource(R.drawable.teletext_setting_day)

                }
            } else {

                it.telet_light.isClickable = false
                if (!MarketQuoteHelper.isEnabled) {
                    it.change_houxuan_type_iv.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.fangkuang_unclickable_nigt else R.drawable.fangkuang_unclickable)
                    it.change_houxuan_type_iv.isClickable = false
                } else {
                    it.change_houxuan_type_iv.isClickable = true
                }
                if (MarketTabConfig.isNightSkin) {

                    it.telet_light.setImageResource(R.drawable.teletext_setting_noclick_night)

                } else {

                    it.telet_light.setImageResource(R.drawable.teletext_setting_noclick_day)

                }

            }

        }

    }

    private fun showSeatPop() {
        // The entry with type 1 opens SetLightSeatActivity, and any other entry opens the
        // subscription settings for mStockInfo. The second entry's last argument is the negation
        // of FullTickConfig.isFullTick().
        var list = mutableListOf<BaseSelectListPopBean>()
        list.add(BaseSelectListPopBean(1, getStr(R.string.gaoliangxiwei), false))
        list.add(BaseSelectListPopBean(2, getStr(R.string.subscribe_seat), false, false, !FullTickConfig.isFullTick()))

        holder?.let { viewhodler ->
            viewhodler.telet_light?.let {

                // The popup is anchored to telet_light at offsets of 82dp and -45dp, converted by
                // getDp.
                PopWinKTUtils.showBaseListPop(it.context, it, list, getDp(82), getDp(-45)) { bean ->
                    if (bean!!.type == 1)
                        Intent().let { intent ->
                            intent.setClass(it.context, SetLightSeatActivity::class.java)
                            it.context.startActivity(intent)
                        }
                    else
                        BrokerSeatSubscribeUtils.gotoSubscribeSeatSettingActivity(it.context, mStockInfo, false)
                }
            }
        }


    }

    private fun onBrokeViewsTypeChanged(brokeViewsType: Int) {
        // The field is stored first, so setAnpanBuySellType sees the new style; then the style is
        // persisted under "TELETEXT_WAITING_AREA_STYLE_STOCK_MIAN" and the listener is notified
        // last.
        this.brokeViewsType = brokeViewsType

        setAnpanBuySellType(if (mGrey == 1) true else false)

        JPreferences.getInstance(context).setInt("TELETEXT_WAITING_AREA_STYLE_STOCK_MIAN", brokeViewsType)

        brokersSeatLevelItemClick.onIndexChanged(brokeViewsType)
    }


    override fun getItemViewType(position: Int): Int {
        // Every row uses the fixed view type 170.
        return 170
    }


}
