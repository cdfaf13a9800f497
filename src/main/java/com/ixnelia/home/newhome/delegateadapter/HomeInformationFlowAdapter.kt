/*
 * Renders the home information flow as a list of rows whose view type comes from each
 * HomeInfoFlowBean's infoType. Types 1, 2 and 3 inflate news, dynamic and video layouts and hand
 * the binding to matching item holders; type 100 shows the broker trading board from transData.
 * Any other type gets the error tip layout. listData decides the count and the row types;
 * showEemptyTip and updateBrokerTransactionData replace or patch it and then send the matching
 * notify call.
 */
package com.ixnelia.home.newhome.delegateadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.evdevan.comm.databinding.BaseErrorTipLayoutBinding
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.home.newhome.viewholder.HomeInfoFlowDynamicItemViewHolder
import com.ixnelia.home.newhome.viewholder.HomeInfoFlowNewsItemViewHolder
import com.ixnelia.home.newhome.viewholder.HomeInfoFlowVideoItemViewHolder
import com.ixnelia.home.viewholder.HomeBrokerageTradingListHolder
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInfoFlowDynamicItemBinding
import com.ixnelia.module_home.databinding.HomeInfoFlowNewsItemBinding
import com.ixnelia.module_home.databinding.HomeInfoFlowVideoItemBinding
import com.ixnelia.module_home.databinding.HomeLayoutBrokerageTradingListBinding

/**
 * 信息流
 */
class HomeInformationFlowAdapter(context: Context, onInfoFlowListener: OnInfoFlowClickListener, isInstitutionNumber: Boolean = false) :
        BaseDelegateAdapter<BaseBindingViewHolder<ViewDataBinding>>() {
    private var context: Context = context
    private var onInfoFlowListener: OnInfoFlowClickListener = onInfoFlowListener
    private var isInstitutionNumber = isInstitutionNumber
    /**
     * Always non-null; an empty list gives no rows.
     */
    private var listData = ArrayList<HomeInfoFlowBean>()

    /**
     * Stored apart from listData and only shown by a row whose type is 100.
     */
    private var transData: BrokerTransactionData.Data? = null


    override fun getItemCount(): Int {
        return listData.size
    }


    /**
     * Fallback passed to getAdapterType and used to build the single empty-tip bean.
     */
    private val notDataState: Int = 404
    override fun getItemViewType(position: Int): Int {
        if (listData.isNotEmpty()) {
            // Must give the same type that onBindViewHolder computes for the same position, since
            // the binding cast there depends on it.
            return HomeInfoFlowBean.getAdapterType(listData[position].infoType, notDataState)
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<ViewDataBinding> {
        // These cases must match the when in onBindViewHolder: a type mapped here but not there,
        // or the other way round, hits a binding cast of the wrong class.
        val layoutId: Int = when (viewType) {
            1 -> R.layout.home_info_flow_news_item
            2 -> R.layout.home_info_flow_dynamic_item
            3 -> R.layout.home_info_flow_video_item

            //经纪人交易榜
            100 -> R.layout.home_layout_brokerage_trading_list
            else -> R.layout.base_error_tip_layout
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent, false)


        return BaseBindingViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BaseBindingViewHolder<ViewDataBinding>, position: Int) {
        if (listData.isNotEmpty()) {
            val type = HomeInfoFlowBean.getAdapterType(listData[position].infoType, notDataState)
            when (type) {
                1 -> {
                    // Constructing each item holder fills the row from the bean, so its result is
                    // not kept.
                    HomeInfoFlowNewsItemViewHolder(context, holder.binding as HomeInfoFlowNewsItemBinding, listData[position], position)
                }
                2 -> {
                    HomeInfoFlowDynamicItemViewHolder(context, holder.binding as HomeInfoFlowDynamicItemBinding, listData[position], position, isInstitutionNumber, onInfoFlowListener)
                }
                3 -> {
                    HomeInfoFlowVideoItemViewHolder(context, holder.binding as HomeInfoFlowVideoItemBinding, listData[position], position, isInstitutionNumber, onInfoFlowListener)
                }
                100 -> {
                    // Gets the current transData, which may be null if no broker data has come
                    // yet.
                    HomeBrokerageTradingListHolder(holder.binding as HomeLayoutBrokerageTradingListBinding, true).setBrokerTransactionData(transData)
                }
                else -> {
                    (holder.binding as BaseErrorTipLayoutBinding).emptyFrameView.showEmpty()
                }
            }
        }
        // Flushes binding changes now so the row is drawn correctly before layout.
        holder.binding.executePendingBindings()
    }


    /**
     * 切换皮肤
     */
    fun changeSkin() {
        // Rebinds every row so each item is drawn again after the skin changes.
        notifyDataSetChanged()
    }


    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }


    fun showEemptyTip() {
        // Replaces all content with a single bean built from notDataState, which binds as the
        // empty-state row.
        listData.clear()
        listData.add(HomeInfoFlowBean(notDataState))
        notifyDataSetChanged()
    }

    fun updateData(position: Int, list: ArrayList<HomeInfoFlowBean>) {
        // Keeps the caller's list object itself, so later changes the caller makes to it change
        // this adapter's data too.
        listData = list
        notifyDataSetChanged()
    }


    /**
     * 经纪人交易排行
     */
    fun updateBrokerTransactionData(data: BrokerTransactionData.Data?) {
        // Stored first so the row bound by either notify call reads the new data.
        this.transData = data
        if (listData.isEmpty()) {
            // With no data yet, the list becomes the single broker row, so the count goes from 0
            // to 1 and the insert at 0 matches.
            listData = arrayListOf(HomeInfoFlowBean(100))
            notifyItemInserted(0)
        } else {
            val p = listData.indexOfFirst {
                it.infoType == 100
            }
            // If no type-100 row exists, the data is kept but nothing is redrawn until a list
            // holding such a row arrives through updateData.
            if (p >= 0) {
                notifyItemChanged(p)
            }
        }
    }
}
