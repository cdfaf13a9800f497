package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnelia.quotes.ark.bean.AnalysisFundFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.institution.entity.InstitutionDetailListHeaderEntity
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

/**
 * The breakdowns an analysis page shows: by fund and by position; null after a failed load.
 */
open class BaseAnalysisViewModel : ViewModel() {

    val fundFenJieListLiveData = MutableLiveData<ArrayList<AnalysisFundFenJieEntity>?>()

    val positionFenJieListLiveData = MutableLiveData<ArrayList<AnalysisPositionFenJieEntity>?>()

    val positionFenJieListLiveData_2: LiveData<ArrayList<AnalysisPositionFenJieEntity>?> get() = positionFenJieListLiveData

    val fundFenJieListLiveData_2: LiveData<ArrayList<AnalysisFundFenJieEntity>?> get() = fundFenJieListLiveData

    /** Column heads of the position table after the position's name: share, value, stocks (as its rows' widths). */
    val positionFenJieListHeaderItem: ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        InstitutionDetailListHeaderEntity(getStr(R.string.analysis_head_share), 62),
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value), 80),
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_count), 62),
    )

    /** Column heads of the fund table after the fund's name: value, share, shares (as its rows' widths). */
    val fundFenJieListHeaderItem: ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value), 80),
        InstitutionDetailListHeaderEntity(getStr(R.string.analysis_head_share), 74),
        InstitutionDetailListHeaderEntity(getStr(R.string.ark_analysis_head_shares), 62),
    )

    /** Column heads of the industry table after the industry's name: share, value (as its rows' widths). */
    val hangyeFenJieListHeaderItem: ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        InstitutionDetailListHeaderEntity(getStr(R.string.analysis_head_share), 62),
        InstitutionDetailListHeaderEntity(getStr(R.string.institution_head_value), 124),
    )
}
