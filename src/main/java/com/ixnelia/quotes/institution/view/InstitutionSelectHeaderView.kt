/*
 * Header bar with an update-time title, an agency-type selector and a trade-date picker. The
 * selector choice is kept in mIsFamous, which the popup reads and writes. Clicks do nothing until
 * callers wire them through setOnAgencyTypeListener and setUpdateTime, each taking the callback
 * that receives the user's choice. Only outside the layout editor are the binding created and
 * initView run.
 */
package com.ixnelia.quotes.institution.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.getStr
import com.velverio.market.util.visible
import com.velverio.market.util.pop.PopWinKTUtils
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.InstitutionSelectHeaderLayoutBinding
import com.ixnelia.quotes.institution.utils.Institution13FViewUtils
import unnamed.SelectPopupUtils

class InstitutionSelectHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Starts as true, then follows setOnAgencyTypeListener's non-null argument or the latest popup
     * choice.
     */
    private var mIsFamous = true
    lateinit var mBinding: InstitutionSelectHeaderLayoutBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.institution_select_header_layout, this, true)
        } else {
            mBinding = InstitutionSelectHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
                .apply {
                    isNight = BaseConfig.IS_NIGHT_SKIN
                }
            initView()
        }
    }

    private fun initView() {
        // English text gets a smaller 13sp title.
        if (BaseConfig.isEn()) {
            mBinding.tvTitle.textSize = 13f
        }
    }

    private fun showSelectPop(isFamous: Boolean, context: Context, onSelectListener: (isFamous: Boolean) -> Unit) {
        // Type 0 is all agencies, type 1 is famous ones; the checked flag marks the current one,
        // so isFamous true checks the type 1 entry.
        val list = arrayListOf(
            BaseSelectListPopBean(0, BaseApplication.context_language.getString(R.string.all_ji_gou), !isFamous),
            BaseSelectListPopBean(1, BaseApplication.context_language.getString(R.string.ming_xing_ji_gou), isFamous),
        )
        PopWinKTUtils.showBaseListPop(context, mBinding.tvAgencyType, list) {
            // The label shows the chosen name, and state is stored before the callback runs so the
            // callback sees the new value.
            mBinding.tvAgencyType.text = it!!.name
            val isFamous = it.type == 1
            mIsFamous = isFamous
            onSelectListener.invoke(isFamous)
        }
    }

    private fun showSelectTimePop(selectView: TextView, tradeDateList: ArrayList<String>, onSelectTimeListener: (time: String) -> Unit) {
        // Preselects the date now shown; if that text is not in the list, index -1 falls back to
        // the first entry.
        val indexOf = tradeDateList.indexOf(selectView.text.toString())
        SelectPopupUtils.showOptionsPicker(
            context,
            { options1, options2, options3, view ->
                val time = tradeDateList[options1]
                selectView.text = time
                onSelectTimeListener.invoke(time)
            },
            {},
            tradeDateList,
            "",
            if (indexOf == -1) 0 else indexOf,
        )
    }

    fun setMarginEnd() {
    }

    fun hideTitle() {
        gone(mBinding.tvTitle)
    }

    fun setOnAgencyTypeListener(context: Context, isFamous: Boolean?, onSelectListener: (isFamous: Boolean) -> Unit) {
        // A null argument keeps the current selection.
        isFamous?.let {
            mIsFamous = it
        }
        // Only the famous case sets the label here; otherwise the layout's own text stays.
        if (mIsFamous) {
            mBinding.tvAgencyType.text = R.string.ming_xing_ji_gou.toStr()
        }

        // mIsFamous is read at click time, so the popup always checks the latest choice.
        mBinding.tvAgencyType.setOnClickListener {
            showSelectPop(mIsFamous, context, onSelectListener)
        }
    }

    fun setTitleUpdateTime(time: String?) {
        // The time is reformatted by the utility and placed after the localized "updated" prefix.
        val updateTime = Institution13FViewUtils.getModifyTime(time)
        mBinding.tvTitle.text = "${R.string.geng_xin.getStr()}$updateTime"
    }

    fun setUpdateTime(date: String, tradeDateList: ArrayList<String>, onSelectTimeListener: (time: String) -> Unit) {
        // The date view is shown only once a date and list are supplied, and tapping it opens the
        // picker over that list.
        visible(mBinding.tvTradeDate)
        mBinding.tvTradeDate.text = date

        mBinding.tvTradeDate.setOnClickListener {
            showSelectTimePop(mBinding.tvTradeDate, tradeDateList, onSelectTimeListener)
        }
    }
}
