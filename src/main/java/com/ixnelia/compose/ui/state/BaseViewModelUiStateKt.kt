@file:JvmName("BaseViewModelUiStateKt")

package com.ixnelia.compose.ui.state

/**
 * 从 [BaseViewModelUiState] 中安全取出数据，非 [BaseViewModelUiState.Success] 或数据不匹配返回 null。
 */
inline fun <reified T> BaseViewModelUiState.getData(): T? =
    if (this is BaseViewModelUiState.Success<*>) data as? T else null
