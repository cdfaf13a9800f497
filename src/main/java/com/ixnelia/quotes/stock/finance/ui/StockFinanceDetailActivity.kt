/*
 * Shows a stock's price header above one of four financial tables, chosen with a radio group; each
 * table is a StockFinanceNewDetailListNoScrollFragment that is created once, added under the tag
 * "cwbl", "lrb", "zcfz" or "xjllb", and afterwards only hidden or shown. onCreate reads the intent
 * extras, then initView registers the radio listener before initData checks the button matching
 * cwType, so that programmatic check is what reaches switchFragment for the first table. Touch
 * events are passed to every registered MyOnTouchListener before normal dispatch, and the sticky
 * OnFinanceChangeReportTypeEvent is cleared from the default EventBus when the activity is
 * destroyed.
 */
package com.ixnelia.quotes.stock.finance.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.CommViewUtils
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFinanceActivityDetailBinding
import com.ixnelia.quotes.stock.finance.model.OnFinanceChangeReportTypeEvent
import com.ixnelia.quotes.stock.finance.viewmodel.StockFinanceViewModel

import org.greenrobot.eventbus.EventBus

/**
 * 详细财务项目详情页
 */
class StockFinanceDetailActivity : StockBaseTopPriceActivity() {

    /**
     * 四个Fragment页
     */
    private var mFragmentCWBL: StockFinanceNewDetailListNoScrollFragment? = null //财务比率
    /**
     * Like mFragmentCWBL, these hold the last fragment found or created for a tag; switchFragment
     * looks each one up again by tag before using it.
     */
    private var mFragmentLRB: StockFinanceNewDetailListNoScrollFragment? = null //利润表
    private var mFragmentZCFZ: StockFinanceNewDetailListNoScrollFragment? = null //资产负债表
    private var mFragmentXJLL: StockFinanceNewDetailListNoScrollFragment? = null //现金流量表
    /**
     * Assigned in every branch of switchFragment, so reading it before the first switch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: StockFinanceNewDetailListNoScrollFragment


    /**
     * Copied from itemBaseInfo.m_itemcode in onCreate and passed to every fragment created in
     * switchFragment; stays null when the extra is missing.
     */
    private var mStockCode: String? = null //股票代码

    //Intent 传入的参数
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * The "cwbl" default is replaced in onCreate by getStringExtra, which yields null when the
     * caller sent no "cwType".
     */
    private var cwType: String? = "cwbl"

    private lateinit var viewModel: StockFinanceViewModel
    /**
     * Listeners are called in the order they were added; adding the same listener twice makes it
     * run twice per event.
     */
    private val onTouchListeners = ArrayList<MyOnTouchListener>(10)
    lateinit var mBinding: StockFinanceActivityDetailBinding

