/*
 * Builds and drives the header row of a stock contribution list. Construction runs initView, which
 * finds the title views, shows one of two header layouts, applies day or night colors, loads the
 * sort arrows and attaches click listeners. A click on a sortable title changes mAsc and isZDF and
 * passes both to onSortClick. It does not redraw the arrows itself; arrows change only when
 * updateAsc is called.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.util.setViewHeightDp
import com.ixnelia.quotes.R
import unnamed.MarketTabConfig

/**
 * mAsc holds the sort direction, 0 or 1, and isZDF says which column is the sort key. Both are
 * changed in onClick and reported through onSortClick.
 */
class StockContributionHeaderViewHolder(var context: Context, var mContentView: View, var isShowGx: Boolean, var mAsc: Int, var isZDF: Boolean, var onSortClick: (Int, Boolean) -> Unit = { _, _ -> }) : View.OnClickListener {

    private lateinit var tv_chengfengu:TextView
    var line: View? = null
    private lateinit var index_hk:RelativeLayout
    private lateinit var index_sh_us:RelativeLayout
    private lateinit var stock_contribution_divider:TextView
    private lateinit var tvStockName: TextView
    private lateinit var mTvTitleGXDS: TextView
    private lateinit var tvZdf: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tv_title_sh_name: TextView
    private lateinit var tv_title_sh_xj: TextView
    private lateinit var tv_zhangdie: TextView

    // These stay null until changeSkin runs, and setPaixuBG reads them.
    private var upArrow: Drawable? = null
    private var dowArrow: Drawable? = null
    private var cenArrow: Drawable? = null


    init {
        initView()
    }

    private fun changeSkin(){

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(mContentView, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase333Color(tv_chengfengu, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(line, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(stock_contribution_divider, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tvStockName, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(mTvTitleGXDS, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tvPrice, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tvZdf, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_zhangdie, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_title_sh_name, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_title_sh_xj, MarketTabConfig.isNightSkin)

        // The arrow set is picked only here, and changeSkin is only called from initView, so it is
        // fixed when the holder is built.
        if(MarketTabConfig.isNightSkin){
            upArrow = context.resources.getDrawable(R.drawable.icon_paixu_up_night)
            dowArrow = context.resources.getDrawable(R.drawable.icon_paixu_down_night)
            cenArrow = context.resources.getDrawable(R.drawable.icon_paixu_center_night)
        }else{
            upArrow = context.resources.getDrawable(R.drawable.icon_paixu_up)
            dowArrow = context.resources.getDrawable(R.drawable.icon_paixu_down)
            cenArrow = context.resources.getDrawable(R.drawable.icon_paixu_center)
        }
    }

    private fun initListener() {
        mTvTitleGXDS.setOnClickListener(this)
        tvZdf.setOnClickListener(this)
        tv_zhangdie.setOnClickListener(this)
    }

    private fun initView(){
        tv_chengfengu  = mContentView.findViewById<TextView>(R.id.tv_chengfengu)!!
        line = mContentView.findViewById(R.id.line)
        index_hk = mContentView.findViewById<RelativeLayout>(R.id.index_hk)!!
        index_sh_us = mContentView.findViewById<RelativeLayout>(R.id.index_sh_us)!!
        stock_contribution_divider = mContentView.findViewById<TextView>(R.id.stock_contribution_divider)!!

        tvStockName = mContentView.findViewById<TextView>(R.id.tv_stock_name)!!
        mTvTitleGXDS = mContentView.findViewById<TextView>(R.id.tv_gxds)!!
        tvZdf = mContentView.findViewById<TextView>(R.id.tv_zdf)!!
        tvPrice = mContentView.findViewById<TextView>(R.id.tv_price)!!

        tv_title_sh_name = mContentView.findViewById<TextView>(R.id.tv_title_sh_name)!!
        tv_title_sh_xj = mContentView.findViewById<TextView>(R.id.tv_title_sh_xj)!!
        tv_zhangdie = mContentView.findViewById<TextView>(R.id.tv_zhangdie)!!

        // isShowGx shows the index_hk layout and hides index_sh_us, or the other way round;
        // exactly one is visible.
        if(isShowGx){
            index_hk.visibility = View.VISIBLE
            index_sh_us.visibility = View.GONE
        }else{
            index_hk.visibility = View.GONE
            index_sh_us.visibility = View.VISIBLE
        }

        // In English mode, index_hk and the GXDS title are both set to 30dp high.
        if (BaseConfig.isEn()) {
            index_hk.setViewHeightDp(30f)
            mTvTitleGXDS.setViewHeightDp(30f)
        }

        // This must come after every findViewById above, because changeSkin reads the lateinit
        // views, and reading one before it is set throws. It must also come before any updateAsc
        // call so the arrows are loaded.
        changeSkin()
        initListener()
    }

    // asc 0 shows the down arrow and 1 the up arrow. Any other value, such as the -1 passed by
    // updateAsc, shows the neutral center arrow.
    private fun setPaixuBG(view: TextView, asc: Int) {
        when (asc) {
            0 -> {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, dowArrow, null)
            }
            1 -> {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null)
            }

            else -> {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, cenArrow, null)
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Switching from the ZDF column resets mAsc to 0 before the toggle. So the first click
            // on this column always reports 1. For example, isZDF true and mAsc 1 gives mAsc 0,
            // then 1, and the call is onSortClick(1, false). A second click flips it to 0.
            R.id.tv_gxds, R.id.tv_zhangdie -> {
                if(isZDF){
                    mAsc = 0
                }
                isZDF = false
                mAsc =  if (mAsc == 0) 1 else 0
                onSortClick(mAsc, isZDF)
            }
            // This mirrors the branch above. Coming from another column gives mAsc 0, toggled to
            // 1, and the call is onSortClick(1, true).
            R.id.tv_zdf -> {
                if(!isZDF){
                    mAsc = 0
                }
                isZDF = true
                mAsc =  if (mAsc == 0) 1 else 0
                onSortClick(mAsc, isZDF)
            }
        }

    }

    // These parameters shadow the properties of the same names, so the stored mAsc and isZDF are
    // left unchanged. The column that is not the sort key gets the neutral arrow.
    fun updateAsc(isZDF: Boolean, mAsc: Int) {
        if(isZDF){
            setPaixuBG(mTvTitleGXDS, -1)
            setPaixuBG(tvZdf, mAsc)
        }else{
            setPaixuBG(tvZdf, -1)
            setPaixuBG(mTvTitleGXDS, mAsc)
            setPaixuBG(tv_zhangdie, mAsc)
        }
    }
}
