package com.ixnelia.personalandmessage.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnelia.personalandmessage.bean.MyCommentListEntity
import com.ixnelia.personalandmessage.bean.QueryDiscussListData
import kotlinx.coroutines.launch

/**
 * The "my comments" pages' model (MyCommentFragment): the user's news comments (type 0, from the
 * cloud API server by user id) and stock discussions (type 1, from the app server a page at a time
 * after a mid), posted by MyCommentRequests; the pages observe the same lists as the `_2` names.
 * The two paths are not in the first commit (its model is missing): named here from the requests.
 */
class MyCommentViewModel : ViewModel() {

    val myCommentListData = MutableLiveData<List<MyCommentListEntity.CommentData>>()

    val myCommentListData_2: LiveData<List<MyCommentListEntity.CommentData>> get() = myCommentListData

    val queryDiscussListData = MutableLiveData<List<QueryDiscussListData.DiscussListData>>()

    val queryDiscussListData_2: LiveData<List<QueryDiscussListData.DiscussListData>> get() = queryDiscussListData

    /** The user's news comments (all of them). */
    fun getMyCommentList(userId: String) {
        viewModelScope.launch { requestMyCommentList(this@MyCommentViewModel, MY_COMMENT_LIST, userId) }
    }

    /** num of the user's discussions after mid ("" for the first page). */
    fun getQueryDiscussList(num: Int, mid: String) {
        viewModelScope.launch { requestQueryDiscussList(this@MyCommentViewModel, MY_DISCUSS_LIST, num, mid, 0) }
    }

    companion object {
        const val MY_COMMENT_LIST = "/News/Comment/myCommentList"
        const val MY_DISCUSS_LIST = "/jybapp/StockDiscussService/QueryMyDiscussList"
    }
}
