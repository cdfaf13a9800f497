/*
 * A ViewModel that exposes two LiveData streams: crypto records loaded from local storage, and
 * price info returned by a socket request. requestHQ builds a "getfields" request, connects
 * through CDSSocketClientManager and posts either the response list or null to etfConnectListData.
 * requestLocalDBList fills dbList from CryptoBeanUtils. The three subscribe variants each assemble
 * a push bean and protocol for a fixed code and the caller's subscription type before connecting.
 * Views observe the results through getDBList and getEtfConnectListData_2.
 */
package com.solvanix.crypto.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.solvanix.crypto.core.base.BaseCDSPushBean
import com.solvanix.crypto.core.base.BaseCDSRequestBean
import com.solvanix.crypto.core.base.CDSConstant
import com.solvanix.crypto.core.model.CryptoFields
import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.protocol.BaseCDSRequestProtocol
import com.solvanix.crypto.core.reponse.CryptoPriceBean
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CryptoBeanUtils
import unnamed.RDSCallBack

class TestCDSViewModel : BaseViewModel() {

    /**
     * Written with a direct value assignment, which LiveData only allows on the main thread, so
     * requestLocalDBList depends on scopeLife running its block there.
     */
    private val dbList by lazy { MutableLiveData<List<CryptoBean>>() }

    /**
     * Written with postValue from the socket callbacks, which LiveData accepts from any thread; a
     * null value marks a failed request.
     */
    private val etfConnectListData by lazy { MutableLiveData<List<CryptoPriceBean.Info>>() }

    /**
     * The field list is the two CryptoFields types joined by a comma: types "a" and "b" give
     * "a,b". The !! throws if AppHelper.getUUID() returns null.
     */
    private fun baseCDSRequestProtocol(): BaseCDSRequestProtocol {


        var base = BaseCDSRequestBean(AppHelper.getUUID()!!)
        base.setStext(
            "getfields",
            "TETHUSD",
            CryptoFields.stockCode.type + "," + CryptoFields.anpanPrice.type
        )
        return BaseCDSRequestProtocol(base, CDSConstant.CDS_Current_Server_Type)
    }

    fun getDBList(): LiveData<List<CryptoBean>> = dbList
    fun requesPrice(code : String){
        scopeLife {
        }
    }

    fun requestHQ(){
        // This catch logs under tag "cds_file" and leaves etfConnectListData unchanged.
        try {

            scopeLife {

                    val base =  baseCDSRequestProtocol()

                CDSSocketClientManager.connect({ manager ->

                        manager.sendRequest(
                            base,
                            object : RDSCallBack<CryptoPriceBean>() {
                                override fun onFailure(errMsg: String?) {
                                    super.onFailure(errMsg)
                                    // Posting null rather than an empty list lets observers tell a
                                    // failed request apart from a response with no entries.
                                    etfConnectListData.postValue(null)
                                }

                                override fun onSuccess(res: CryptoPriceBean) {
                                    // This posts only the nested list from stext.data, not the
                                    // whole CryptoPriceBean.
                                    etfConnectListData.postValue(res.stext.data.list)

                                }
                            })
                })
            }
        }catch (e : Exception){
            LogUtils.tag("cds_file").e("查询行情 ="+e)
        }
    }
    fun requestLocalDBList(){

        scopeLife {
            try {
                val dbValue = CryptoBeanUtils.loadAllCryptoBeans()
                    dbList.value = dbValue
            }catch (e : Exception){
                // On a load error, observers get an empty list, never null, and the exception is
                // logged under tag "cds_db".
                dbList.value = arrayListOf()
                LogUtils.tag("cds_db").e("$e")
            }

        }
    }

    /**
     * 请求推送
     */

    fun subscribe(subType : Int) {

        scopeLife {

                val codes = arrayListOf("TBTCUSDT")
                // Arguments are the UUID, the code, the caller's subType, a field type and two
                // trailing values; subscribe uses zdf with 100 and null.
                var base = BaseCDSPushBean(
                    AppHelper.getUUID()!!,  "TBTCUSDT", subType,
                    CryptoFields.zdf.type,100,null
                )
                val baseCDSPushProtocol = BaseCDSPushProtocol(
                    base,
                    CDSConstant.CDS_Current_Server_Type
                )

                CDSSocketClientManager.connect( { manager ->

                    val job = viewModelScope.launch(Dispatchers.IO) {

                    }

                }, onConnectFail = {

                })
        }
    }

    fun subscribe1(subType : Int) {

        scopeLife {

                val codes = arrayListOf("TETHUSDT")
                // Same as subscribe except for the code "TETHUSDT", field zde and trailing values
                // null and 0.
                var base = BaseCDSPushBean(
                    AppHelper.getUUID()!!,  "TETHUSDT", subType,
                    CryptoFields.zde.type,null,0
                )
                val baseCDSPushProtocol = BaseCDSPushProtocol(
                    base,
                    CDSConstant.CDS_Current_Server_Type
                )

                CDSSocketClientManager.connect( { manager ->

                    val job = viewModelScope.launch(Dispatchers.IO) {

                    }
                }, onConnectFail = {

                })
        }
    }

    fun subscribe2(subType : Int) {

        scopeLife {

                val codes = arrayListOf("TBTCUSDT")
                // Same as subscribe except for field zde and trailing values null and null.
                var base = BaseCDSPushBean(
                    AppHelper.getUUID()!!,  "TBTCUSDT", subType,
                    CryptoFields.zde.type,null,null
                )
                val baseCDSPushProtocol = BaseCDSPushProtocol(
                    base,
                    CDSConstant.CDS_Current_Server_Type
                )

                CDSSocketClientManager.connect( { manager ->

                    val job = viewModelScope.launch(Dispatchers.IO) {

                    }
                }, onConnectFail = {

                })
        }
    }


    fun getEtfConnectListData_2():
            LiveData<List<CryptoPriceBean.Info>>  = etfConnectListData

}
