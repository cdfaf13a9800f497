/*
 * Shows one of two child fragments for a stock in a single container: a radar list and a broker
 * seat tracking view, switched by a Compose segmented button. onViewCreated copies the stock's
 * code and name out of itemBaseInfo, and onFirstUserVisible then runs setView. setView builds the
 * titles and the button, creates both children into mFragmentList, shows the tab given by the
 * position argument and stores it in mSelectPosition. Tapping a segment passes its type to
 * showFragment, which uses it as the index into mFragmentList.
 */
package com.ixnelia.quotes.stock.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.base.delegate.argumentNullable
import com.ixnelia.compose.ui.components.MultiChoiceSegmentedButton
import com.ixnelia.compose.ui.components.SegmentedValue
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockFragmentYidongViewpagerBinding
import com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarListFragment
import com.ixnelia.quotes.stock.brokerseat.tracking.BrokerSeatTrackingFragment

class StockYiDongViewPagerFragment : AndroidXLazyForViewPagerFragment() {
    private lateinit var mBinding: StockFragmentYidongViewpagerBinding
    private val mFragmentList = ArrayList<Fragment>()

    val titles: ArrayList<SegmentedValue> = ArrayList()
    /**
     * Backed by Compose int state, so setting it recomposes any composable that reads it. Only
     * this class can set it.
     */
    var mSelectPosition: Int
        get() = selectPositionState.intValue
        private set(value) {
            selectPositionState.intValue = value
        }
    private val selectPositionState = mutableIntStateOf(0)

    /**
     * Set by newInstance and read back through the argumentNullable delegate; setView dereferences
     * it with !!, so it must be supplied.
     */
    private var itemBaseInfo: ItemBaseInfo? by argumentNullable()

    private var code: String? = null
    private var name: String? = null

    private var position: Int? by argumentNullable()
    /**
     * These tags let showFragment and hideFragment find children already in childFragmentManager,
     * so an existing child is reused instead of added twice.
     */
    private val TAG_FRAGMENT_YIDONG = "tag_yidong";
    private val TAG_FRAGMENT_BROKER_TRACKING = "tag_tracking";

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.stock_fragment_yidong_viewpager, container, false
        )
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initObserver()
    }

    /**
     * code and name stay null when there are no arguments; setView later passes them to the radar
     * fragment.
     */
    private fun getIntentData() {
        context = getContext()
        if (arguments != null) {
            code = itemBaseInfo?.m_itemcode
            name = itemBaseInfo?.m_name
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding along with the view.
        mBinding.unbind()
    }

    private fun initObserver() {
    }

    private fun changeSkin() {
    }

    override fun initView() {
        initListener()
    }

    @Composable
    private fun SegmentedButton(
        list: List<SegmentedValue>,
        selectedIndex: Int,
        onSelect: (SegmentedValue) -> Unit = {}
    ) {
        // The Box is 37dp tall and centres the 25dp button vertically at the start edge.
        Box(
            modifier = Modifier.height(37.dp), contentAlignment = Alignment.CenterStart
        ) {
            MultiChoiceSegmentedButton(
                modifier = Modifier.height(25.dp),
                options = list,
                selectPosition = selectedIndex,
                spaceBetween = 10.dp,
                onSelected = { value, _ -> onSelect(value) }
            )
        }
    }

    private fun setSegmented() {
        mBinding.composeView.setContent {
            AppTheme {
                // Local state starts from mSelectPosition. The effect below is keyed on
                // mSelectPosition, so it reruns whenever that changes and copies the new value in.
                var selectPosition by remember { mutableIntStateOf(mSelectPosition) }
                // keep the local selection in sync with mSelectPosition
                LaunchedEffect(mSelectPosition) {
                    if (selectPosition != mSelectPosition) {
                        selectPosition = mSelectPosition
                    }
                }
                LogUtils.d("selectText:$selectPosition ")
                // A segment's type is 0 or 1, as set in setView, and it becomes the index into
                // mFragmentList.
                SegmentedButton(titles, selectPosition) { selected ->
                    showFragment(selected.type)
                }
            }
        }
    }

    /**
     * Index 0 shows the radar list and hides broker tracking. Any other index shows broker
     * tracking and hides the radar. For example, type 1 shows mFragmentList[1] under the tracking
     * tag and hides the radar.
     */
    private fun showFragment(position: Int) {
        if (position == 0) {
            showFragment(false, mFragmentList[position], TAG_FRAGMENT_YIDONG)
        } else {
            showFragment(true, mFragmentList[position], TAG_FRAGMENT_BROKER_TRACKING)
        }
    }

    private fun showFragment(hide: Boolean, fragment: Fragment, tag: String) {
        //显示
        var fragmentTransaction = childFragmentManager.beginTransaction()
        // Hide, add and show all happen in one transaction. commitAllowingStateLoss lets the
        // commit run even after state has been saved.
        hideFragment(hide, fragmentTransaction)
        // The child is added only the first time its tag is missing; after that it is only shown
        // again.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.add(R.id.fl_container, fragment, tag)
        }
        fragmentTransaction.show(fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun hideFragment(hide: Boolean, ft: FragmentTransaction) {
        //隐藏
        val yidongFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_YIDONG)
        val brokerFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_BROKER_TRACKING)
        // hide=true hides the radar, and hide=false hides broker tracking. A tag that is not found
        // yet, as on the first display, is skipped.
        if (hide) {
            if (yidongFragment != null) {
                ft.hide(yidongFragment)
            }
        } else {
            if (brokerFragment != null) {
                ft.hide(brokerFragment)
            }
        }
    }

    private fun initListener() {
    }

    /**
     * The titles must exist before setSegmented renders them, and both fragments must be in
     * mFragmentList before showFragment indexes it.
     */
    private fun setView() {
        titles.add(
            SegmentedValue(
                context!!.getString(R.string.market_yidongleida), 0, 80.dp
            )
        )
        titles.add(
            SegmentedValue(
                context!!.getString(R.string.an_xiwei_tongji), 1, 80.dp
            )
        )
        setSegmented()
        val fragment = MarketYiDongRadarListFragment.newInstance(1, code, name)
        val fragment2 = BrokerSeatTrackingFragment.newInstance(itemBaseInfo!!, false)
        mFragmentList.add(fragment)
        mFragmentList.add(fragment2)
        // A missing position argument defaults to the radar tab, 0.
        val position = position ?: 0
        showFragment(position)
        // Writing the state here makes the LaunchedEffect push the new index into the button's
        // local selection.
        mSelectPosition = position

    }

    /**
     * Called by the lazy base class, so the children and the button are built when the page is
     * first shown to the user.
     */
    override fun onFirstUserVisible() {
        setView()
    }

    companion object {
        @JvmStatic
        fun newInstance(stockInfo: ItemBaseInfo, analysisTagType: Int) =
            StockYiDongViewPagerFragment().apply {
                this.itemBaseInfo = stockInfo
                this.position = analysisTagType
            }
    }

    /**
     * Preview that adds both titles to the list and renders the button with index 1 selected.
     */
    @PreviewLightAndNight
    @Composable
    private fun PreSegmentedButton() {
        titles.add(
            SegmentedValue(
                LocalContext.current.getString(R.string.market_yidongleida), 0, 80.dp
            )
        )
        titles.add(
            SegmentedValue(
                LocalContext.current.getString(R.string.an_xiwei_tongji), 1, 80.dp
            )
        )
        PreviewAppTheme {
            SegmentedButton(titles, 1)
        }
    }

}
