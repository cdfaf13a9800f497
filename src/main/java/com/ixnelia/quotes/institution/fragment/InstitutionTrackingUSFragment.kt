/*
 * Builds a tracking page from three parts: a star list held in a child fragment, a pager of rank
 * fragments linked to a tab strip, and rows in j that each describe three institutions' holding
 * value and change. initView wires the child fragment, the pager and j's animations. getAllData
 * first runs when onFirstUserVisible fires. The view model then answers through kuaixunList, and
 * each emission rebuilds j's rows. A null emission only sets c to GONE. A non-null one inflates
 * one row per group of three ListBean entries, makes c visible and restarts flipping on j.
 */
package com.ixnelia.quotes.institution.fragment

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.Institution13fMainFragmentBinding
import com.ixnelia.quotes.databinding.InstitutionTrackingMainKuaixunBinding
import com.ixnelia.quotes.institution.activity.InstitutionNewsFlashListActivity
import com.ixnelia.quotes.institution.entity.InstitutionMainKuaiXun
import com.ixnelia.quotes.institution.utils.Institution13FViewUtils
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import kotlin.math.abs
import unnamed.AnimationManager

class InstitutionTrackingUSFragment : BaseVBAndroidXLazyFragment<Institution13fMainFragmentBinding>(R.layout.institution_13f_main_fragment),
    View.OnClickListener {
    var adapter: FragmentStatePagerAdapter? = null
    private var hasLoadStarData = false

    var size = 0
    /**
     * Scoped to this fragment; getKuaiXunHttpData starts the request, and the kuaixunList LiveData
     * carries its result back to initObserver.
     */
    val mViewModel by viewModels<InstitutionViewModel>()

    companion object {
        fun newInstance() = InstitutionTrackingUSFragment()
    }

    override fun initView() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.k, BaseConfig.IS_NIGHT_SKIN)

        // tablayout设置日夜间主题
        mBinding.g.setTabThemeForDayNight()

        // star更新
        val transaction = childFragmentManager.beginTransaction()
        // findFragmentById reuses a star fragment the child manager already holds, as after state
        // restore, so add runs only when none exists and the container never gets a second copy;
        // either way the local reference is the one the lambda below calls.
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container_star) as? InstitutionTrackingStarAndDetailFragment
            ?: InstitutionTrackingStarAndDetailFragment.newInstance(1).also { transaction.add(R.id.fragment_container_star, it, null) }
        transaction.commit()

        // The block given to T re-fetches the star list. initListener later registers a second
        // block on e.T that reloads the rows.
        mBinding.e.T {
            fragment.getStarListData()
        }

        mBinding.e.initRefreshLayout(false)

        // Titles and fragments come from the same utility and are bound to k together, so their
        // order must match. g is then linked to k and told page 0 is selected.
        val rankTitleList = Institution13FViewUtils.getRankTitleList(context)
        val rankFragmentList = Institution13FViewUtils.getRankFragmentList()
        mBinding.k.bindPagerAdapter(childFragmentManager, rankFragmentList, rankTitleList)
        mBinding.g.setViewPager(mBinding.k)
        mBinding.g.onPageSelected(0)
        initKuaiXun()
        initListener()
    }

    override fun initObserver() {
        // Runs once per emission while the view lifecycle is active. finishRefresh is called
        // first, so both a null result and a list end e's refresh state.
        mViewModel.kuaixunList.observe(viewLifecycleOwner) { kuaixunList: ArrayList<ArrayList<InstitutionMainKuaiXun.ListBean>>? ->
            mBinding.e.finishRefresh()
            if (kuaixunList != null) {
                // Clearing j before the loop makes each emission replace the old rows instead of
                // appending to them. A non-null empty list leaves j with no children, yet c is
                // still made visible.
                mBinding.j.removeAllViews()
                // Each inner list is read at indexes 0, 1 and 2, so it must hold at least three
                // entries; any entries past the third are ignored.
                for (item in kuaixunList) {
                    val root = (context as Activity).layoutInflater.inflate(R.layout.institution_tracking_main_kuaixun, null)
                    val binding = DataBindingUtil.bind<InstitutionTrackingMainKuaixunBinding>(root)
                    binding!!.isNight = BaseConfig.IS_NIGHT_SKIN
                    // Night skin gives binding.g and binding.h the color_666B74 background and day
                    // skin gives them color_A6A9B6. isNight is also handed to the layout binding.
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        binding.g.setBgColor(ContextCompat.getColor(context, R.color.color_666B74))
                        binding.h.setBgColor(ContextCompat.getColor(context, R.color.color_666B74))
                    } else {
                        binding.g.setBgColor(ContextCompat.getColor(context, R.color.color_A6A9B6))
                        binding.h.setBgColor(ContextCompat.getColor(context, R.color.color_A6A9B6))
                    }
                    // Three-way rule on the parsed valueChange. A positive value uses
                    // R.string.zengjia plus the raw string, formatted. Exactly zero uses only
                    // R.string.chiping, with no tags. A negative value uses R.string.jianshao plus
                    // the absolute value. Example: "-1500" parses to -1500f, fails both checks,
                    // and abs gives 1500.0, so "1500.0" is formatted. The tagged cases end with
                    // R.string.trade_meiyuan inside <b><tt>.
                    val changeValue1: String = if (JNumber.getFloat(item[0].valueChange) > 0) {
                        "<b><tt>" + context.resources.getString(R.string.zengjia) + ReportBase.FormatBigNumKeepTwo(
                            item[0].valueChange,
                            false,
                            "",
                            context
                        ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                    } else { //0 说明是持平
                        if (JNumber.getFloat(item[0].valueChange) == 0f) {
                            context.resources.getString(R.string.chiping)
                        } else {
                            "<b><tt>" + context.resources.getString(R.string.jianshao) + ReportBase.FormatBigNumKeepTwo(
                                abs(JNumber.getFloat(item[0].valueChange)).toString(),
                                false,
                                "",
                                context
                            ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                        }
                    }

                    // A null institutionName becomes "" here. The value is formatted with the same
                    // FormatBigNumKeepTwo call as the change, and the result is the styled text
                    // shown in binding.d.
                    val span1 = Institution13FViewUtils.getChangedSpannableString(
                        item[0].institutionId,
                        item[0].institutionName ?: "",
                        item[0].holdYear,
                        item[0].holdQuarter,
                        ReportBase.FormatBigNumKeepTwo(item[0].value, false, "", context),
                        changeValue1,
                        context
                    )
                    binding.d.text = span1
                    // LinkMovementMethod makes any clickable spans in the text respond to taps.
                    // Without it they would render as plain text.
                    binding.d.movementMethod = LinkMovementMethod.getInstance()
                    // Same sign rule as the first entry, applied to item[1]. A later change to one
                    // copy has to be made in all three.
                    val changeValue2: String = if (JNumber.getFloat(item[1].valueChange) > 0) {
                        "<b><tt>" + context.resources.getString(R.string.zengjia) + ReportBase.FormatBigNumKeepTwo(
                            item[1].valueChange,
                            false,
                            "",
                            context
                        ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                    } else { //0 说明是持平
                        if (JNumber.getFloat(item[1].valueChange) == 0f) {
                            context.resources.getString(R.string.chiping)
                        } else {
                            "<b><tt>" + context.resources.getString(R.string.jianshao) + ReportBase.FormatBigNumKeepTwo(
                                abs(JNumber.getFloat(item[1].valueChange)).toString(),
                                false,
                                "",
                                context
                            ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                        }
                    }

                    // Builds the second entry's text in the same way. It goes to binding.e, which
                    // gets its movement method before its text, the reverse of binding.d; both
                    // steps still finish before the row is added.
                    val span12 = Institution13FViewUtils.getChangedSpannableString(
                        item[1].institutionId,
                        item[1].institutionName ?: "",
                        item[1].holdYear,
                        item[1].holdQuarter,
                        ReportBase.FormatBigNumKeepTwo(item[1].value, false, "", context),
                        changeValue2,
                        context
                    )
                    binding.e.movementMethod = LinkMovementMethod.getInstance()
                    binding.e.text = span12
                    // Third copy of the sign rule, for item[2].
                    val changeValue3: String = if (JNumber.getFloat(item[2].valueChange) > 0) {
                        "<b><tt>" + context.resources.getString(R.string.zengjia) + ReportBase.FormatBigNumKeepTwo(
                            item[2].valueChange,
                            false,
                            "",
                            context
                        ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                    } else { //0 说明是持平
                        if (JNumber.getFloat(item[2].valueChange) == 0f) {
                            context.resources.getString(R.string.chiping)
                        } else {
                            "<b><tt>" + context.resources.getString(R.string.jianshao) + ReportBase.FormatBigNumKeepTwo(
                                abs(JNumber.getFloat(item[2].valueChange)).toString(),
                                false,
                                "",
                                context
                            ) + context.resources.getString(R.string.trade_meiyuan) + "</tt></b>"
                        }
                    }

                    // Builds the third entry's text, which binding.f displays.
                    val span13 = Institution13FViewUtils.getChangedSpannableString(
                        item[2].institutionId,
                        item[2].institutionName ?: "",
                        item[2].holdYear,
                        item[2].holdQuarter,
                        ReportBase.FormatBigNumKeepTwo(item[2].value, false, "", context),
                        changeValue3,
                        context
                    )
                    binding.f.movementMethod = LinkMovementMethod.getInstance()
                    binding.f.text = span13
                    // Each text view keeps its own ListBean in its tag. The click handlers read it
                    // back from the tag instead of capturing item.
                    binding.d.tag = item[0]
                    binding.e.tag = item[1]
                    binding.f.tag = item[2]
                    // Opens the list screen for one entry, passing institutionId as a string along
                    // with that entry's publishDate. The two handlers below do the same for the
                    // second and third entries.
                    binding.d.setOnClickListener {
                        val tag = binding.d.tag as InstitutionMainKuaiXun.ListBean
                        InstitutionNewsFlashListActivity.intentMe(context, tag.institutionId.toString(), tag.publishDate)
                    }
                    binding.e.setOnClickListener {
                        val tag = binding.e.tag as InstitutionMainKuaiXun.ListBean
                        InstitutionNewsFlashListActivity.intentMe(context, tag.institutionId.toString(), tag.publishDate)
                    }
                    binding.f.setOnClickListener {
                        val tag = binding.f.tag as InstitutionMainKuaiXun.ListBean
                        InstitutionNewsFlashListActivity.intentMe(context, tag.institutionId.toString(), tag.publishDate)
                    }
                    // The row is added only after all three texts and handlers are set, so j never
                    // holds a half-built row.
                    mBinding.j.addView(root)
                }
                // Any running flip is stopped before startFlipping, so flipping restarts over the
                // rows just added rather than carrying on from the old sequence.
                if (mBinding.j.isFlipping) mBinding.j.stopFlipping()
                mBinding.j.startFlipping()
                mBinding.c.visibility = View.VISIBLE
            } else {
                // A null list leaves j's earlier rows in place and just sets c to GONE.
                mBinding.c.visibility = View.GONE
            }
        }
    }

    /**
     * Only a view whose id is rlkuaixunmore opens the unfiltered list screen. A null view yields a
     * null id, so it matches nothing and is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.rlkuaixunmore) {
            InstitutionNewsFlashListActivity.intentMe(context)
        }
    }

    /**
     * Runs from the lazy base class, so the first request waits until the user first sees the
     * page, not until it is created.
     */
    override fun onFirstUserVisible() {
        getAllData()
    }

    /**
     * 资讯
     *
     */
    private fun getAllData() {
        // Fires the request only. The rows are built later, when kuaixunList emits.
        mViewModel.getKuaiXunHttpData()
    }

    private fun initKuaiXun() {
        // The in and out animations come from anim resources and are applied to j before any rows
        // exist. The interval between switches comes from AnimationManager.longTimeoutMs.
        val rootInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        mBinding.j.inAnimation = rootInAnim // 设置进入动画
        val rootOutAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
        mBinding.j.outAnimation = rootOutAnim // 设置退出动画
        mBinding.j.flipInterval = AnimationManager.longTimeoutMs // 每条滚动的间隔
    }

    private fun initListener() {
        // This fragment is registered as the click handler for f, and onClick handles it only if
        // f's id is rlkuaixunmore.
        mBinding.f.setOnClickListener(this)
        // Reuses getAllData, so any action that triggers this block reloads the rows through the
        // same observer path as the first load.
        mBinding.e.T {
            getAllData()
        }
    }
}
