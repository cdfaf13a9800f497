package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnelia.quotes.ark.bean.AnalysisFundFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity

/**
 * The breakdowns an analysis page shows: by fund and by position; null after a failed load.
 */
open class BaseAnalysisViewModel : ViewModel() {

    val fundFenJieListLiveData = MutableLiveData<ArrayList<AnalysisFundFenJieEntity>?>()

    val positionFenJieListLiveData = MutableLiveData<ArrayList<AnalysisPositionFenJieEntity>?>()
}
