/*
 * Hosts a screen that shows one market's data in either a list fragment or a grid-chart fragment,
 * swapped in the same container. intentMe passes market, title and marketParam as extras, and
 * initView reads them back. The toggle icons call checkButton, which maps the chosen mode to a tab
 * id for switchTab. switchTab finds fragments through the saved FragmentManager by the tags held
 * in tabTitles. It hides the previous one, creates the chosen fragment on first use and shows it
 * in one transaction.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketActivityHotPlateBinding
import com.ixnelia.quotes.quotes.fragment.IndustryDetailFragment
import com.ixnelia.quotes.quotes.fragment.IndustryGridChartFragment
import unnamed.AppConfig
import unnamed.EmptyViewHelper
import unnamed.MarketPromptViewHolder

class HotBlockActivity : BaseVBActivity<MarketActivityHotPlateBinding>(R.layout.market_activity_hot_plate) {

    private var include_authority_layout: RelativeLayout? = null
    /**
     * Assigned in setViews. If switchTab runs before that, the null assertion throws, the catch
     * prints it and the switch is skipped.
     */
    private var mFm: FragmentManager? = null


    /**
     * Tags used to find fragments to hide. They must match the "grid" and "list" tags passed to
     * transaction.add in switchTab, or old fragments stay visible.
     */
    private val tabTitles = ArrayList<String>()

    var curFragment: Fragment? = null
    var listFragment: Fragment? = null
    var gridFragment: Fragment? = null

    /**
     * Starts at 0, which matches neither tab id, so the first switchTab call always runs the hide
     * loop.
     */
    private var currentSelectViewID = 0

    private var market: String = ""
    private var title: String = ""
    private var marketParam: String = ""

    private fun initListener() {
        mBinding?.let { binding ->
            binding.gridIcon.setOnClickListener {
                // Inside the lambda, this is the activity, because a Kotlin lambda has no receiver
                // of its own. The clicked view is passed but the helpers do not use it.
                showGridTab(binding, this, it)
            }

            binding.listIcon.setOnClickListener {
                showListTab(binding, this, it)
            }
        }


    }

    companion object {


        @JvmStatic
        fun intentMe(context: Context, market: String, title: String, marketParam: String) {
            val intent = Intent(context, HotBlockActivity::class.java)
            intent.putExtra("market", market)
            intent.putExtra("title", title)
            intent.putExtra("marketParam", marketParam)
            context.startActivity(intent)
        }

        /**
         * Sets the list icon to checked and the grid icon to unchecked, each in its night or day
         * drawable, then shows the list fragment through checkButton(false).
         */
        private fun showListTab(binding: MarketActivityHotPlateBinding, activity: HotBlockActivity,
                                v: View) {

            binding.gridIcon.setImageResource(
                if (AppConfig.isNightSkin) {
                    R.drawable.industry_grid_uncheck_night
                } else {
                    R.drawable.industry_grid_uncheck
                }
            )
            binding.listIcon.setImageResource(
                if (AppConfig.isNightSkin) {
                    R.drawable.industry_list_check_night
                } else {
                    R.drawable.industry_list_check
                }
            )


            activity.checkButton(false)

        }

        /**
         * Mirror of showListTab: marks grid as checked and shows the grid fragment through
         * checkButton(true).
         */
        private fun showGridTab(binding: MarketActivityHotPlateBinding, activity: HotBlockActivity,
                                v: View) {


            binding.gridIcon.setImageResource(
                if (AppConfig.isNightSkin) {
                    R.drawable.industry_grid_check_night
                } else {
                    R.drawable.industry_grid_check
                }
            )
            binding.listIcon.setImageResource(
                if (AppConfig.isNightSkin) {
                    R.drawable.industry_list_uncheck_night
                } else {
                    R.drawable.industry_list_uncheck
                }
            )

            activity.checkButton(true)
        }

    }

    private fun setViews() {
        mFm = supportFragmentManager
        include_authority_layout = findViewById<View>(R.id.include_authority_layout) as RelativeLayout
        tabTitles.add("grid")
        tabTitles.add("list")

    }


    /**
     * Maps the mode to switchTab ids: true gives 2 for grid and false gives 1 for list. Nothing
     * happens if the binding is null.
     */
    fun checkButton(isGrid: Boolean) {
        mBinding?.let {
            when (isGrid) {
                true -> {
                    switchTab(2)
                }
                false -> {
                    switchTab(1)
                }

            }
        }

    }

    override fun initData() {
        mBinding!!.toolbar.setTitle(title)
        mBinding!!.gridIcon.setImageResource(
            if (AppConfig.isNightSkin) {
                R.drawable.industry_grid_check_night
            } else {
                R.drawable.industry_grid_check
            }
        )
        mBinding!!.listIcon.setImageResource(
            if (AppConfig.isNightSkin) {
                R.drawable.industry_list_uncheck_night
            } else {
                R.drawable.industry_list_uncheck
            }
        )
        // The prompt holder is created only when the market requires it. It is given
        // include_authority_layout, which setViews assigns.
        val needShow = MarketAuthorityUtils.isShowPromptByMarket(market)
        val isHks = MarketAuthorityUtils.isUSPromptByMarket(marketParam)
        if (needShow)
             MarketPromptViewHolder(this.include_authority_layout, isHks, context)
    }

    override fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            market = bundle.getString("market", "")
            title = bundle.getString("title", "")
            marketParam = bundle.getString("marketParam", "")

        }
        setViews()
        initListener()
        // For the two markets named in EmptyViewHelper, the toggle row is hidden and only the list
        // can be shown. Every other market starts on the grid.
        if (TextUtils.equals(market, EmptyViewHelper.firstMarket) || TextUtils.equals(market, EmptyViewHelper.secondMarket)) {
            gone(mBinding!!.tabLayout)
            checkButton(false);
        } else {
            visible(mBinding!!.tabLayout)
            checkButton(true);
        }
    }


    /**
     * Any id other than 1 takes the grid branch, so 2 and any unexpected value both show the grid.
     */
    fun switchTab(id: Int) {
        val transaction: FragmentTransaction
        try {
            val manager = mFm!!
            transaction = manager.beginTransaction()
            val size = tabTitles.size
            for (i in 0 until size) {
                // When id equals the current tab, nothing is hidden and the same fragment is shown
                // again. For example, a second tap on grid only re-shows the grid fragment.
                if (id != currentSelectViewID) {
                    val oldTab = manager.findFragmentByTag(
                            tabTitles[i])
                    if (oldTab != null) {
                        transaction.hide(oldTab)
                    }
                }
            }
            currentSelectViewID = id
        } catch (e: Exception) {
            e.printStackTrace()
            // The return is needed because transaction is only assigned inside this try. Without
            // it, the code below could use an unassigned transaction.
            return
        }


        val manager = mFm!!
        try {

            when (id) {
                1 -> {
                    listFragment = manager
                        .findFragmentByTag("list")
                    if (listFragment == null) {
                        listFragment = IndustryDetailFragment.newInstance(
                               market, "", marketParam)
                        transaction.add(R.id.ll_main, listFragment!!,
                                "list")
                    }
                    curFragment = listFragment
                }
                else -> {
                    gridFragment = manager
                        .findFragmentByTag("grid")
                    if (gridFragment == null) {
                        gridFragment = IndustryGridChartFragment.newInstance(
                                market, "", marketParam)
                        transaction.add(R.id.ll_main, gridFragment!!,
                                "grid")
                    }
                    curFragment = gridFragment
                }
            }
            if (curFragment != null) {
                // The commit runs right away and allows state loss, so the switch takes effect
                // even after state is saved, at the cost of possibly losing it on restore.
                transaction.show(curFragment!!).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }
}
