/*
 * Shows one institution's holdings split over three tabbed pages. Each page is an
 * InstitutionHoldFenJieFragment built with its own index (1, 2 or 3) and the same institution id,
 * name and type. intentMe passes these values as intent extras, and the extraActivity delegates
 * read them back under the same keys. initView sets the title text and the day or night skin.
 * initData fills the fragment and title lists in matching order and binds them to pager e and tab
 * strip b.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionActivityHoldFenjieBinding
import com.ixnelia.quotes.institution.fragment.InstitutionHoldFenJieFragment
import com.ixnelia.quotes.institution.viewmodel.InstitutionAnalysisViewModel

class InstitutionHoldFenJieActivity : BaseVMActivity<InstitutionAnalysisViewModel, InstitutionActivityHoldFenjieBinding>(R.layout.institution_activity_hold_fenjie) {
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    private val institutionId: String? by extraActivity("institutionId")
    private val institutionName: String? by extraActivity("institutionName")
    private val insType: Int? by extraActivity("insType")

    companion object {
        @JvmStatic
        fun intentMe(context: Context, institutionId: String, institutionName: String, insType: Int) {
            val intent = Intent(context, InstitutionHoldFenJieActivity::class.java)
            intent.putExtra("institutionId", institutionId)
            intent.putExtra("institutionName", institutionName)
            intent.putExtra("insType", insType)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // A missing insType extra falls back to 1, so every fragment gets a non-null type.
        val insTypeValue = insType ?: 1
        // Fragments and titles are added in the same order and are paired by index, so moving one
        // without the other puts the wrong label on a tab.
        this.fragments.add(InstitutionHoldFenJieFragment.newInstance(1, institutionId, institutionName, insTypeValue))
        this.fragments.add(InstitutionHoldFenJieFragment.newInstance(2, institutionId, institutionName, insTypeValue))
        this.fragments.add(InstitutionHoldFenJieFragment.newInstance(3, institutionId, institutionName, insTypeValue))
        this.titles.add(getString(R.string.ark_hold_hexincang))
        this.titles.add(getString(R.string.ark_hold_zhulicang))
        this.titles.add(getString(R.string.ark_hold_guanchacang))
        // Both lists must be filled before binding, because the adapter is built from them here.
        mBinding.e.bindPagerAdapter(supportFragmentManager, fragments, titles)
        mBinding.b.setViewPager(mBinding.e)
        // Calls the tab strip's selection handler for page 0 directly, so the first tab is styled
        // as selected before any page change happens.
        mBinding.b.onPageSelected(0)
    }

    override fun initView() {
        setTopTitle(institutionName)
        mBinding.d.text = institutionName
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.e, BaseConfig.IS_NIGHT_SKIN)
        mBinding.b.setTabThemeForDayNight()
    }
}
