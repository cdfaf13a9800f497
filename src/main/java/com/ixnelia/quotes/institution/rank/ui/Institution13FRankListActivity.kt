/*
 * Hosts three ranking pages in the view bound as e and drives them from a Compose top bar rendered
 * into b. Each tab title indexes the page at the same position. initView loads the titles, builds
 * the fragments and binds them to e in one fixed order. Tapping the top bar's share icon flips
 * mIsShareIng, which runs a LaunchedEffect that hides the icon and calls shareImage. When sharing
 * ends, the callback clears the flag, and the effect runs again to restore the icon.
 */
package com.ixnelia.quotes.institution.rank.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.base.BaseApplication
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.ixnelia.compose.ui.components.AppTopBar
import com.ixnelia.compose.ui.components.rememberTopBarConfigState
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.getAppThemeImages
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.Institution13fActivityRankListBinding
import com.ixnelia.quotes.institution.utils.Institution13FViewUtils
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import com.ixnelia.quotes.quotes.utils.ShareUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Institution13FRankListActivity :
    BaseVMActivity<InstitutionViewModel, Institution13fActivityRankListBinding>(
        R.layout.institution_13f_activity_rank_list
    ) {

    private var mIndex = 0
    private val fragments = ArrayList<Fragment>()
    private var titles: ArrayList<String> = ArrayList()
    private val mSelectAllIntent by extraActivity<Boolean>(INTENT_IS_SELECT_ALL)
    private val holdDateIntent by extraActivity<String>(INTENT_SELECT_DATE)
    private val isFamousIntent by extraActivity<Boolean>(IS_FAMOUS)
    /**
     * Read as nullable, so when the extra is missing, both the starting page and the selected tab
     * fall back to 0.
     */
    private val mRankType by extraActivity<Int>(INTENT_RANKTYPE)
    /**
     * Shared between the top bar and shareImage; every change of its value restarts the
     * LaunchedEffect keyed on it.
     */
    private val mIsShareIng: MutableState<Boolean> = mutableStateOf(false)

    override fun initData() {
    }

    companion object {
        private const val INTENT_IS_SELECT_ALL = "isSelectAll"
        private const val INTENT_SELECT_DATE = "selectDate"
        private const val IS_FAMOUS = "isFamous"
        private const val INTENT_RANKTYPE = "rankType"
        /**
         * Writes the four extras that the delegates above read back; rankType chooses the starting
         * page, so 2 opens the third ranking page.
         */
        fun intentMe(
            context: Context,
            isSelectAll: Boolean,
            selectDate: String,
            isFamous: Boolean,
            rankType: Int = 0
        ) {
            val intent = Intent(context, Institution13FRankListActivity::class.java)
            intent.putExtra(INTENT_IS_SELECT_ALL, isSelectAll)
            intent.putExtra(INTENT_SELECT_DATE, selectDate)
            intent.putExtra(IS_FAMOUS, isFamous)
            intent.putExtra(INTENT_RANKTYPE, rankType)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Must run before the top bar and the pager binding, since both take this list; shareImage
        // later indexes it by e's current item, so it needs at least one title per page.
        titles = Institution13FViewUtils.getRankTitleList(context)
        mBinding.b.setContent {
            AppTheme {
                Institution13FRankDetailTopBar(titles = titles)
            }
        }
        mBinding.a.setContent {
        }
        setTopTitleViewStatusBar()
        setTitleBackPress()
        // Insertion order sets the page index: 0 is the agency detail list, 1 and 2 are the
        // ranking lists created with 1 and 2.
        fragments.add(
            Institution13FAgencyListDetailFragment.newInstance(mSelectAllIntent, holdDateIntent, isFamousIntent, false)
        )
        fragments.add(Institution13FRankingListFragment.newInstance(1, true))
        fragments.add(Institution13FRankingListFragment.newInstance(2, true))
        mBinding.e.bindPagerAdapter(supportFragmentManager, fragments, titles)
        // Set after the adapter is bound so the requested page exists.
        mBinding.e.currentItem = mRankType ?: 0
    }

    @Composable
    fun Institution13FRankDetailTopBar(titles: ArrayList<String>) {
        // The share icon is only shown when sharing is available
        val shareImg = if (BaseApplication.isTradeBook || VersionBConfig.isNeedShare()) {
            getAppThemeImages().shareImg
        } else {
            null
        }
        val topBarConfigState = rememberTopBarConfigState(
            titles = titles,
            rightImg = shareImg,
            onBackPressed = { finish() },
            onRightPressed = { mIsShareIng.value = true },
            onTitleSelect = { tabIndex ->
                mIndex = tabIndex
                mBinding.e.currentItem = tabIndex
            }
        )
        // Keyed on the flag, so each true/false transition cancels the previous run and starts a
        // new one.
        LaunchedEffect(mIsShareIng.value) {
            if (mIsShareIng.value) {
                // Hide the share icon while the view is captured
                topBarConfigState.rightImg.value = null
                shareImage()
            } else {
                // Also runs on first composition with false, which shows the icon when sharing is
                // available.
                topBarConfigState.rightImg.value = shareImg
            }
        }
        AppTopBar(
            state = topBarConfigState,
            selectedIndex = mRankType ?: 0
        )
    }

    private fun shareImage() {
        lifecycleScope.launch {
            // Waits briefly so the top bar can redraw without the share icon before c is handed to
            // the share call.
            delay(100)
            // The title joins the 13F label and the title of the current page, for example the
            // second page gives "<label>-<titles[1]>".
            val shareTitle = getStr(R.string.us_13f_insti) + "-" + titles[mBinding.e.currentItem]
            ShareUtils.shareView(mBinding.c, this@Institution13FRankListActivity, shareTitle) {
                // Clearing the flag reruns the effect, which puts the share icon back.
                mIsShareIng.value = false
            }
        }
    }
}
