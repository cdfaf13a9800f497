/*
 * Fetches an institution's industry, position and individual-stock breakdowns from either the HK
 * shareholder service or the US 13F service, and publishes them through LiveData for observers.
 * Each fetch method launches a scopeNetLife coroutine, posts a JSON body and awaits the typed
 * response. It then either passes the response to a mapping method or stores it directly.
 * setIndustryData and setPositionData turn raw breakdown entries into display entities with a
 * name, share, value and color, and are public so an already-fetched response can be fed in
 * without a request. Where a request failure is caught, null is published so observers can tell a
 * failed load from an empty list.
 */
package com.ixnelia.quotes.institution.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.ark.bean.AnalysisIndustryFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.ark.viewmodel.BaseAnalysisViewModel
import com.ixnelia.quotes.institution.entity.AnalysisFenJieEntity
import com.ixnelia.quotes.institution.entity.AnalysisIndustryFenJieListResponse
import com.ixnelia.quotes.institution.entity.AnalysisPositionFenJieListResponse
import com.ixnelia.quotes.institution.entity.InstitutionFenJieIndividualStocksResponse

/**
 * Position results are written to positionFenJieListLiveData, which this class uses but does not
 * declare.
 */
class InstitutionAnalysisViewModel : BaseAnalysisViewModel() {

    /**
     * 个股数据
     */
    private val individualStocksLiveData: MutableLiveData<InstitutionFenJieIndividualStocksResponse?> by lazy {
        // Created on first access. The US and HK stock queries both write here, so the response
        // that arrives last is the one observers see.
        MutableLiveData<InstitutionFenJieIndividualStocksResponse?>()
    }

    /**
     * 行业分布
     */
    private val _industryFenJieListLiveData: MutableLiveData<ArrayList<AnalysisIndustryFenJieEntity>?> =
        MutableLiveData()

    /**
     * Exposes the mutable holder as read-only LiveData, so only this view model can post industry
     * results.
     */
    val industryFenJieListLiveData =
        _industryFenJieListLiveData as LiveData<ArrayList<AnalysisIndustryFenJieEntity>?>

    val individualStocksLiveDataLiveData: LiveData<InstitutionFenJieIndividualStocksResponse?>
        get() = individualStocksLiveData

    /**
     * 处理行业数据
     */
    fun setIndustryData(pieResponse: AnalysisIndustryFenJieListResponse) {
        // Reads the breakdown list from the response's data object, so that object must be
        // present.
        val industryList =
            pieResponse.data.industryBreakdownListVoOutList
        setIndustryListLiveData(industryList)
    }

    /**
     * 处理饼状图和集合
     */
    private fun setIndustryListLiveData(industryList: List<AnalysisFenJieEntity>) {
        val industryListData = ArrayList<AnalysisIndustryFenJieEntity>()
        // The list position decides the color. For example, the third entry gets
        // getAnalysisFenJieColor(2), so reordering the list changes its colors.
        industryList.forEachIndexed { index, entity ->
            val industryEntity = AnalysisIndustryFenJieEntity(
                name = entity.getName().takeIf { name -> name.isNotBlank() } ?: "--",
                zhanbi = entity.percent,
                totalValue = entity.value,
                color = AnalysisUtils.getAnalysisFenJieColor(index)
            )
            industryListData.add(industryEntity)
        }
        // Assigning value requires the main thread. An empty input publishes an empty list, not
        // null.
        _industryFenJieListLiveData.value = industryListData
    }
    /**
     * 处理持仓和饼状图和集合
     */
    fun setPositionData(listResponse: AnalysisPositionFenJieListResponse){
        val data = listResponse.data
        val positionList = ArrayList<AnalysisPositionFenJieEntity>()
        for (entity in data.positionBreakdownListVoOutList) {
            val positionType = entity.positionType
            // The name and color come from positionType, not from the server. Every entry carries
            // the same data.totalScale as positionValueTotal.
            val analysisPositionEntity =
                AnalysisPositionFenJieEntity(
                    name = AnalysisUtils.getPositionName(positionType),
                    zhanbi = entity.percent,
                    totalValue = entity.value,
                    count = entity.number,
                    color = AnalysisUtils.getPositionColor(positionType),
                    positionValueTotal = data.totalScale,
                    positionType = positionType,
                    updateTime = entity.modifyTime
                )
            positionList.add(analysisPositionEntity)
        }
        // Replaces the whole list at once, so observers never see a partly built result.
        positionFenJieListLiveData.value = positionList
    }


