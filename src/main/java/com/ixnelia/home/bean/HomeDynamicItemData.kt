/*
 * Models a response built on BaseResponseBean that carries dynamic records, each with its reply
 * list and its comment and like totals. Every field has a default, so each nested class can be
 * built with no arguments, and any value left out comes out empty, zero or "0".
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

data class HomeDynamicItemData(val data: Data = Data()): BaseResponseBean(){

    /**
     * Each instance gets its own new empty ArrayList, so a missing list reads as empty rather than
     * null.
     */
    data class Data(val recordVOS: ArrayList<RecordVOS> = ArrayList())

    /**
     * whetherToLike is a string that defaults to "0", unlike the integer isContentLike on each
     * reply.
     */
    data class RecordVOS(val newId: String = "", val reviewRecordVOS: ArrayList<ReviewRecordVOS> = ArrayList(),
                         val commentTotal: Int = 0, val likeTotal: Int = 0,
                         val whetherToLike: String = "0")

    data class ReviewRecordVOS(val content: String = "",
                               val createTime: String = "",
                               val id: String = "",
                               val newId: String = "",
                               val replyUid: String = "",
                               val reviewRecordsId: String = "",
                               val uid: String = "",
                               val uidName: String = "",
                               val contentNum: Int = 0,
                               // the getter of an "is" property keeps its name: isContentLike()
                               val isContentLike: Int  = 0,
                               val replyUidHeadUrl: String = "",
                               val replyUidName: String = "",
                               val uidHeadUrl: String = "")
}
