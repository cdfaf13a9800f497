/*
 * Keeps app-wide values in the MMKV store named by the annotation, through serial property
 * delegates. Each property reads from and writes to that store, and gives its default or an empty
 * list when nothing is stored yet.
 */
package com.evdevan.comm.db.database

import com.apkfuns.logutils.LogUtils
import com.drake.serialize.serialize.serial
import com.evdevan.comm.db.bean.NewsReadStateEntity
import com.evdevan.comm.db.bean.PushMessageEntity
import com.evdevan.comm.db.bean.UpdateMessageBean
import com.tencent.mmkv.MMKV
import unnamed.MmapConfig

@MmapConfig(mmapID = "app_config")
object AppKVConfig {
    private var name: String? by serial(null)

    private var simple: String by serial("默认值", "自定义键名")

    /**
     * 更新消息的本地记录
     */
    var updateMessageBeanList: List<UpdateMessageBean> by serial(emptyList())

    /**
     * 新闻有更新的记录本地
     */
    var newsReadStateList: List<NewsReadStateEntity> by serial(emptyList())

    /**
     * 消息中心 本地消息存储
     */
    var pushMessageList: List<PushMessageEntity> by serial(emptyList())

    /**
     * Only logs the key names stored under the app_config ID and returns nothing.
     */
    fun getAllKey() {
        LogUtils.d(MMKV.mmkvWithID("app_config").allKeys())
    }
}
