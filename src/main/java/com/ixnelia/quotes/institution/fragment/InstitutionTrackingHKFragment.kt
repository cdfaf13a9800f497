/*
 * Embeds one InstitutionTrackingStarAndDetailFragment in the container view and ties the refresh
 * layout to that child's star-list reload. The child is created with insType 2, which the child
 * treats as the HK case, so this screen always shows HK data. Because the child fragment manager
 * restores children after recreation, the existing child is looked up first and only created when
 * absent.
 */
package com.ixnelia.quotes.institution.fragment

import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionTrackingHkFragmentBinding
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel

/**
 * @description 机构追踪首页-其中之一的机构持股详情
 */
class InstitutionTrackingHKFragment :
    BaseVBAndroidXLazyFragment<InstitutionTrackingHkFragmentBinding>(R.layout.institution_tracking_hk_fragment),
    View.OnClickListener {

    val mViewModel: InstitutionViewModel by viewModels()
    var adapter: FragmentStatePagerAdapter? = null
    var size = 0

    companion object {
        fun newInstance() = InstitutionTrackingHKFragment()
    }

    override fun initView() {
        var fragment: InstitutionTrackingStarAndDetailFragment
        mBinding.run {
            refreshLayout.initRefreshLayout(false)
            val sltTrans = childFragmentManager.beginTransaction()
            // Reusing the restored child prevents a second copy from being added on top of it
            // after a configuration change.
            fragment = childFragmentManager.findFragmentById(R.id.fragment_container_view) as? InstitutionTrackingStarAndDetailFragment
                ?: InstitutionTrackingStarAndDetailFragment.newInstance(2).also { sltTrans.add(R.id.fragment_container_view, it, null) }
            sltTrans.commit()
            // pull to refresh reloads the star list of the child fragment
            refreshLayout.T {
                fragment.getStarListData()
                // The refresh indicator is finished from here as soon as the reload is requested,
                // not when the data arrives.
                refreshLayout.finishRefresh(2000)
            }
        }

        changeSkin()
    }

    override fun initObserver() {
    }

    override fun onFirstUserVisible() {
        getAllData()
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun changeSkin() {
        mBinding.run {
        }
    }

    private fun getAllData() {

    }
}
