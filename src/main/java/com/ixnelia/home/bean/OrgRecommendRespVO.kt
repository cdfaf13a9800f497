/*
 * Describes one recommended-organization entry as a data class whose properties all have defaults,
 * so any field may be left out when it is built.
 */
package com.ixnelia.home.bean

/**
 * Only isFollow and id are var, so they can change after construction; copy, equals and hashCode
 * cover every parameter.
 */
data class OrgRecommendRespVO(
        val abstracts: String = "",
        val banner: String = "",
        val brokerId: String = "",
        val code: String = "",
        val content: String = "",
        val createTime: String = "",
        val imageUrl: String = "",
        val isAuthentication: Int = 0,
        val logo: String = "",
        val nameEnglish: String = "",
        val nameFull: String = "",
        val nameShort: String = "",
        val newId: String = "",
        val title: String = "",
        val type: Int = 0,
        val endTime: String = "",
        val imageUrls: ArrayList<String> = arrayListOf(),
        val programUrl: String = "",
        val startTime: String = "",
        var isFollow: Int = 0,
        var id: String = ""
)
