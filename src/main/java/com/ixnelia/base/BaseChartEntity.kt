package com.ixnelia.base

interface BaseChartEntity {

    fun getDate(): String = ""

    var code: String

    var name: String

    fun getAa(): String = ""

    fun getAaTop(): String = ""

    fun getAaBottom(): String = ""

    fun getBb(): String = ""

    fun getCc(): String = ""

    fun getDd(): String = ""

    /**
     * List getters default to null, and CustomizeDrawChart.getValue then yields null for that
     * series.
     */
    fun getAaList(): List<String>? = null

    fun getBbList(): List<String>? = null

    fun getCcList(): List<String>? = null

    fun getDdList(): List<String>? = null

}
