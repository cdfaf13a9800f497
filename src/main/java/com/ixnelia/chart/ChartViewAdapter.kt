/*
 * Holds the chart entities that a chart reads by position through DateSource, and tells registered
 * DataSetObservers when the list changes. setItemData replaces the list, addItemData appends to
 * the right and addLeftData prepends to the left. Each of these changes the list inside a
 * synchronized block on the adapter and then calls notifyDataSetChanged.
 */
package com.ixnelia.chart

import android.database.DataSetObservable
import android.database.DataSetObserver
import com.ixnelia.base.BaseChartEntity
import unnamed.DateSource

class ChartViewAdapter : DateSource {

    private val datas = ArrayList<BaseChartEntity>()
    private val mDataSetObservable = DataSetObservable()

    /**
     * An empty list sends notifyInvalidated instead of notifyChanged, so observers can tell a
     * cleared chart apart from new data.
     */
    fun notifyDataSetChanged() {
        val itemCount = getCount()
        if (itemCount > 0) {
            this.mDataSetObservable.notifyChanged()
        } else {
            this.mDataSetObservable.notifyInvalidated()
        }
    }

    /**
     * 在右侧添加数据
     */
    fun addItemData(data: List<BaseChartEntity>) {
        synchronized(this) {
            datas.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * 得到数据日期
     */
    override fun getDate(position: Int): String {
        // A position out of range and an entity with a null date both give an empty string rather
        // than an exception.
        if (position >= 0 && position < datas.size) return datas[position].date ?: ""
        return ""
    }

    /**
     * 得到指定数据
     */
    override fun getItem(position: Int): Any? {
        synchronized(this) {
            if (position > -1 && position < datas.size) {
                return datas[position]
            } else {
                return null
            }
        }
    }

    /**
     * 得到数据数量
     */
    override fun getCount(): Int {
        return if (!datas.isNullOrEmpty()) datas.size else 0
    }

    /**
     * 注册当前数据变化广播
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.registerObserver(observer)
    }

    /**
     * 注销当前数据变化广播
     */
    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        mDataSetObservable.unregisterObserver(observer)
    }

    /**
     * 是否最新数据
     */
    fun isNewestItem(utc: Long): Boolean {
        return false
    }

    /**
     * 设置显示数据
     */
    fun setItemData(data: List<BaseChartEntity>) {
        synchronized(this) {
            datas.clear()
            datas.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * 在左侧添加数据，数据为空时不处理
     */
    fun addLeftData(data: List<BaseChartEntity>, isClear: Boolean) {
        synchronized(this) {
            // Empty data is ignored even when isClear is true, so the existing items stay and no
            // observer is notified.
            if (!data.isNullOrEmpty()) {
                if (isClear) datas.clear()
                // Prepending shifts every existing index. For example, with 5 items and 3
                // prepended, the item that was at position 0 is now at position 3.
                datas.addAll(0, data)
                notifyDataSetChanged()
            }
        }
    }


}
