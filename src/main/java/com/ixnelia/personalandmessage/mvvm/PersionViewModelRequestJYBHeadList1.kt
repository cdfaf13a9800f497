/*
 * Requests the avatar series list from the member service and turns it into the list that
 * `PersionViewModel.JYBHeadListData` publishes. A POST to the server base plus `path` returns up
 * to six optional series. Each series present becomes one `PersonJYBHeadEntity` holding its name
 * and one `PersonJYBContentEntity` per URL. A missing body or any exception publishes null instead
 * of a list.
 */
package com.ixnelia.personalandmessage.mvvm

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.personalandmessage.bean.PersonJYBContentEntity
import com.ixnelia.personalandmessage.bean.PersonJYBHeadEntity
import com.ixnelia.personalandmessage.bean.ResposeJYBHeadList
import java.util.ArrayList
import kotlinx.coroutines.coroutineScope

/**
 * `path` is appended to `memberServiceServer` as it stands, so it must carry any separator the
 * base address lacks.
 */
class PersionViewModelRequestJYBHeadList1(private val path: String, private val viewModel: PersionViewModel) {

    /**
     * Being a suspend operator, an instance is run by calling it like a function from a coroutine;
     * the result reaches callers only through the LiveData, never as a return value.
     */
    suspend operator fun invoke() {
        // Supplies the coroutine scope that `Post` needs as its receiver; `await` then suspends
        // here until the request completes or fails.
        coroutineScope {
            try {
                val url = BaseService.mServerM.memberServiceServer + path
                val response = Post<ResposeJYBHeadList>(url) {}.await()
                val data = response?.data
                // An empty body is reported the same way as a failure, so observers cannot tell
                // the two apart from the posted null.
                if (data == null) {
                    viewModel.JYBHeadListData.postValue(null)
                } else {
                    // The order of the six blocks below fixes the order of the published list. A
                    // series absent from the response is skipped rather than added empty, so the
                    // list can be empty but not null when the body exists.
                    val jybHeadList = ArrayList<PersonJYBHeadEntity>()
                    //默认头像系列
                    data.defaultAvatar?.let { defaultEntity ->
                        val urls = defaultEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        // Null and empty URL lists are treated alike: the series is still added,
                        // with its name and no content items.
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                // URLs map one to one and keep their order, so a series with three
                                // URLs yields three content entities in the same sequence.
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(defaultEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    //半身系列
                    data.halfBodySeries?.let { halfBodyEntity ->
                        val urls = halfBodyEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(halfBodyEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    //多功能系列
                    data.versatileSeries?.let { versatileEntity ->
                        val urls = versatileEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(versatileEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    //日常系列
                    data.dailySeries?.let { dailyEntity ->
                        val urls = dailyEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(dailyEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    //AI小宝系列
                    data.aiBabySeries?.let { aiBabyEntity ->
                        val urls = aiBabyEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(aiBabyEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    //平面系列
                    data.flatSystem?.let { flatSystemEntity ->
                        val urls = flatSystemEntity.urls
                        var contentList: List<PersonJYBContentEntity> = emptyList()
                        if (urls != null && urls.isNotEmpty()) {
                            val items = ArrayList<PersonJYBContentEntity>()
                            for (s in urls) {
                                items.add(PersonJYBContentEntity(s))
                            }
                            contentList = items
                        }
                        val personJYBHeadEntity = PersonJYBHeadEntity(flatSystemEntity.name, contentList)
                        jybHeadList.add(personJYBHeadEntity)
                    }
                    // `postValue` delivers the list to observers on the main thread, so this call
                    // works whichever thread the request finished on.
                    viewModel.JYBHeadListData.postValue(jybHeadList)
                }
            } catch (e: Exception) {
                // Covers failures from the request, from parsing and from the conversion above,
                // leaving observers with null rather than a partial list.
                viewModel.JYBHeadListData.postValue(null)
            }
        }
    }
}
