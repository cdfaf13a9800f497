package com.ixnelia.quotes.institution.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.rank.ui.Institution13FAgencyListFragment
import com.ixnelia.quotes.institution.rank.ui.Institution13FRankingListFragment

/**
 * Texts of the US 13F institution pages: the rank pager's titles and the news-flash lines.
 */
object Institution13FViewUtils {

    /** Titles of the rank pages, in page order: the institutions, the stock ranking (type 1), the option ranking (type 2). */
    @JvmStatic
    fun getRankTitleList(context: Context): ArrayList<String> = arrayListOf(
        context.getString(R.string.institution_13f_rank_agency),
        context.getString(R.string.institution_13f_rank_stock),
        context.getString(R.string.institution_13f_rank_option),
    )

    /**
     * The rank pages, in the order of [getRankTitleList]: the US institutions' list, the stock ranking (type 1), the option ranking (type 2).
     */
    @JvmStatic
    fun getRankFragmentList(): ArrayList<Fragment> = arrayListOf(
        Institution13FAgencyListFragment.newInstance(1),
        Institution13FRankingListFragment.newInstance(1),
        Institution13FRankingListFragment.newInstance(2),
    )

    /**
     * One news-flash line: the institution's name (a link to its 13F page), the report quarter, its
     * holding value and the change, which is given as HTML (bold, monospace).
     */
    @JvmStatic
    fun getChangedSpannableString(
        institutionId: Int,
        institutionName: String,
        holdYear: Int,
        holdQuarter: Int,
        value: String,
        changeValue: String,
        context: Context,
    ): CharSequence {
        val builder = SpannableStringBuilder(institutionName)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseRouteService.F13MainActivityIntentMe(widget.context, institutionId.toString(), institutionName)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val rest = context.getString(R.string.institution_13f_kuaixun_line, holdYear, holdQuarter, value, changeValue)
        // fromHtml drops the text's leading space, so the name is followed by one here.
        builder.append(' ').append(HtmlCompat.fromHtml(rest.trimStart(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        return builder
    }

    /** A ranking's update time ("yyyy-MM-dd HH:mm:ss") as "yyyy/MM/dd"; "" when there is none. */
    fun getModifyTime(modifyTime: String?): String =
        com.evdevan.comm.utils.JDate.getFormatDate(modifyTime, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")
}
