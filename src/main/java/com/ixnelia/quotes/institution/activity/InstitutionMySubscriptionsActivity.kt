/*
 * Shows the user's institution subscriptions in pager g. The first page is always present, and a
 * second page built with the true flag is added only when VersionBConfig enables HK institutional
 * tracking. With that flag on, radio group b and the pager are kept in step both ways: swiping
 * checks the matching button, and checking a button moves the pager. The hkType extra decides
 * whether the activity opens on the second page. changeSkin picks a day or night color list and
 * applies it to both radio buttons.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.setRBFirstCheckOtherUncheck
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsActivityBinding
import com.ixnelia.quotes.institution.fragment.InstitutionMySubscriptionsFragment
import com.ixnelia.quotes.institution.viewmodel.InstitutionMySubscriptionsModel

class InstitutionMySubscriptionsActivity : BaseVMActivity<InstitutionMySubscriptionsModel, InstitutionMySubscriptionsActivityBinding>(R.layout.institution_my_subscriptions_activity) {

    /**
     * Defaults to 1 when the extra is absent, so unless a caller passes another value, the
     * activity opens on the HK page whenever that page exists.
     */
    private val hkSubscriptions: Int? by extraActivity(HKSUBSCRIPTIONTYPE, 1)

    companion object {

        private const val HKSUBSCRIPTIONTYPE = "hkType"

        fun intentMe(context: Context, isHkType: Int) {
            val intent = Intent(context, InstitutionMySubscriptionsActivity::class.java)
            intent.putExtra(HKSUBSCRIPTIONTYPE, isHkType)
            context.startActivity(intent)
        }
    }

    private fun changeSkin() {
        mBinding.a.let {
            ChangeSkinUtils.getInstance().changeTitleBar_Back(it)
        }
        // The night-skin flag chooses one color state list, and the same list is then applied to
        // both radio buttons' text.
        val stateList = ContextCompat.getColorStateList(context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_newstock_comon_title_radio_color else R.color.newstock_comon_title_radio_color)
        mBinding.d.setTextColor(stateList)
        mBinding.c.setTextColor(stateList)
    }

    override fun initData() {
    }

    override fun initView() {
        setStatusBarTheme()
        changeSkin()
        // The fragment at index 0 is always present and belongs to rb_13f; mUid comes from the
        // base class.
        val mutableListOf = arrayListOf<Fragment>(InstitutionMySubscriptionsFragment.newInstance(mUid))
        // The same flag is read again below, so button d, the second page and the page listener
        // all depend on it together.
        if (VersionBConfig.isShowHKInstitutionalTracking()) {
            mBinding.d.visible()
            mutableListOf.add(InstitutionMySubscriptionsFragment.newInstance(mUid, true))
        }
        val mBinding = mBinding
        mBinding.g.apply {
            bindPagerAdapter(supportFragmentManager, mutableListOf)
            if (VersionBConfig.isShowHKInstitutionalTracking()) {
                // Keep the radio buttons in step with the swiped page
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Page 1 and rb_hk both use the (d, c) order, while other pages and rb_13f
                        // use (c, d). Keep the two mappings matching.
                        if (position == 1) {
                            setRBFirstCheckOtherUncheck(mBinding.d, mBinding.c)
                        } else {
                            setRBFirstCheckOtherUncheck(mBinding.c, mBinding.d)
                        }
                    }
                })
                // The listener is added before this jump, so moving to page 1 also runs
                // onPageSelected, which checks button d.
                if (hkSubscriptions == 1) {
                    setCurrentItem(1)
                }
            }
        }
        // The back control simply closes the activity.
        mBinding.a.setOnClickListener { finish() }
        // Each button moves the pager with no smooth scroll and then sets the button pair
        // directly, so the checked state is correct even where the page listener is not installed.
        mBinding.b.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_13f) {
                mBinding.g.setCurrentItem(0, false)
                setRBFirstCheckOtherUncheck(mBinding.c, mBinding.d)
            } else if (checkedId == R.id.rb_hk) {
                mBinding.g.setCurrentItem(1, false)
                setRBFirstCheckOtherUncheck(mBinding.d, mBinding.c)
            }
        }
    }

}
