/*
 * Loads an institution list for either the HK or the US market and turns it into a display list
 * with letter headers, plus a letter index and header positions, all exposed as LiveData.
 * getSearchListData fetches the list and calls setLetterList, which fills searchListLiveData and
 * letterListLiveData before searchListSourceLiveData receives the raw list. getPositionForCategory
 * maps a tapped index letter to a row in the display list, and getResultList filters the raw list
 * by search text. letterPositionList is rebuilt on every successful load, so it matches only the
 * latest display list.
 */
package com.ixnelia.quotes.institution.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.ixnelia.quotes.institution.entity.InstitutionSearchEntity
import com.ixnelia.quotes.institution.entity.InstitutionSearchLetterEntity
import com.ixnelia.quotes.institution.entity.InstitutionSearchResponse
import java.util.concurrent.TimeUnit

class InstitutionSearchViewModel : BaseViewModel() {

    /**
     * Display list that mixes InstitutionSearchLetterEntity headers with InstitutionSearchEntity
     * rows; it is set to null when loading fails.
     */
    private val searchListMutable by lazy { createSearchListLiveData() }
    val searchListLiveData: LiveData<List<Any?>> get() = searchListMutable
    private fun createSearchListLiveData(): MutableLiveData<List<Any?>> = MutableLiveData()

    private val searchListSourceMutable by lazy { createSearchListSourceLiveData() }
    val searchListSourceLiveData: LiveData<List<InstitutionSearchEntity>> get() = searchListSourceMutable
    private fun createSearchListSourceLiveData(): MutableLiveData<List<InstitutionSearchEntity>> = MutableLiveData()

    private val letterListMutable by lazy { createLetterListLiveData() }
    val letterListLiveData: LiveData<List<String>> get() = letterListMutable
    private fun createLetterListLiveData(): MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Display-list index of each header, in the same order as letterListLiveData, for example [0,
     * 3] for headers A and B.
     */
    var letterPositionList: ArrayList<Int> = ArrayList()

    fun getSearchListData(type: Int = 0, isHK: Boolean) {
        val pathHK = "/shareholder/institutionSearch"
        val path = "/us13f/searchInstitutionName"
        scopeNetLife {
            try {
                val response =
                    if (isHK) {
                        //港股
                        Get<InstitutionSearchResponse>(BaseService.mServerM.couldApiShareHolderServer + pathHK) {
                            // The cached response is read first and the network is then queried;
                            // cached data stays valid for one day.
                            setCacheMode(CacheMode.READ_THEN_REQUEST)
                            setCacheValidTime(1L, TimeUnit.DAYS)
                        }.await()
                    } else {
                        //US
                        Get<InstitutionSearchResponse>(BaseService.mServerM.couldApiUS13FServer + path) {
                            // Only the US request sends type; the HK endpoint is called without
                            // parameters.
                            param("type", type)
                            setCacheMode(CacheMode.READ_THEN_REQUEST)
                            setCacheValidTime(1L, TimeUnit.DAYS)
                        }.await()
                    }
                val data = response.data
                setLetterList(data.institutionVos)
                // The letter index and display list are published before the raw source list.
                searchListSourceMutable.value = data.institutionVos
            } catch (e: Exception) {
                // Any failure clears only the display list; the letter list and source list keep
                // their previous values.
                searchListMutable.value = null
            }
        }
    }


    /**
     * 设置 letter 列表与位置映射
     */
    private fun setLetterList(institutionVos: List<InstitutionSearchEntity>) {
        //存储 字母
        val letterList = ArrayList<String>()
        //包含字母 + InstitutionSearchEntity 的列表
        val newInstitutionVos = ArrayList<Any?>()
        // Reset here so that positions from an earlier load are not mixed in.
        letterPositionList = ArrayList()
        institutionVos.forEachIndexed { index, item ->
            if (item.nameEn.length > 1) {
                val firstLetter = item.nameEn.substring(0, 1).uppercase()
                if (StringHelper.isEnglishLetter(firstLetter)) {
                    addLetter(newInstitutionVos, index, letterList, firstLetter)
                    newInstitutionVos.add(item)
                } else {
                    // Names that do not start with an English letter are flagged and grouped under
                    // a single "#" header.
                    item.isBelongJinGroup = true
                    addLetter(newInstitutionVos, index, letterList, "#")
                    newInstitutionVos.add(item)
                }
            }
        }
        searchListMutable.value = newInstitutionVos
        letterListMutable.value = letterList
    }

