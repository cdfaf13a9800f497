/*
 * Shows institution news flashes as a single page in pager c, with one tab title. intentMe always
 * writes the institution id and publish date extras, and the delegated properties read them back.
 * These values are passed to InstitutionNewsFlashFragment, which receives them as its arguments.
 * All setup runs in initView, which also passes the night-skin flag to the layout binding.
 */
package com.ixnelia.quotes.institution.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.util.getStr
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionNewsFlashListActivityBinding
import com.ixnelia.quotes.institution.fragment.InstitutionNewsFlashFragment
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter

class InstitutionNewsFlashListActivity : BaseVBActivity<InstitutionNewsFlashListActivityBinding>(R.layout.institution_news_flash_list_activity) {

    private val institutionId: String? by extraActivity(INTENT_INSTITUTION_ID)
    private val publishDate: String? by extraActivity(INTENT_PUBLISHDATE)

    companion object {

        private const val INTENT_INSTITUTION_ID = "institutionId"

        private const val INTENT_PUBLISHDATE = "publishDate"

        // Omitted arguments become empty strings, so extras sent through here are never missing,
        // although the properties stay nullable for launches made another way.
        fun intentMe(
            context: Context,
            institutionId: String = "",
            publishDate: String = ""
        ) {
            val intent = Intent(context, InstitutionNewsFlashListActivity::class.java)
            intent.putExtra(INTENT_INSTITUTION_ID, institutionId)
            intent.putExtra(INTENT_PUBLISHDATE, publishDate)
            context.startActivity(intent)
        }
    }


    override fun initData() {
    }

    override fun initView() {
        // Gives the layout binding the current skin flag so its day or night styling can follow
        // it.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        setTopTitle(R.string.us_13f_kuai_xun.getStr())
        val fragmentManager = supportFragmentManager
        val fragmentList = arrayListOf<Fragment>(InstitutionNewsFlashFragment.newInstance(institutionId, publishDate))
        // One title to match the one fragment, because the adapter pairs fragments with titles by
        // index.
        val titles = arrayListOf(R.string.us_13f_kuai_xun.toStr())
        val adapter1 = AndroidXViewPagerFragmentAdapter(fragmentManager, fragmentList, titles)
        // The adapter is built from the support fragment manager, so the fragment is hosted by
        // this activity.
        mBinding.c.adapter = adapter1
    }

}
