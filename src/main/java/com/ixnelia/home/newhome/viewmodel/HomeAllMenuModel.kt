/*
 * Builds home-screen menu data from icon-list responses and publishes it through LiveData.
 * Custom-icon responses go through handleTopIconList, which splits pinned entries (IsTop == 1)
 * from the rest and caps the rest at HomeViewUtils.homeMaxShowNum. All-menu responses are grouped
 * by groupName into HomeMenuHelper.menuCache, a shared map that is reused when a caller allows
 * cached data. Each request method runs a preview request with the cache flag true alongside the
 * network request with false, and every result is delivered with postValue.
 */
package com.ixnelia.home.newhome.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.HomeDataEvent
import com.evdevan.comm.bean.HomeMenuMultiItemEntity
import com.evdevan.comm.bean.ResponseHomeIconList
import com.ixnelia.home.utils.HomeViewUtils

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus

import unnamed.HomeMenuHelper
import unnamed.MenuEntityComparator

class HomeAllMenuModel : ViewModel() {
    private val newAllMenuListData = MutableLiveData<HashMap<String?, List<MultiItemEntity>?>?>()

    //首页显示的ICON
    val customIconsLiveData = MutableLiveData<List<HomeMenuMultiItemEntity>?>()

    //所有菜单列表应接口数据
    val newAllHomeMenuLiveData: LiveData<HashMap<String?, List<MultiItemEntity>?>?>
        get() = newAllMenuListData

    /**
     * Wraps one bean in a HomeMenuMultiItemEntity that uses typeOtherMenuItem for both type
     * arguments. A null chtName becomes "". Callers pass 3 for custom icons and 4 for all-menu
     * entries.
     */
    private fun getItemEntity(
        bean: ResponseHomeIconList.DataBean.ListBean,
        chtName: String?,
        typeOtherMenuItem: Int
    ): HomeMenuMultiItemEntity {
        val entity: HomeMenuMultiItemEntity?
        entity = HomeMenuMultiItemEntity(chtName ?: "", typeOtherMenuItem, typeOtherMenuItem)
        entity.listBean = bean
        entity.IconNo = bean.IconNo
        entity.isDefault = bean.isDefault
        return entity
    }

    private fun handleTopIconList(
        list: ArrayList<ResponseHomeIconList.DataBean.ListBean?>?,
        from: String? = ""
    ) {
        // A null list returns without posting, so both LiveData keep their previous values.
        if (list == null) return
        //设置币种交易板块是否显示
        HomeApiUtils.setCryptoCanShow(list as MutableList<ResponseHomeIconList.DataBean.ListBean>)
        val customIcons: MutableList<HomeMenuMultiItemEntity> = ArrayList()
        val top = java.util.ArrayList<ResponseHomeIconList.DataBean.ListBean>()
        for (i in list.indices) {
            val bean = list[i]
            if (bean!!.IsTop != 1) {
                // Non-pinned entries keep their response order and get item type 3.
                customIcons.add(
                    if (bean.groupName == null) getItemEntity(
                        bean,
                        "",
                        3
                    ) else getItemEntity(
                        bean, bean.groupName, 3
                    )
                )
            } else {
                top.add(bean)
            }
        }
        // 置顶的按Sorting升序排列
        top.sortWith { o1, o2 ->
            o1.Sorting.compareTo(o2.Sorting)
        }
        // The pinned list is posted after an ascending sort, so Sorting values 5, 1, 3 arrive as
        // 1, 3, 5.
        topFourMenuLiveData.postValue(top)
        val size = customIcons.size
        // With a cap of 8 and 11 custom icons, only the first 8 are posted. subList returns a view
        // over customIcons, not a copy.
        val homeCustomIconsList: MutableList<HomeMenuMultiItemEntity>?
        homeCustomIconsList =
            if (size > HomeViewUtils.homeMaxShowNum) customIcons.subList(
                0,
                HomeViewUtils.homeMaxShowNum
            ) else customIcons
        customIconsLiveData.postValue(homeCustomIconsList)
    }

    /**
     * Receives the sorted pinned entries from handleTopIconList.
     */
    val topFourMenuLiveData =
        MutableLiveData<List<ResponseHomeIconList.DataBean.ListBean>>()

