package com.ixnelia.quotes.institution.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.getStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.entity.InstitutionNewsFlashResponse
import kotlin.math.abs

/**
 * The US 13F news flash list: the institutions' reported position changes, a page at a time, of all
 * institutions or of the star ones.
 */
class InstitutionNewsFlashViewModel : BaseViewModel() {

    internal val institutionNewsFlashData = MutableLiveData<ArrayList<InstitutionNewsFlashResponse.NewsFlashData>?>()
    val institutionNewsFlashData_2: LiveData<ArrayList<InstitutionNewsFlashResponse.NewsFlashData>?> get() = institutionNewsFlashData

    /** A page of the news flash; isFamous 1 keeps only the star institutions, 0 all. The path is inferred from newsFlashHome. */
    fun getNewsFlashList(pageNo: Int, pageSize: Int, isFamous: Int) {
        scopeNetLife {
            fetchNewsFlashList(this, "/us13f/newsFlashList", pageNo, pageSize, isFamous)
        }
    }

    /** The filter's entries: all institutions (type 0) and the star ones (type 1), the current one checked. */
    fun getSelect1Data(isFamous: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(0, getStr(R.string.all_ji_gou), isFamous == 0),
        BaseSelectListPopBean(1, getStr(R.string.ming_xing_ji_gou), isFamous == 1),
    )

    /**
     * Writes each entry's line (HTML) into its formatResult: the institution's name first, then the
     * report quarter, the holding value and its change, as the tracking home's news flash reads.
     */
    internal fun formatNewsFlashData(list: List<InstitutionNewsFlashResponse.NewsFlashData>) {
        val context = getGlobalContext()
        list.forEach {
            val change = JNumber.getFloat(it.valueChange)
            val changeText = when {
                change > 0 -> "<b><tt>" + getStr(R.string.zengjia) +
                    ReportBase.FormatBigNumKeepTwo(it.valueChange, false, "", context) + getStr(R.string.trade_meiyuan) + "</tt></b>"
                change == 0f -> getStr(R.string.chiping)
                else -> "<b><tt>" + getStr(R.string.jianshao) +
                    ReportBase.FormatBigNumKeepTwo(abs(change).toString(), false, "", context) + getStr(R.string.trade_meiyuan) + "</tt></b>"
            }
            it.formatResult = it.institutionName + context.getString(
                R.string.institution_13f_kuaixun_line, it.holdYear, it.holdQuarter,
                ReportBase.FormatBigNumKeepTwo(it.value, false, "", context), changeText
            )
        }
    }
}
