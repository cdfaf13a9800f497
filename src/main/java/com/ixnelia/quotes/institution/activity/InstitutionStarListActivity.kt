/*
 * Shows a refreshable list of star holdings for one market, chosen by the integer extra passed to
 * intentMe, where 2 means HK. initData builds the adapter, wires pull-to-refresh and makes the
 * first request. Each result that arrives through the view model's LiveData ends the refresh and
 * then either fills the list or shows the empty view.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.getStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionStarListActivityBinding
import com.ixnelia.quotes.institution.adapter.InstitutionStarHoldListAdapter
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel

class InstitutionStarListActivity : BaseVBActivity<InstitutionStarListActivityBinding>(R.layout.institution_star_list_activity) {

    companion object {

        fun intentMe(context: Context, insType: Int) {
            val intent = Intent(context, InstitutionStarListActivity::class.java)
            intent.putExtra("insType", insType)
            context.startActivity(intent)
        }

    }

    private val mInsType: Int? by extraActivity("insType")

    val mViewModel: InstitutionViewModel by viewModels()

    private var starHoldAdapter: InstitutionStarHoldListAdapter? = null

    private fun isHK() = mInsType == 2

    override fun initView() {
        setTopTitle(getStr(R.string.ming_xing_ji_gou))
    }

    override fun initData() {
        mBinding.refreshView.showLoading()
        // A missing extra falls back to type 1 for the adapter, and isHK() is then false, so both
        // the adapter and the request treat it as non-HK.
        starHoldAdapter = InstitutionStarHoldListAdapter(true, 0, mInsType ?: 1)
        mBinding.refreshView.attachAdapter(starHoldAdapter!!)
        mBinding.refreshView.getRefreshLayout().T { mViewModel.getStarHoldList(isHK()) }
        mBinding.refreshView.visible()
        mViewModel.getStarHoldList(isHK())
        initObserver()
    }

    fun initObserver() {
        mViewModel.starHoldListLiveData.observe(this) {
            mBinding.refreshView.finishRefresh()
            if (!it.isNullOrEmpty()) {
                mBinding.refreshView.setSuccess()
                starHoldAdapter?.updateData(it)
            } else {
                // An empty or null result switches to the empty view only when nothing is shown
                // yet, so a refresh that returns nothing keeps the rows already loaded.
                if (starHoldAdapter?.itemCount == 0) {
                    mBinding.refreshView.setEmptyView()
                }
            }
        }
    }
}