    //处理返回的数据
    private fun setAllMenuData(responseHomeIconList: ResponseHomeIconList) {
        try {
            // A null data or an empty list returns silently and leaves menuCache and the LiveData
            // untouched.
            val data = responseHomeIconList.data ?: return
            val list = data.list
            if (list == null || list.isEmpty()) return
            //设置币种交易板块是否显示
            HomeApiUtils.setCryptoCanShow(list)
            // The shared cache is cleared only once a non-empty list has arrived, so an empty
            // response keeps the previous groups.
            HomeMenuHelper.menuCache.clear()
            val listNoTop: MutableList<ResponseHomeIconList.DataBean.ListBean> =
                mutableListOf()
            // Pinned entries never enter the all-menu groups.
            for (listBean in list) {
                if (listBean.IsTop != 1) {
                    //非置顶数据
                    listNoTop.add(listBean)
                }
            }
            var groupName: String?
            for (i in listNoTop.indices) {
                val beanListBean = listNoTop[i]
                groupName = beanListBean.groupName
                // Entries with a null or empty groupName are dropped.
                if (TextUtils.isEmpty(groupName)) continue
                //处理成key的数据，要把相同的category的数据放进一个list里
                if (HomeMenuHelper.menuCache.containsKey(groupName)) {
                    // 存在key的时候取出list在添加数据
                    val multiItemEntities =
                        HomeMenuHelper.menuCache[groupName]
                    val entity = getItemEntity(
                        beanListBean,
                        beanListBean.groupName, 4
                    )
                    // Groups A, B, A produce A: [first, third] and B: [second]. A group is
                    // re-sorted after each added entry, and a group with one entry is never
                    // sorted.
                    if (null != multiItemEntities) {
                        multiItemEntities.add(entity)
                        //重复的需要 进行排序
                        multiItemEntities.sortWith(MenuEntityComparator())
                    }
                } else {
                    val entities: MutableList<MultiItemEntity> =
                        ArrayList()
                    entities.add(
                        getItemEntity(
                            beanListBean,
                            beanListBean.groupName, 4
                        )
                    )
                    // 不存在的添加list
                    HomeMenuHelper.menuCache.put(groupName, entities)
                }
            }
            // Posts the shared map itself, so observers hold the same object that later calls
            // clear and refill.
            newAllMenuListData.postValue(HomeMenuHelper.menuCache)
        } catch (e: Exception) {
            // Any exception is only printed, and nothing is posted.
            e.printStackTrace()
        }
    }

    //解析自定义ICON请求返回的数据
    private fun setCustomIconsResponse(
        responseHomeIconList: ResponseHomeIconList,
        from: String? = ""
    ) {
        val data = responseHomeIconList.data ?: return
        // Keeps the raw list so that requestCustomIcons can rebuild the icons without a request.
        HomeMenuHelper.tradeMenuTitles = data.list
        handleTopIconList(data.list!!)
    }

    fun requestCustomIcons(isNeedRefresh: Boolean = false, from: String = "") {
        val origCustomIconsList = HomeMenuHelper.tradeMenuTitles
        // The stored titles are used only when they are non-empty and no refresh is asked for.
        if (origCustomIconsList?.isNotEmpty() == true && !isNeedRefresh) {
            handleTopIconList(origCustomIconsList)
            return
        }
        scopeNetLife(Dispatchers.IO) {
            try {
                val await =
                    HomeApi.sendCustomIconRequest(false).await()
                setCustomIconsResponse(await)
                // A successful request resets the shared retry counter.
                BaseApplication.homeDataRetryCount = 0
            } catch (e: Exception) {
                LogUtils.tag("HomeAllMenu")
                    .e("不取缓存=====请求失败$e")
                // A failure posts a HomeDataEvent only while the counter is below
                // homeDataMaxRetryCount. With a maximum of 3, at most 3 events are posted before a
                // success resets the counter.
                if (BaseApplication.homeDataRetryCount < BaseApplication.homeDataMaxRetryCount) {
                    BaseApplication.homeDataRetryCount++
                    EventBus.getDefault().post(HomeDataEvent())
                }
            }
        }.preview(true) {
            try {
                val await = HomeApi.sendCustomIconRequest(true).await()
                setCustomIconsResponse(await)
            } catch (e: Exception) {
                LogUtils.tag("HomeAllMenu").e("取缓存=====请求失败$e")
                // A failed preview posts null, so observers of customIconsLiveData must accept
                // null.
                customIconsLiveData.postValue(null)
            }
        }
    }

    fun requestNewAllHomeMenuData(isNeedCache: Boolean) {
        // Cached groups are returned immediately only when they are non-empty and isNeedCache is
        // true.
        if (HomeMenuHelper.menuCache != null) {
            if (HomeMenuHelper.menuCache!!.isNotEmpty() && isNeedCache) {
                newAllMenuListData.postValue(HomeMenuHelper.menuCache)
                return
            }
        }
        // Unlike requestCustomIcons, this passes no dispatcher, and failures are ignored, so
        // observers receive nothing on error.
        scopeNetLife {
            try {
                val await = HomeApi.sendAllHomeMenuRequest(false).await()
                setAllMenuData(await)
            } catch (e: Exception) {
                // 请求失败时不做处理
            }
        }.preview(true) {
            try {
                val await = HomeApi.sendAllHomeMenuRequest(true).await()
                // If both requests succeed, each call to setAllMenuData clears and rebuilds
                // menuCache, so the map ends up holding whichever response is handled last.
                setAllMenuData(await)
            } catch (e: Exception) {
                // 请求失败时不做处理
            }
        }
    }
}