    /**
     * 配置夜间模式
     */
    private fun changeSkin() {
        // The night colour list is loaded on every call but applied to the four radio buttons only
        // when IS_NIGHT_SKIN is set.
        val textColor= ContextCompat.getColorStateList(context, R.color.street_goods_radio_btn_text_color_night)
        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.apply {
                rbCwbl.setTextColor(textColor)
                rbLirunbiao.setTextColor(textColor)
                rbZichanfuzhuai.setTextColor(textColor)
                rbXianjinll.setTextColor(textColor)
            }
        }
    }
    /**
     * Hides every table already in the fragment manager, so exactly the one shown afterwards is
     * visible.
     */
    private fun hideAllFragment(transaction: FragmentTransaction) {
        hideFragment(transaction, "cwbl")
        hideFragment(transaction, "lrb")
        hideFragment(transaction, "zcfz")
        hideFragment(transaction, "xjllb")
    }

    private fun hideFragment(transaction: FragmentTransaction, tag: String) {
        // A tag that was never added returns null and is skipped, so hiding a table not yet
        // created does nothing.
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
        findFragmentByTag?.let {
            transaction.hide(it)
        }
    }


    private fun initData(){
        //设置顶部股票行情
        itemBaseInfo?.let {
            initTopPriceView(mBinding.includePriceReport,it)
        }
        cwType?.let {
            // The strings match the fragment tags; a null or unknown cwType checks no button here
            // and switches in no table.
            when (cwType) {
                "cwbl" -> mBinding.rbCwbl.isChecked = true
                "lrb" -> mBinding.rbLirunbiao.isChecked = true
                "zcfz" -> mBinding.rbZichanfuzhuai.isChecked = true
                "xjllb" -> mBinding.rbXianjinll.isChecked = true
                else -> {
                }
            }
        }
    }

    private fun initListener() {
        //仅英文版显示，横向滚动到最右侧时隐藏
        mBinding.run {
            // After this, each scroll change hides the label once the horizontal offset reaches
            // maxScrollX and shows it otherwise, e.g. with maxScrollX 300 an offset of 300 hides
            // it and 120 shows it.
            setVisible(tvSuspension, BaseConfig.isEn())
            tableDetail.addOnScrollChange(object : OnScrollChangedListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    if (l >= tableDetail.maxScrollX) {
                        gone(tvSuspension)
                    } else {
                        visible(tvSuspension)
                    }
                }
            })
            // Each branch bolds the checked button, unbolds the other three, then switches the
            // table; only the ratio tab resets the scroll to the left edge.
            rgChecked.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_cwbl -> {
                        //将文字设置为粗体
                        CommViewUtils.getInstance().setTextBold(rbCwbl)
                        CommViewUtils.getInstance().setTextUnBold(rbLirunbiao)
                        CommViewUtils.getInstance().setTextUnBold(rbZichanfuzhuai)
                        CommViewUtils.getInstance().setTextUnBold(rbXianjinll)
                        tableDetail.smoothScrollTo(0, 0)
                        switchFragment(R.id.rb_cwbl)
                    }
                    R.id.rb_lirunbiao -> {
                        CommViewUtils.getInstance().setTextUnBold(rbCwbl)
                        CommViewUtils.getInstance().setTextBold(rbLirunbiao)
                        CommViewUtils.getInstance().setTextUnBold(rbZichanfuzhuai)
                        CommViewUtils.getInstance().setTextUnBold(rbXianjinll)
                        switchFragment(R.id.rb_lirunbiao)
                    }
                    R.id.rb_zichanfuzhuai -> {
                        CommViewUtils.getInstance().setTextUnBold(rbCwbl)
                        CommViewUtils.getInstance().setTextUnBold(rbLirunbiao)
                        CommViewUtils.getInstance().setTextBold(rbZichanfuzhuai)
                        CommViewUtils.getInstance().setTextUnBold(rbXianjinll)
                        switchFragment(R.id.rb_zichanfuzhuai)
                    }
                    R.id.rb_xianjinll -> {
                        CommViewUtils.getInstance().setTextUnBold(rbCwbl)
                        CommViewUtils.getInstance().setTextUnBold(rbLirunbiao)
                        CommViewUtils.getInstance().setTextUnBold(rbZichanfuzhuai)
                        CommViewUtils.getInstance().setTextBold(rbXianjinll)
                        switchFragment(R.id.rb_xianjinll)
                    }
                }
            }
        }
    }

    private fun initObserver() {
    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleView.tvStatusBar)
        setTitleBackPress()
        initListener()
        changeSkin()
    }

    /**
     * Builds one transaction: hide all added tables, find the target by tag or create and add it,
     * then show it and commit. The last newInstance argument is true only for the table the
     * activity was opened on; opened with cwType "lrb", the "lrb" fragment gets true and a later
     * "cwbl" fragment gets false.
     */
    private fun switchFragment(id: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        hideAllFragment(beginTransaction)
        when (id) {
            R.id.rb_lirunbiao -> {
                //利润表
                mFragmentLRB = supportFragmentManager.findFragmentByTag("lrb") as StockFinanceNewDetailListNoScrollFragment?
                if (mFragmentLRB == null) {
                    mFragmentLRB = StockFinanceNewDetailListNoScrollFragment.newInstance(mStockCode, -1, "lrb",  cwType == "lrb")
                    beginTransaction.add(R.id.fragment, mFragmentLRB!!, "lrb")
                }
                // Set whether the fragment was just created or already present, so the show below
                // always targets the selected table.
                currentFragment = mFragmentLRB!!
            }
            R.id.rb_zichanfuzhuai -> {
                //资产负债表
                mFragmentZCFZ = supportFragmentManager.findFragmentByTag("zcfz") as StockFinanceNewDetailListNoScrollFragment?
                if (mFragmentZCFZ == null) {
                    mFragmentZCFZ = StockFinanceNewDetailListNoScrollFragment.newInstance(mStockCode, -1, "zcfz",  cwType == "zcfz")
                    beginTransaction.add(R.id.fragment, mFragmentZCFZ!!, "zcfz")
                }
                currentFragment = mFragmentZCFZ!!

            }
            R.id.rb_xianjinll -> {
                //现金流量表
                mFragmentXJLL = supportFragmentManager.findFragmentByTag("xjllb") as StockFinanceNewDetailListNoScrollFragment?
                if (mFragmentXJLL == null) {
                    mFragmentXJLL = StockFinanceNewDetailListNoScrollFragment.newInstance(mStockCode, -1, "xjllb",  cwType == "xjllb")
                    beginTransaction.add(R.id.fragment, mFragmentXJLL!!, "xjllb")
                }
                currentFragment = mFragmentXJLL!!
                //延迟滚动到表格最右侧
                val tableDetail = mBinding.tableDetail
                // maxScrollX is read when the posted runnable runs, 50 ms after the switch, not at
                // switch time.
                tableDetail.postDelayed({ tableDetail.smoothScrollTo(tableDetail.maxScrollX, 0) }, 50)
            }
            else -> {
                //财务比率（默认）
                mFragmentCWBL = supportFragmentManager.findFragmentByTag("cwbl") as StockFinanceNewDetailListNoScrollFragment?
                if (mFragmentCWBL == null) {
                    // Any id other than the three above falls through to the ratio table.
                    mFragmentCWBL = StockFinanceNewDetailListNoScrollFragment.newInstance(mStockCode, -1, "cwbl",  cwType == "cwbl")
                    beginTransaction.add(R.id.fragment, mFragmentCWBL!!, "cwbl")
                }
                currentFragment = mFragmentCWBL!!
            }
        }
        //显示需要显示的Fragment
        beginTransaction.show(currentFragment).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the sticky event means a later subscriber does not receive a report type posted
        // for this screen.
        EventBus.getDefault().removeStickyEvent(OnFinanceChangeReportTypeEvent::class.java)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: every init method reads the lateinit mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.stock_finance_activity_detail)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        intent?.let {
            // A missing extra leaves itemBaseInfo and mStockCode null, so initData skips the price
            // header.
            itemBaseInfo = intent.getParcelableExtra("itemBaseInfo")
            mStockCode = itemBaseInfo?.m_itemcode
            cwType = it.getStringExtra("cwType")
        }
        viewModel = ViewModelProvider(this).get(StockFinanceViewModel::class.java)
        // initView (which registers the radio listener) must run before initData (which checks a
        // button).
        initObserver()
        initView();
        initData();

    }


    /**
     * Every listener sees the event before normal dispatch; their Boolean results are ignored and
     * cannot consume the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onTouchListeners.forEach {
            it.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun registerMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        onTouchListeners.add(myOnTouchListener)
    }

    fun unregisterMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener)
    }

    interface MyOnTouchListener {
        fun onTouch(ev: MotionEvent): Boolean
    }


    companion object{
        /**
         * Opens the detail screen; cwType should be one of the four tags to preselect a table.
         */
        fun intentMe(context: Context, itemBaseInfo: ItemBaseInfo, cwType: String){
            //跳转至详细财务项目界面

            context.startActivity(Intent(context, StockFinanceDetailActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, matching
                // getParcelableExtra in onCreate.
                putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable)
                putExtra("cwType", cwType)
            })
        }
    }
}
