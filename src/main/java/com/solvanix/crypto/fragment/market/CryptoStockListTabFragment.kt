/*
 * Hosts a set of CryptoStockListFragment pages behind binding.b and binding.c. The pages are built
 * once per fragment instance and reused whenever the view is recreated. onCreateView inflates the
 * binding, pairs the pages with matching titles and registers with EventBus, and the subscription
 * lasts until onDetach. The visibility callbacks reach only the page at binding.c's current item,
 * so only that page receives onUserVisible or onUserInVisible. Skin events repaint binding.a and
 * binding.b from the global IS_NIGHT_SKIN flag and ask every page to reskin.
 */
package com.solvanix.crypto.fragment.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.velverio.market.util.toStr
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoStockListTabFragmentBinding
import com.solvanix.crypto.fragment.CryptoStockListFragment
import com.solvanix.crypto.utils.CryptoMarketConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 加密货币Tab切换的页面
 */
class CryptoStockListTabFragment : BaseAndroidXLazyFragment() {
    private var mBinding: CryptoStockListTabFragmentBinding? = null

    /**
     * Created on first access and kept for the fragment's lifetime, so the pages survive view
     * recreation. mInitView may append one more page, and the order here must match the titles
     * built there.
     */
    private val fragments: MutableList<CryptoStockListFragment> by lazy {
        createDefaultFragments()
    }



    companion object{
        fun newInstance(): CryptoStockListTabFragment {
            return CryptoStockListTabFragment()
        }
    }



    /**
     * 创建默认的fragment
     */
    private fun createDefaultFragments(): ArrayList<CryptoStockListFragment> {
        // Always holds at least the page built with 52, so index 0 exists whenever
        // stopOrStartTimeRequest reads it. When isHaveBiance is true, the 51 page comes first.
        val uncharteds = arrayListOf<CryptoStockListFragment>()

        if (VersionBConfig.isHaveBiance()) {
            uncharteds.add(CryptoStockListFragment.newInstance(51))
        }
        uncharteds.add(CryptoStockListFragment.newInstance(52))

        return uncharteds
    }

    /**
     * 换肤亮黑皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangeSkinEvent(changeSkinEvent: ChangeSkinEvent) {
        // Because delivery is sticky, a skin event posted before registration is replayed on
        // register. Registration happens in onCreateView after mBinding is set. The colours come
        // from the global flag, not from the event's contents.
        changeSkin()
        changeChildFragmentSkin()
    }

    /**
     * 更改子fragment的皮肤
     */
    private fun changeChildFragmentSkin(){
        fragments.forEach { it.changeSkinEvent() }
    }

    /**
     * 更改当前皮肤
     */
    private fun changeSkin() {
        val binding = mBinding
        // Does nothing before onCreateView has set the binding. In each ternary the first resource
        // is the night colour and the second the day colour.
        if (binding != null) {
            //设置tabLayout的颜色
            val tabLayout3 = binding.b
            ChangeSkinUtils.getInstance(tabLayout3.context).setBaseBackgroudColor(tabLayout3, IS_NIGHT_SKIN)
            tabLayout3.setTextSelectColor(ContextCompat.getColor(tabLayout3.context, if (IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333))
            tabLayout3.setTextUnselectColor(ContextCompat.getColor(tabLayout3.context, if (IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666))
            tabLayout3.setIndicatorColor(ContextCompat.getColor(tabLayout3.context, if (IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333))
            ChangeSkinUtils.getInstance().setBaseDividerColor(binding.a, IS_NIGHT_SKIN)
        }
    }

    /**
     * 初始化view
     */
    private fun mInitView() {
        val binding = mBinding ?: return
        val currentActivity = activity ?: return
        val titles = ArrayList<String>()
        if (VersionBConfig.isHaveBiance()) {
            titles.add(R.string.biance.toStr())
        }
        titles.add(R.string.HashKey.toStr())
        if (CryptoMarketConfig.isCanChangeExchange) {
            // Titles are built in the same conditional order as createDefaultFragments, so at this
            // point titles.size equals the default page count and the check adds the 50 page only
            // on the first view creation. Example: with isHaveBiance true both lists hold 2, so
            // the page is added and there are 3. On a later onCreateView 3 is not 2, and nothing
            // is duplicated.
            if (fragments.size == titles.size) {
                fragments.add(CryptoStockListFragment.newInstance(50))
            }
            titles.add(R.string.osl.toStr())
        }
        //初始化底部导航
        binding.isNight = IS_NIGHT_SKIN
        // Pages are paired with titles by index, so both lists must have the same length here.
        binding.c.bindPagerAdapter(childFragmentManager, fragments, titles)
        val tabLayout = binding.b
        tabLayout.setTabThemeForDayNight(false)
        tabLayout.setViewPager(binding.c)
    }


    /**
     * 注册事件
     */
    private fun registerEventbus() {
        // EventBus rejects registering the same subscriber twice. onCreateView can run again while
        // the fragment stays attached, so this check keeps re-creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 开始请求
     */
    private fun startTimeRequest() {
        stopOrStartTimeRequest(true)
    }

    /**
     * 开始或停止请求
     */
    private fun stopOrStartTimeRequest(isStart: Boolean = false) {
        // startTimeRequest calls this with true and stopTimeRequest with the default false. The
        // size checks skip pages that were never created; for example, with only one page a
        // current item of 1 does nothing.
        val binding = mBinding ?: return
        // Only positions 0 to 2 are forwarded; any other current item gets neither call.
        when (binding.c.currentItem) {
            0 -> {
                if (isStart) {
                    fragments[0].onUserVisible()
                } else {
                    fragments[0].onUserInVisible()
                }
            }
            1 -> {
                if (fragments.size>1){
                    if (isStart) {
                        fragments[1].onUserVisible()
                    } else {
                        fragments[1].onUserInVisible()
                    }
                }
            }
            2 -> {
                if (fragments.size>2){
                    if (isStart) {
                        fragments[2].onUserVisible()
                    } else {
                        fragments[2].onUserInVisible()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: CryptoStockListTabFragmentBinding? = DataBindingUtil.inflate(inflater, R.layout.crypto_stock_list_tab_fragment, container, false)
        this.mBinding = binding
        // Must run before mInitView and registerEventbus, because both the view setup and a
        // replayed sticky skin event need mBinding set.
        binding!!.isNight = IS_NIGHT_SKIN
        mInitView()
        registerEventbus()
        return binding.root
    }

    /**
     * 停止请求
     */
    private fun stopTimeRequest() {
        stopOrStartTimeRequest()
    }

    /**
     * All three visibility callbacks route to stopOrStartTimeRequest, so only the page currently
     * shown is told to start or stop.
     */
    override fun onFirstUserVisible() {
        startTimeRequest()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        startTimeRequest()
    }
    override fun onUserInVisible() {
        super.onUserInVisible()
        stopTimeRequest()
    }

    override fun initView() {

    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering only on detach matches the isRegistered guard in registerEventbus, so skin
        // events keep arriving while views are recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
