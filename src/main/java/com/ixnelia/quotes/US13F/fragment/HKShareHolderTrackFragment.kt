/*
 * A lazily loaded fragment that shows one fund's holding data: a header view at the top and a
 * four-tab pager below it. initView reads the arguments, then sets up the header, pager, LiveData
 * observers, tab colours and refresh listener. Nothing is requested until the fragment first
 * becomes visible; after that, each pull-to-refresh calls requestData again. Both view-model
 * streams update the header and end the refresh animation.
 */
package com.ixnelia.quotes.US13F.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.base.BaseFragment
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.view.LoadingDialog
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.F13MainFragmentLayoutBinding
import com.ixnelia.quotes.stock.bean.ResponseHKShareHolderPageInfo
import com.ixnelia.quotes.stock.mvvm.HKShareHolderTrackViewModel
import unnamed.US13FHoldChangeView
import unnamed.AppConfig
import unnamed.MarketPromptViewHolder
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class HKShareHolderTrackFragment :
    BaseVBAndroidXLazyFragment<F13MainFragmentLayoutBinding>(R.layout.f13_main_fragment_layout) {
    var tabFragments = ArrayList<BaseFragment>()
    var tabTitles = ArrayList<String>()
    lateinit var holdFragmen: HKShareHolderHoldFragment
    private var f13ColorBlockViewHolder: US13FHoldChangeView? = null
    lateinit var changeFragment: US13FChangeFragment
    lateinit var qCFragment: US13FQCFragment
    lateinit var jCFragment: US13FJCFragment
    private var activity: US13FMainActivity? = null
    private var fundId = 0
    private var fundName: String? = null
    private var isExpanded = false
    private var position = 0
    var chartType = 0
    var viewModel: HKShareHolderTrackViewModel? = null
    private lateinit var loadingDialog: LoadingDialog


    override fun initView() {
        // The `!!` on arguments means the fragment must be created with its arguments set, as
        // getInstance does; otherwise it throws here. Keys missing from the bundle fall back to 0,
        // null or the given default.
        fundId = arguments!!.getInt("fundId")
        fundName = arguments!!.getString("fundName")
        isExpanded = arguments!!.getBoolean("isExpanded", true)
        position = arguments!!.getInt("jump_index", 0)
        chartType = arguments!!.getInt("chart_index", 0)
        mBinding.f.initRefreshLayout(false)
        mBinding.a.setExpanded(isExpanded)
        viewModel =
            ViewModelProvider(this).get(HKShareHolderTrackViewModel::class.java)
        // The dialog is dismissed by the chart-data observer below.
        loadingDialog = LoadingDialog(context)
        showPrompt()
        // initTOPViewHolder must run before initObServer. The observers reach the header through a
        // null-safe call, so data arriving before it exists would be dropped silently. activity is
        // already set by onAttach, which runs before initView.
        initTOPViewHolder()
        initViewPage()
        initObServer()
        changeSkin()
        initListener()
    }


    private fun initObServer() {
        viewModel?.apply {
            // Both getters are asserted non-null, so a view model returning null here throws at
            // setup. The observers are tied to viewLifecycleOwner, so updates stop once the view
            // is destroyed.
            getChartDataList()!!.observe(viewLifecycleOwner) {

                mBinding.f.finishRefresh()
                loadingDialog.dismiss()

                f13ColorBlockViewHolder?.setData(it)
            }
            getpageData()!!.observe(viewLifecycleOwner) {

                mBinding.f.finishRefresh()
                f13ColorBlockViewHolder?.bindHoldInfo(it)

            }
        }


    }

    private fun initTOPViewHolder() {
        f13ColorBlockViewHolder = US13FHoldChangeView(activity, context, mBinding.d, fundId, fundName)


    }

    private fun changeSkin() {
        // The skin is checked once, during initView. A later skin change is not applied until the
        // view is rebuilt.
        if (AppConfig.isNightSkin) {

            mBinding.b.setIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.jyb_base_color_ccc
                )
            )
            mBinding.b.setTextSelectColor(
                context.resources.getColor(
                    R.color.jyb_base_color_ccc
                )
            )
            mBinding.b.setTextUnselectColor(
                context.resources.getColor(
                    R.color.color_BBB
                )
            )
        } else {
            mBinding.b.setIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.jyb_base_color_333
                )
            )

            mBinding.b.setTextSelectColor(
                context.resources.getColor(
                    R.color.jyb_base_color_333
                )
            )
            mBinding.b.setTextUnselectColor(
                context.resources.getColor(
                    R.color.jyb_base_color_666
                )
            )
        }

    }

    private fun initViewPage() {
        holdFragmen = HKShareHolderHoldFragment.getInstance(fundId)
        changeFragment = US13FChangeFragment.newInstance(fundId, false)
        jCFragment = US13FJCFragment.newInstance(fundId, false)
        qCFragment = US13FQCFragment.newInstance(fundId, false)
        // Titles and fragments are matched by index, so both lists must be added to in the same
        // order. Index 2, for example, pairs ark_jc with jCFragment.
        tabTitles.add(getString(R.string.ark_chicang))
        tabTitles.add(getString(R.string.bian_dong))
        tabTitles.add(getString(R.string.ark_jc))
        tabTitles.add(getString(R.string.ark_qc))

        tabFragments.add(holdFragmen)
        tabFragments.add(changeFragment)
        tabFragments.add(jCFragment)
        tabFragments.add(qCFragment)
        //绑定ViewPager适配器
        mBinding.g.bindPagerAdapter(
            childFragmentManager,
            tabFragments, tabTitles
        )
        // The limit equals the page count, 4, so every tab stays loaded once it has been created.
        mBinding.g.offscreenPageLimit = tabTitles.size
        // position comes from jump_index. A value of 3 opens the fourth tab, qCFragment.
        mBinding.g.currentItem = position
        mBinding.b.setViewPager(mBinding.g)
        // Besides setting the pager's current item, the start page is also passed directly to the
        // tab strip.
        mBinding.b.onPageSelected(position)
        mBinding.b.setSnapOnTabClick(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host other than US13FMainActivity throws ClassCastException here.
        this.activity = context as US13FMainActivity?
    }

    /**
     * The first load waits until the user can see the fragment, not just until it is created.
     */
    override fun onFirstUserVisible() {
        requestData()
    }

    private fun requestData() {
        // Both the main track data and the hold-change chart are requested, and each result
        // reaches a separate observer.
        viewModel!!.requestMainTrackData(fundId)
        requestHoldChangeChart()
    }

    fun requestHoldChangeChart() {
        // The chart area is switched to its loading state before the request goes out.
        mBinding.d.ivChartLoading.visibility = View.VISIBLE
        mBinding.d.colorBlock.visibility = View.INVISIBLE
        viewModel!!.requestHoldChangeChart(
            context!!,
            fundId,
            AccountUtils.getRequestSmart(context)
        )
    }

    private fun showPrompt() {
        MarketPromptViewHolder(mBinding.e, false, context)
    }

    fun initListener() {
        // Each refresh repeats the full request. finishRefresh is then called once by each
        // observer as its data arrives.
        mBinding.f.setOnRefreshListener(OnRefreshListener {
            requestData()

        })
    }

    companion object {
        /**
         * 外部的人通过getInstance静态方法创建fragment
         */
        fun getInstance(
            fundId: Int,
            fundName: String?,
            isExpanded: Boolean = true,
            position: Int = 0,
            chartType: Int = 0
        ): HKShareHolderTrackFragment {
            val instance = HKShareHolderTrackFragment()
            val bundle = Bundle()
            // These keys must match the ones read in initView. isExpanded defaults to true, and
            // position and chartType default to 0.
            bundle.putInt("fundId", fundId)
            bundle.putString("fundName", fundName)
            bundle.putBoolean("isExpanded", isExpanded)
            bundle.putInt("jump_index", position)
            bundle.putInt("chart_index", chartType)
            instance.arguments = bundle
            return instance
        }
    }


}
