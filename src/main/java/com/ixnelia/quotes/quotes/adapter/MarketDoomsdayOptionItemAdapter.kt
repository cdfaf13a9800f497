/*
 * A RecyclerView adapter that draws one row per DoomsdayOptionTopNResponse.ItemData. Each row
 * shows the underlying code with its xj and zdf, a call leg and a put leg with their xqj, zdf and
 * cjl, and an expiry cell. onBindViewHolder does all the formatting and sets three click targets
 * that open detail screens through MarketActivityStartUtils. compareTime, an extension on
 * TextView, turns dqrq into a date label or a countdown to 16:00 New York time. upateList replaces
 * the list and rebinds every row.
 */
package com.ixnelia.quotes.quotes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.ixnelia.option.core.response.DoomsdayOptionTopNResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionItemBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

class MarketDoomsdayOptionItemAdapter(var mContext: Context, var mList: ArrayList<DoomsdayOptionTopNResponse.ItemData> = ArrayList()) : RecyclerView.Adapter<MarketDoomsdayOptionItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on every later bind of that holder.
         */
        var mBinding: MarketDoomsdayOptionItemBinding = DataBindingUtil.bind<MarketDoomsdayOptionItemBinding>(itemView) as MarketDoomsdayOptionItemBinding
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Each position is its own view type, so a holder is only recycled for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Objects.requireNonNull(LayoutInflater.from(mContext).inflate(R.layout.market_doomsday_option_item, parent, false)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        val data = mList[position]
        holder.mBinding.l.text = StockUtil.getStockCodeNoPrefix(data.code)

        // A new StockChgStyle is built on each bind, and the zdf value picks the color shared by
        // the price and change texts.
        val style = StockChgStyle(mContext)
        val color = style.getColor(data.zdf.toFloatDefault(0.0f))
        //正股
        holder.mBinding.m.text = ReportBase.formatPrice(data.code, data.xj.toFloatDefault(0.0f))
        holder.mBinding.m.setTextColor(color)
        // The expiry text is computed only at bind time and does not tick on its own.
        holder.mBinding.o.compareTime(data.dqrq,position)
        holder.mBinding.n.text = StockUtil.formatValueZDF(data.zdf.toFloatDefault(0.0f))
        holder.mBinding.n.setTextColor(color)
        //CALL
        holder.mBinding.g.text = "Call " + ReportBase.formatPrice(data.code, data.call?.xqj.toFloatDefault(0.0f), "P") + ">"
        val color2 = style.getColor(data.call?.zdf.toFloatDefault(0.0f))
        holder.mBinding.h.text = if (data.call?.zdf.toFloatDefault(0.0f) >= 0) StockUtil.formatValueZDF(data.call?.zdf.toFloatDefault(0.0f)) else StockUtil.formatValueZDF(data.call?.zdf.toFloatDefault(0.0f))
        holder.mBinding.h.setTextColor(color2)
        holder.mBinding.f.text = StockUtil.formatValueWithUnitNoFloat(data.call?.cjl.toDoubleOrDefault(0.0))
        //PUT
        holder.mBinding.i.text = "Put " + ReportBase.formatPrice(data.code, data.put?.xqj.toFloatDefault(0.0f), "P") + ">"
        val color3 = style.getColor(data.put?.zdf.toFloatDefault(0.0f))
        holder.mBinding.j.text = if (data.put?.zdf.toFloatDefault(0.0f) >= 0) StockUtil.formatValueZDF(data.put?.zdf.toFloatDefault(0.0f)) else StockUtil.formatValueZDF(data.put?.zdf.toFloatDefault(0.0f))
        holder.mBinding.j.setTextColor(color3)
        holder.mBinding.k.text = StockUtil.formatValueWithUnitNoFloat(data.put?.cjl.toDoubleOrDefault(0.0))
        // Each listener captures the data of this bind, so a recycled holder gets fresh listeners
        // on every bind.
        holder.mBinding.e.setOnClickListener {
            //正股-点击跳到正股详情
            val info = ItemBaseInfo()
            info.m_name = data.name
            info.m_itemcode = data.code
            // The underlying stock is opened with type "N" and zdf 0, titled with the qiquan
            // string.
            info.m_type = "N"
            info.zdf = 0f
            MarketActivityStartUtils.startStockDetailActivity(mContext, mContext.getString(R.string.qiquan), info, 0)
        }
        holder.mBinding.c.setOnClickListener {
            //call 点击跳到call详情
            MarketActivityStartUtils.startStockDetailActivity(mContext, data.call.showname, data.call.code, "P")
        }
        holder.mBinding.d.setOnClickListener {
            //put 点击跳到put详情
            MarketActivityStartUtils.startStockDetailActivity(mContext, data.put.showname, data.put.code, "P")
        }
    }
    /**
     * 比较当前时间与美东收盘时间，显示到期日或剩余 时:分:秒
     */
    fun TextView.compareTime(usEastTime: String,position: Int) {
        // dqrq is expected as yyyyMMdd. Appending 160000 forms 16:00:00 of that day, and it is
        // parsed in America/New_York, so the resulting millis are absolute whatever the device
        // zone.
        val data = StringBuilder().append(usEastTime).append("160000")
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("America/New_York")
        val startDate = simpleDateFormat.parse(data.toString()).time//美东收盘时间
        val currTime = System.currentTimeMillis()//本地时间
        //美东收盘时间-当前时间 = 相差毫秒
        val spanTime = startDate - currTime
        // This maps the app language type to a locale tag that is used only for the weekday name.
        // Any unknown type falls back to zh-CN.
        var  lang = when(LanguageUtil.getInstance().languageType){
            1 ->"en-US"
            2 ->"zh-CN"
            3 ->"zh-TW"
            else -> "zh-CN"
        }
        // Integer division counts whole hours, so 57,600,000 ms (16 h) takes the date branch,
        // while 57,599,999 ms gives 15 and falls to the countdown.
        if(spanTime/ (1000 * 60 * 60) >= 16){//超过16小时
            // Midnight of the same day is parsed only to format month, day and weekday. The
            // formatter takes the New York zone so the printed date does not shift into the device
            // zone. JDate then appends a zone label for that date.
            val dataTime = StringBuilder().append(usEastTime).append("000000")//当前收盘时间
            this.text =  SimpleDateFormat("MM/dd EEEE",Locale.forLanguageTag(lang)).apply { timeZone = simpleDateFormat.timeZone }.format(simpleDateFormat.parse(dataTime.toString())) + " " + JDate.getUSESTOrEDT(usEastTime, "yyyyMMdd")
        }else if(spanTime < 0){
            val dataTime = StringBuilder().append(usEastTime).append("000000")//当前收盘时间
            this.text = getStr(R.string.yidaoqi) +" "+ SimpleDateFormat("MM/dd EEEE",Locale.forLanguageTag(lang)).apply { timeZone = simpleDateFormat.timeZone }.format(simpleDateFormat.parse(dataTime.toString())) + "  " + JDate.getUSESTOrEDT(usEastTime, "yyyyMMdd")
        }else{
            // In this branch the span is at least 0 and under 16 h, so hours stay between 0 and
            // 15. For 5,025,000 ms the result is hour 1, minute 23 and second 45.
            val hour = spanTime / (1000 * 60 * 60) // 时
            val minute = spanTime % (1000 * 60 * 60) / (1000 * 60) // 分
            val second = spanTime % (1000 * 60) / (1000) // 秒
            // Each part is padded to two digits, so the example above prints 01:23:45 followed by
            // the houdaoqi text.
            val seconds: String = if (second < 10) {
                "0$second"
            } else {
                second.toString()
            }
            val minutes: String = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }
            val hours: String = if (hour < 10) {
                "0$hour"
            } else {
                hour.toString()
            }
            this.text = hours + ":" + minutes + ":" + seconds + getStr(R.string.houdaoqi)
        }
    }

    fun upateList(list: java.util.ArrayList<DoomsdayOptionTopNResponse.ItemData>) {
        // Only the reference is replaced, and notifyDataSetChanged then rebinds every visible row.
        mList = list
        notifyDataSetChanged()
    }
}
