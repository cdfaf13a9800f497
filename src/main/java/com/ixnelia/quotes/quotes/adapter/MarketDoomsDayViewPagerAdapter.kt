/*
 * A ViewPager adapter whose pages are ready-made Views held in mList, with each View also serving
 * as the page key. A page's View is added to the container when it is instantiated and removed
 * when it is destroyed. Before a page is added, every View in the list is bound to
 * MarketDoomsdayOptionItemBinding and given the current night-skin flag. upateList swaps the list
 * and notifies the pager.
 */
package com.ixnelia.quotes.quotes.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionItemBinding
import java.util.ArrayList

class MarketDoomsDayViewPagerAdapter(var mContext: Context, var mList: ArrayList<View> = ArrayList()): PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mList?.size?:0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        mList?.let {
            it.forEach {
                DataBindingUtil.bind<MarketDoomsdayOptionItemBinding>(it)?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            }
        }
        container.addView(mList!!.get(position), 0)//添加页卡
        return mList!![position]//这个方法用来实例化页卡

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        val index = mList.indexOf(`object`)
        // A View still in the list reports its new index, for example 0 after moving from slot 2.
        // A View no longer in the list gets POSITION_NONE, so the pager removes its page.
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    fun upateList(list: ArrayList<View>) {
        mList = list
        notifyDataSetChanged()
    }
}
