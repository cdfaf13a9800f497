/*
 * Holds the current match list, which starts empty but may be null.
 */
package com.ixnelia.home.newhome.viewmodel

import com.velverio.market.service.contest.response.ResponseCurrentMatchList

data class HomePlayingGameUiState(
    val playingGame: ArrayList<ResponseCurrentMatchList.DataBean>? = arrayListOf()
)
