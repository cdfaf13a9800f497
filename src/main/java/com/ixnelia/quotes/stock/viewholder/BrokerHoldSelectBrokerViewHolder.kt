/*
 * Drives a header with a selectable name. A click opens a sorted selection popup built from the
 * list and code given to setBrokerListData. A picked item updates the shown text and currentCode,
 * then goes to onSelectListener. The arrow drawable follows BaseConfig.IS_NIGHT_SKIN as read at
 * construction. If setBrokerListData has not been called, the popup receives the empty default
 * list.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evdevan.comm.bean.CommListItemSelectBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding
import unnamed.EmptyViewHelper
import unnamed.SimpleLoginFragment
import unnamed.SelectPopupUtils

class BrokerHoldSelectBrokerViewHolder(
    var mContext: Context,
    var mBinding: StockBrokerholdNameHeaderLayoutBinding,
    var onSelectListener: OnSelectListener,
    var type: Int = 0
) : View.OnClickListener{


    var selectPopWindow: SimpleLoginFragment?
        get() = null
        set(value) {}
    /**
     * The code passed to the popup as the current choice; it starts as "" and may become null
     * through setBrokerListData.
     */
    private var currentCode : String? = ""
    private var brokerList : ArrayList<CommListItemSelectBean> = arrayListOf()

    init {
        initView()
    }

    private fun initView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        initListener()
        changeSkin()
    }

    private fun initListener() {
        mBinding.b.setOnClickListener(this)
    }

    private fun changeSkin() {
        setArrowDown(false)
    }

    /**
     * Chooses one of four drawables by skin and direction; in this class it is only called with
     * false.
     */
    private fun setArrowDown(isUp : Boolean) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            EmptyViewHelper.getInstance().setDrawable(mBinding.b, ContextCompat.getDrawable(mContext, if (isUp) {R.drawable.icon_nx_arro_up_night} else {R.drawable.icon_nx_arro_down_night}))
        } else {
            EmptyViewHelper.getInstance().setDrawable(mBinding.b, ContextCompat.getDrawable(mContext, if (isUp) {R.drawable.icon_nx_arro_up} else {R.drawable.icon_nx_arro_down}))
        }
    }

    override fun onClick(v: View) {
        // Only R.id.tv_broker_name opens the popup; clicks from other ids do nothing.
        when (v.id) {
            R.id.tv_broker_name -> {
                SelectPopupUtils.showSortedSelectPop(mContext, type, mBinding.a, brokerList, currentCode, object : SelectPopupUtils.SelectListener {
                    override fun hide() {

                    }

                    override fun onItemClick(item: CommListItemSelectBean?) {
                        item?.let {
                            mBinding.b.text = it.name
                            // TextUtils.isEmpty treats null and "" alike, so name2 is shown
                            // whenever name is missing.
                            if (TextUtils.isEmpty(it.name)) {
                                mBinding.b.text = it.name2
                            }
                            // The code is stored before the listener runs, so a listener that
                            // reopens the popup sees the new selection.
                            currentCode = item.code
                            onSelectListener.onSelect(item)
                        }
                    }
                })
            }
        }
    }

    interface OnSelectListener{
        fun onSelect (bean : CommListItemSelectBean)
    }

    /**
     * Replaces both values together but leaves the displayed text alone; use setBrokerName to
     * change it.
     */
    fun setBrokerListData(brokerList: ArrayList<CommListItemSelectBean>, currentCode : String?) {
        this.brokerList = brokerList
        this.currentCode = currentCode
    }

    fun setBrokerName (name : String) {
        mBinding.b.text = name
    }
}
