/*
 * Shows three HomeInstitutionNumberFragment pages in a ViewPager under a SlidingTabLayout,
 * starting on the middle page. A page listener passes each newly selected index to its fragment.
 * After a pause, onResume refreshes only the visible fragment, with a separate call for page 0.
 */
package com.ixnelia.home.ui

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.velverio.market.util.toStr
import com.ixnelia.home.fragment.HomeInstitutionNumberFragment
import com.ixnelia.home.viewmode.HomeInstitutionNumberViewModel
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeActivityInstitutionNumberBinding

class HomeInstitutionNumberActivity :
    BaseVMActivity<HomeInstitutionNumberViewModel, HomeActivityInstitutionNumberBinding>(R.layout.home_activity_institution_number) {

    companion object {

        @JvmStatic
        fun intentMe(context: Context) {
            context.startActivity(
                Intent(
                    context, HomeInstitutionNumberActivity::class.java
                )
            )
        }
    }

    override fun initData() {}

    /**
     * Built lazily on first access, with indices 0 to 2 matching the three titles by position;
     * both listeners cast entries back to HomeInstitutionNumberFragment.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(
            HomeInstitutionNumberFragment.newInstance(0),
            HomeInstitutionNumberFragment.newInstance(1),
            HomeInstitutionNumberFragment.newInstance(2))
    }
    override fun initView() {
        val dataBinding = mBinding
        dataBinding.d.bindPagerAdapter(
            supportFragmentManager,
            fragments,
            arrayListOf(toStr(R.string.guanzhu),
                toStr(R.string.subject_recomment2),
                toStr(R.string.base_yan_bao))
        )

        val slidingTab: SlidingTabLayout = dataBinding.b
        slidingTab.setTabThemeForDayNight(false)
        slidingTab.setViewPager(dataBinding.d)
        // Called before the listener below is installed, so the initial page 1 gets no
        // notifyActtivityTabChanged call.
        dataBinding.d.setCurrentItem(1)
        dataBinding.d.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The guard keeps an out-of-range position from indexing past the three fragments.
                if (position < fragments.size){
                    (fragments[position] as HomeInstitutionNumberFragment).notifyActtivityTabChanged(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }



        })
    }

    /**
     * True only between onPause and the next onResume, so the first onResume after creation does
     * no refresh.
     */
    private var isPasueToResume: Boolean = false
    override fun onPause() {
        super.onPause()
        isPasueToResume = true
    }

    override fun onResume() {
        super.onResume()
        if (isPasueToResume) {
            val currentItem = mBinding.d.currentItem
            if (currentItem < fragments.size){
                // Page 0 gets notifyFollowTabChange, while pages 1 and 2 get notifyListStateChange
                // with their index; for example, resuming on page 2 calls
                // notifyListStateChange(2).
                if (currentItem == 0){
                    (fragments[currentItem] as HomeInstitutionNumberFragment).notifyFollowTabChange()
                } else {
                    (fragments[currentItem] as HomeInstitutionNumberFragment).notifyListStateChange(currentItem)
                }
            }
        }
        // Cleared on every resume, so only a later pause re-arms the refresh.
        isPasueToResume = false
    }
}
