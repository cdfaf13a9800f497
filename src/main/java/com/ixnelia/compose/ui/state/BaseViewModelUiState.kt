package com.ixnelia.compose.ui.state

import unnamed.UiStateStatusUtils

/**
 * 通用的 Screen 层 UiState sealed 接口。
 *
 * 业务方的 Screen 层 UiState 可以直接使用当前接口，也可以扩展自己的 sealed 分支。
 *
 * @property refreshTrigger 刷新触发器。
 * 默认值由 [UiStateStatusUtils] 计算，子类可以覆写。
 */
sealed interface BaseViewModelUiState {

    /**
     * Every shown branch overrides this; Success and Empty store it, so a new value makes
     * otherwise equal states unequal.
     */
    val refreshTrigger: Int
        get() = UiStateStatusUtils.getStatus(this)

    /** 加载中，通常用于首次加载。 */
    data object Loading : BaseViewModelUiState {
        override val refreshTrigger: Int
            get() = UiStateStatusUtils.getDefaultStatus(this)
    }

    /** 加载成功，携带加载到的数据。 */
    data class Success<T>(
        val data: T,
        override val refreshTrigger: Int = 0
    ) : BaseViewModelUiState

    /** 加载失败，携带错误信息。 */
    data class Error(val throwable: Throwable) : BaseViewModelUiState {
        /**
         * Computed, not stored, so equality depends only on throwable.
         */
        override val refreshTrigger: Int
            get() = UiStateStatusUtils.getDefaultStatus(this)
    }

    /** 加载成功，但数据为空。 */
    data class Empty(override val refreshTrigger: Int = 0) : BaseViewModelUiState
}
