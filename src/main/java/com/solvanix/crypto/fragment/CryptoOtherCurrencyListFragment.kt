/*
 * Sets up a table whose header has two fixed-width columns, built when the base fragment calls
 * initView. newInstance takes no arguments, so every instance starts out the same.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.util.dp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoFragmentOtherCurrencyListBinding

class CryptoOtherCurrencyListFragment :
    BaseVBFragment<CryptoFragmentOtherCurrencyListBinding>(R.layout.crypto_fragment_other_currency_list) {

    private fun initListener() {

    }

    companion object {
        fun newInstance(): CryptoOtherCurrencyListFragment {
            return CryptoOtherCurrencyListFragment()
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        initListener()
        changeSkin()
        // Each header entry pairs a string-resource title with a fixed column width: 118dp for
        // stock_xj and 112dp for zhang_die_fu.
        val nameList = arrayListOf(
            defaultBaseTableViewHeaderItemData(
                toStr(R.string.stock_xj),
                118.dp
            ),
            defaultBaseTableViewHeaderItemData(
                toStr(R.string.zhang_die_fu),
                112.dp
            )
        )
        mBinding.tableView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(nameList) {


        }
    }

    private fun changeSkin() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
        context = getContext()
    }

}
