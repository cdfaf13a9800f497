/*
 * Sealed set of hot-list states: empty, error, or loaded rank items with a time string.
 */
package com.ixnelia.search.mvvm

import com.ixnelia.search.bean.HotListRankItem

sealed class HotListUIState {

    object Empty : HotListUIState()

    object Error: HotListUIState()

    class Success(val data: List<HotListRankItem>, val time: String) : HotListUIState()
}
