/*
 * Gives trade ViewModels two coroutine launchers bound to viewModelScope, plus a generic UI state
 * holder. launchOnIO moves the block to the IO dispatcher with a 15 second limit, while launchOnUI
 * runs it on Main without a limit. Both log failures instead of rethrowing them.
 */
package com.fennoto.module.tradebase.mvp.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.AppLogger

/**
 * @Description: 交易模块ViewModel的基类
 */
abstract class BaseTradeViewModel : ViewModel() {

    /**
     * data and the flags are var so callers can update one instance, but idle is fixed when the
     * state is built.
     */
    open class BaseUiState<T>(
        var data: T? = null,
        val idle: Boolean = false, //默认状态：未做任何处理
        var showLoading: Boolean = false,//请求网络开始：显示加载框
        var dismissLoading: Boolean = false,//请求网络结束：隐藏加载框
        var isRefresh: Boolean = false,//是否刷新数据
        var isLoadMore: Boolean = false,//是否加载更多

        var showError: String? = null,
        var mktType: String? = null,
        var brokerKey: String? = null,
        var dataFrom: String? = null,
    )

    /**
     * Added to both launchers; the try blocks catch only Exception, so this handler logs what
     * escapes them, such as an Error subclass.
     */
    val exceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            AppLogger.error("CoroutineExceptionHandler",exception)
        }
    }

    fun launchOnIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main+exceptionHandler) {
            try {
                withContext(Dispatchers.IO) {
                    // 15秒超时
                    val result = withTimeoutOrNull(15000L) {
                        block()
                    }
                    // withTimeoutOrNull yields Unit when the block finishes and null only after
                    // 15000 ms, when it has cancelled the block; the caller is not told.
                    result ?: let {
                        AppLogger.error( "withTimeoutOrNull timeOut")
                    }
                }
            }catch (e:Exception){
                AppLogger.error("launchOnIO",e)
            }
        }
    }

    /**
     * No dispatcher switch or timeout, so blocking calls here run on the main thread.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.Main+exceptionHandler) {
            try {
              block()
            }catch (e:Exception){
                AppLogger.error( "launchOnUI",e)
            }
        }
    }

    /**
     * viewModelScope is cancelled after this, which stops coroutines started by both launchers.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
