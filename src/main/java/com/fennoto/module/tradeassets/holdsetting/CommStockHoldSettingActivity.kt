/*
 * Builds a settings screen with two lists for the holdings table columns: the upper one shows the
 * current columns in order and can be drag-sorted, and the lower one offers columns that are not
 * yet shown. Both lists are rebuilt from the presenter: footer keys become shown items, and keys
 * from getItems that are absent from the footers become hidden items. Removing from the upper list
 * or adding from the lower one moves the entry across, refreshes the other adapter and writes the
 * shown keys, in order, to TradePrefs as JSON. Each drag that finishes in the upper list saves
 * that order too.
 */
package com.fennoto.module.tradeassets.holdsetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evdevan.comm.moduleconfig.BaseConfig
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradeassets.databinding.TradeAssetsActivityStockHoldingSettingBinding
import com.fennoto.module.tradebase.activity.TradeBase2Activity
import unnamed.AppLogger
import unnamed.AssetsPresenterFactory
import unnamed.BaseTradePresenter
import unnamed.ItemTouchHelperCallback
import unnamed.JsonUtils
import unnamed.ResourceUtils
import unnamed.TradePrefs

class CommStockHoldSettingActivity : TradeBase2Activity() {

    private lateinit var mBinding: TradeAssetsActivityStockHoldingSettingBinding
    /**
     * Drives the upper, shown list and is set in setupRecyclerView.
     */
    private lateinit var adapter: DragSortAdapter
    /**
     * Drives the lower list; the upper list's removal handler also uses it, so it must be set
     * before any removal fires.
     */
    private lateinit var adapter2: DragSortAdapter
    /**
     * Created on first access; when it is null, both item lists come out empty because the footer
     * and item lookups fall back to nothing.
     */
    private val mPresenter: BaseTradePresenter? by lazy {
        AssetsPresenterFactory.createHoldingPresenter("",
            "", null)
    }

    /**
     * Keeps only each item's key, in list order, serialises those keys with JsonUtils and stores
     * them as the holding header sort; titles and flags are not saved.
     */
    private fun saveItem(itemList: List<DragItemInfo>) {
        val sortList = itemList.map { it.value }
        val json = JsonUtils.toJson3(sortList)
        AppLogger.log("json: $json")
        TradePrefs.setHoldstockHeadSort(json)
    }

    private fun setupRecyclerView() {
        val itemList = updateShowItem()

        // The drag callback ignores its two arguments and saves itemList, the same list object
        // handed to the adapter, so the stored keys follow that list's current order.
        adapter = DragSortAdapter(itemList, onDragSorted = { _, _ ->
            saveItem(itemList)
        }).apply {
            // Drag handling is attached to the upper list only; the lower list gets no
            // ItemTouchHelper.
            val helper = ItemTouchHelper(ItemTouchHelperCallback(this))
            helper.attachToRecyclerView(mBinding.showRecyclerView)

            mBinding.showRecyclerView.layoutManager = LinearLayoutManager(this@CommStockHoldSettingActivity)
            mBinding.showRecyclerView.adapter = this
            // Lets the adapter start a drag through the helper; the view holder passed in must not
            // be null, or the !! throws.
            onDragStart = DragSortAdapter.OnStartDragListener {
                helper.startDrag(it!!)
            }


            setItemListener { itemView, position, action, any ->
                if (action == "Removed") {
                    // Removes by adapter position from the list captured here, then saves the
                    // remaining keys: a shown list of MarketValue, Price, PL, CCY with position 3
                    // removed stores MarketValue, Price, PL.
                    itemList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.notifyDataSetChanged()
                    saveItem(itemList)
                    // The lower list is rebuilt from the presenter rather than receiving the
                    // removed item directly, then swapped into adapter2.
                    val itemList2 = updateHideItem()
                    adapter2.updateItems(itemList2)
                }
            }
        }
    }

    private fun setupRecyclerView2() {
        val itemList2 = updateHideItem()
        adapter2 = DragSortAdapter(itemList2, onDragSorted = { _, _ -> }).apply {
            mBinding.hideRecyclerView.layoutManager = LinearLayoutManager(this@CommStockHoldSettingActivity)
            mBinding.hideRecyclerView.adapter = this

            setItemListener { itemView, position, action, any ->
                if (action == "Add") {

                    // Drops the tapped entry from the lower list first; the item itself arrives in
                    // the listener's last argument, which must be a DragItemInfo or the cast
                    // throws.
                    itemList2.removeAt(position)
                    adapter2.notifyItemRemoved(position)
                    adapter2.notifyDataSetChanged()

                    val item = any as DragItemInfo

                    // Rebuilds the shown list with the new key appended last: footers MarketValue,
                    // Price, PL plus CCY give four shown items ending in CCY, and those four keys
                    // are then saved.
                    val itemList = updateShowItem(item)
                    adapter.updateItems(itemList)


                    saveItem(itemList)
                }
            }
        }
    }


