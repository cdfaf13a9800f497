/*
 * Hosts two child fragments in one container, a search-history page and a search-results page, and
 * shows one at a time depending on the entered key. setKey removes spaces and posts the key to a
 * main-looper handler. The handler picks tab 0 for an empty key and tab 1 otherwise, then reloads
 * the history page or passes the key to the search page. switchTab looks up each child by tag in
 * the child fragment manager and creates it on first use, so initView must have set mFm and
 * mTagList first.
 */
package com.ixnelia.search.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentMainSearchBinding
import com.ixnelia.search.mvvm.MainSearchViewModel

class MainSearchFragment : BaseVMFragment<MainSearchViewModel, FragmentMainSearchBinding>(R.layout.fragment_main_search) {


    var mFm: FragmentManager?= null
    /**
     * Tags in tab-index order: index 0 is history and index 1 is search; switchTab hides every
     * fragment found under these tags.
     */
    var mTagList: ArrayList<String>? = null
    var histoyFragment: Fragment? = null
    var searchFragment: Fragment? = null
    var curFragment: Fragment? = null
    /**
     * Index of the last shown tab; starting at 0 means the first switchTab(0) from initData hides
     * nothing before adding the history page.
     */
    var currentSelectViewID = 0

    val mHandler: Handler = @SuppressLint("HandlerLeak")

    /**
     * Messages are handled on the main thread, so setKey can be called from any thread and the
     * fragment transactions still run there; msg.what is ignored and obj must be a String.
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val key = msg.obj as String
            // The key arrives without spaces, so "  " becomes "" and shows the history page.
            if (key.length == 0) {
                switchTab(0)
                if (histoyFragment != null) {
                    (histoyFragment as NewSearchHistoryFragment).showHistory("MainSearchFragment == 股票")
                }
            } else {
                switchTab(1)
                if (searchFragment != null) {
                    (searchFragment as NewSearchFragment).setKey(key)
                }
            }
        }
    }
    var fromType = 2
    val ID_HISTORY = "history"
    val ID_SEARCH = "search"

    companion object {
        fun newInstance(fromType: Int):MainSearchFragment {
            val frag = MainSearchFragment()
            val bundle = Bundle()
            bundle.putInt("fromType", fromType)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onFirstUserVisible() {

    }

    override fun initView() {
        // Reads the value stored by newInstance; with no arguments bundle at all, the default 2 is
        // kept.
        fromType = arguments?.getInt("fromType") ?: 2
        mFm = childFragmentManager
        mTagList = arrayListOf<String>().apply {
            add(ID_HISTORY)
            add(ID_SEARCH)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        switchTab(0)
    }
    
    /**
     * setkey
     */
    fun setKey(key: String) {
        mHandler.sendMessage(Message.obtain().apply {
            obj = key.replace(" ","")
            what = 5683
        })
    }

    /**
     * 切換
     */
    fun switchTab(checkedId: Int = 0) {
        if (mFm == null) return
        val transaction = mFm!!.beginTransaction()
        for (i in 0 until mTagList!!.size) {
            // Hiding happens only on a real tab change; selecting the current tab again just shows
            // it again.
            if (checkedId != currentSelectViewID) {
                mFm!!.findFragmentByTag(mTagList!![i])?.let { transaction.hide(it) }
            }
        }

        if (checkedId == 1) {
            /*====================================Search====================================*/
            searchFragment = mFm!!.findFragmentByTag(ID_SEARCH)
            if (searchFragment == null) {
                searchFragment = NewSearchFragment.getInstance(fromType)
                // The tag lets later calls find this instance instead of creating a second one.
                transaction.add(mBinding.fragmentContainer.id, searchFragment!!, ID_SEARCH)
            }
            curFragment = searchFragment
        } else {
            histoyFragment = mFm!!.findFragmentByTag(ID_HISTORY)
            if (histoyFragment == null) {
                histoyFragment = NewSearchHistoryFragment.newInstance(fromType,true)
                transaction.add(mBinding.fragmentContainer.id, histoyFragment!!, ID_HISTORY)
            }
            curFragment = histoyFragment
        }
        // A synchronous commit attaches the fragment before the handler calls setKey or
        // showHistory on it, and allowing state loss avoids an exception if state was already
        // saved.
        curFragment?.let { transaction.show(it).commitNowAllowingStateLoss() }
        currentSelectViewID = checkedId
    }

}
