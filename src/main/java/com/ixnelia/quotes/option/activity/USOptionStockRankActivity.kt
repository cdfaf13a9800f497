/*
 * Shows a three-page ranking screen, with each page holding a USOptionStockRankFragment built with
 * argument 1, 2 or 3. initData fills the fragment list and binds it to the pager in mBinding.f. It
 * also wires the checked-change listener that moves the pager and bolds one label. initView adds
 * the back action and, under the night skin, swaps the label colours. The companion entry point
 * starts the screen only when the US option market check passes.
 */
package com.ixnelia.quotes.option.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.bindPagerAdapter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ActivityOptionStockRankBinding
import com.ixnelia.quotes.option.fragment.USOptionStockRankFragment
import unnamed.MarketTabConfig

class USOptionStockRankActivity :
    BaseVBActivity<ActivityOptionStockRankBinding>(R.layout.activity_option_stock_rank) {


    companion object {
        @JvmStatic
        fun intentMe(context: Context) {
            // When the check fails the call returns without starting anything and without telling
            // the caller.
            if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                context.startActivity(Intent(context, USOptionStockRankActivity::class.java))
            }
        }
    }


    val mFragmentList = ArrayList<Fragment>()

    override fun initData() {
        // List order sets the page index: page 0 gets argument 1, page 1 gets argument 2 and page
        // 2 gets argument 3.
        mFragmentList.add(USOptionStockRankFragment.newInstance(1));
        mFragmentList.add(USOptionStockRankFragment.newInstance(2));
        mFragmentList.add(USOptionStockRankFragment.newInstance(3));
        mBinding.f.bindPagerAdapter(supportFragmentManager, mFragmentList)
        // All three labels are reset to normal first, so at most one ends up bold. For example,
        // checking rbzongchicang shows page 1 and bolds d. An id that matches no branch leaves
        // every label normal and the page unchanged.
        mBinding.a.setOnCheckedChangeListener { _, checkedId ->
            mBinding.b.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.c.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding.d.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            when (checkedId) {
                R.id.rbzongchengjiao -> {
                    mBinding.f.currentItem = 0
                    mBinding.c.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                R.id.rbzongchicang -> {
                    mBinding.f.currentItem = 1
                    mBinding.d.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                R.id.rbzengcangliang -> {
                    mBinding.f.currentItem = 2
                    mBinding.b.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }

    }

    override fun initView() {
        mBinding.e.ib_title_left.setOnClickListener {
            finish()
        }

        // Only the night skin replaces the colour lists; otherwise the colours from the layout
        // stay.
        if (MarketTabConfig.isNightSkin) {
            val colorStateList = context.resources.getColorStateList(R.color.select_cccccc_to_858b96_night)
            mBinding.b.setTextColor(colorStateList)
            mBinding.c.setTextColor(colorStateList)
            mBinding.d.setTextColor(colorStateList)
        }

    }


}
