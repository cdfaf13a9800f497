/*
 * Models a response for a Hong Kong new stock SPAC: one DataBean with the stock's code, name,
 * investment area, target acquisition industry and a list of industry details, each nesting
 * categories, traits, companies and definitions.
 */
package com.ixnelia.module_newstock.response

import com.evdevan.comm.http.BaseResponseBean

import java.io.Serializable
import java.util.ArrayList

/**
 * 港股新股SPAC投向
 */
data class ResponseNewStockHKSPACTouXiangBean(
    val data: DataBean,
    var resultCode: Int
) : BaseResponseBean() {
    /**
     * Serializable, as are all its element types, so a whole detail and its lists can be
     * serialized together.
     */
    data class IndustryDetail(
        val industryCategoryList: ArrayList<IndustryCategory>,//列表行业分类标准
        val industryCharacteristicsList: ArrayList<IndustryCharacteristics>,//所处行业特点列表
        val industryCompanyList: ArrayList<IndustryCompany>,//所处行业主要公司列表
        val industryDefinitionList: ArrayList<String>,//所处行业定义
        val industryName: String//所处行业名称

    ):Serializable

    data class IndustryCategory(
        val typeName: String,//分类名称
        val typeSpecification: String//分类规范
    ):Serializable

    data class IndustryCharacteristics(
        val desc: String,//特点描述
        val title: String//特点名称
    ):Serializable

    data class IndustryCompany(
        val companyBase: String,//公司简介
        val companyName: String//公司名称
    ):Serializable

    /**
     * Unlike the nested types, it does not implement Serializable.
     */
    data class DataBean(
        val acquisitionTargetIndustry: String,//目标收购行业
        val code: String,//股票代码
        val industryDetailList: ArrayList<IndustryDetail>,//所处行业列表
        val investmentArea: String,//投资领域
        val name: String//股票名称
    ){
        /**
         * The no-argument constructor uses empty strings and an empty list, so a default instance
         * has no null fields.
         */
        constructor():this("","", ArrayList<IndustryDetail>(),"","")
    }
}
