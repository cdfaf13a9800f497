/*
 * Binds a list of CryptoStockInList rows to three row kinds: header rows (items whose isHeader is
 * set), data rows, and an optional footer placed after the last item. Data enters through
 * updateData, which replaces the list and redraws everything, or through updateDataDiff, which
 * lets DiffUtil send targeted notifications. A full bind fills the texts, colors, icon and mini
 * chart. A bind that carries a Bundle payload refreshes only the price, the chart through its push
 * path, and the price flash. The shared state that every bind reads is style, isShowOlChartView
 * and isShowFootView. Data rows pass their horizontal scrolling to the fragment.
 */
package com.ixnelia.watchlist.crypto.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.CryptoWatchlistItemMoveLayoutBinding
import com.ixnelia.module_watchlist.databinding.MystockHkRulesFooterViewBinding
import com.ixnelia.module_watchlist.databinding.MystockNewItemHeaderBinding
import com.ixnelia.watchlist.comm.MyStockListFooterItemViewHolder
import com.ixnelia.watchlist.crypto.CryptoWatchlistFragment
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.utils.CoilKt
import com.solvanix.crypto.core.utils.CryptoUnit

import unnamed.DrawableUtils

/**
 * 加密货币自选列表适配器。
 */
class CryptoWatchlistAdapter constructor(
  private val fragment: CryptoWatchlistFragment,
  groupType: String,
  private val onItemClickListener: WatchlistBindingViewHolder.OnItemClickListener?
) : RecyclerView.Adapter<WatchlistBindingViewHolder<ViewDataBinding>>(), WatchlistBindingViewHolder.OnItemClickListener {
  /**
   * requireContext throws if the fragment is not attached, so the adapter must be built while the
   * fragment has a context.
   */
  private val context: Context = fragment.requireContext()
  /**
   * Holds only header and data items; the footer is not stored here, so the position equal to its
   * size maps to the footer.
   */
  private val stockInLists = ArrayList<CryptoStockInList>()
  private val mGroupType: String = groupType
  /**
   * A var so that changeStockChgStyle can rebuild it; it supplies the colors and texts for the
   * price and zdf24h.
   */
  private var style = StockChgStyle(context)
  /**
   * Always true, so the flash in setBgAnimByPrice depends only on the stored price tag.
   */
  private val showbg: Boolean = true

  /**
   * When true, getItemCount adds one footer slot after the list.
   */
  private var isShowFootView : Boolean = false
  private var isShowUSPT : Boolean = false
  /**
   * Read once when the adapter is built; setWidthByDP multiplies it by the column weights.
   */
  private val screenWidthDp = MarketApplication.screenWidthDp
  /**
   * Set by showFenShiChartView; when false, drawSimpleOlChart hides the whole chart layout.
   */
  private var isShowOlChartView: Boolean = true

  /**
   * 改变状态：日间、夜间
   * Color—textview,Background—layout
   */
  private fun changeViewSkin(binding: CryptoWatchlistItemMoveLayoutBinding, changeSkinType: Boolean) {
    val skinUtils = ChangeSkinUtils.getInstance(context)
    //每行的背景
    skinUtils.setBaseBackgroudColor(binding.layoutItem, changeSkinType)

    //item 次级文字
    skinUtils.setBaseA6A9B6Color(binding.tvCje,changeSkinType)

    //下边4行是交易数据的item文字
    skinUtils.setBase333Color(binding.tvStockName, changeSkinType)
    skinUtils.setBase333Color(binding.tvShizhi, changeSkinType)
    skinUtils.setBase333Color(binding.tvLiutongliang, changeSkinType)
    skinUtils.setBase333Color(binding.tvZongliang, changeSkinType)
    //每行的分割线
    skinUtils.setBaseDividerColor(binding.divider, changeSkinType)
  }

  /**
   * 绘制迷你分时图, isFromPush是否来源于推送的数据
   */
  private fun drawSimpleOlChart(
    isFromPush: Boolean,
    stockInList: CryptoStockInList,
    binding: CryptoWatchlistItemMoveLayoutBinding
  ) {
    
    // The outer layout stays visible whenever charts are enabled, but the chart itself shows only
    // when isHasLoadSimpleOL is set and ol_list is non-empty; otherwise only the chart view is set
    // to GONE.
    val shouldShowSimpleOlChart = isShowOlChartView
      if (shouldShowSimpleOlChart) {
        binding.layoutOlChart.setVisibility(View.VISIBLE)
        val stockCode = stockInList.stockCode
  
        setNoDataState(stockInList)
  
        val price = stockInList.price
  
        val bLoadData = stockInList.isHasLoadSimpleOL
        if (bLoadData) {
          val `val` = stockInList.ol_list
  
          val ol_ts = stockInList.ol_ts
          val zs = stockInList.zsPrice
  
  
          if (`val` != null && !`val`.isEmpty()) {
            binding.simpleOlChart.setVisibility(View.VISIBLE)
            // On the push path, a positive m_time moves just the live point to the new price; if
            // m_time is 0 or less, the chart is redrawn in full, as it is on a normal bind.
            if (isFromPush) {
              val m_time = stockInList.m_time
              if (m_time > 0) {
                binding.simpleOlChart.updatePushPoint(m_time, price)
              } else {
                binding.simpleOlChart.setData(`val`, ol_ts, zs, stockInList.zdf24h, zs, BaseConfig.IS_NIGHT_SKIN)
              }
  
            } else {
              binding.simpleOlChart.setData(`val`, ol_ts, zs, stockInList.zdf24h, zs, BaseConfig.IS_NIGHT_SKIN)
            }
  
          } else {
            binding.simpleOlChart.setVisibility(View.GONE)
          }
  
        } else {
          binding.simpleOlChart.setVisibility(View.GONE)
        }
      } else {
        binding.layoutOlChart.setVisibility(View.GONE)
      }
  }

  /**
   * Has no bounds check; callers must rule out the footer position first, as getItemViewType does.
   */
  private inline fun getItem(position: Int): CryptoStockInList {
    return stockInLists[position]
  }

  /**
   * 保存最新的价格到控件中
   *
   * @param mStockCode
   * @param nowPrice
   */
  private fun savePriceTag(
    priceTv: TextView, mStockCode: String,
    nowPrice: Float
  ) {
    // Stores "price,code", for example 1.5f and code X give "1.5,X". setBgAnimByPrice parses this
    // on the next update.
    priceTv.tag = "$nowPrice,$mStockCode"
  }

  /**
   * 动画按最近数据 价格闪动
   *
   * @param holder
   * @param mStockCode
   * @param price
   */
  private fun setBgAnimByPrice(
    holder: CryptoWatchlistItemMoveLayoutBinding, priceTv: TextView,
    mStockCode: String, price: Float
  ) {
    // Rows are recycled, so the stock code kept in the tag ensures a flash only when the same
    // stock's price changes, not when the view is reused for a different stock.
    if (priceTv.tag != null && showbg) {
      val LstnowPriceTag = priceTv.tag

      // Expects the tag to be the String that savePriceTag wrote.
      val lastTagStr = LstnowPriceTag as String
      if (TextUtils.isEmpty(lastTagStr)) {
        holder.viewBgAnim.visibility = View.GONE
      } else if (lastTagStr.contains(",")) {
        // "1.5,X" splits into ["1.5","X"]; dropLastWhile removes trailing empty pieces.
        val ls = lastTagStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val LstPrice = ls[0].toFloat() //上一次价格
        val LstStockCode = ls[1] //上一次记录的 代码

        // 同一只股票 但价格和上一次的价不一样了
        if (TextUtils.equals(LstStockCode,
            mStockCode) && LstPrice != price ) {

          // Sizes the overlay to match the row so the flash covers all of it.
          val layoutparams = RelativeLayout.LayoutParams(holder.layoutItem.getWidth(), holder.layoutItem.getHeight())
          holder.viewBgAnim.setLayoutParams(layoutparams)
          holder.viewBgAnim.visibility = View.VISIBLE
          // Only the sign and size of the change reach startBgAnim; for example, a last price of
          // 1.5 and a new price of 1.7 give 0.2.
          val diff = price - LstPrice
          MyStockUtils.getInstance().startBgAnim(diff, holder.viewBgAnim)
        } else {
          holder.viewBgAnim.visibility = View.GONE
        }
      }
    }else{
      holder.viewBgAnim.visibility = View.GONE
    }

    // Runs on every path, so the next payload is always compared with this price.
    savePriceTag(priceTv, mStockCode, price)
  }

  /**
   * Header rows show only their title; their day/night colors are reapplied on each bind.
   */
  private fun setHeaderItemViewData(stockInLists: CryptoStockInList, binding: MystockNewItemHeaderBinding) {
    val headTitle = stockInLists.headTitle
    binding.tvHeadTitle.setText(headTitle)
    ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(binding.rootLayout,
        BaseConfig.IS_NIGHT_SKIN)
    ChangeSkinUtils.getInstance(context).setBaseA6A9B6Color(binding.tvHeadTitle,
        BaseConfig.IS_NIGHT_SKIN)
    ChangeSkinUtils.getInstance(context).setBaseDividerColor(binding.divider,
        BaseConfig.IS_NIGHT_SKIN)
  }

  /**
   * 设置 item view 数据
   *
   * @param stockInLists
   * @param holder
   */
  private fun setItemViewData(
    stockInLists: CryptoStockInList,
    holder: CryptoWatchlistItemMoveLayoutBinding
  ) {

    // A recycled row may still show a flash from its previous item, so the overlay is cleared
    // before binding.
    holder.viewBgAnim.visibility = View.GONE

    val stockCode = stockInLists.stockCode

    //证券名称
    holder.tvStockName.text = stockInLists.stockName

    //成交额
    holder.tvCje.text = CryptoUnit.getSZ(stockInLists.cje)

    //最近价格
    holder.tvPrice.text = CryptoUnit.getPrice(stockInLists.price, stockCode)

    //价格字数 大于9时调整字号
    if (holder.tvPrice.text.toString().length > 9) {
      // Text longer than 9 characters, for example "12345.6789" with 10, drops to 14sp so it fits
      // the column; shorter text uses 16sp.
      holder.tvPrice.textSize = 14f
    } else {
      holder.tvPrice.textSize = 16f
    }
    //市值
    holder.tvShizhi.text = CryptoUnit.getSZ(stockInLists.shizhi)

    //流通量
    holder.tvLiutongliang.text = CryptoUnit.getLiang(stockInLists.liutongliang,stockCode)

    //总量
    holder.tvZongliang.text = CryptoUnit.getLiang(stockInLists.zongliang, stockCode)

    // 专门处理没有数据的状态
    setNoDataState(stockInLists)

    //涨跌幅、涨跌额
    updateStockPrice(holder, stockInLists)

    // Runs on every full bind, so a recycled row takes the current day/night setting.
    changeViewSkin(holder, BaseConfig.IS_NIGHT_SKIN)

    // 代币图标显示
    CoilKt.loadImage(context, stockInLists.iconUrl, holder.ivIcon, if(BaseConfig.IS_NIGHT_SKIN) R.drawable.crypto_default_name_icon_night else R.drawable.crypto_default_name_icon_day)
  }

  /**
   * 专门处理没有数据的状态
   *
   * @param stockInLists
   */
  private fun setNoDataState(stockInLists: CryptoStockInList) {
  }

  /**
   * 显示特殊状态文字，包括冻结、停牌、退市整理、退市
   *
   * @param holder
   * @param text
   */
  private fun setUnusualStateShow(holder: CryptoWatchlistItemMoveLayoutBinding, text:String) {
    // Resets the change cell to the neutral style of a zero value, then replaces its text with the
    // given state text.
    holder.tvPrice.text = "--"
    style.setTextNoBG(holder.tvZdf, StockUtil.formatValueWithUnitMarket(0f))
    holder.tvZdf.text = text
  }

  /**
   * 按屏幕宽度设置各列宽度
   */
  private fun setWidthByDP(holder: CryptoWatchlistItemMoveLayoutBinding) {

    // Each width is screenWidthDp times a weight; a 360dp screen and a weight of 0.3 would give
    // 108dp. This is called once per created row.
    DrawableUtils.setLinearWidthDp(context, holder.llStockName,
      (screenWidthDp * MyStockUtils.stockNameParentWeight_Crypto).toFloat()
    )
    DrawableUtils.setRelativeWidthDp(context, holder.tvStockName,
      (screenWidthDp * MyStockUtils.stockNameWeight_Crypto).toFloat()
    )

    DrawableUtils.setLinearWidthDp(context, holder.llPrice,
      (screenWidthDp * MyStockUtils.stockXJWeight_Crypto).toFloat()
    )
    DrawableUtils.setLinearWidthDp(context, holder.llZdf,
      (screenWidthDp * MyStockUtils.stockZDFWeight_Crypto).toFloat()
    )

  }

  private fun setZDFTextAndColor(tvDzf: TextView, stockInList: CryptoStockInList, m_chgRatio: Float) {
    // Infinite ratios get the neutral style instead of a colored one; NaN is not infinite, so it
    // takes the colored branch.
    if (!m_chgRatio.isInfinite()) {
      style.setZDFText(tvDzf, CryptoUnit.getZDF(stockInList.zdf24h))
      tvDzf.setTextColor(style.getColor(m_chgRatio))
    } else {
      style.setTextNoBG(tvDzf, StockUtil.formatValueWithUnitMarket(m_chgRatio))
    }

    // Shows the empty value without the percent sign.
    if (tvDzf.text == "--%") {
      tvDzf.text = "--"
    }
  }

  /**
   * 对股价数据进行更新及逻辑处理
   *
   * @param stockInList
   */
  private fun updateStockPrice(holder: CryptoWatchlistItemMoveLayoutBinding, stockInList: CryptoStockInList) {
    val stockCode = stockInList.stockCode

    //最新报价
    holder.tvPrice.setTextColor(style.getColor(stockInList.zde))
    holder.tvPrice.text = CryptoUnit.getPrice(stockInList.price,stockCode)

    //涨跌幅
    holder.tvZdf.let {
      setZDFTextAndColor(it, stockInList, stockInList.zdf24h)
    }
  }

  /**
   * 串入样式后在外部更新
   */
  fun changeStockChgStyle() {
    // Sends no notification, so visible rows keep the old colors until they are rebound.
    style = StockChgStyle(context)
  }

  override fun getItemCount(): Int {
    // For example, 5 items with the footer shown give 6.
    return if (isShowFootView) stockInLists.size + 1 else stockInLists.size
  }

  override fun getItemViewType(position: Int): Int {
    // The footer is checked first, so getItem is never called with stockInLists.size.
    if (isShowFootView && position == itemCount - 1) {
      return Type_Footer
    } else if (getItem(position).isHeader) {
      return Type_Header
    } else {
      return Type_MOVE
    }
  }

  override fun onBindViewHolder(holder: WatchlistBindingViewHolder<ViewDataBinding>, position: Int) {
    when (getItemViewType(position)) {
      Type_Footer -> {
        (holder.binding
            as MystockHkRulesFooterViewBinding).run {
          this.isNight = BaseConfig.IS_NIGHT_SKIN
          // Passes the footer binding and the group type to MyStockListFooterItemViewHolder on
          // every bind.
          MyStockListFooterItemViewHolder(this,mGroupType)
        }
      }
      Type_MOVE -> {
        getItem(position).run stockItem@{
          (holder.binding
              as CryptoWatchlistItemMoveLayoutBinding).run {
            this.isNight = BaseConfig.IS_NIGHT_SKIN
            // Text and colors are bound first, then the chart, which is drawn from stored data
            // rather than from a push.
            setItemViewData( this@stockItem,this)
            drawSimpleOlChart(false, this@stockItem, this)
          }
        }
      }
      Type_Header -> {
        getItem(position).run stockItem@{
          (holder.binding
              as MystockNewItemHeaderBinding).run {
            this.isNight = BaseConfig.IS_NIGHT_SKIN
            setHeaderItemViewData( this@stockItem,this)
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchlistBindingViewHolder<ViewDataBinding> {
    // Footer and header holders get a null listener, so clicks on them reach no listener.
    if (viewType == Type_Footer){
      return DataBindingUtil.inflate<MystockHkRulesFooterViewBinding>(
          LayoutInflater.from(parent.context),
          R.layout.mystock_hk_rules_footer_view,
          parent,
          false
      ).run {
        return@run WatchlistBindingViewHolder<ViewDataBinding>(
            this,
            null
        )
      }
    }
    if (viewType == Type_Header){
      return DataBindingUtil.inflate<MystockNewItemHeaderBinding>(
          LayoutInflater.from(parent.context),
          R.layout.mystock_new_item_header,
          parent,
          false
      ).run {
        return@run WatchlistBindingViewHolder<ViewDataBinding>(
            this,
            null
        )
      }
    }
    val binding =
        DataBindingUtil.inflate<CryptoWatchlistItemMoveLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.crypto_watchlist_item_move_layout,
            parent,
            false
        )
    // Column widths are set once here, not on each bind.
    setWidthByDP(binding)
    binding.scrollView.addOnScrollChange(object : OnScrollChangedListener {
      override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
      ) {
        // Only the horizontal offset is passed on; the vertical argument is always 0.
        fragment.onScrollX(l,0)
      }


      override fun onFling(velocityX: Int) {
        fragment.onFlingChild(velocityX)
      }

      override fun abort() {
        fragment.abortScroll()
      }
    })

    return WatchlistBindingViewHolder<ViewDataBinding>(
        binding,
        onItemClickListener
    )
  }

  /**
   * Rows receive the constructor's onItemClickListener, not this adapter, so the rows built here
   * do not call these bodies.
   */
  override fun onItemClick(position: Int) {

  }

  override fun onItemLongClick(position: Int, view: View) {

  }

  /**
   * Only sets the flags; the caller must notify the adapter for the footer to appear or disappear.
   */
  fun setShowFootView(showFootView:Boolean, isShowUS:Boolean){
    this.isShowFootView = showFootView
    this.isShowUSPT = isShowUS
  }

  fun showFenShiChartView(showFenShiView: Boolean, isNeedUpdateData: Boolean) {
    isShowOlChartView = showFenShiView
    if (isNeedUpdateData) {
      // Without isNeedUpdateData, the new chart setting shows only as rows are rebound.
      notifyDataSetChanged()
    }
  }

  /**
   * Replaces everything and redraws every row with no diff or animation.
   */
  fun updateData(newData: ArrayList<CryptoStockInList>){
    stockInLists.clear()
    stockInLists.addAll(newData)
    notifyDataSetChanged()
  }

  fun updateDataDiff(newData: ArrayList<CryptoStockInList>){
    // The diff runs on the calling thread against the current list, with move detection on.
    val diff =
        DiffUtil.calculateDiff(
            CryptoWatchlistDiffCallback(
                stockInLists,
                newData
            ), true
        )
    // Notifications go out before the list is replaced; the binds they cause run on a later layout
    // pass, which reads the new list.
    diff.dispatchUpdatesTo(this)
    stockInLists.clear()
    stockInLists.addAll(newData)
  }

  override fun onBindViewHolder(
    holder: WatchlistBindingViewHolder<ViewDataBinding>,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // With no payload, the row gets a full bind. Otherwise only the newest payload, a Bundle, is
    // used for a price-only update.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      // Footer rows never take a partial update.
      if (getItemViewType(position) != Type_Footer) {
        getItem(position).run stockItem@{
          (holder.binding
              as CryptoWatchlistItemMoveLayoutBinding).run {
            // Only the newest payload counts; if the "price" key is missing, Bundle.getFloat
            // returns 0f and the method returns early.
            val bundle = payloads[payloads.size - 1] as Bundle

            val price = bundle.getFloat("price")
            val panhouPrice  = bundle.getFloat("panhouprice")
            if (price == 0f){
              return
            }

            setNoDataState(this@stockItem)
            updateStockPrice(this, this@stockItem)

            // Uses the push path, so a positive m_time moves just the live point.
            drawSimpleOlChart(true, this@stockItem, this)

            // Runs after the price text is updated; it compares with the tag left by the last
            // update and then overwrites it.
            setBgAnimByPrice(
              this,this.tvPrice,this@stockItem.stockCode,price)
          }
        }
      }
    }
  }

  companion object {
    /**
     * The three values are distinct, so onCreateViewHolder can tell the row kinds apart; only
     * Type_MOVE is visible outside the class.
     */
    private const val Type_Footer = 1000000
    private const val Type_Header = 6000000
    const val Type_MOVE = 8000000
  }

}
