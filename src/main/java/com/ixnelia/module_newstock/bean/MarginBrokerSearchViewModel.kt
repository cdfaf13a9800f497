package com.ixnelia.module_newstock.bean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.utils.StringHelper
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The margin brokers' search: all brokers (fetched by [loadSearchListData]), grouped under their
 * first letters (those not starting with a Latin letter under "#"), the letters for the side bar,
 * and the brokers matching a typed text.
 */
class MarginBrokerSearchViewModel : ViewModel() {

    /** The brokers as fetched, ordered by their letters. */
    val searchListData = MutableLiveData<List<MarginBrokerSearchEntity>>()
    val searchListData_2: LiveData<List<MarginBrokerSearchEntity>> get() = searchListData

    /** Letter headers and brokers, in the list's order; null when the brokers could not be fetched. */
    val allListData = MutableLiveData<List<Any>?>()
    val allListData_2: LiveData<List<Any>?> get() = allListData

    private val letterListLiveData = MutableLiveData<List<String>>()
    val letterListLiveData_2: LiveData<List<String>> get() = letterListLiveData

    /** The fetched brokers; setting them groups them under their letters. */
    var letterList: List<MarginBrokerSearchEntity> = emptyList()
        set(value) {
            field = value
            group(value)
        }

    fun requestSearchListData() {
        viewModelScope.launch {
            loadSearchListData(this@MarginBrokerSearchViewModel, "/jybapp/F10Service/MarginBrokerSearch")
        }
    }

    private fun letterOf(entity: MarginBrokerSearchEntity): String {
        val first = entity.startLetterCn.take(1).uppercase(Locale.ROOT)
        return if (first.isNotEmpty() && StringHelper.isEnglishLetter(first)) first else "#"
    }

    private fun group(brokers: List<MarginBrokerSearchEntity>) {
        val rows = ArrayList<Any>()
        val letters = ArrayList<String>()
        for (broker in brokers) {
            val letter = letterOf(broker)
            broker.isBelongJinGroup = letter == "#"
            if (!letters.contains(letter)) {
                letters.add(letter)
                rows.add(MarginBrokerSearchLetteEntity(letter, rows.isEmpty(), rows.size, letter == "#"))
            }
            rows.add(broker)
        }
        letterListLiveData.value = letters
        allListData.value = rows
    }

    /** The position of the letter's header in the grouped list, -1 when no broker has that letter. */
    fun getPositionForCategory(category: String): Int {
        allListData.value?.forEachIndexed { index, row ->
            if (row is MarginBrokerSearchLetteEntity && row.letter == category) return index
        }
        return -1
    }

    /** The brokers whose name holds the text or whose letters start with it, ignoring case. */
    fun getResultList(source: List<MarginBrokerSearchEntity>?, searchText: String): List<MarginBrokerSearchEntity> {
        val text = searchText.lowercase(Locale.ROOT)
        return source.orEmpty().filter {
            it.name.lowercase(Locale.ROOT).contains(text) || it.startLetterCn.lowercase(Locale.ROOT).startsWith(text)
        }
    }
}
