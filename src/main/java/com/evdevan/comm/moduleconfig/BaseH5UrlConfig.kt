package com.evdevan.comm.moduleconfig

import com.evdevan.comm.utils.shareprefe.ServerManager

/**
 * Addresses of the app's H5 pages (agreements, policies, update notes) on the cloud H5 server.
 * The callers append their own query (language, skin, broker).
 */
private fun h5Page(path: String): String {
    val host = ServerManager.getInstance().couldH5Server.trimEnd('/')
    return "$host/$path"
}

/** 用户使用协议 */
fun getNewURLAgreement(): String = h5Page("jybH5/compliance/userAgreement.html")

/** 隐私政策 */
fun getNewURLPrivacy(): String = h5Page("jybH5/compliance/privacyPolicy.html")

/** 个人信息收集清单 */
fun getNewURLGerenqingdan(): String = h5Page("jybH5/compliance/personalInfoList.html")

/** 第三方信息共享清单 */
fun getURLThirdPartyInfo(): String = h5Page("jybH5/compliance/thirdPartyInfoList.html")

/** 隐私政策摘要 */
fun getNewURLPrivacyMain(): String = h5Page("jybH5/compliance/privacyPolicySummary.html")

/** 版本更新说明 */
fun getURLUpdateDesc(): String = h5Page("jybH5/compliance/updateDesc.html")