    /**
     * 获取未展示、可添加的字段
     */
    private fun updateHideItem(): MutableList<DragItemInfo> {
        // Keys already shown; any key found here is left out of the lower list.
        val changeSort = mPresenter?.getFooters() ?: mutableListOf()
        val itemList2: MutableList<DragItemInfo> = mutableListOf()

        val itemList = mPresenter?.getItems()
        // Only TodayPL, HoldRatio and CCY can be offered, and any other missing key is skipped;
        // each hidden entry is built with its third argument true and the last two false.
        itemList?.forEach {
            val isHead = changeSort.contains(it)
            if (!isHead) {
                if (TextUtils.equals(it, "TodayPL")) {
                    itemList2.add(
                        DragItemInfo(
                            ResourceUtils.getString(
                                R.string.btrade_jinriyingkui
                            ), it, true, false, false
                        )
                    )
                } else if (TextUtils.equals(it, "HoldRatio")) {
                    itemList2.add(
                        DragItemInfo(
                            ResourceUtils.getString(
                                R.string.btrade_chicang_zhanbi
                            ), it, true, false, false
                        )
                    )

                } else if (TextUtils.equals(it, "CCY")) {
                    itemList2.add(
                        DragItemInfo(
                            ResourceUtils.getString(
                                R.string.btrade_bizhong
                            ), it, true, false, false
                        )
                    )
                }
            }
        }
        return itemList2

    }

    /**
     * 根据上层获取已经展示的字段
     */
    private fun updateShowItem(item: DragItemInfo? = null): MutableList<DragItemInfo> {
        // Starts from the presenter's footer keys; when an item is given, its key is added to that
        // list at the end.
        val changeSort = mPresenter?.getFooters() ?: mutableListOf()
        if (item != null) {
            changeSort.add(item.value)
        }
        val itemList: MutableList<DragItemInfo> = mutableListOf()


        // Maps each known key to a labelled item in footer order and drops unknown keys;
        // MarketValue and Price get two labels joined by "|", and those two plus PL are built with
        // the third argument false, unlike TodayPL, HoldRatio and CCY, which have it true.
        changeSort.forEach {
            if (TextUtils.equals(it, "MarketValue")) {
                itemList.add(
                    DragItemInfo(
                        "${ResourceUtils.getString(
                            R.string.btrade_chicang
                        )}|${ResourceUtils.getString(R.string.btrade_shizhi)}", it, false, true, true
                    )
                )
            } else if (TextUtils.equals(it, "Price")) {
                itemList.add(
                    DragItemInfo(
                        "${ResourceUtils.getString(
                            R.string.btrade_xianjia
                        )}|${ResourceUtils.getString(R.string.btrade_chengbenjia)}",
                        it, false, true, true
                    )
                )
            } else if (TextUtils.equals(it, "PL")) {
                itemList.add(
                    DragItemInfo(
                        ResourceUtils.getString(R.string.btrade_fudong_yingkui), it, false, true, true
                    )
                )
            } else if (TextUtils.equals(it, "TodayPL")) {
                itemList.add(
                    DragItemInfo(
                        ResourceUtils.getString(R.string.btrade_jinriyingkui), it, true, true, true

                    )
                )
            } else if (TextUtils.equals(it, "HoldRatio")) {
                itemList.add(
                    DragItemInfo(
                        ResourceUtils.getString(
                            R.string.btrade_chicang_zhanbi
                        ), it, true, true, true
                    )
                )
            } else if (TextUtils.equals(it, "CCY")) {
                itemList.add(
                    DragItemInfo(
                        ResourceUtils.getString(
                            R.string.btrade_bizhong
                        ), it, true, true, true

                    )
                )
            }
        }
        return itemList
    }

    override fun getViewBinding(): ViewBinding {
        // Inflates the layout without a parent and keeps the binding in mBinding, which both list
        // setups need before they run.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.trade_assets_activity_stock_holding_setting, null, false
        )
        // Passes the night-skin flag to the layout's isNight variable.
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDrawable(ResourceUtils.getString(R.string.btrade_zhengquan_chicang_shezhi))
        // The upper list is set up first; its removal handler also uses adapter2, which is
        // assigned on the next line.
        setupRecyclerView()
        setupRecyclerView2()
    }
}
