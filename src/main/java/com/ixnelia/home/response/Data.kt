/*
 * Pairs an AttentionVOS list with an OrgRecommendRespVO list; tatol defaults to zero.
 */
package com.ixnelia.home.response

import com.ixnelia.home.bean.OrgRecommendRespVO

data class Data(
    val attentionVOS: List<AttentionVOS>,
    val orgRecommendRespVO: List<OrgRecommendRespVO>,
    val tatol : Int = 0
)