    /**
     * Inserts a header only at the first occurrence of a letter and records its display index;
     * later entries with the same letter are appended without a new header, wherever they fall in
     * the source order. Example: Apple, Amazon, Berkshire gives [A, Apple, Amazon, B, Berkshire],
     * letters [A, B] and positions [0, 3].
     */
    private fun addLetter(
        newInstitutionVos: ArrayList<Any?>,
        index: Int,
        letterList: ArrayList<String>,
        firstLetter: String
    ) {
        if (!letterList.contains(firstLetter)) {
            newInstitutionVos.add(
                InstitutionSearchLetterEntity(firstLetter, index == 0, index)
            )
            // At source index 0 the list is empty before the header, so both branches give 0;
            // otherwise size - 1 is the header just added. The header entity itself receives the
            // source index, not this display index.
            if (index == 0) {
                letterPositionList.add(index)
            } else {
                letterPositionList.add(newInstitutionVos.size - 1)
            }
            letterList.add(firstLetter)
        }
    }

    //查看字符串位置
    fun getPositionForCategory(searchShowList: List<Any?>?, category: String): Int {
        // Returns the display index of the first row whose letter equals category, or -1 for a
        // null list or no match; rows are compared by the uppercased first character of nameEn and
        // headers by their letter.
        var pos = -1
        if (searchShowList != null) {
            searchShowList.forEachIndexed { index, any ->
                var item = ""
                if (any is InstitutionSearchEntity) {
                    if (any.nameEn.length > 1) {
                        item = any.nameEn.substring(0, 1).uppercase()
                    }
                } else if (any is InstitutionSearchLetterEntity) {
                    item = any.letter
                }
                // In both branches the outcome is the comparison of category with item.
                val hasGet = if (category == "#") {
                    if (any is InstitutionSearchEntity) {
                        any.isBelongJinGroup
                    } else if (any is InstitutionSearchLetterEntity) {
                        item = any.letter
                    }
                    TextUtils.equals(category, item)
                } else {
                    TextUtils.equals(category, item)
                }
                if (hasGet) {
                    return index
                }
            }
        }
        return pos
    }

    /**
     * 获取搜索结果
     */
    fun getResultList(
        searchSourceList: List<InstitutionSearchEntity>?,
        searchText: String
    ): MutableList<InstitutionSearchEntity> {
        // Each source entity is tested against its Chinese, English, traditional Chinese and
        // pinyin names in turn, and may be added to resultList more than once.
        val resultList = ArrayList<InstitutionSearchEntity>()
        searchSourceList?.forEachIndexed { _, investList ->
            //先匹配一下简体中文名称
            var isFilter = filterWords(searchText, resultList, investList, investList.nameCn)
            if (!isFilter) {
                //先匹配一下英文名称
                isFilter = filterWords(searchText, resultList, investList, investList.nameEn)
            }
            if (!isFilter) {
                //先匹配一下繁体汉字
                filterWords(searchText, resultList, investList, investList.nameCnTraditional)
            }
            if (!isFilter) {
                //匹配汉子对应的拼音
                val namePinYin = investList.pinYinName
                if (null != namePinYin) {
                    isFilter = filterWords(searchText, resultList, investList, namePinYin)
                }
            }
        }
        //java.util.HashSet 通过id去重
        val filterList = HashSet<Any>()
        //声明一个 arrayList 为我们最终过滤过的筛选结果添加数据
        val finallyResultList = mutableListOf<InstitutionSearchEntity>()
        //开始过滤数据，hashSet.add(item) 表示的意思是如果 id 不存在，就添加 true，如果 id 已经存在表示重复数据，则过滤掉
        resultList.forEach {
            // HashSet.add returns false for an institutionId already seen, so the first match of
            // each id is kept and the source order is preserved.
            if (filterList.add(it.institutionId)) {
                finallyResultList.add(it)
            }
        }
        return finallyResultList
    }

    private fun filterWords(
        searchText: String,
        resultList: ArrayList<InstitutionSearchEntity>,
        investList: InstitutionSearchEntity,
        nameString: String?
    ): Boolean {
        // A null or empty name never matches.
        if (!TextUtils.isEmpty(nameString)) {
            //搜索词转大写
            val searchSpell = searchText.uppercase()
            //名称转大写
            val wordsSpell = nameString?.uppercase()
            //means search the first prefix
            if (searchSpell.length <= wordsSpell!!.length) {
                // Uppercasing both sides makes the match case-insensitive, and a search longer
                // than the name never matches. Example: "ber" matches "Berkshire" as a prefix,
                // while "shire" matches through the contains check below. An empty search matches
                // every non-empty name.
                val firstMatchSpell = wordsSpell.substring(0, searchSpell.length)
                if (searchSpell == firstMatchSpell) {
                    resultList.add(investList)
                    return true
                }
                //means  search the important word
                if (wordsSpell.contains(searchSpell, ignoreCase = true)) {
                    resultList.add(investList)
                    return true
                }
            }
        }
        return false
    }

}