    /**
     * 处理接口【查询行业-年/季度-数据】
     */
    fun get13FIndustryFenJie(holdDate: String, institutionId:String, industryType:Int, pageNo: Int,isHK:Boolean = false,pageSize: Int = 20) {
        // Post(...).await() suspends until the body is parsed into
        // AnalysisIndustryFenJieListResponse. Parse or network errors surface as exceptions inside
        // this block.
        scopeNetLife {
            try {
                // The HK branch sends only institutionId and holdDate as publishMonth, so
                // industryType, pageNo and pageSize affect only the US request.
                val industryListResponse: AnalysisIndustryFenJieListResponse =  if (isHK){
                    Post<AnalysisIndustryFenJieListResponse>(
                        BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionIndustrySummary") {
                        json("institutionId" to institutionId,
                            "publishMonth" to holdDate
                        )
                    }.await()
                }else{
                    Post<AnalysisIndustryFenJieListResponse>(
                        BaseService.mServerM.couldApiUS13FServer + "/us13f/industryBreakdownList") {
                            json("holdDate" to holdDate,
                                "institutionId" to institutionId,
                                "industryType" to industryType,
                                "pageNo" to pageNo,
                                "pageSize" to pageSize
                            )
                        }.await()
                }

                // The mapping runs inside the try, so a failure while mapping also ends in the
                // null result below.
                setIndustryData(industryListResponse)
            } catch (e: Exception) {
                // Null marks a failed load, as distinct from an empty list.
                _industryFenJieListLiveData.value = null
            }
        }
    }


    /**
     * 处理接口[查询持仓-年/季度-数据】
     */
    fun getInstitutionPositionFenJie(holdDate: String, institutionId:String, positionType:Int,isHK:Boolean = false) {
        scopeNetLife {
            try {
                // The HK request names the date publishMonth and the position filter type. The US
                // request uses holdDate and positionType for the same values.
                val positionListResponse: AnalysisPositionFenJieListResponse =  if (isHK){
                    Post<AnalysisPositionFenJieListResponse>(
                        BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionPositionSummary") {
                        json("publishMonth" to holdDate,
                            "institutionId" to institutionId,
                            "type" to positionType
                        )
                    }.await()
                }else{
                    Post<AnalysisPositionFenJieListResponse>(
                        BaseService.mServerM.couldApiUS13FServer + "/us13f/positionBreakdownList") {
                        json("holdDate" to holdDate,
                            "institutionId" to institutionId,
                            "positionType" to positionType
                        )
                    }.await()
                }
                setPositionData(positionListResponse)
            } catch (e: Exception) {
                // On failure, null is published so observers see the load did not complete.
                positionFenJieListLiveData.value = null
            }
        }
    }


    /**
     * 处理机构-年/季度-数据【个股】
     */
    fun getShareOfIndividualStocks(holdDate: String, institutionId: String, positionType: Int) {
        scopeNetLife {
            try {
                // This is the US-only stock query. The response is stored as-is, with no mapping.
                val responseBody: InstitutionFenJieIndividualStocksResponse =
                    Post<InstitutionFenJieIndividualStocksResponse>(
                        BaseService.mServerM.couldApiUS13FServer + "/us13f/shareOfIndividualStocks") {
                        json(
                            "holdDate" to holdDate,
                            "institutionId" to institutionId,
                            "positionType" to positionType,
                        )
                    }.await()

                individualStocksLiveData.value = responseBody
            } catch (e: Exception) {
                individualStocksLiveData.value = null
            }
        }
    }

    /**
     *港股的机构分接查看个股详情
     */

    fun getShareOfIndividualStocksHK(holdDate: String, institutionId: String, sortFiled:Int,sortDir:Int,pageNo:Int,positionType: Int,pageSize: Int = 20
    ) {
        // Only sortDir of -1 maps to sortType 0. Any other value, such as 1 or 0, maps to 1.
        var sortType = 0
        //-1 倒序 1 正序
        sortType = if (sortDir == -1){
            0
        }else{
            1
        }
        scopeNetLife {
            val responseBody = Post<InstitutionFenJieIndividualStocksResponse>(
                com.evdevan.comm.service.base.BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionPostitionDetail") {
                json(
                    "institutionId" to institutionId,
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                    "publishMonth" to holdDate,
                    "sortFiled" to sortFiled,
                    "sortType" to sortType,
                    "type" to positionType,
                )
            }.await()
            // This writes the same LiveData as getShareOfIndividualStocks, so HK and US stock
            // detail views share one holder.
            individualStocksLiveData.value = responseBody
        }
    }


}
