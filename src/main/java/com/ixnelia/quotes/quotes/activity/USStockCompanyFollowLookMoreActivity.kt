/*
 * Shows two pages of USStockDetailFragment for one stock, switched by a two-button radio group in
 * the title. intentMe passes the stock code and the isFamous and isHk flags as extras. onCreate
 * reads them before initView and initData, because the tab texts and fragment arguments depend on
 * them. Both fragments get the same arguments except for their page index. Swiping is disabled, so
 * pages change only through the tabs.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.LayoutTestBinding
import com.ixnelia.quotes.quotes.fragment.USStockDetailFragment
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig

class USStockCompanyFollowLookMoreActivity : StockBaseTopPriceActivity() {

    private lateinit var mBinding: LayoutTestBinding
    /**
     * Index 0 pairs with rb_stock_detail and index 1 with rb_newest.
     */
    private val fragments = ArrayList<Fragment>()
    private var stockCode = ""
    private var isFamous = false
    private var isHk = false

    companion object {
        @JvmStatic
        @JvmOverloads
        fun intentMe(context: Context, stockCode: String, isFamous: Boolean = false, isHk: Boolean = false) {
            // These extra keys must match those read in onCreate.
            val intent = Intent(context, USStockCompanyFollowLookMoreActivity::class.java)
            intent.putExtra("stockCode", stockCode)
            intent.putExtra("isFamous", isFamous)
            intent.putExtra("isHk", isHk)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_test)
        // A missing code becomes an empty string, and both flags default to false.
        stockCode = intent.getStringExtra("stockCode") ?: ""
        isFamous = intent.getBooleanExtra("isFamous", false)
        isHk = intent.getBooleanExtra("isHk", false)
        initView()
        initData()
    }

    private fun onTabCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_stock_detail -> {
                // false turns off smooth scrolling. The helper marks the first button checked and
                // the other unchecked.
                mBinding.viewPager.setCurrentItem(0, false)
                setRBFirstCheckOtherUncheck(mBinding.rbStockDetail, mBinding.rbNewest)
            }
            R.id.rb_newest -> {
                mBinding.viewPager.setCurrentItem(1, false)
                setRBFirstCheckOtherUncheck(mBinding.rbNewest, mBinding.rbStockDetail)
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun changeSkin() {
        //不同皮肤 标题颜色
        val colorTestDetail = ContextCompat.getColorStateList(context, R.color.night_newstock_comon_title_radio_color)
        val color = ContextCompat.getColorStateList(context, R.color.newstock_comon_title_radio_color)
        // The night skin picks the night colour list, and both tabs share it.
        val selector1 = if (BaseConfig.IS_NIGHT_SKIN) colorTestDetail else color
        mBinding.rbStockDetail.setTextColor(selector1)
        mBinding.rbNewest.setTextColor(selector1)
    }

    private fun initData() {
        // The first argument is the page index and must match the ViewPager position of the tab.
        fragments.add(USStockDetailFragment.newInstance(0, stockCode, isFamous, isHk))
        fragments.add(USStockDetailFragment.newInstance(1, stockCode, isFamous, isHk))
        // With swiping off, only onTabCheckedChanged moves between pages.
        mBinding.viewPager.setScrollable(false)
        val fragmentAdapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, null)
        mBinding.viewPager.setAdapter(fragmentAdapter)
        // A limit equal to the page count keeps both fragments alive when switching.
        mBinding.viewPager.offscreenPageLimit = fragments.size
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        mBinding.rgTitle.setOnCheckedChangeListener { group, checkedId -> onTabCheckedChanged(group, checkedId) }
    }

    private fun initTitle() {
        if (isHk) {
            // Only the HK case renames the tabs. Otherwise the layout's own texts stay.
            mBinding.rbNewest.text = toStr(R.string.pi_lu_liu_shui)
            mBinding.rbStockDetail.text = toStr(R.string.ji_gou_list)
        }
    }

    private fun initView() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        // The top price view is filled from the globally cached base info, not from stockCode.
        initTopPriceView(mBinding.topPriceView, StockInfoCacheConfig.globalItemBaseInfo)
        setStatusBarTheme()
        initTitle()
        initListener()
        changeSkin()
    }

}
