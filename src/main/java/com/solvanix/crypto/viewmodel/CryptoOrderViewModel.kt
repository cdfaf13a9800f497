/*
 * Keeps a buy/sell order book for one symbol, optionally regroups its levels into coarser price
 * buckets, and publishes formatted rows to LiveData. initData sets the tick size, decimal counts
 * and number formats. setAllData and setPushData then fill buyListData and sellListData from
 * socket book data. selectPriceChange either passes those lists through unchanged, when the tick
 * still equals the one from initData, or buckets them with handleOrderList, and then calls
 * mergeListData to post both the chart snapshot and the row list. Call initData before feeding
 * data, because the parse formats take their digit counts from it.
 */
package com.solvanix.crypto.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.utils.withMain
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import com.solvanix.crypto.core.socket.CDSRequestUtils
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.model.CryptoOrderModel
import com.solvanix.crypto.model.OrderModel
import com.solvanix.crypto.model.TOrderModel
import com.solvanix.crypto.model.TestOrderModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class CryptoOrderViewModel : BaseViewModel() {

    companion object {
        private fun createChartLiveData(): MutableLiveData<TOrderModel> {
            return MutableLiveData()
        }

        private fun createListLiveData(): MutableLiveData<CryptoOrderModel> {
            return MutableLiveData()
        }
    }


    /**
     * Latest raw snapshot of both sides, rebuilt by setAllData and refreshed at the start of every
     * mergeListData call, then posted to the chart LiveData.
     */
    var originalData = TOrderModel()

    // 卖盘数据
    var sellListData = java.util.ArrayList<TestOrderModel>()

    // 买盘数据
    var buyListData = java.util.ArrayList<TestOrderModel>()

    /**
     * Bucketed sides produced by handleOrderList in selectPriceChange; mergeListData reads them
     * only when the selected tick differs from the original one.
     */
    var handleSellList = java.util.ArrayList<TestOrderModel>()
    var handleBuyList = java.util.ArrayList<TestOrderModel>()
    var tickSize: String = ""
    /**
     * Current bucket width as a number; comparing it with origintickSizeD decides the
     * raw-versus-bucketed path in mergeListData, getCurrentGap and selectPriceChange.
     */
    var tickSizeD: Double = 0.01
    /**
     * Set only in initData, so it always holds the tick given at initialisation, even after
     * selectPriceChange changes tickSizeD.
     */
    var origintickSizeD: Double = 0.01

    // 默认数量小数位数
    var qtyDecimals = "5"
    /**
     * Format strings built in initData, e.g. "%.2f" when priceDecimals is "2".
     */
    var origintickDecimals = ""
    var priceFormula = ""
    var qtyFormula = ""
    var qtySize = 0 // 数量小数位数
    var isFromAll: Boolean = false

    /**
     * Default symbol for selectPriceChange when no code is passed.
     */
    private var stockCode: String = ""
    // 生成一档列表的总数量
    var total: Int = 0

    /**
     * Builds a books protocol request for the single given symbol with subtype 2, level 0 and the
     * current server type.
     */
    fun UnSubscribe(code: String) {
        LogUtils.tag("subscribe_books")
            .e("取消订阅books===" + stockCode)
        val symbols = arrayListOf(code)
        CDSRequestUtils.getPushBooksProtocol(
            2,
            symbols,
            null,
            level = 0,
            cdsServerType = CDSConstant.CDS_Current_Server_Type
        )
    }

    /**
     * Display formats use the default locale with grouping, so their output is meant for showing,
     * not for parsing back.
     */
    val displayQty = DecimalFormat()
    val displayPirce = DecimalFormat()
    val pirceNoThousand = DecimalFormat().apply { decimalFormatSymbols = DecimalFormatSymbols(Locale.US) }
    val qtyNoThousand = DecimalFormat().apply { decimalFormatSymbols = DecimalFormatSymbols(Locale.US) }//取消 （分组）
    private val chartListData: MutableLiveData<TOrderModel> by lazy {
        createChartLiveData()
    }
    private val listData: MutableLiveData<CryptoOrderModel> by lazy {
        createListLiveData()
    }

    /**
     * Any exception, such as a non-numeric decimal count, is printed and swallowed, leaving the
     * fields assigned before the failing step set and the rest at their old values.
     */
    fun initData(
        stockCode: String,
        tickSize: String?,
        priceDecimals: String,
        qtyDecimals: String,
        qtySize: String,
        totalSize: Int,
        isAll : Boolean,
    ) {
        try {

            this.isFromAll = isAll
            this.stockCode = stockCode
            this.total = totalSize
            this.tickSize = if ((tickSize == null) || (tickSize.isEmpty())) "0.01" else tickSize
            this.tickSizeD = this.tickSize.toDouble()
            this.origintickSizeD = this.tickSizeD

            // Besides the format strings, priceDecimals is the division scale that handleOrderList
            // passes to StringHelper.divide.
            this.priceDecimals = priceDecimals.toInt() // 默认价格⼩数位数
            this.origintickDecimals = "%.${priceDecimals}f" // 默认价格⼩数位数
            this.priceFormula = "%.${priceDecimals}f"
            this.qtyFormula = "%.${qtyDecimals}f" // 默认数量⼩数位数

            this.qtyDecimals = qtyDecimals
            this.qtySize = this.qtyDecimals.toInt()
            // Min and max are equal, so quantities always show exactly qtySize digits: with "5",
            // 1.2 becomes "1.20000".
            displayQty.minimumFractionDigits = this.qtySize// 默认数量⼩数位数
            displayQty.maximumFractionDigits = this.qtySize
            displayQty.isGroupingUsed = true

            qtyNoThousand.minimumFractionDigits = this.qtySize// 默认数量⼩数位数
            qtyNoThousand.maximumFractionDigits = this.qtySize
            qtyNoThousand.isGroupingUsed = false

            // Price decimals follow the tick: 0.01 gives 2, 0.5 gives 1, and any whole tick gives 0
            // because the result is clamped.
            val tickSizeNumber: Int =
                tickDecimals(this.tickSize) // 默认⼩数位数根据tick精度决定

            // Parsed prices are rounded to the tick's digits, not to priceDecimals; setAllData and
            // handleOrderList rely on this format.
            pirceNoThousand.minimumFractionDigits = tickSizeNumber// 默认价格⼩数位数
            pirceNoThousand.maximumFractionDigits = tickSizeNumber
            pirceNoThousand.isGroupingUsed = false


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    var startTime: Long = System.currentTimeMillis()
    var priceDecimals = 0// 默认价格⼩数位数

    /**
     * The scale after stripping zeros gives the tick's significant decimals, so "0.010" gives 2.
     */
    private fun tickDecimals(tick: String): Int =
        max(BigDecimal(tick).stripTrailingZeros().scale(), 0)

    val mutex = Mutex()
     /**
      * Builds display rows by pairing buy level i with sell level i, posts the raw snapshot to the
      * chart, and delivers the rows on the main thread.
      */
     suspend fun mergeListData(total: Int = 20, code : String ) {
        // 解析后，原始数据最新的值保存，用于切换精度计算
        originalData.buy = ArrayList(buyListData)
        originalData.sell = ArrayList(sellListData)
        // postValue is used because this can run on an IO coroutine, for example from subscribe1
        // when the tick is unchanged.
        chartListData.postValue(originalData)

        // Copies of the bucketed lists, so a later reassignment of handleBuyList or handleSellList
        // does not change what this call iterates.
        var handleBuyListT = ArrayList(handleBuyList)
        var handleSellListT = ArrayList(handleSellList)


        var tickSizeNumber: Int = tickDecimals(tickSize)// 默认⼩数位数根据tick精度决定


        // At the original tick, the raw snapshot just taken replaces the bucketed lists.
        if (origintickSizeD == tickSizeD) {
            // 原始精度
            handleBuyListT = originalData.buy!!
            handleSellListT = originalData.sell!!
        }

        val datas = ArrayList<OrderModel>()
        var value: OrderModel?
        var rowData = CryptoOrderModel()

        // Rows are capped at 1000: a total of 20 gives 20 rows and 5000 gives 1000, while
        // rowData.total keeps the uncapped value.
        val tempSize = if (total > 1000) 1000 else total
        try {

            val clen = handleBuyListT.size
            val slen = handleSellListT.size
            displayPirce.minimumFractionDigits = tickSizeNumber
            displayPirce.maximumFractionDigits = tickSizeNumber
            displayPirce.isGroupingUsed = true

            // Exactly tempSize rows are added, whatever the side lengths. With 3 buys and 5 sells,
            // rows 3 and 4 carry only sell fields, and later rows carry neither.
            for (i in 0 until tempSize) {
                value = OrderModel()
                value.let {
                    if (clen > i) {
                        it.num = handleBuyListT[i].number.toString()
                        val aa: Double = handleBuyListT[i].qty.toDouble()
                        it.buyAmount = displayQty.format(aa)
                        it.bAmount = aa
                        it.buyprice =
                            displayPirce.format(handleBuyListT[i].price.toDouble())
                    }
                    if (slen > i) {
                        // When both sides have a level i, the sell level's number overwrites the
                        // buy's in num.
                        it.num = handleSellListT[i].number.toString()
                        val aa: Double = handleSellListT[i].qty.toDouble()
                        it.sellAmount = displayQty.format(aa)
                        it.sAmount = aa
                        it.sellprice =
                            displayPirce.format(handleSellListT[i].price.toDouble())
                    }

                }
                datas.add(value)
            }
        } catch (e: Exception) {
            // An exception stops filling, but rows already added are still published.
            LogUtils.tag("order").e(e.toString())
        }

        rowData.list = datas
        rowData.total = total
        rowData.buyMax = datas.maxOfOrNull { it.bAmount }!!
        rowData.sellMax = datas.maxOfOrNull { it.sAmount }!!
        rowData.stockCode = code
        // The value is assigned directly, which LiveData allows only on the main thread, hence the
        // switch.
        withMain{
            listData.value = rowData
        }


    }




    //根据tick处理后的买卖盘数据
     fun handleOrderList(
          originalList: ArrayList<TestOrderModel>,
          isBuy: Boolean
      ): ArrayList<TestOrderModel> {

          // Walks levels in the given order, snapping each price down to a multiple of tickSizeD
          // for buys. Sells snap up when the tick has changed and down at the original tick.
          // Levels that land in the current bucket add their quantity to it. Example with tick
          // 0.5: buys 100.3, 100.1 and 99.8 give 200.6 and 200.2, both floored to 200, so bucket
          // 100.0 holds the first two quantities. The third, 199.6, floors to 199 and opens bucket
          // 99.5.
          val newList = ArrayList<TestOrderModel>()
          val mgroupList = ArrayList<TestOrderModel>(originalList)
          // 初始分组为原始列表第⼀个元素
          mgroupList.firstOrNull()?.let {
              try {

                  // The starting bucket comes from the first level's price over the tick.
                  var currentPriceGap = it.price / tickSizeD
                  // A zero ratio is replaced by 1, so a zero price lands in the first tick bucket
                  // instead of zero.
                  if (currentPriceGap == 0.0) {
                      currentPriceGap = 1.0
                  }
                  currentPriceGap = getCurrentGap(isBuy, currentPriceGap)


                  for (currentItem in mgroupList) {

                      // The ratio is computed on string forms at priceDecimals scale, then snapped
                      // to a bucket boundary by getCurrentGap before the range test.
                      val tempPrice = StringHelper.divide(
                          currentItem.price.toString(),
                          tickSize,
                          priceDecimals
                      )
                      var pricePrecision = tempPrice.toDouble()
                      if (pricePrecision == 0.00) {
                          pricePrecision = 1.0
                      }
                      if (getBuyOrSell(
                              isBuy, getCurrentGap(isBuy, pricePrecision), currentPriceGap
                          )
                      ) {

                          // 检查是否可以合并到当前分组
                          val lastItem = newList.lastOrNull()
                          // Merging happens only when the last bucket sits at the current
                          // boundary; otherwise a fresh bucket starts even inside the range, as
                          // for the very first level.
                          if (lastItem != null && lastItem.price == currentPriceGap) {
                              // Quantities are summed through StringHelper on their string forms,
                              // and the sum is parsed back to a double.
                              val tempQcalc = StringHelper.add(
                                  lastItem.qty.toString(), currentItem.qty.toString(),
                              )
                              lastItem.qty = tempQcalc.toDouble()
                          } else {
                              // 新的分组
                              val tempcurrentItem = TestOrderModel(
                                  currentPriceGap, currentItem.qty
                              )

                              // The bucket price goes through the tick-digit parse format and
                              // back, so it ends up rounded to the decimals from initData.
                              tempcurrentItem.price = pirceNoThousand.format(
                                  tempcurrentItem.price
                              ).toDouble()
                              tempcurrentItem.qty = qtyNoThousand.format(
                                  tempcurrentItem.qty
                              ).toDouble()
                              newList.add(tempcurrentItem)
                          }
                      } else {

                          val tempPrice =
                              StringHelper.divide(
                                  currentItem.price.toString(),
                                  tickSize,
                                  priceDecimals
                              )
                          var pricePrecision = tempPrice.toDouble()
                          if (pricePrecision == 0.00) {
                              pricePrecision = 1.0
                          }
                          // A level outside the range becomes the new current boundary, and later
                          // levels are tested against it.
                          currentPriceGap =
                              getCurrentGap(isBuy, pricePrecision)

                          val tempcurrentItem = TestOrderModel(
                              currentPriceGap, currentItem.qty
                          )

                          tempcurrentItem.price = pirceNoThousand.format(
                              tempcurrentItem.price
                          ).toDouble()
                          tempcurrentItem.qty = qtyNoThousand.format(
                              tempcurrentItem.qty
                          ).toDouble()

                          newList.add(tempcurrentItem)
                      }


                      // 达到总数量时返回新列表
                      if (newList.size >= total) return newList

                  }

              } catch (e: Exception) {
                  // On failure, the buckets built so far are returned.
                  LogUtils.tag("oo").e(e.toString() + " ==")
                  e.printStackTrace()
              }
          }
          return newList
      }

      //返回匹配的值
      fun getBuyOrSell(
          isBuy: Boolean,
          price: Double,
          startGap: Double
      ): Boolean {
          // Inclusive range test: buys accept [gap, gap + tick] and sells [gap − tick, gap]. With
          // gap 100.0 and tick 0.5, a buy at 100.5 matches, a buy at 99.5 does not, and a sell at
          // 99.5 does.
          var result: Boolean
          if (isBuy) {
              result = price >= startGap && price <= startGap + tickSizeD

          } else {
              result = price <= startGap && price >= startGap - tickSizeD
          }

          return result
      }


    fun getCurrentGap(isBuy: Boolean, currentPriceGap: Double): Double {
          // Turns a price-to-tick ratio into a bucket boundary: the ratio is floored, or ceiled
          // for sells once the tick changed, then multiplied by tickSize. A sell ratio of 200.6
          // gives 100.5 after a change, and 100.0 at the original tick.
          var result: Double
          if (isBuy) {
              result = StringHelper.multiplyDouble(
                  Math.floor(
                      currentPriceGap
                  ).toString(), tickSize
              )
          } else {
              if (origintickSizeD == tickSizeD) {//原始精度不变
                  result = StringHelper.multiplyDouble(
                      Math.floor(
                          currentPriceGap
                      ).toString(), tickSize
                  )
              } else {
                  result = StringHelper.multiplyDouble(
                      Math.ceil(
                          currentPriceGap
                      ).toString(), tickSize
                  )
              }
          }
          return result

      }


      /**
       * 根据新精度计算气泡数据, 刷新图表
       */
      suspend fun selectPriceChange(totalSize: Int = 0, tickSize: String = "", code: String = stockCode) {
          // A blank tick keeps the current one, and a zero size keeps the current total.
          if (!tickSize.isBlank()) {
              this.tickSize = tickSize
              this.tickSizeD = tickSize.toDouble()
          }
          if (totalSize != 0) {
              this.total = totalSize
          }

          if (origintickSizeD == tickSizeD) {
              mergeListData(total, code)
          } else {


              // Both async blocks run on the single main thread. handleOrderList never suspends,
              // so the sell grouping completes before the buy grouping starts.
              withContext(Dispatchers.Main) {
                  val deferred1 = async {
                      handleOrderList(sellListData, false)
                  }

                  val deferred = async {
                      handleOrderList(buyListData, true)
                  }
                  handleSellList = deferred1.await()
                  handleBuyList = deferred.await()
                  mergeListData(total,code)

              }
          }
      }

      /**
       * Once CDSSocketClientManager reports a connection, work on an IO coroutine calls
       * subscribeBooksFor and then refreshes the rows with the current tick. Passing the current
       * tick keeps the bucket width unchanged.
       */
      fun subscribe1(stockCode: String, subType: Int, totalSize: Int = 0) {


          LogUtils.tag("subscribe_books")
              .e("订阅books===" + stockCode)
          val symbols = arrayListOf(stockCode)
          val subscribeRequest = CDSRequestUtils.getPushBooksProtocol(
              subType,
              symbols,
              null,
              level = 0,
              cdsServerType = CDSConstant.CDS_Current_Server_Type
          )
          CDSSocketClientManager.connect({ manager ->
              viewModelScope.launch(Dispatchers.IO) {
                  subscribeBooksFor(manager, symbols, subscribeRequest, stockCode, totalSize)
                  selectPriceChange(totalSize, tickSize, stockCode)
              }
          })


      }

    /**
     * Same sequence as subscribe1, but the request uses the given server type instead of the
     * current one.
     */
    fun subscribe2(stockCode: String, subType: Int, totalSize: Int = 0, cdsServerType: Int) {

        LogUtils.tag("subscribe_books").e("订阅books===" + stockCode)

        val symbols = arrayListOf(stockCode)
        val subscribeRequest = CDSRequestUtils.getPushBooksProtocol(
            subType, symbols, null, level = 0, cdsServerType = cdsServerType
        )
        CDSSocketClientManager.connect({ manager ->
            viewModelScope.launch(Dispatchers.IO) {
                subscribeBooksFor(manager, symbols, subscribeRequest, stockCode, totalSize)
                selectPriceChange(totalSize, tickSize, stockCode)
            }
        })


    }
      fun getchartListData(): MutableLiveData<TOrderModel> {
          return chartListData
      }

      fun getOrderListData(): MutableLiveData<CryptoOrderModel> {
          return listData
      }


      @Synchronized
      fun setPushData(type: Int = 0, isBuy: Int, pushData: TestOrderModel, list: ArrayList<TestOrderModel>) { // type:0-添加⼀条数据
          // 1-更新⼀条数据
          // 2-删除⼀条数据
          val pos = pushData.number - 1
          when (type) {
              0 -> {
                  if (list.size >= pos)
                      list.add(pos, pushData)
                  else
                      LogUtils.tag("change")
                          .e("-------------new--list.size > pos--000000000000000000--")

              }
              1 -> {
                  if (list.size > pos)
                      list.set(pos, pushData)
                  else
                      LogUtils.tag("change")
                          .e("-------------change--list.size > pos--11111111111111--")


              }
              2 -> {
                  if (list.size > pos)
                      list.removeAt(pos)
                  else
                      LogUtils.tag("cds")
                          .e("-------------delete--list.size > pos---" + list.size + "---------")
              }
          }
      }

      fun setSizeToatl(total: Int) {
          this.total = total
      }


      /**
       * Rebuilds both sides from a full book snapshot. Entries with s == 1 become buys and s == 2
       * become sells, and other values are dropped. Prices and quantities are rounded through the
       * parse formats from initData. A null list leaves both sides empty.
       */
      fun setAllData(booksize: Int, booksList: List<CDSSubscribeItemResponse.Stext.Data.Book>?) {
          buyListData?.let {

              buyListData.clear()
          }
          sellListData?.let {

              sellListData.clear()
          }

          var sellListT = ArrayList<TestOrderModel>()
          var buyListT = ArrayList<TestOrderModel>()

          booksList?.forEach {
              val tempPrice = pirceNoThousand.format(it.p.toDouble())
              val tempPricD = tempPrice.toDouble()
              val tempV = qtyNoThousand.format(it.v.toDouble())
              val tempVD = tempV.toDouble()

              if (it.s == 1) {
                  //买盘
                  buyListT?.add(
                      TestOrderModel(tempPricD, tempVD, it.l
                      )
                  )
              }
              if (it.s == 2) {
                  sellListT?.add(
                      ///卖盘
                      TestOrderModel(tempPricD, tempVD, it.l
                      )
                  )

              }

          }
          // New list objects replace the fields, so a list captured earlier, such as one handed to
          // setPushData, is no longer the live side.
          buyListData = ArrayList<TestOrderModel>(buyListT);
          sellListData = ArrayList<TestOrderModel>(sellListT);


          if (originalData == null) {

              originalData = TOrderModel()
          }
          originalData.sell = ArrayList(sellListT)
          originalData.buy = ArrayList(buyListT)
          // The snapshot gets its own copies plus the reported book size, independent of the live
          // lists that later pushes change.
          originalData.total = booksize


      }


  }
