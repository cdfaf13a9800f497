/*
 * Works the same way as the stock search host but for news: two child pages, history and results,
 * share one container and are switched by tag. Here setKey switches pages directly on the caller's
 * thread and passes the key unchanged. initData also requests the subscribed channels before
 * showing the history page.
 */
package com.ixnelia.search.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.service.newsService.RequestSubscripedChannels
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.module.news.NewsLogic
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentMainSearchBinding
import com.ixnelia.search.mvvm.MainSearchViewModel

class MainSearchNewsFragment : BaseVMFragment<MainSearchViewModel,FragmentMainSearchBinding>(R.layout.fragment_main_search) {


    var mFm: FragmentManager?= null
    var mTagList: ArrayList<String>? = null
    var histoyFragment: Fragment? = null
    var searchFragment: Fragment? = null
    var curFragment: Fragment? = null
    var currentSelectViewID = 0
    var fromType = 2
    val ID_HISTORY = "history"
    val ID_SEARCH = "search"

    override fun onFirstUserVisible() {
    }

    override fun initView() {
        fromType = arguments?.getInt("fromType") ?: 2
        mFm = childFragmentManager
        mTagList = arrayListOf<String>().apply {
            add(ID_HISTORY)
            add(ID_SEARCH)
        }
    }

    /**
     * 请求我的频道接口
     */
    private fun requestMyChannel() {
        // The object returned by putSession is cast back to RequestSubscripedChannels, and that
        // returned object is the one sent; MyChannelCallback receives the reply.
        var request = RequestSubscripedChannels()
        request = JybApiUtils.putSession(context, request) as RequestSubscripedChannels
        NewsLogic.getInstance(context).querySubscripeChannel(request, MyChannelCallback())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The channel request is issued before the first tab switch.
        requestMyChannel()
        switchTab(0)
    }

    /**
     * setkey
     */
    fun setKey(key: String) {
        // Only a truly empty key shows history; spaces are not removed here, so " " goes to the
        // search page.
        if (key.isEmpty()) {
            switchTab(0)
            histoyFragment?.let { (histoyFragment as NewSearchNewsHistoryFragment).showHistory("MainSearchNewsFragment == 资讯") }
        } else {
            switchTab(1)
            // switchTab(1) has just set searchFragment, so the key goes to the page now being
            // shown.
            searchFragment?.let { (searchFragment as NewSearchNewsFragment).setKey(key) }
        }
    }

    /**
     * 切换
     */
    fun switchTab(checkedId: Int = 0) {
        if (mFm == null) return
        val transaction = mFm!!.beginTransaction()
        for (i in 0 until mTagList!!.size) {
            // As in the stock host, fragments are hidden only when the tab actually changes.
            if (checkedId != currentSelectViewID) {
                mFm?.findFragmentByTag(mTagList!![i])?.let { transaction.hide(it) }
            }
        }
        if (checkedId == 1) {
            searchFragment = mFm!!.findFragmentByTag(ID_SEARCH)
            if (searchFragment == null) {
                searchFragment = NewSearchNewsFragment.newInstance(fromType)
                transaction.add(mBinding.fragmentContainer.id, searchFragment!!, ID_SEARCH)
            }
            curFragment = searchFragment
        } else {
            histoyFragment = mFm!!.findFragmentByTag(ID_HISTORY)
            if (histoyFragment == null) {
                // The second argument is false here, while the stock host passes true.
                histoyFragment = NewSearchNewsHistoryFragment.newInstance(fromType, false)
                transaction.add(mBinding.fragmentContainer.id, histoyFragment!!, ID_HISTORY)
            }
            curFragment = histoyFragment
        }
        // A synchronous commit makes the new page findable by tag, and a usable target for setKey,
        // as soon as switchTab returns.
        curFragment?.let { transaction.show(it).commitNowAllowingStateLoss() }
        currentSelectViewID = checkedId
    }

    companion object {
        /**
         * fromType is stored in the arguments so that initView can read it back, defaulting to 2.
         */
        fun newInstance(fromType: Int):MainSearchNewsFragment {
            val frag = MainSearchNewsFragment()
            val bundle = Bundle()
            bundle.putInt("fromType", fromType)
            frag.arguments = bundle
            return frag
        }
    }
}
