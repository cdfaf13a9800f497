/*
 * Splits home menu icons into pages of MENU_PAGESIZE for a ViewPager. Each page is a GridView
 * whose adapter receives the full list plus its page index and page size. setHomeMenuData stores
 * the list, then either rebuilds all pages or hides the container when the list is empty.
 * changeSkinAndData swaps in the night or day background and rebuilds from the stored list.
 */
package com.ixnelia.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.baseadapter.MenuViewPagerAdapter
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.R
import unnamed.HomeIconGridAdapter
import kotlin.math.ceil

class HomeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    private var rl_homemenu: RelativeLayout? = null
    private lateinit var menu_viewpager: ViewPager
    var menu_dot: LinearLayout? = null
    /**
     * Number of icons per page. It sets the page count and is passed to every adapter.
     */
    private val MENU_PAGESIZE = 10
    private var menuPageCount = 0
    private var menuCurrentIndex = 0
    /**
     * One adapter per page, in page order, recreated on every rebuild.
     */
    private lateinit var homeMenuGridViewAdapters: ArrayList<HomeIconGridAdapter>
    private lateinit var gridView: GridView
    private var mList: List<ResponseHomeIconList.DataBean.ListBean>? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.home_adapter_moremenu_layout, this, true)
        initView()
    }

    private fun initHomMenuView(list: List<ResponseHomeIconList.DataBean.ListBean>) {
        // The page count rounds up: 23 icons give 2.3, so 3 pages, while 10 icons give exactly 1.
        menuPageCount = (ceil((list.size.toDouble() / MENU_PAGESIZE))).toInt()
        menuCurrentIndex = 0
        val lv: ArrayList<View> = ArrayList()
        homeMenuGridViewAdapters = ArrayList<HomeIconGridAdapter>(menuPageCount)
        for (i in 0 until menuPageCount) {
            val view: View = View.inflate(context, R.layout.home_more_menu_gridview, null)
            //从布局中找出控件
            gridView = view as GridView
            val homeMenuGridViewAdapter = HomeIconGridAdapter(context, list, i, MENU_PAGESIZE, 0)
            homeMenuGridViewAdapters.add(homeMenuGridViewAdapter)
            gridView.adapter = homeMenuGridViewAdapter
            // Every page uses the same column count, taken from HomeViewUtils.homeMenuShowColum.
            gridView.numColumns = HomeViewUtils.homeMenuShowColum
            //使用从布局中导入的gridView(并不是重新生成一个GridView)
            lv.add(gridView)
        }
        // Each rebuild installs a new pager adapter, replacing the previous page views.
        menu_viewpager.adapter = MenuViewPagerAdapter(lv)

        rl_homemenu?.let {
            val lp = it.layoutParams as ViewGroup.LayoutParams
            // More than 5 icons select home_menu_height_two, and 5 or fewer select
            // home_menu_height_one; for example, 6 icons select the first.
            lp.height = if (list.size > 5) it.context.resources.getDimension(R.dimen.home_menu_height_two)
                .toInt() else it.context.resources.getDimension(R.dimen.home_menu_height_one).toInt()
            it.layoutParams = lp
        }

    }

    private fun initView() {
        menu_viewpager = findViewById<ViewPager>(R.id.menu_viewpager)!!
        menu_dot = findViewById(R.id.menu_dot)
        rl_homemenu = findViewById(R.id.rl_homemenu)
        // mList is null at construction, so this call hides the container until data arrives.
        changeSkinAndData()
    }


    fun changeSkinAndData() {
        rl_homemenu?.background = ContextCompat.getDrawable(
            context,
            if (BaseConfig.IS_NIGHT_SKIN)
                R.drawable.home_menu_corner_bg_night
            else R.drawable.home_menu_corner_bg_day
        )
        setHomeMenuData(mList)
    }

    fun setHomeMenuData(list: List<ResponseHomeIconList.DataBean.ListBean>?) {
        mList = list
        // A null or empty list hides the container but leaves the previous pager adapter in place.
        if (mList?.isNotEmpty() == true) {
            rl_homemenu?.visibility = VISIBLE
            initHomMenuView(mList!!)
        } else {
            rl_homemenu?.visibility = GONE
        }
    }

}
