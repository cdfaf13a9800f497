/*
 * Requests SHZP rank pages through RDSRequestUtils and turns each response into a list of
 * SearchSHZPRankItem, which it publishes through LiveData. A successful callback hands the
 * response to setSHZPRankListData. That method maps the rows inside an Observable and posts the
 * result to the private MutableLiveData, while a failure posts null. Observers read
 * searchArkSHZPRankListData_2, so they see an empty list when the response carried no data and
 * null when the request failed.
 */
package com.ixnelia.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import com.velverio.market.util.rxComMain
import com.ixnelia.search.bean.SearchSHZPRankItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import unnamed.Subscribable

class SearchSHZPListViewModel : BaseViewModel() {

    /**
     * Created on first access, so the success path, the failure path and the public getter all
     * share this one instance.
     */
    private val searchArkSHZPRankListData by lazy {
        createSearchArkSHZPRankListData()
    }

    private fun createSearchArkSHZPRankListData(): MutableLiveData<ArrayList<SearchSHZPRankItem>> {
        return MutableLiveData<ArrayList<SearchSHZPRankItem>>()
    }

    private fun setSHZPRankListData(response: RDSMarketSHZPResponse, mShzpType: Int, isStock: Boolean) {
        val stext = response.stext
        // A null stext or data still emits a value, an empty list, rather than skipping the
        // emission.
        Observable.create(Subscribable<ArrayList<SearchSHZPRankItem>> {
            var list: ArrayList<SearchSHZPRankItem> = arrayListOf()
            if (stext != null) {
                var data = stext.data
                if (data != null) {
                    list = getSHZPItemBeanList(data.list, data, mShzpType, isStock)

                }
            }
            it.onNext(list)
        }).rxComMain().subscribe(Consumer { result ->
            searchArkSHZPRankListData.postValue(result)
        })
    }

    /**
     * Each inner list is one row of string columns, and the header fields date, time and total are
     * copied onto every item. Columns 7 and 8 are ignored, and a column missing from a short row
     * leaves that field at its default. Example with isStock false: row [c, n, "12", "3400",
     * "5600", "10.5", "1.2"] gives code c, name n, count 12, shares 3400, amount 5600, price 10.5
     * and zdf 1.2.
     */
    fun getSHZPItemBeanList(list: List<List<String>>, data: RDSMarketSHZPResponse.Stext.Data, mShzpType: Int, isStock: Boolean): ArrayList<SearchSHZPRankItem> {

        val list1 = arrayListOf<SearchSHZPRankItem>()
        list.apply {
            forEachIndexed { index, it ->

                val item = SearchSHZPRankItem()
                item.date = data.date
                item.time = data.time
                item.total = data.total
                item.isStock = isStock
                item.shzpType=mShzpType
                it.forEachIndexed { index, s ->
                    when (index) {
                        0 -> item.code = s
                        1 -> item.name = s
                        2 -> item.count = s
                        3 -> item.shares = s
                        4 -> item.amount = s
                        // Number columns go through toFloatOrNull, so text that does not parse
                        // becomes null instead of throwing.
                        9 -> item.avgPrice = s.toFloatOrNull()
                        6 -> item.zdf = s.toFloatOrNull()
                        // Column 5 is the average price for stocks and the price otherwise. For a
                        // stock row that also has column 9, column 9 is visited later and
                        // overwrites avgPrice.
                        5 -> {
                            if (isStock) {
                                item.avgPrice = s.toFloatOrNull()
                            } else {
                                item.price = s.toFloatOrNull()
                            }
                        }
                    }

                }
                list1.add(item)

            }
        }
        return list1

    }

    //获取相关数据
    fun requestMarketSHZPRank(mShzpType: Int, sort: Int, mSortType: Int, start: Int, count: Int) {

        RDSRequestUtils.getInstance().requestMarketSHZP(mShzpType, mSortType, sort, start, count, object : BaseRDSCallBack<RDSMarketSHZPResponse>() {
            override fun onSuccess(response: RDSMarketSHZPResponse) {
                // isStock is always false on this path, so column 5 fills price.
                setSHZPRankListData(response, mShzpType, false)
            }

            override fun onFailure(failure: String) {
                super.onFailure(failure)
                // Posting null rather than an empty list lets observers tell a failed request from
                // an empty result.
                searchArkSHZPRankListData.postValue(null)
            }
        }
        )
    }

    val searchArkSHZPRankListData_2: LiveData<ArrayList<SearchSHZPRankItem>>
        get() = searchArkSHZPRankListData
}
