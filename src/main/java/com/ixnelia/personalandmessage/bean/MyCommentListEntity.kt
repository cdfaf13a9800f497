/*
 * Holds a comment-list response: inherited base fields plus comment records whose fields all
 * default to empty strings.
 */
package com.ixnelia.personalandmessage.bean

import com.evdevan.comm.http.BaseResponseBean

data class MyCommentListEntity(
        val data: List<CommentData> = arrayListOf()) : BaseResponseBean() {

    data class CommentData(
            val auditDate: String = "",
            val content: String = "",
            val messageTitle: String = "",
            val newId: String = "",
            val pictureUrl: String = "",
    )
}
