/*
 * Bridges the repository's ranking flow into a producer channel, forwarding each emitted UI state
 * to the channel's consumer.
 */
package com.ixnelia.quotes.institution.rank

import com.apkfuns.logutils.LogUtils
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun ProducerScope<BaseViewModelUiState>.produceRankList(
    params: US13FViewRequest,
    viewModel: Institution13FRankViewModel
) {
    LogUtils.d("getRankListUiState ${params.refreshTrigger} ")
    // flowOn moves only the upstream repository work onto IO; collection and send stay in the
    // producer's context.
    viewModel.repository.getRankingData(params).flowOn(Dispatchers.IO)
        .collectLatest {
            // If a newer item arrives while send is suspended, collectLatest cancels that send, so
            // a slow consumer receives only the latest state.
            send(it)
        }
}
